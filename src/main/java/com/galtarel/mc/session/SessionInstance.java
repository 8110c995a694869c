package com.galtarel.mc.session;

import com.galtarel.mc.engine.IProtocolEngine;

import java.util.HashMap;
import java.util.Map;

/**
 * One program running in a session: its protocol engine and the active fields of its page.
 */
class SessionInstance implements ISessionInstance {
  private ISession i_Parent;
  private String i_InstanceID;
  private IProtocolEngine i_ProtocolEngine;
  private Map i_ActiveFields = new HashMap();
  private String i_LoadScript;

  SessionInstance(ISession p_Parent, String p_InstanceID, IProtocolEngine p_ProtocolEngine) {
    i_Parent = p_Parent;
    i_InstanceID = p_InstanceID;
    i_ProtocolEngine = p_ProtocolEngine;
  }

  public ISession getParent() {
    return i_Parent;
  }

  public String getInstanceID() {
    return i_InstanceID;
  }

  public IProtocolEngine getProtocolEngine() {
    return i_ProtocolEngine;
  }

  /**
   * @return the same map each call: the page generator fills it with the editable fields it wrote
   */
  public Map getActiveFields() {
    return i_ActiveFields;
  }

  public String getSkin() {
    return i_Parent.getSkin();
  }

  /**
   * No default option is set.
   */
  public String getDefaultOption() {
    return null;
  }

  public String getLoadScript() {
    return i_LoadScript;
  }

  public void setLoadScript(String p_LoadScript) {
    i_LoadScript = p_LoadScript;
  }

  /**
   * A request holds nothing of the instance: nothing to release.
   */
  public void stopExecuting() {
  }
}
