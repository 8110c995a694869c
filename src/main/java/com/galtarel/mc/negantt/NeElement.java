/*
 * Holds one element's name, type, display and font settings, field, node date, text position,
 * tooltip and sort value. Three constructors fill it: name and type only with everything else
 * unset, a copy of another element, or every value given, where the text position arrives as a
 * string and is parsed.
 */
package com.galtarel.mc.negantt;

public class NeElement implements INeElement
{
  private String i_Name;
  private String i_Type;    
  private String i_DisplayName;
  private String i_Font;
  private String i_FontType;
  private String i_FontSize;
  private String i_BgColor;
  private String i_FontColor;
  private String i_Field;
  private String i_NodeDate;
  private int i_NodeTextPos;
  private String i_ToolTipText;
  private int i_SortBy;
     
  public NeElement(String p_Name, String p_Type)
  {
    i_Name = p_Name;
    i_Type = p_Type;
    i_DisplayName = null;
    i_Font = null;
    i_FontType = null;
    i_FontSize = null;
    i_BgColor = null;
    i_FontColor = null;
    i_Field = null;
    i_NodeDate = null;
    i_ToolTipText = null;
    // -1 marks an undefined text position, the same value the full constructor uses when none is
    // given; the sort value starts at 0.
    i_NodeTextPos = -1;
    i_SortBy = 0;
  }
  
  /**
   * Reads through the getters, so the field goes through getField's empty-to-null step: an empty
   * field becomes null in the copy.
   */
  public NeElement(NeElement p_Element)
  {
    i_Name = p_Element.getName();
    i_Type = p_Element.getType();    
    i_DisplayName = p_Element.getDisplayName();
    i_Font = p_Element.getFont();
    i_FontType = p_Element.getFontType();
    i_FontSize = p_Element.getFontSize();
    i_BgColor = p_Element.getBgColor();
    i_FontColor = p_Element.getFontColor();
    i_Field = p_Element.getField();
    i_NodeDate = p_Element.getNodeDate();
    i_NodeTextPos = p_Element.getNodeTextPos();
    i_ToolTipText = p_Element.getToolTipText();
    i_SortBy = p_Element.getSortBy();
  }
  
  public NeElement(String p_Name, String p_Type, String p_DisplayName, String p_Font, String p_FontType,
  										String p_FontSize, String p_BgColor, String p_FontColor, String p_Field, String p_NodeDate,
  										String p_NodeTextPos, String p_ToolTipText, int p_SortBy)
  {
    i_Name = p_Name; 
    i_Type = p_Type;
    i_DisplayName = p_DisplayName;
    i_Font = p_Font;
    i_FontType = p_FontType;
    i_FontSize = p_FontSize;
    i_BgColor = p_BgColor;
    i_FontColor = p_FontColor;
    i_Field = p_Field;
    i_NodeDate = p_NodeDate;
    // Null or empty becomes -1; otherwise the text must be a decimal integer, e.g. "3" gives 3,
    // and anything else makes parseInt throw NumberFormatException.
    if(p_NodeTextPos == null || p_NodeTextPos.length() <= 0) // if not defined, set default -1...
      p_NodeTextPos = "-1";
    i_NodeTextPos = Integer.parseInt(p_NodeTextPos);
    i_ToolTipText = p_ToolTipText;
    i_SortBy = p_SortBy;
  }
  
  public String getName()
  {
    return i_Name;
  }

  public String getType()
  {
    return i_Type;
  }

  public String getDisplayName()
  {
    return i_DisplayName;
  }

  public String getFont()
  {
    return i_Font;
  }
  
  public String getFontType()
  {
    return i_FontType;
  }
  
  public String getFontColor()
  {
    return i_FontColor;
  }
  
  public String getBgColor()
  {
    return i_BgColor;
  }
  
  public String getFontSize()
  {
    return i_FontSize; 
  }
  
  /**
   * An empty field is reported as null, so callers need test only for null to know that no field
   * is set.
   */
  public String getField()
  {
    if (i_Field != null && i_Field.length() > 0)
      return i_Field;
    else
      return null;
  }
  
  public String getNodeDate()
  {
    return i_NodeDate;
  }
  
  public int getNodeTextPos()
  {
    return i_NodeTextPos;
  }
  
  public String getToolTipText()
  {
    return i_ToolTipText;
  }
  
  public int getSortBy()
  {
    return i_SortBy;
  }
  
}
