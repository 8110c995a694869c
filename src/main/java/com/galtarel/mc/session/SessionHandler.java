package com.galtarel.mc.session;

import com.galtarel.mc.mvxserver.MvxServer;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the sessions by their id.
 */
public class SessionHandler {
  private static Map i_Sessions = new HashMap();
  private static SecureRandom i_Random = new SecureRandom();

  /**
   * Makes a session with its own id and a connection to the ERP server at host:port.
   * @param p_Mode the connection mode (Cst.MVX_TCPIP_MODE)
   * @param p_Data not used; the callers pass null
   */
  public static synchronized ISession create(String p_Host, int p_Port, int p_Mode, Object p_Data) {
    String id = null;
    do {
      id = Long.toHexString(i_Random.nextLong());
    } while(i_Sessions.containsKey(id));
    ISession session = new Session(id, new MvxServer(p_Host, p_Port), p_Mode);
    i_Sessions.put(id, session);
    return session;
  }

  /**
   * Forgets the session.
   */
  public static synchronized void destroy(String p_SessionID) {
    i_Sessions.remove(p_SessionID);
  }

  /**
   * @return the session, or null
   */
  public static synchronized ISession get(String p_SessionID) {
    return (ISession)i_Sessions.get(p_SessionID);
  }

  /**
   * @return the running program of the session, or null
   */
  public static synchronized ISessionInstance get(String p_SessionID, String p_InstanceID) {
    Session session = (Session)i_Sessions.get(p_SessionID);
    return session == null ? null : session.getInstance(p_InstanceID);
  }
}
