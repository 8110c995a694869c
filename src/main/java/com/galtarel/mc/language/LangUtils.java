/*
 * Turns numeric return codes from a run call, a logon and a program start into user-facing
 * messages in the requested language. Each public method fetches the message table for that
 * language from Context and picks an entry by code. Some entries have their first placeholder
 * filled with the command, user ID or code. For the server-overloaded and server-maintenance
 * codes, the logon and start messages append a second sentence built by getReason. That sentence
 * turns a wait given in seconds into minutes, hours, a time of day or a weekday.
 */
package com.galtarel.mc.language;

import com.galtarel.mc.session.ISession;
import com.galtarel.mc.util.Cst;
import com.galtarel.mc.util.Context;
import com.galtarel.mc.util.Rx;

import java.util.Calendar;

public final class LangUtils {
	/**
	 * Returns the error message depending on the return code
	 * returned by a mi.run command.
	 *
	 * @param p_Rc Returncode from mi.run call.
	 * @param p_Command The call string used in the mi.run call.
	 * @param p_Language The language to use for the error message.
	 *
	 * @return The error message in the specified language.
	 */
	public static String getRunErrorMessage(int p_Rc, String p_Command, String p_Language) {
		String errorMessage = null;

		IMvxLangHeader msg = Context.getMsg(p_Language);

		// Only codes 0, 2, 3 and 4 are handled, each by joining two entries and putting the
		// command into the first "%s". Any other code leaves the result null.
		switch (p_Rc) {
			case 2:
				errorMessage = msg.getAt("XO_1015");
				errorMessage += msg.getAt("XO_1016");
				errorMessage = Rx.replace("%s", p_Command, errorMessage, 1);
				break;
			case 0:
				errorMessage = msg.getAt("XO_1021");
				errorMessage += msg.getAt("XO_1022");
				errorMessage = Rx.replace("%s", p_Command, errorMessage, 1);
				break;
			case 3:
				errorMessage = msg.getAt("XO_1017");
				errorMessage += msg.getAt("XO_1018");
				errorMessage = Rx.replace("%s", p_Command, errorMessage, 1);
				break;
			case 4:
				errorMessage = msg.getAt("XO_1019");
				errorMessage += msg.getAt("XO_1020");
				errorMessage = Rx.replace("%s", p_Command, errorMessage, 1);
				break;
		}
		return errorMessage;
	}

