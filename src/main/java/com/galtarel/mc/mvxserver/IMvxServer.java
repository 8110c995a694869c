package com.galtarel.mc.mvxserver;

/**
 * The connection to the ERP server.
 */
public interface IMvxServer {
  int logon(String p_User, String p_Password);
  void finishExecute();
  void setDEVMode(boolean p_DEVMode, boolean p_Central);
}
