/*
 * Exposes the properties dialog of a browse: tab names, focus, message, record limit and date
 * format.
 */
package com.galtarel.mc.dlg.browse;

/**
 * The properties dialog of a browse.
 */
public interface IBrowseProperties {
  String getFocus();
  String getMinTabIndexName();
  void setMinTabIndexName(String p_Name);
  String getMaxTabIndexName();
  void setMaxTabIndexName(String p_Name);
  String getMessage();
  String getMaxRecords();
  String getDateFormat();
}
