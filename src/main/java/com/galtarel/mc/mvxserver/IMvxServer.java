package com.galtarel.mc.mvxserver;

import java.util.List;
import java.util.Map;

/**
 * The connection to the ERP server.
 */
public interface IMvxServer {
  int logon(String p_User, String p_Password);
  void finishExecute();
  void setDEVMode(boolean p_DEVMode, boolean p_Central);

  /**
   * @return the values of the accepted logon by key (util/Cst KEY_USFN, KEY_CONO, KEY_COFN,
   *         KEY_DIVI, KEY_DIFN, KEY_LANC, KEY_LIBS)
   */
  Map getLogonData();

  /**
   * Sends a command with its arguments and lines (String[]) and takes the answer in.
   */
  MvxReply execute(String p_Command, String[] p_Args, List p_Lines);
}
