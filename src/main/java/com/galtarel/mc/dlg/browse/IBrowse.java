package com.galtarel.mc.dlg.browse;

import java.util.List;

/**
 * A browse dialog: a list of values to pick from, with its selection and properties dialogs.
 */
public interface IBrowse {
  int getMode();
  String getFocus();
  String getMinTabIndexName();
  void setMinTabIndexName(String p_Name);
  String getMaxTabIndexName();
  void setMaxTabIndexName(String p_Name);
  String getMessage();
  IBrowseSelection getBrowseSelection();
  IBrowseProperties getBrowseProperties();
  int getColumnCount();
  String[] getColumnHeaders();
  int[] getColumnSizes();
  /**
   * @return rows of String[]: element 0 is "s" for a selected row, then one a column
   */
  List getRows();
  String getInfoViewValue();
  String getPositionValue();
  int getPositionMaxLength();
  boolean isPositionVisible();
  boolean isPositionNumeric();
  boolean isPositionUppercase();
  String getSelectEqualCaption();
  String getSelectEqualValue();
  int getSelectEqualMaxLength();
  boolean isSelectEqualVisible();
  boolean isInfoViewVisible();
  boolean isOpenVisible();
  boolean isPropertiesVisible();
  boolean isSelectionVisible();
  boolean isPageUpEnabled();
  boolean isPageDownEnabled();
  boolean isReturnBrowseValueAllowed();
  void selectRow(int p_Row, boolean p_Select);
  void deselectAllRows();
}
