package com.galtarel.mc.dlg.browse;

import com.galtarel.mc.dlg.Dialog;

/**
 * The properties of a browse, from the server's line "BRWPRP maxrecords dateformat message".
 */
public class BrowseProperties extends Dialog implements IBrowseProperties {
  private String i_MaxRecords;
  private String i_DateFormat;
  private String i_Message;

  void add(String[] p_Line) {
    i_MaxRecords = p_Line[1];
    i_DateFormat = p_Line[2];
    i_Message = p_Line[3];
  }

  public String getMessage() {
    return i_Message;
  }

  public String getMaxRecords() {
    return i_MaxRecords;
  }

  public String getDateFormat() {
    return i_DateFormat;
  }
}