	/**
	 * Returns the error message depending on the rc and reason parameters
	 * returned by a logon command.
	 *
	 * @param p_Rc Returncode from logon command.
	 * @param p_Reason Reason from logon command.
	 * @param p_UserID User ID that tried to logon.
	 * @param p_Language The language to use for the error message.
	 *
	 * @return The error message in the specified language.
	 */
	public static String getLogonErrorMessage(int p_Rc, int p_Reason, String p_UserID, 
												String p_Language, ISession p_Session) 
	{
		String errorMessage = null;

		IMvxLangHeader msg = Context.getMsg(p_Language);

		// Most branches look up one entry. Those that name the user put the user ID into the first
		// "%s", while the rest return the entry unchanged.
		switch (p_Rc) {
			case Cst.MVX_LOGONFAILED:
				errorMessage = msg.getAt("The application server is currently not available.");
				break;
			case Cst.CPF2203:
				errorMessage = msg.getAt("XO_1080");
				errorMessage = Rx.replace("%s", p_UserID, errorMessage, 1);
				break;
			case Cst.CPF2204:
				errorMessage = msg.getAt("XO_1081");
				errorMessage = Rx.replace("%s", p_UserID, errorMessage, 1);
				break;
			case Cst.CPF22E4:
				errorMessage = msg.getAt("XO_1084");
				errorMessage = Rx.replace("%s", p_UserID, errorMessage, 1);
				break;
			case Cst.CPF2213:
				errorMessage = msg.getAt("XO_1091");
				errorMessage = Rx.replace("%s", p_UserID, errorMessage, 1);
				break;
			case Cst.CPF2217:
				errorMessage = msg.getAt("XO_1092");
				errorMessage = Rx.replace("%s", p_UserID, errorMessage, 1);
				break;
			case Cst.CPF2225:
				errorMessage = msg.getAt("XO_1093");
				break;
			case Cst.CPF22AD:
				errorMessage = msg.getAt("XO_1094");
				break;
			case Cst.CPF22E2:
				errorMessage = msg.getAt("XO_1082");
				errorMessage = Rx.replace("%s", p_UserID, errorMessage, 1);
				break;
			case Cst.CPF22E3:
				errorMessage = msg.getAt("XO_1083");
				errorMessage = Rx.replace("%s", p_UserID, errorMessage, 1);
				break;
			case Cst.CPF22E5:
				errorMessage = msg.getAt("XO_1095");
				errorMessage = Rx.replace("%s", p_UserID, errorMessage, 1);
				break;
			case Cst.CPF22E6:
				errorMessage = msg.getAt("XO_1096");
				break;
			case Cst.CPF22E7:
				errorMessage = msg.getAt("XO_1097");
				break;
			case Cst.CPF22E9:
				errorMessage = msg.getAt("XO_1098");
				errorMessage = Rx.replace("%s", p_UserID, errorMessage, 1);
				break;
			case Cst.CPF3C90:
				errorMessage = msg.getAt("XO_1085");
				errorMessage = Rx.replace("%s", "CPF3C90", errorMessage, 1);
				break;
			case Cst.CPF3CF1:
				errorMessage = msg.getAt("XO_1099");
				break;
			case Cst.CPF9872:
				errorMessage = msg.getAt("XO_1100");
				break;
			case Cst.MVX_NO_CONNECTION:
				errorMessage = msg.getAt("System busy \u2013 The traffic to the server is currently high. Please try again later or if the problem occurs often, contact your system administrator.");
				break;
			case Cst.MVXSERVEROVERLOADED:
				errorMessage = msg.getAt("XO_1128");
				// The logon code itself is passed to getReason as its result, so getReason picks
				// the overloaded or the maintenance wording to match.
				errorMessage = errorMessage + " " + getReason(p_Rc, p_Reason, p_Language);
				break;
			case Cst.MVXSERVERMAINTENANCE:
				errorMessage = msg.getAt("XO_1129");
				errorMessage = errorMessage + " " + getReason(p_Rc, p_Reason, p_Language);
				break;
			case Cst.LOGON_CONO_DIVI_NOT_ALLOWED:
				{
					String cono = null;
					String divi = null;

					// Without a session, both company and division stay null when they are put
					// into the message.
					if (p_Session != null) {
						cono = Integer.toString(p_Session.getCompany());
						divi = p_Session.getDivision();
					}
					// A division made of a single blank is shown as the translated "*BLANK" entry
					// instead of an empty-looking value.
					if (" ".equals(divi)) {
						divi = msg.getAt("*BLANK");
					}

					errorMessage = msg.getAt("XO_1121");
					errorMessage = Rx.replace("%s", cono, errorMessage, 1);
					errorMessage = Rx.replace("%s", divi, errorMessage, 1);
					// The Java literal here is a backslash followed by "n", not a line break. That
					// two-character sequence in the entry is replaced by a space.
					errorMessage = Rx.replace("\\n", " ", errorMessage, 1);
				}
				break;
			// Codes not listed reuse the same entry as CPF3C90, but show the numeric code. For
			// example, code 1234 puts "1234" into the "%s".
			default:	// Unknown return code
				errorMessage = msg.getAt("XO_1085");
				errorMessage = Rx.replace("%s", Integer.toString(p_Rc), errorMessage, 1);
				break;
		}
		return errorMessage;
	}

	public static String getStartErrorMessage(int p_Result, int p_Reason, String p_Language) {
		String errorMessage = null;

		IMvxLangHeader msg = Context.getMsg(p_Language);

		switch (p_Result) {
			case 17:	// Connection failed
				// This text is returned as written and does not go through the language table.
				errorMessage = "Connection to cell failed, check if MvxStarter is running.";
				break;
			// Codes 201 to 204, 301, 302, 401 and 501 all look up the same entry.
			case 201:
				errorMessage = msg.getAt("The program couldn't be loaded. It's probably something wrong with the viewfile.");
				break;
			case 301:
				errorMessage = msg.getAt("The program couldn't be loaded. It's probably something wrong with the viewfile.");
				break;
			case 202:
				errorMessage = msg.getAt("The program couldn't be loaded. It's probably something wrong with the viewfile.");
				break;
			case 203:
				errorMessage = msg.getAt("The program couldn't be loaded. It's probably something wrong with the viewfile.");
				break;
			case 204:
				errorMessage = msg.getAt("The program couldn't be loaded. It's probably something wrong with the viewfile.");
				break;
			case 302:
				errorMessage = msg.getAt("The program couldn't be loaded. It's probably something wrong with the viewfile.");
				break;
			case 401:
				errorMessage = msg.getAt("The program couldn't be loaded. It's probably something wrong with the viewfile.");
				break;
			case 501:
				errorMessage = msg.getAt("The program couldn't be loaded. It's probably something wrong with the viewfile.");
				break;
			case Cst.MVXSERVEROVERLOADED:
				errorMessage = msg.getAt("XO_1128");
				errorMessage += " " + getReason(p_Result, p_Reason, p_Language);
				break;
			case Cst.MVXSERVERMAINTENANCE:
				errorMessage = msg.getAt("XO_1129");
				errorMessage += " " + getReason(p_Result, p_Reason, p_Language);
				break;
			// Every other start result, including zero, gets the general error entry XT_0002.
			default:	// General error
				errorMessage = msg.getAt("XT_0002");
				break;
		}
		return errorMessage;
	}

