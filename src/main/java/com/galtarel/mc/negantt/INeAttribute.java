/*
 * Read-only name and type of an attribute; NeAttribute implements it.
 */
package com.galtarel.mc.negantt;

public interface INeAttribute
{
  public String getName();
  public String getType();
}
