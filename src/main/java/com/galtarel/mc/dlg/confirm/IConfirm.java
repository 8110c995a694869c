package com.galtarel.mc.dlg.confirm;

/**
 * A confirm dialog (types 1, 2 and 3) with its message.
 */
public interface IConfirm {
  int getDlgType();
  String getMessageText();
  int getMessageLength();
  String getFocus();
  void setFocus(String p_Focus);
  String getMinTabIndexName();
  void setMinTabIndexName(String p_Name);
  String getMaxTabIndexName();
  void setMaxTabIndexName(String p_Name);
}
