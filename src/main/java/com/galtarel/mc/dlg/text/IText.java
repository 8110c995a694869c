package com.galtarel.mc.dlg.text;

import java.util.List;

/**
 * A text dialog: its panels B, C, D and E.
 */
public interface IText {
  char getActivePanel();
  int getDialogType();
  String getIndicators();
  String getMessage();
  /**
   * @return rows of String[] with at least four entries
   */
  List getRows();
  int getRowOffset();
  int getNoOfRows();
  String getTXVR();
  String getLNCD();
  String getTX40();
  int getTXEI();
  String getCpTxvr();
  String getCpLncd();
  String getRecInfo();
  void pressKey(String p_Key);
  void selectRow(int p_Row, boolean p_Select);
  void deselectAllRows();
  String getFocus();
  void setFocus(String p_Focus);
  String getMinTabIndexName();
  void setMinTabIndexName(String p_Name);
  String getMaxTabIndexName();
  void setMaxTabIndexName(String p_Name);
}
