package com.galtarel.mc.dlg.browse;

import com.galtarel.mc.dlg.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The browse dialog that the ERP server opens, made from the lines of its answer: "BRW mode
 * position message", a "BRWCOL header size" a column, a "BRWROW value..." a row, a "BRWSEL header
 * from to length" a selection field and "BRWPRP maxrecords dateformat message". The first column can be
 * positioned (upper case) and chosen; the list is read from the server in one page.
 */
public class Browse extends Dialog implements IBrowse {
  private int i_Mode;
  private String i_Position;
  private String i_Message;
  private List i_Headers = new ArrayList();
  private List i_Sizes = new ArrayList();
  private List i_Rows = new ArrayList();
  private BrowseSelection i_Selection = new BrowseSelection();
  private BrowseProperties i_Properties = new BrowseProperties();

  /**
   * Takes one line of the server's answer in.
   */
  public void add(String[] p_Line) {
    if("BRW".equals(p_Line[0])) {
      i_Mode = Integer.parseInt(p_Line[1]);
      i_Position = p_Line[2];
      i_Message = p_Line[3];
    }
    else if("BRWCOL".equals(p_Line[0])) {
      i_Headers.add(p_Line[1]);
      i_Sizes.add(Integer.valueOf(p_Line[2]));
    }
    else if("BRWROW".equals(p_Line[0])) {
      String[] row = p_Line.clone();
      row[0] = "";
      i_Rows.add(row);
    }
    else if("BRWSEL".equals(p_Line[0]))
      i_Selection.add(p_Line);
    else if("BRWPRP".equals(p_Line[0]))
      i_Properties.add(p_Line);
  }

  public void selectRow(int p_Row, boolean p_Select) {
    ((String[])i_Rows.get(p_Row))[0] = p_Select ? "s" : "";
  }

  public void deselectAllRows() {
    for(int i = 0; i < i_Rows.size(); i++)
      selectRow(i, false);
  }

  public boolean isSelected(int p_Row) {
    return "s".equals(((String[])i_Rows.get(p_Row))[0]);
  }

  public int getMode() {
    return i_Mode;
  }

  public String getMessage() {
    return i_Message;
  }

  public IBrowseSelection getBrowseSelection() {
    return i_Selection;
  }

  public IBrowseProperties getBrowseProperties() {
    return i_Properties;
  }

  public int getColumnCount() {
    return i_Headers.size();
  }

  public String[] getColumnHeaders() {
    return (String[])i_Headers.toArray(new String[0]);
  }

  public int[] getColumnSizes() {
    int[] sizes = new int[i_Sizes.size()];
    for(int i = 0; i < sizes.length; i++)
      sizes[i] = ((Integer)i_Sizes.get(i)).intValue();
    return sizes;
  }

  public List getRows() {
    return i_Rows;
  }

  public String getInfoViewValue() {
    return null;
  }

  public String getPositionValue() {
    return i_Position;
  }

  public int getPositionMaxLength() {
    return getColumnSizes()[0];
  }

  public boolean isPositionVisible() {
    return true;
  }

  public boolean isPositionNumeric() {
    return false;
  }

  public boolean isPositionUppercase() {
    return true;
  }

  public String getSelectEqualCaption() {
    return null;
  }

  public String getSelectEqualValue() {
    return null;
  }

  public int getSelectEqualMaxLength() {
    return 0;
  }

  public boolean isSelectEqualVisible() {
    return false;
  }

  public boolean isInfoViewVisible() {
    return false;
  }

  public boolean isOpenVisible() {
    return false;
  }

  public boolean isPropertiesVisible() {
    return true;
  }

  public boolean isSelectionVisible() {
    return true;
  }

  public boolean isPageUpEnabled() {
    return false;
  }

  public boolean isPageDownEnabled() {
    return false;
  }

  public boolean isReturnBrowseValueAllowed() {
    return true;
  }
}
