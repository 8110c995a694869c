/*
 * Holds one menu entry: a caption, a value, a record format and a dynamic flag, each stored and
 * returned exactly as given. Only the value and caption appear in its trace text.
 */
package com.galtarel.mc.metadata.view;

import com.galtarel.mc.util.CstSys;

//
// Defines a menu item in the toolbutton menu
//
public final class MenuItem extends ViewElement implements IMenuItem {

  //----------------------
  // Instance variable(s)
  //----------------------
  private String i_Caption;
  private String i_Value;
  private String i_RecordFormat;
  private boolean i_IsDynamic;

  //-----------------------
  // Getter, setter methods
  //-----------------------
  public String getCaption() {
    return i_Caption;
  }

  
  public void setCaption(String p_Caption) {
    i_Caption = p_Caption;
  }
  
  public String getValue() {
    return i_Value;
  }

  public void setValue(String p_Value) {
    i_Value = p_Value;
  }

  public String getRecordFormat() {
    return i_RecordFormat;
  }

  public void setRecordFormat(String p_RecordFormat) {
    i_RecordFormat = p_RecordFormat;
  }

  public boolean isDynamic() {
    return i_IsDynamic;
  }

  public void setDynamic(boolean p_Value) {
    i_IsDynamic = p_Value;
  }
  
  /*
   * Get description for trace/debug purposes
   */
  public String toString() {

    StringBuffer buffer = new StringBuffer();
    // Value and caption share one line, and a null value prints as the text null. Unlike List, the
    // inherited element description is left out.
    buffer.append("MenuItem: Value=");
    buffer.append(i_Value);
    buffer.append(" Caption=");
    buffer.append(i_Caption);
    buffer.append(CstSys.NL);

    return buffer.toString();

  }

}
