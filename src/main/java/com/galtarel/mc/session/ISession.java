package com.galtarel.mc.session;

import com.galtarel.mc.doclinks.IDocumentLinkManager;
import com.galtarel.mc.metadata.programcontainer.IProgramContainer;
import com.galtarel.mc.mvxserver.IMvxServer;

import java.util.List;
import java.util.Map;

/**
 * One logged on user: the values of the logon, the settings and the connection to the ERP server.
 */
public interface ISession {
  String getSessionID();
  String getUserID();
  void setUserID(String p_UserID);
  String getUserName();
  String getLanguage();
  int getCompany();
  String getCompanyName();
  String getDivision();
  String getDivisionName();
  String getVersion();
  String getURL();
  String getSkin();
  int getStyleVersion();
  int getMode();
  boolean checkUserSetting(int p_Mask);
  boolean getUseLocaleDecSep();
  String getDecimalSep();
  int getScreenHeight();
  boolean getMenuLock();
  long getTimer();
  void setTimingValue(String p_Name, long p_Value);
  Map getTimingValues();
  IProgramContainer getProgramContainer();
  void setProgramContainer(IProgramContainer p_Container);
  List getLibraries();
  void setLibraries(List p_Libraries);
  boolean isDEVMode();
  void setDEVMode(boolean p_DEVMode);
  String getIdsSystem();
  void setIdsSystem(String p_IdsSystem);
  String getIdsRootPath();
  void setIdsRootPath(String p_IdsRootPath);
  IMvxServer getMvxServer();
  IMvxServer getServerAPI();
  IDocumentLinkManager getDocumentMappingManager();

  /**
   * Starts a program on the ERP server in a new instance of this session.
   */
  ISessionInstance startProgram(String p_Program);
}
