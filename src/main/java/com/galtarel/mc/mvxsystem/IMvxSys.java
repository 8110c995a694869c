package com.galtarel.mc.mvxsystem;

/**
 * An ERP system of the system list.
 */
public interface IMvxSys {
  String getId();
  String getDescription();
}
