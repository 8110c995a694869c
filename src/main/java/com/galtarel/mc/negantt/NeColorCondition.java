/*
 * Holds an RGB color, a caption and an ordered list of NeCondition entries that are added one at a
 * time through addCondition.
 */
package com.galtarel.mc.negantt;

import java.util.ArrayList;
import java.util.List;

public class NeColorCondition
{
  private int i_Red;
  private int i_Green;
  private int i_Blue;
  private List i_Conditions;
  private String i_Caption;
  
  public NeColorCondition(int p_Red, int p_Green, int p_Blue, String p_Caption)
  {
    i_Conditions = new ArrayList();
    i_Red = p_Red;
    i_Green = p_Green;
    i_Blue = p_Blue;
    i_Caption = p_Caption;
  }
  
  /**
   * Copies the color and caption and builds a new list holding the same NeCondition objects, so
   * adding to one list leaves the other unchanged.
   */
  public NeColorCondition(NeColorCondition p_Cond)
  {
    i_Conditions = new ArrayList(p_Cond.getConditions());
    i_Red = p_Cond.getRed();
    i_Green = p_Cond.getGreen();
    i_Blue = p_Cond.getBlue();
    i_Caption = p_Cond.getCaption();
  }

  public String getCaption()
  {
    return i_Caption;
  }
  
  public int getRed()
  {
    return i_Red;
  }

  public int getGreen()
  {
    return i_Green;
  }

  public int getBlue()
  {
    return i_Blue;
  }

  /**
   * Returns the live list, so changes made by a caller alter this condition.
   */
  public List getConditions()
  {
    return i_Conditions;
  }
  
  public void addCondition(NeCondition p_Cond)
  {
    i_Conditions.add(p_Cond);
  }
}
