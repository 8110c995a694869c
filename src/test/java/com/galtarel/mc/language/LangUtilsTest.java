/*
 * Checks LangUtils' run, logon, start and retry messages against the shipped GB messages. Each
 * test calls TestWebapp.root() before it calls LangUtils.
 */
package com.galtarel.mc.language;

import com.galtarel.mc.util.TestWebapp;

import java.util.Calendar;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * LangUtils' messages from the shipped GB messages file.
 */
public class LangUtilsTest {

  @Test
  public void runLogonAndStartMessages() throws Exception {
    TestWebapp.root();
    // Code 2 and the command name are filled into the message text.
    assertEquals("As returned (2) by CMD1, continue and press OK, or cancel and press CANCEL.",
        LangUtils.getRunErrorMessage(2, "CMD1", "GB"));
    // A run error code without a message gives null.
    assertNull(LangUtils.getRunErrorMessage(9, "CMD1", "GB"));
    assertTrue(LangUtils.getLogonErrorMessage(103, 0, "USER1", "GB", null).startsWith("User USER1: User has sustained new password"));
    assertTrue(LangUtils.getLogonErrorMessage(109, 0, "USER1", "GB", null).startsWith("User USER1: This function is not allowed"));
    // An unknown logon code falls back to "Signing on failed: " followed by the code.
    assertEquals("Signing on failed: 999", LangUtils.getLogonErrorMessage(999, 0, "USER1", "GB", null));
    assertEquals("The application server is overloaded. Try again in 10 minutes.",
        LangUtils.getLogonErrorMessage(510, 600, "USER1", "GB", null));
    assertEquals("Connection to cell failed, check if MvxStarter is running.", LangUtils.getStartErrorMessage(17, 0, "GB"));
    // An unknown start code falls back to the general error.
    assertEquals("General error.", LangUtils.getStartErrorMessage(999, 0, "GB"));
  }

  @Test
  public void reasonCountsFromNow() throws Exception {
    TestWebapp.root();
    // 120 seconds is shown only as a few minutes.
    assertEquals("Try again in a few minutes.", LangUtils.getReason(510, 120, "GB"));
    // 5400 seconds is 1 hour and 30 minutes.
    assertEquals("Try again in 1 hours and 30 minutes.", LangUtils.getReason(510, 5400, "GB"));
    // Calendar.SUNDAY is 1, so DAY_OF_WEEK - 1 indexes this array.
    String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    Calendar later = Calendar.getInstance();
    later.add(Calendar.DATE, 3);
    assertEquals("Try again on " + days[later.get(Calendar.DAY_OF_WEEK) - 1] + ".", LangUtils.getReason(511, 3 * 86400, "GB"));
    // Eight days ahead gives no retry time, only the advice to contact the administrator.
    assertEquals("Contact your system administrator.", LangUtils.getReason(511, 8 * 86400, "GB"));
    // an hour from now, unless that is tomorrow
    Calendar before = Calendar.getInstance();
    // The call runs between the two readings of the clock, so the expected time is one of the two,
    // even if a minute ends in between.
    String reason = LangUtils.getReason(511, 3600, "GB");
    Calendar after = Calendar.getInstance();
    before.add(Calendar.HOUR_OF_DAY, 1);
    after.add(Calendar.HOUR_OF_DAY, 1);
    // The time check is skipped when an hour from now falls on the next day.
    if (after.get(Calendar.DATE) == Calendar.getInstance().get(Calendar.DATE))
      assertTrue(reason, reason.equals(at(before)) || reason.equals(at(after)));
  }

  private static String at(Calendar p_Time) {
    // The result has the form H:mm, with the minute padded and the hour not, for example "Try
    // again at 9:05.".
    return "Try again at " + p_Time.get(Calendar.HOUR_OF_DAY) + (p_Time.get(Calendar.MINUTE) < 10 ? ":0" : ":") + p_Time.get(Calendar.MINUTE) + ".";
  }
}
