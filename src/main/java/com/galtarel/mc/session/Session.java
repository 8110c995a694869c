/*
 * Keeps the state of one logged-on user. The logon values are looked up on each call in the logon
 * data of the ERP server connection, which MvxServer fills only when a logon is accepted; version,
 * URL, skin, decimal separator and menu lock come from Context. startProgram makes and starts a
 * protocol engine, wraps it in a new instance with the next numeric id and registers it so that
 * getInstance can find it again; both methods lock the session. The library list and the document
 * link manager are made on first use and then kept.
 */
package com.galtarel.mc.session;

import com.galtarel.mc.doclinks.IDocumentLinkManager;
import com.galtarel.mc.engine.ProtocolEngine;
import com.galtarel.mc.metadata.programcontainer.IProgramContainer;
import com.galtarel.mc.mvxserver.IMvxServer;
import com.galtarel.mc.util.Cnv;
import com.galtarel.mc.util.Cst;
import com.galtarel.mc.util.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * One logged on user: the values of the logon (from its connection to the ERP server), the
 * settings of util/Context, its program container and libraries.
 */
class Session implements ISession {
  private static final Logger logger = Logger.getLogger(Session.class);
  private String i_SessionID;
  private String i_UserID;
  private int i_Mode;
  private IMvxServer i_MvxServer;
  private IProgramContainer i_ProgramContainer;
  private List i_Libraries;
  private boolean i_DEVMode;
  private String i_IdsSystem;
  private String i_IdsRootPath;
  private Map i_TimingValues = new HashMap();
  private IDocumentLinkManager i_DocumentMappingManager;
  private Map i_Instances = new HashMap();
  /**
   * Last id given out; it starts at 0, so the first instance gets 1.
   */
  private int i_LastInstanceID;

  Session(String p_SessionID, IMvxServer p_MvxServer, int p_Mode) {
    i_SessionID = p_SessionID;
    i_MvxServer = p_MvxServer;
    i_Mode = p_Mode;
  }

  /**
   * Null when the key is missing, as before an accepted logon.
   */
  private String getLogonValue(String p_Key) {
    return (String)i_MvxServer.getLogonData().get(p_Key);
  }

  public String getSessionID() {
    return i_SessionID;
  }

  public String getUserID() {
    return i_UserID;
  }

  public void setUserID(String p_UserID) {
    i_UserID = p_UserID;
  }

  public String getUserName() {
    return getLogonValue(Cst.KEY_USFN);
  }

  public String getLanguage() {
    return getLogonValue(Cst.KEY_LANC);
  }

  public int getCompany() {
    // Integer.parseInt throws NumberFormatException when the company value is missing or not a
    // number.
    return Integer.parseInt(getLogonValue(Cst.KEY_CONO));
  }

  public String getCompanyName() {
    return getLogonValue(Cst.KEY_COFN);
  }

  public String getDivision() {
    return getLogonValue(Cst.KEY_DIVI);
  }

  public String getDivisionName() {
    return getLogonValue(Cst.KEY_DIFN);
  }

  public String getVersion() {
    return Context.getVersion();
  }

  public String getURL() {
    return Context.getURL();
  }

  public String getSkin() {
    return Context.getDefaultSkin();
  }

  public int getStyleVersion() {
    return 0;
  }

  public int getMode() {
    return i_Mode;
  }

  /**
   * No user settings are kept: every bit is off.
   */
  public boolean checkUserSetting(int p_Mask) {
    return false;
  }

  public boolean getUseLocaleDecSep() {
    // True exactly when Context names a decimal separator.
    return Context.getDecimalSeparator() != null;
  }

  public String getDecimalSep() {
    return Context.getDecimalSeparator();
  }

  public int getScreenHeight() {
    return Cst.MVX_GRID_HEIGHT;
  }

  public boolean getMenuLock() {
    return Context.getUseMenuLock();
  }

  public long getTimer() {
    return 0;
  }

  public void setTimingValue(String p_Name, long p_Value) {
    // Stored as text, e.g. 250 becomes "250", so the map holds String values.
    i_TimingValues.put(p_Name, String.valueOf(p_Value));
  }

  public Map getTimingValues() {
    return i_TimingValues;
  }

  public IProgramContainer getProgramContainer() {
    return i_ProgramContainer;
  }

  public void setProgramContainer(IProgramContainer p_Container) {
    i_ProgramContainer = p_Container;
  }

  /**
   * @return the libraries set for development, else the library list of the logon
   */
  public List getLibraries() {
    // The first call parses the logon's library list unless setLibraries has already given one;
    // the result is kept.
    if(i_Libraries == null)
      i_Libraries = Cnv.getLibraryList(getLogonValue(Cst.KEY_LIBS));
    return i_Libraries;
  }

  public void setLibraries(List p_Libraries) {
    i_Libraries = p_Libraries;
  }

  public boolean isDEVMode() {
    return i_DEVMode;
  }

  public void setDEVMode(boolean p_DEVMode) {
    i_DEVMode = p_DEVMode;
  }

  public String getIdsSystem() {
    return i_IdsSystem;
  }

  public void setIdsSystem(String p_IdsSystem) {
    i_IdsSystem = p_IdsSystem;
  }

  public String getIdsRootPath() {
    return i_IdsRootPath;
  }

  public void setIdsRootPath(String p_IdsRootPath) {
    i_IdsRootPath = p_IdsRootPath;
  }

  public IMvxServer getMvxServer() {
    return i_MvxServer;
  }

  /**
   * The same connection as getMvxServer.
   */
  public IMvxServer getServerAPI() {
    return i_MvxServer;
  }

  /**
   * @return the manager of the class that Context names, reading Context's document link folder;
   *         null when it cannot be made
   */
  public IDocumentLinkManager getDocumentMappingManager() {
    // After a failure this stays null, so the next call tries again.
    if(i_DocumentMappingManager == null) {
      try {
        // The named class needs a public constructor taking one String, the root path.
        i_DocumentMappingManager = (IDocumentLinkManager)Class.forName(Context.getDocumentLinkManagerClass())
          .getConstructor(new Class[] {String.class}).newInstance(new Object[] {Context.getDocumentLinkRootPath()});
      }
      catch(Exception e) {
        logger.error("Session.getDocumentMappingManager: " + Context.getDocumentLinkManagerClass(), e);
      }
    }
    return i_DocumentMappingManager;
  }

  public synchronized ISessionInstance startProgram(String p_Program) {
    ProtocolEngine engine = new ProtocolEngine(this);
    // The engine starts before the id is taken, so a start that throws uses no id and registers
    // nothing.
    engine.start(p_Program);
    ISessionInstance instance = new SessionInstance(this, String.valueOf(++i_LastInstanceID), engine);
    i_Instances.put(instance.getInstanceID(), instance);
    return instance;
  }

  synchronized ISessionInstance getInstance(String p_InstanceID) {
    // Null for an id that startProgram has not given out.
    return (ISessionInstance)i_Instances.get(p_InstanceID);
  }
}
