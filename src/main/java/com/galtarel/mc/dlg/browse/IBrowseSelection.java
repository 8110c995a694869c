package com.galtarel.mc.dlg.browse;

/**
 * The selection dialog of a browse: from and to values of its fields.
 */
public interface IBrowseSelection {
  String getFocus();
  void setFocus(String p_Focus);
  String getMinTabIndexName();
  void setMinTabIndexName(String p_Name);
  String getMaxTabIndexName();
  void setMaxTabIndexName(String p_Name);
  String getMessage();
  String[] getHeaders();
  String[] getFromValues();
  String[] getToValues();
  int getNoOfVisibleFields();
  int[] getMaxLengths();
}