	/**
	 * p_Reason is a wait in seconds, and p_Result chooses between the overloaded and the
	 * maintenance wording. For any other result with a wait of five minutes or more, no entry is
	 * assigned.
	 */
	public static String getReason(int p_Result, int p_Reason, String p_Language) {
		String errorMessage = null;

		IMvxLangHeader msg = Context.getMsg(p_Language);

		int hours = 0,
			minutes = 0,
			days = 0,
			day = 0;

		// Seconds become whole minutes, and only a full hour or more is split into hours plus
		// remaining minutes. For example, 4500 seconds gives 75 minutes, which becomes 1 hour 15
		// minutes, while 3000 seconds stays 50 minutes.
		minutes = p_Reason / 60;
		if (minutes >= 60) {
			hours = minutes / 60;
			minutes = minutes % 60;
		}

		Calendar now = Calendar.getInstance();
		if (hours <= 0) {
			// A wait under five minutes uses one fixed entry whatever the result code. For
			// example, 250 seconds is 4 minutes.
			if (minutes < 5) {
				errorMessage = msg.getAt("XO_1130");
			}
			else {
				// A wait from 5 to 59 minutes is reported as a count. For example, 600 seconds
				// puts "10" into the first "%d".
				if (p_Result == Cst.MVXSERVEROVERLOADED) {
					errorMessage = msg.getAt("XO_1131");
				} else if (p_Result == Cst.MVXSERVERMAINTENANCE) {
					errorMessage = msg.getAt("XO_1142");
				}

				errorMessage = Rx.replace("%d", Integer.toString(minutes), errorMessage, 1);
			}
		}
		else {
			// When overloaded for an hour or more, the first "%d" gets the hours and the next "%d"
			// gets the minutes. For example, 4500 seconds gives "1" and "15".
			if (p_Result == Cst.MVXSERVEROVERLOADED) {
				errorMessage = msg.getAt("XO_1143");
				errorMessage = Rx.replace("%d", Integer.toString(hours), errorMessage, 1);
				errorMessage = Rx.replace("%d", Integer.toString(minutes), errorMessage, 1);
			}
			else if (p_Result == Cst.MVXSERVERMAINTENANCE) {
				// For 511 the duration is added to the current time before the day is found. For
				// example, 9000 seconds is 2 h 30 min, which at 11:12 becomes 13:42 today.
				minutes += now.get(Calendar.MINUTE);
				// Both minute values are below 60, so their sum is under 120, and one carry of an
				// hour is enough.
				if (minutes >= 60) {
					hours += 1;
					minutes = minutes - 60;
				}
				hours = hours + now.get(Calendar.HOUR_OF_DAY);

				// Calculate the day.
				days = hours / 24;
				// days counts calendar days from today because the current hour was added first.
				// For example, a 30-hour wait starting at 20:00 gives 50 hours, which is 2 days.
				if (days == 0) {								// Today
					errorMessage = msg.getAt("XO_1132");
	
					// The hour is not zero-padded, but the minutes are. For example, 9 hours and 5
					// minutes gives "9:05".
					String time = new StringBuffer().append(Integer.toString(hours)).append(minutes < 10 ? ":0" : ":").append(Integer.toString(minutes)).toString();
					errorMessage = Rx.replace("%s", time, errorMessage, 1);
				}
				else if (days == 1) {							// Tomorrow
					errorMessage = msg.getAt("XO_1133");
				}
				else {
					// The weekday of the day the time falls on (Calendar.SUNDAY is 1). Seven or
					// more days falls to the default entry.
					day = now.get(Calendar.DAY_OF_WEEK) + days;
					// For example, on a Friday (6) with days equal to 2, the sum 8 wraps to 1,
					// which is Sunday.
					if (day > 7 && days < 7) day = day - 7;
					switch (day) {
						case Calendar.SUNDAY:
							errorMessage = msg.getAt("XO_1140");
							break;
						case Calendar.MONDAY:
							errorMessage = msg.getAt("XO_1134");
							break;
						case Calendar.TUESDAY:
							errorMessage = msg.getAt("XO_1135");
							break;
						case Calendar.WEDNESDAY:
							errorMessage = msg.getAt("XO_1136");
							break;
						case Calendar.THURSDAY:
							errorMessage = msg.getAt("XO_1137");
							break;
						case Calendar.FRIDAY:
							errorMessage = msg.getAt("XO_1138");
							break;
						case Calendar.SATURDAY:
							errorMessage = msg.getAt("XO_1139");
							break;
						default:
							errorMessage = msg.getAt("XO_1141");
							break;
					}
				}
			}
		}
		// A maintenance or overloaded result is needed on the hour-or-more path. Any other result
		// leaves this null.
		return errorMessage;
	}
}
