package com.galtarel.mc.dlg.text;

import com.galtarel.mc.dlg.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The text dialog that the ERP server opens, made from the lines of its answer: "TXT panel
 * dialogtype indicators message block language description type toblock tolanguage recinfo"
 * and a "TXTROW value..." a row: on panels B and D a block (block, language, description, type),
 * on panel E a line of the text. A page of the list holds 11 rows.
 */
public class Text extends Dialog implements IText {
  private String[] i_Text;
  private List i_Rows = new ArrayList();
  private List i_Selected = new ArrayList();
  private int i_RowOffset;

  /**
   * Takes one line of the server's answer in.
   */
  public void add(String[] p_Line) {
    if("TXT".equals(p_Line[0]))
      i_Text = p_Line;
    else if("TXTROW".equals(p_Line[0])) {
      String[] row = new String[p_Line.length - 1];
      System.arraycopy(p_Line, 1, row, 0, row.length);
      i_Rows.add(row);
    }
  }

  public void selectRow(int p_Row, boolean p_Select) {
    i_Selected.remove(Integer.valueOf(p_Row));
    if(p_Select)
      i_Selected.add(Integer.valueOf(p_Row));
  }

  public void deselectAllRows() {
    i_Selected.clear();
  }

  public boolean isSelected(int p_Row) {
    return i_Selected.contains(Integer.valueOf(p_Row));
  }

  public char getActivePanel() {
    return i_Text[1].charAt(0);
  }

  public int getDialogType() {
    return Integer.parseInt(i_Text[2]);
  }

  public String getIndicators() {
    return i_Text[3];
  }

  public String getMessage() {
    return i_Text[4];
  }

  public List getRows() {
    return i_Rows;
  }

  public int getRowOffset() {
    return i_RowOffset;
  }

  public int getNoOfRows() {
    return 11;
  }

  public String getTXVR() {
    return i_Text[5];
  }

  public String getLNCD() {
    return i_Text[6];
  }

  public String getTX40() {
    return i_Text[7];
  }

  public int getTXEI() {
    return Integer.parseInt(i_Text[8]);
  }

  public String getCpTxvr() {
    return i_Text[9];
  }

  public String getCpLncd() {
    return i_Text[10];
  }

  public String getRecInfo() {
    return i_Text[11];
  }

  /**
   * ROLLDOWN shows the page before the current one.
   */
  public void pressKey(String p_Key) {
    if("ROLLDOWN".equals(p_Key))
      i_RowOffset = Math.max(0, i_RowOffset - getNoOfRows());
  }
}
