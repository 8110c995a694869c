package com.galtarel.mc.dlg.confirm;

/**
 * A confirm dialog that the ERP server asks for: its type (1 OK/Cancel, 2 Yes/No/Cancel, 3 with
 * an entry field) and its message. The tab names and the focus are set when its XML is written.
 */
public class Confirm implements IConfirm {
  private int    i_DlgType;
  private String i_MessageText;
  private String i_Focus;
  private String i_MinTabIndexName;
  private String i_MaxTabIndexName;

  public Confirm(int p_DlgType, String p_MessageText) {
    i_DlgType = p_DlgType;
    i_MessageText = p_MessageText;
  }

  public int getDlgType() {
    return i_DlgType;
  }

  public String getMessageText() {
    return i_MessageText;
  }

  public int getMessageLength() {
    return i_MessageText.length();
  }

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
