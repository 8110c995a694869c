/*
 * Turns dates into text, by default date and time to milliseconds joined by a literal T.
 */
package com.galtarel.mc.negantt;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as the text of the chart data.
 */
public class DateString {

  public static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";

  public static String date2string(Date p_Date) {
    return date2string(p_Date, DATE_PATTERN);
  }

  public static String date2string(Date p_Date, String p_Pattern) {
    // A new formatter is made on each call because SimpleDateFormat is not thread safe.
    return new SimpleDateFormat(p_Pattern).format(p_Date);
  }
}
