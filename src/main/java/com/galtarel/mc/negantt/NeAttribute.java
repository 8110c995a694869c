/*
 * Fixed name and type pair; NeComplexType adds userID and op, both typed string, to each type
 * built from a name and parent.
 */
package com.galtarel.mc.negantt;

public class NeAttribute implements INeAttribute 
{
  private String i_Name;
  private String i_Type;
  
  public NeAttribute(String p_Name, String p_Type)
  {
    i_Name = p_Name;
    i_Type = p_Type;
  }

  public String getName()
  {
    return i_Name;
  }

  public String getType()
  {
    return i_Type;  
  }
}
