/*
 * Declares one program running within a session, found again by its instance id and driven through
 * its protocol engine.
 */
package com.galtarel.mc.session;

import com.galtarel.mc.engine.IProtocolEngine;

import java.util.Map;

/**
 * One running program of a session.
 */
public interface ISessionInstance {
  ISession getParent();
  String getInstanceID();
  IProtocolEngine getProtocolEngine();
  Map getActiveFields();
  String getSkin();
  String getDefaultOption();
  String getLoadScript();
  void setLoadScript(String p_LoadScript);
  void stopExecuting();
}
