/*
 * Holds a named list view with a visible condition, expandable and footer flags, and a column
 * layout for each row type. The layouts are kept as a two-dimensional array indexed by row type.
 * Row 0 is the default layout, which the no-argument getter and setter read and write. toString
 * writes the name and condition, then one section per row type listing each column's text.
 */
package com.galtarel.mc.metadata.view;

import com.galtarel.mc.util.CstSys;

//
// Defines a list view
//
public final class ListView implements IListView {

  //----------------------
  // Instance variable(s)
  //----------------------
  private String i_Name;
  private String i_VisibleCondition;
  /**
   * Index 0 is the default row layout; any further indexes hold the layouts of other row types.
   */
  private IListColumn[][] i_RowTypes;
  private boolean i_IsExpandable;
  private boolean i_HasFooterFields;

  //-----------------------
  // Getter, setter methods
  //-----------------------
  public IListColumn[] getListColumns() {
    // Reads row 0 directly, so row types must be set and must contain at least one row.
    return i_RowTypes[0];
  }

  public IListColumn[] getListColumns(int p_RowType) {
    // An out-of-range index gives null instead of an exception. With two row types, 1 returns the
    // second layout, while 2 or -1 return null. The check reads the array length, so row types
    // must be set.
    if ((p_RowType >= 0) && (p_RowType < i_RowTypes.length)) {
      return i_RowTypes[p_RowType];
    } 
      return null;
    
  }

  public String getName() {
    return i_Name;
  }

  public void setName(String p_Name) {
    i_Name = p_Name;
  }

  public String getVisibleCondition() {
    return i_VisibleCondition;
  }

  public void setVisibleCondition(String p_Condition) {
    i_VisibleCondition = p_Condition;
  }

  public void setListColumns(IListColumn[] p_ListColumns) {
    // A missing array becomes a single slot. An existing array keeps its other row types, and only
    // row 0 is replaced.
    if (i_RowTypes == null) {
      i_RowTypes = new IListColumn[1][];
    }
    i_RowTypes[0] = p_ListColumns; 
  }
  
  public void setRowTypes(IListColumn[][] p_RowTypes) {
    i_RowTypes = p_RowTypes;
  }

  public int getRowTypeCount() {
    // Row types that were never set count as 0, which matches toString writing no row sections in
    // that case.
    if (i_RowTypes == null) {
      return 0;
    } 
    return i_RowTypes.length; 
  }  
  
  public boolean isExpandable() {
    return i_IsExpandable;
  }
  
  public void setExpandable(boolean p_Value) {
    i_IsExpandable = p_Value;
  }

  public boolean hasFooterFields() {
    return i_HasFooterFields;
  }
  
  public void setFooterFields(boolean p_Value) {
    i_HasFooterFields = p_Value;
  }
  
  //------------------------
  // Overridden method(s)
  //------------------------
  /*
   * Get description for trace/debug purposes
   */
  public String toString() {

    StringBuffer buffer = new StringBuffer();
    buffer.append("List view");
    buffer.append(CstSys.NL);

    if (i_Name != null) {
      buffer.append("Name: ");
      buffer.append(i_Name);
      buffer.append(CstSys.NL);
    }

    if (i_VisibleCondition != null) {
      buffer.append("Visible condition: ");
      buffer.append(i_VisibleCondition);
      buffer.append(CstSys.NL);
    }

    IListColumn[] columns = null;
    
    // Without row types no row is written; every row in the array must be non-null.
    for (int rowType = 0; i_RowTypes != null && rowType < i_RowTypes.length; rowType++) {
      buffer.append(CstSys.NL);
      buffer.append("Row type ");
      buffer.append(rowType);
      buffer.append(CstSys.NL);

      columns = i_RowTypes[rowType];
      
      for (int col = 0; col < columns.length; col++) {
        buffer.append("Column ");
        buffer.append(col);
        buffer.append(CstSys.NL);
        buffer.append(columns[col].toString());
      }
    }

    return buffer.toString();

  }
}
