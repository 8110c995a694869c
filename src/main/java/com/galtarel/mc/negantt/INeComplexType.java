/*
 * Contract for a named type with a parent, attributes, elements and color conditions;
 * NeComplexType implements it and can copy from it.
 */
package com.galtarel.mc.negantt;

import java.util.List;

public interface INeComplexType 
{
  public void addAttribute(NeAttribute p_Attr);
  public void addElement(NeElement p_Element);
  public List getAllAttributes();
  public List getAllElements();
  public String getName();
  public String getParentName();
  public List getColorConditions();
  public void addColorCondition(NeColorCondition p_CCond);
}
