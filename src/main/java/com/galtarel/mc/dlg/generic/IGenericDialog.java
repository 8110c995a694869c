/*
 * Describes a generic dialog to the screen that draws it: the header, the message, the fields of a
 * form by row index, the buttons to show, and tab names and focus.
 */
package com.galtarel.mc.dlg.generic;

/**
 * A generic dialog: a message (type 0) or a form of fields (type 1), with its buttons.
 */
public interface IGenericDialog {
  int getDlgType();
  int getButtonType();
  boolean isHeaderVisible();
  String getHeaderValue();
  boolean isMessageVisible();
  String getMessageValue();
  /**
   * Field rows are numbered from 1; in GenericDialog an index past the last field gives an empty
   * caption and "0" for the other field values.
   */
  String getFieldCaption(int p_Index);
  boolean isCaptionLngCode(int p_Index);
  int getFieldLength(int p_Index);
  int getFieldType(int p_Index);
  int getFieldAttr(int p_Index);
  String getFieldValue(int p_Index);
  boolean isPromptAllowed(int p_Index);
  boolean isOkVisible();
  boolean isCancelVisible();
  boolean isExitVisible();
  boolean isRefreshVisible();
  boolean isButton1Visible();
  boolean isButton1LngCode();
  String getButton1Caption();
  boolean isButton2Visible();
  boolean isButton2LngCode();
  String getButton2Caption();
  String getFocus();
  void setFocus(String p_Focus);
  String getMinTabIndexName();
  void setMinTabIndexName(String p_Name);
  String getMaxTabIndexName();
  void setMaxTabIndexName(String p_Name);
}
