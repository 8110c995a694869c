package com.galtarel.mc.listcontainer;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.metadata.view.IListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list (subfile) rows of the current screen. Rows are indexed from 0 over the whole list; the
 * page shown starts at the row offset and holds page size rows.
 */
public class ListContainer implements IListContainer {
  private String    i_SubfileName;
  private IPanel    i_Panel;          // Record layout of the rows.
  private List      i_Rows;           // RecordFormat rows in screen order.
  private int       i_RowOffset;      // Index of the first row on the page.
  private int       i_PageSize;       // Rows on a page.
  private boolean[] i_Selected;
  private boolean[] i_Editable;       // Rows that the page has drawn, so that they may be edited.
  private boolean[] i_Changed;        // Rows whose values were changed, to go back to the server.
  private IListView i_ActiveListView;

  public ListContainer(String p_SubfileName, IPanel p_Panel, List p_Rows, int p_RowOffset, int p_PageSize) {
    i_SubfileName = p_SubfileName;
    i_Panel = p_Panel;
    i_Rows = p_Rows;
    i_RowOffset = p_RowOffset;
    i_PageSize = p_PageSize;
    i_Selected = new boolean[p_Rows.size()];
    i_Editable = new boolean[p_Rows.size()];
    i_Changed = new boolean[p_Rows.size()];
  }

  public RecordFormat getRow(int p_Row) {
    return (RecordFormat)i_Rows.get(p_Row);
  }

  /**
   * @return the row once setEditableRow has marked it, else null (also for an index outside the
   *         list, e.g. -1 for a focus row of 0)
   */
  public RecordFormat getRecordForEdit(int p_Row) {
    if(p_Row < 0 || p_Row >= i_Rows.size() || !i_Editable[p_Row])
      return null;
    return getRow(p_Row);
  }

  public int getRowCount() {
    return i_Rows.size();
  }

  public int getRowOffset() {
    return i_RowOffset;
  }

  /**
   * @return the number of rows on a page, e.g. 15 rows from offset 10 show indexes 10 to 24 as far
   *         as the list has rows
   */
  public int getCalcNrOfRows() {
    return i_PageSize;
  }

  public int countNrOfSelectedRows() {
    int count = 0;
    for(int i = 0; i < i_Selected.length; i++) {
      if(i_Selected[i])
        count++;
    }
    return count;
  }

  /**
   * @return true when p_Row rows from the row offset reach the last row, so the list cannot
   *         scroll further down, e.g. offset 10 and 10 rows of 20
   */
  public boolean checkScrollEnd(int p_Row) {
    return i_RowOffset + p_Row >= i_Rows.size();
  }

  public boolean isSelected(int p_Row) {
    return i_Selected[p_Row];
  }

  public void selectRow(int p_Row, boolean p_Select) {
    i_Selected[p_Row] = p_Select;
  }

  public void deselectAllRows() {
    Arrays.fill(i_Selected, false);
  }

  public void setEditableRow(int p_Row) {
    i_Editable[p_Row] = true;
  }

  /**
   * @return true when any row has been marked editable
   */
  public boolean hasEditableCells() {
    for(int i = 0; i < i_Editable.length; i++) {
      if(i_Editable[i])
        return true;
    }
    return false;
  }

  public void setRecordChanged(int p_Row) {
    i_Changed[p_Row] = true;
  }

  /**
   * @return the indexes (Integer) of the rows marked by setRecordChanged, in row order
   */
  public List getChangedRows() {
    List changed = new ArrayList();
    for(int i = 0; i < i_Changed.length; i++) {
      if(i_Changed[i])
        changed.add(new Integer(i));
    }
    return changed;
  }

  public String getSubfileName() {
    return i_SubfileName;
  }

  public IPanel getPanel() {
    return i_Panel;
  }

  /**
   * A view held here would mark the list as dynamic and replace the columns of the metadata view.
   * This container holds none: the view in use is the active list view.
   */
  public IListView getListView() {
    return null;
  }

  public IListView getActiveListView() {
    return i_ActiveListView;
  }

  public void setActiveListView(IListView p_ListView) {
    i_ActiveListView = p_ListView;
  }
}
