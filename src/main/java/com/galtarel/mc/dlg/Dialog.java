package com.galtarel.mc.dlg;

/**
 * The tab order and focus of a dialog, which the XML generator sets while it writes the dialog.
 */
public abstract class Dialog {
  private String i_Focus;
  private String i_MinTabIndexName;
  private String i_MaxTabIndexName;

  public String getFocus() {
    return i_Focus;
  }

  public void setFocus(String p_Focus) {
    i_Focus = p_Focus;
  }

  public String getMinTabIndexName() {
    return i_MinTabIndexName;
  }

  public void setMinTabIndexName(String p_Name) {
    i_MinTabIndexName = p_Name;
  }

  public String getMaxTabIndexName() {
    return i_MaxTabIndexName;
  }

  public void setMaxTabIndexName(String p_Name) {
    i_MaxTabIndexName = p_Name;
  }
}
