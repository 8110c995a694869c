/*
 * Declares the rows of a screen's list, the page shown of them, the marks of selection, editing
 * and change on each row, and the panel and views that lay the rows out.
 */
package com.galtarel.mc.listcontainer;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.metadata.view.IListView;

/**
 * The list (subfile) rows of the current screen.
 */
public interface IListContainer {
  RecordFormat getRow(int p_Row);
  RecordFormat getRecordForEdit(int p_Row);
  int getRowCount();
  int getRowOffset();
  int getCalcNrOfRows();
  int countNrOfSelectedRows();
  boolean checkScrollEnd(int p_Row);
  boolean isSelected(int p_Row);
  void selectRow(int p_Row, boolean p_Select);
  void deselectAllRows();
  void setEditableRow(int p_Row);
  boolean hasEditableCells();
  void setRecordChanged(int p_Row);
  String getSubfileName();
  IPanel getPanel();
  IListView getListView();
  /**
   * ListContainer's getListView returns null, so this is the view it uses.
   */
  IListView getActiveListView();
  void setActiveListView(IListView p_ListView);
}
