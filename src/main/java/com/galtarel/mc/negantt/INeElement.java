/*
 * Read access to an element's name, type, display name, font settings, colors and field; NeElement
 * implements it.
 */
package com.galtarel.mc.negantt;

public interface INeElement
{
  public String getName();
  public String getType();    
  public String getDisplayName();
  public String getFont();
  public String getFontType();
  public String getFontColor();
  public String getBgColor();
  public String getFontSize();
  public String getField();
}
