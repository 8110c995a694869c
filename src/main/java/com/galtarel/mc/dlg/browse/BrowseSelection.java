/*
 * Keeps each "BRWSEL" line whole and answers the selection dialog by reading one position across
 * all kept lines: 1 the header, 2 the from value, 3 the to value, 4 the maximum length.
 */
package com.galtarel.mc.dlg.browse;

import com.galtarel.mc.dlg.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection of a browse: a line "BRWSEL header from to length" of the server a field.
 */
public class BrowseSelection extends Dialog implements IBrowseSelection {
  private List i_Fields = new ArrayList();

  void add(String[] p_Line) {
    i_Fields.add(p_Line);
  }

  /**
   * Values come in the order the lines were added; a line with no entry at p_Column throws.
   */
  private String[] column(int p_Column) {
    String[] values = new String[i_Fields.size()];
    for(int i = 0; i < values.length; i++)
      values[i] = ((String[])i_Fields.get(i))[p_Column];
    return values;
  }

  public String getMessage() {
    return "";
  }

  public String[] getHeaders() {
    return column(1);
  }

  public String[] getFromValues() {
    return column(2);
  }

  public String[] getToValues() {
    return column(3);
  }

  public int getNoOfVisibleFields() {
    return i_Fields.size();
  }

  /**
   * Integer.parseInt throws NumberFormatException on a length that is not a whole number.
   */
  public int[] getMaxLengths() {
    String[] lengths = column(4);
    int[] values = new int[lengths.length];
    for(int i = 0; i < values.length; i++)
      values[i] = Integer.parseInt(lengths[i]);
    return values;
  }
}
