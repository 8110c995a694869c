package com.galtarel.mc.dlg.confirm;

import com.galtarel.mc.dlg.Dialog;

/**
 * A confirm dialog that the ERP server asks for: its type (1 OK/Cancel, 2 Yes/No/Cancel, 3 with
 * an entry field) and its message. The tab names and the focus are set when its XML is written.
 */
public class Confirm extends Dialog implements IConfirm {
  private int    i_DlgType;
  private String i_MessageText;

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
}
