package com.galtarel.mc.dlg.generic;

import com.galtarel.mc.dlg.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic dialog that the ERP server opens, made from the lines of its answer: "GEN type
 * buttontype header message" (the header a language code) and a "GENFLD caption length type attr
 * value" a field of a form, rows 1, 2 ... The button type gives the buttons of a form too: 0 OK,
 * 1 OK and Cancel.
 */
public class GenericDialog extends Dialog implements IGenericDialog {
  private int i_DlgType;
  private int i_ButtonType;
  private String i_Header;
  private String i_Message;
  private List i_Fields = new ArrayList();

  /**
   * Takes one line of the server's answer in.
   */
  public void add(String[] p_Line) {
    if("GEN".equals(p_Line[0])) {
      i_DlgType = Integer.parseInt(p_Line[1]);
      i_ButtonType = Integer.parseInt(p_Line[2]);
      i_Header = p_Line[3];
      i_Message = p_Line[4];
    }
    else if("GENFLD".equals(p_Line[0]))
      i_Fields.add(p_Line);
  }

  /**
   * @return the value of the field row p_Index, at p_Column of its line; "0" past the fields
   */
  private String field(int p_Index, int p_Column) {
    return p_Index > i_Fields.size() ? "0" : ((String[])i_Fields.get(p_Index - 1))[p_Column];
  }

  public int getDlgType() {
    return i_DlgType;
  }

  public int getButtonType() {
    return i_ButtonType;
  }

  public boolean isHeaderVisible() {
    return true;
  }

  public String getHeaderValue() {
    return i_Header;
  }

  public boolean isMessageVisible() {
    return i_Message.length() > 0;
  }

  public String getMessageValue() {
    return i_Message;
  }

  public String getFieldCaption(int p_Index) {
    return p_Index > i_Fields.size() ? "" : field(p_Index, 1);
  }

  public boolean isCaptionLngCode(int p_Index) {
    return false;
  }

  public int getFieldLength(int p_Index) {
    return Integer.parseInt(field(p_Index, 2));
  }

  public int getFieldType(int p_Index) {
    return Integer.parseInt(field(p_Index, 3));
  }

  public int getFieldAttr(int p_Index) {
    return Integer.parseInt(field(p_Index, 4));
  }

  public String getFieldValue(int p_Index) {
    return field(p_Index, 5);
  }

  public boolean isPromptAllowed(int p_Index) {
    return false;
  }

  public boolean isOkVisible() {
    return i_ButtonType <= 1;
  }

  public boolean isCancelVisible() {
    return i_ButtonType == 1;
  }

  public boolean isExitVisible() {
    return false;
  }

  public boolean isRefreshVisible() {
    return false;
  }

  public boolean isButton1Visible() {
    return false;
  }

  public boolean isButton1LngCode() {
    return false;
  }

  public String getButton1Caption() {
    return null;
  }

  public boolean isButton2Visible() {
    return false;
  }

  public boolean isButton2LngCode() {
    return false;
  }

  public String getButton2Caption() {
    return null;
  }
}
