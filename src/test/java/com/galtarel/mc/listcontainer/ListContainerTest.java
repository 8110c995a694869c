/*
 * Builds list containers over five one-field rows and checks paging and scroll end, row selection,
 * the editable row, changed rows and the active list view.
 */
package com.galtarel.mc.listcontainer;

import static org.junit.Assert.*;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.metadata.field.FieldFactory;
import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.metadata.panel.PanelFactory;
import com.galtarel.mc.metadata.view.IListView;
import com.galtarel.mc.metadata.view.ListView;
import com.galtarel.mc.util.Cst;
import com.galtarel.mc.util.IndicatorExpression;
import com.galtarel.mc.util.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ListContainerTest {

  /** Five rows ITEM1..ITEM5; the page shows p_PageSize rows from p_Offset. */
  private ListContainer create(int p_Offset, int p_PageSize) {
    // The panel has one 15-character field, WSITNO, so each row holds only its item name.
    IPanel panel = PanelFactory.create("POA015BC", new HashMap(), 0);
    panel.add("WSITNO", FieldFactory.create("WSITNO", Cst.FIELD_TYPE_CHAR, 15, 0, 0));
    panel.setRecordLength(15);
    List rows = new ArrayList();
    for(int i = 1; i <= 5; i++) {
      RecordFormat row = new RecordFormat(panel);
      row.set("WSITNO", "ITEM" + i);
      rows.add(row);
    }
    // The arguments are subfile name, panel, all rows, the offset of the first row shown and the
    // page size.
    return new ListContainer("POA015BC", panel, rows, p_Offset, p_PageSize);
  }

  @Test
  public void pageAndScrollEnd() {
    ListContainer first = create(0, 3);
    assertEquals(5, first.getRowCount());
    assertEquals("ITEM1", first.getRow(0).get("WSITNO"));
    // 0 + 3 = 3 is below the 5 rows, so the end is not reached.
    assertFalse(first.checkScrollEnd(first.getCalcNrOfRows()));   // rows 0-2 of 0-4
    ListContainer last = create(3, 3);
    assertEquals(3, last.getRowOffset());
    // Three is reported for the last page, though only rows 3 and 4 remain.
    assertEquals(3, last.getCalcNrOfRows());
    assertTrue(last.checkScrollEnd(last.getCalcNrOfRows()));       // rows 3-4 end the list
    // The results match offset plus count reaching the row count: 3 + 2 = 5 ends the list, and 3 +
    // 1 = 4 does not.
    assertTrue(last.checkScrollEnd(2));
    assertFalse(last.checkScrollEnd(1));
  }

  @Test
  public void selectionEditableAndChangedRows() {
    ListContainer list = create(0, 5);
    list.selectRow(1, true);
    list.selectRow(3, true);
    assertEquals(2, list.countNrOfSelectedRows());
    assertTrue(list.isSelected(3));
    assertFalse(list.isSelected(0));
    // Deselecting row 3 leaves only row 1 counted.
    list.selectRow(3, false);
    assertEquals(1, list.countNrOfSelectedRows());
    list.deselectAllRows();
    assertEquals(0, list.countNrOfSelectedRows());

    assertFalse(list.hasEditableCells());
    assertNull(list.getRecordForEdit(2));
    assertNull(list.getRecordForEdit(-1));                         // focus row 0 gives -1
    // Only row 2 becomes editable. getRecordForEdit returns the row itself for it and null for the
    // others.
    list.setEditableRow(2);
    assertTrue(list.hasEditableCells());
    assertSame(list.getRow(2), list.getRecordForEdit(2));
    assertNull(list.getRecordForEdit(1));

    assertTrue(list.getChangedRows().isEmpty());
    list.setRecordChanged(4);
    list.setRecordChanged(1);
    // Rows marked 4 then 1 come back in ascending order, as Integer objects.
    assertEquals(Arrays.asList(new Object[] {new Integer(1), new Integer(4)}), list.getChangedRows());
  }

  @Test
  public void activeListViewLeavesListViewUnset() {
    ListContainer list = create(0, 5);
    IListView view = new ListView();
    list.setActiveListView(view);
    assertSame(view, list.getActiveListView());
    assertNull(list.getListView());                                // else the list turns dynamic
  }

  @Test
  public void noActiveListViewOfAListWithoutViews() {
    // The name is written in full because java.util.List is imported.
    com.galtarel.mc.metadata.view.List list = new com.galtarel.mc.metadata.view.List();
    list.setListViews(new IListView[0]);
    // A list with no views has no active view, whatever the container and indicators.
    assertNull(ListUtils.getActiveListView(list, create(0, 5), "", new IndicatorExpression()));
  }
}
