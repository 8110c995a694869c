/*
 * Record of one condition: an outer and an inner operator, a type and two values, all strings
 * stored as passed to the constructor and read through getters.
 */
package com.galtarel.mc.negantt;

public class NeCondition
{
  private String i_OuterOp;
  private String i_Type;
  private String i_Value1;
  private String i_Value2;
  private String i_InnerOp;
  
  public NeCondition(String p_OuterOp, String p_Type, String p_Value1, String p_Value2, String p_InnerOp)
  {
    i_OuterOp = p_OuterOp;
    i_Type = p_Type;
    i_Value1 = p_Value1;
    i_Value2 = p_Value2;
    i_InnerOp = p_InnerOp;
  }
  
  public String getOuterOp()
  {
    return i_OuterOp;
  }
  
  public String getType()
  {
    return i_Type;
  }
  
  public String getValue1()
  {
    return i_Value1;
  }
  
  public String getValue2()
  {
    return i_Value2;
  }
  
  public String getInnerOp()
  {
    return i_InnerOp;
  }
}
