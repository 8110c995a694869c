/*
 * Declares only compile-time constants shared across the program: request parameter keys, command
 * and value strings, page numbers and JSP paths, bit flags for modes and user settings, XML
 * writing settings, key codes, and numeric protocol and error codes. The class is final and has no
 * methods, so callers read its static fields directly. Every field is a static final primitive,
 * char or String with a constant initializer, so the compiler copies its value into each class
 * that uses it, and those classes must be recompiled after a value here changes. Several groups
 * reuse the same numbers or strings, so a value has meaning only within its own group.
 */
package com.galtarel.mc.util;

/**
 * Constants definitions
 *
 */
public final class Cst {



  // General
  public static final String  APPLICATION_TITLE               = "Movex Net Extension";
  /**
   * MC_VERSION and XML_VERSION below both hold "1.0" but are separate constants, so changing one
   * leaves the other as it is.
   */
  public static final String  MC_VERSION                      = "1.0";
  public static final String  MC_APP_LOG                      = "MCAppLog";



  public static final int     BUFFER_SIZE_XML_DEFAULT         = 10000;              // default size buffer when calculating xml size
  public static final int     BUFFER_SIZE_XML_START_PAGE      = 2000;               // size buffer when returning the initial page
  public static final int     BUFFER_SIZE_XML_RESULT          = 1000;               // size buffer when returning the result of the execution of a program

  /**
   * XSL_NAME is a relative path that climbs one directory before entering xsl. XSL_DIRECTORY holds
   * only the bare folder name with no slashes, so code joining it with a file name has to add the
   * separator itself.
   */
  public static final String  XSL_NAME                        = "../xsl/mne.xsl";
  public static final String  XSL_DIRECTORY                   = "xsl";
  public static final String  XML_VERSION                     = "1.0";              // xml version (used in writers)
  /**
   * The path starts with a slash, and comparison with equals is exact and case-sensitive, so a
   * request path that differs only in case or in a trailing slash does not match it.
   */
  public static final String  FILTER_SERVLET                  = "/servlet/MvxRunSvt";
  public static final String  ENC_UTF8                        = "UTF-8";
  /**
   * XML_ENCODING and FILE_ENCODING both refer to ENC_UTF8, so changing ENC_UTF8 changes the
   * encoding of written XML and of read XSL files together; to change only one, give it its own
   * literal.
   */
  public static final String  XML_ENCODING                    = ENC_UTF8;           // xml encoding (used in writers)
  public static final String  FILE_ENCODING                   = ENC_UTF8;           // encoding for reading xsl files

  /**
   * Each replacement is a hexadecimal XML character reference: 0x26 is the ampersand, 0x3E is
   * greater-than, 0x3C is less-than, 0x22 is the double quote and 0x27 is the single quote. If
   * these are applied one after another to the same text, the ampersand replacement has to run
   * first. Every other replacement starts with '&', so running it later would escape them a second
   * time and turn &#x3C; into &#x26;#x3C;.
   */
  public static final String  XML_AMPERSAND                   = "&#x26;";           // used for writing XML in writers
  public static final String  XML_GREATER_THAN                = "&#x3E;";           // used for writing XML in writers
  public static final String  XML_LESS_THAN                   = "&#x3C;";           // used for writing XML in writers
  public static final String  XML_DQUOTE                      = "&#x22;";           // used for writing XML in writers
  public static final String  XML_SQUOTE                      = "&#x27;";           // used for writing XML in writers

  // Movex Rundata
  public static final int     CONTROL_DATA_BASE               = 0;                  // base type of control data
  /**
   * The three control data types are numbered 0, 1 and 2 with no gap.
   */
  public static final int     CONTROL_DATA_PROGRAM            = 1;                  // program type of control data
  public static final int     CONTROL_DATA_DIALOG             = 2;                  // dialog type of control data

  // Movex function call parameters
  public static final int     LEN_MSG                         = 500;                // length of the MSG parameter in a function call
  /**
   * Every character of this string is the digit '0'. ZERO_INDICATORS further down is assigned this
   * same constant, so the two names refer to one interned String and compare equal with both
   * equals and ==.
   */
  public static final String  INDICATORS_ZERO                 = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
  public static final String  BLANK                           = "";


  // Field Access Object
  public static final int     ACCESS_WRITEENABLED             = 0;
  public static final int     ACCESS_WRITEDISABLED            = 1;
  public static final int     ACCESS_HIDDEN                   = 2;
  public static final int     ACCESS_READDISABLED             = 3;
  /**
   * A single space held as a String rather than a char, spelled with the name as it stands.
   */
  public static final String  STRING_SEPERATOR                = " ";

  // Referenced Field Access Object
  public static final int     FIELD_TYPE_CHAR                 = 0;
  /**
   * The int codes 0 and 1 pair with the strings CHAR and DECIMAL declared next. Those strings are
   * upper case, so matching text against them with equals is case-sensitive.
   */
  public static final int     FIELD_TYPE_DECIMAL              = 1;
  public static final String  FIELD_TYPE_CHAR_str             = "CHAR";
  public static final String  FIELD_TYPE_DECIMAL_str          = "DECIMAL";

  /**
   * These reuse 0 and 1, the same numbers as FIELD_TYPE_CHAR and FIELD_TYPE_DECIMAL, so a bare int
   * cannot show which of the two groups it came from; keep each value with its own group.
   */
  public static final int     FIELD_TYPE_ALPHA                = 0;                  // IOBuffer: Alphanumeric and aligned from the left.
  public static final int     FIELD_TYPE_ZONED                = 1;                  // IOBuffer: Numeric and aligned from the right

  // Panel types
  public static final int     PANEL_TYPE_CONTROL              = 0;
  /**
   * Panel types run from 0 to 5 with no gap, so a value v is a known panel type exactly when 0 <=
   * v <= 5.
   */
  public static final int     PANEL_TYPE_SUBFILE              = 1;
  public static final int     PANEL_TYPE_DETAIL               = 2;
  public static final int     PANEL_TYPE_FOOTER               = 3;
  public static final int     PANEL_TYPE_GRAPH                = 4;
  public static final int     PANEL_TYPE_GANTT                = 5;

  /**
   * Chart types have their own numbering from 0: CHART_TYPE_GANTT is 1 while PANEL_TYPE_GANTT is
   * 5, so a panel type and a chart type must not be compared with each other.
   */
  public static final int     CHART_TYPE_BAR                  = 0;
  public static final int     CHART_TYPE_GANTT                = 1;
  public static final int     CHART_TYPE_NEGANTT              = 2;

  // Engine modes
  public static final int     ENGINE_MODE_NORMAL              = 0;
  /**
   * Engine modes run from 0 to 6 with no gap, from the normal mode through the two CTC modes.
   */
  public static final int     ENGINE_MODE_BROWSE              = 1;
  public static final int     ENGINE_MODE_TEXT                = 2;
  public static final int     ENGINE_MODE_CONFIRM             = 3;
  public static final int     ENGINE_MODE_GENERICDIALOG       = 4;
  public static final int     ENGINE_MODE_CTC                 = 5;
  public static final int     ENGINE_MODE_CTC_BROWSE          = 6;
  /**
   * The error value is negative, so it can never equal any of the seven modes above; a test such
   * as mode < 0 separates it from all of them.
   */
  public static final int     ENGINE_ERROR                    = -1;

  // Browse modes
  public static final int     BROWSE_MODE_NORMAL              = 0;
  /**
   * Browse modes are numbered 0 to 2 apart from the engine modes, so BROWSE_MODE_SELECTION and
   * ENGINE_MODE_BROWSE share the value 1 without being related.
   */
  public static final int     BROWSE_MODE_SELECTION           = 1;
  public static final int     BROWSE_MODE_PROPERTIES          = 2;

  //Other
  public static final String  REQ                             = "req";
  /**
   * REQ and RES are lower case, while KEY_RESOLUTION below is the upper case "RES".
   * RES.equals(KEY_RESOLUTION) is therefore false, and the two match only under equalsIgnoreCase.
   */
  public static final String  RES                             = "res";
  /**
   * The two authentication manager codes are 0 and 1, the same numbers as several other groups, so
   * the int alone does not say which group it belongs to.
   */
  public static final int     MANAGER_AUTHENTICATION_MOVEX    = 0;
  public static final int     MANAGER_AUTHENTICATION_SIMPLE   = 1;

  // Request keys

  public static final String  KEY_SESSION_ID                  = "SID";
  /**
   * Request keys are short upper case codes compared as exact text, so two constants that hold the
   * same text address the same parameter.
   */
  public static final String  KEY_INSTANCE_ID                 = "IID";
  public static final String  KEY_FOCUS                       = "FCS";
  public static final String  KEY_COMMAND_TYPE                = "CMDTP";
  public static final String  KEY_COMMAND_VALUE               = "CMDVAL";
  public static final String  KEY_PARAM1                      = "PARAM1"; // used many different ways: NEXT / KL PAGE / KL PNAME
  public static final String  KEY_USER_ID                     = "UID";
  public static final String  KEY_PASSWORD                    = "PWD";
  public static final String  KEY_SYSTEM                      = "SYS";
  public static final String  KEY_APPLICATION_SERVER          = "APPSRV";
  public static final String  KEY_APPLICATION_SERVER_DESCRIPTION = "SRVDSC";
  public static final String  KEY_SERVER_TRANSFORM            = "STF";
  public static final String  KEY_NO_XSLT_CACHE               = "NOXSLTCH";
  public static final String  KEY_SELECTED_ROWS               = "SELROWS";
  public static final String  KEY_POSITION                    = "POS";
  public static final String  KEY_INFO_VIEW                   = "INFVIEW";             // "INF1" = normal, "INF2" = front, "INF3" = back
  public static final String  KEY_INFO_VIEW_F4                = "F4INF";
  public static final String  KEY_SELECT_EQUAL                = "SELEQ";
  public static final String  KEY_SKIN                        = "SKIN";
  public static final String  KEY_CONO                        = "CONO";
  public static final String  KEY_DIVI                        = "DIVI";
  public static final String  KEY_RESP                        = "RESP";
  public static final String  KEY_LANC                        = "LANC";
  public static final String  KEY_COFN                        = "COFN";
  public static final String  KEY_DIFN                        = "DIFN";
  public static final String  KEY_WHLO                        = "WHLO";
  public static final String  KEY_USFN                        = "USFN";
  public static final String  KEY_LIBS                        = "LIBS";
  public static final String  KEY_BROWSE_LIST                 = "BROWSE_LIST";
  /**
   * Upper case "RES"; under equals it is a different string from the lower case RES value declared
   * above.
   */
  public static final String  KEY_RESOLUTION                  = "RES";
  public static final String  KEY_TIMING                      = "TMG";
  public static final String  KEY_STAND_ALONE                 = "STDLN";
  /**
   * KEY_CONTAINER_LANGUAGE has the same text as KEY_LANC, so both names read and write one and the
   * same parameter, and a value stored under one is found under the other.
   */
  public static final String  KEY_CONTAINER_LANGUAGE          = "LANC";
  public static final String  KEY_SCRAMBLE                    = "SCR";
  public static final String  KEY_DEVELOPMENT                 = "DEV";
  public static final String  KEY_ZDDCFM                      = "ZDDCFM";
  public static final String  KEY_PROGRAM_INFO                = "PGMINF";
  public static final String  KEY_SERVER_LOCATION             = "SRVLOC";
  public static final String  KEY_WPS                         = "WPS";
  /**
   * Unlike most keys here this one is lower case; compared with equals, "WPSSESSIONKEY" would not
   * match it.
   */
  public static final String  KEY_WPS_SESSION_KEY             = "wpssessionkey";
  public static final String  KEY_PGM                         = "PGM";
  /**
   * Five of the keys from here to KEY_SHOW_MESSAGE_DIALOG (ECE, TKP, SSI, EXL and SMD) share their
   * names with US_ bit flags declared further down; within this class they are linked only by
   * name.
   */
  public static final String  KEY_ENTRY_CURSOR_END            = "ECE"; 
  public static final String  KEY_TAB_KEY_PLUS                = "TKP"; 
  public static final String  KEY_GENERAL_DEFAULT_OPTION      = "GDO"; 
  public static final String  KEY_SPECIAL_DEFAULT_OPTION      = "SDO"; 
  public static final String  KEY_SHOW_SHORTCUT_ICONS         = "SSI"; 
  public static final String  KEY_EXPANDABLE_LIST             = "EXL";
  public static final String  KEY_SHOW_MESSAGE_DIALOG         = "SMD"; 
  public static final String  KEY_DOC_LINK_LIST               = "DLST";
  public static final String  KEY_DOC_LINK_CAT_LIST           = "DLCATLST";
  public static final String  KEY_DOC_LINK_CAT_FIELDS         = "DLCATFLDS";
  public static final String  KEY_PROGRAM                     = "PRG";
  public static final String  KEY_ROW                         = "ROW";
  public static final String  KEY_SESSION                     = "SSN";
  public static final String  KEY_DESTINATION                 = "DST";
  public static final String  KEY_ID                          = "ID";
  public static final String  KEY_CATEGORY                    = "CAT";
  public static final String  KEY_CATEGORY_NEW                = "CATNEW";
  public static final String  KEY_DOC_LINK_FIELDS             = "DLFLD";
  public static final String  KEY_PATH                        = "PTH";
  public static final String  KEY_TITLE                       = "TTL";
  public static final String  KEY_TYPE                        = "TYP";
  /**
   * These four keys are lower case words rather than upper case codes, so they match only their
   * exact lower case spelling.
   */
  public static final String  KEY_LIST_FOCUS_FIELD            = "scrollspan";
  public static final String  KEY_NEXT_BUTTON                 = "next";
  public static final String  KEY_CLOSE_BUTTON                = "close";
  public static final String  KEY_PREVIOUS_BUTTON             = "previous";


  // Internal parameters (will not be sent to JSP)
  public static final String  KEY_URL                         = "URL";
  public static final String  KEY_REMOTE_ADDR                 = "REMADDR";
  public static final String  KEY_TIMING_SERVER_TOTAL         = "SRVTOT";
  public static final String  KEY_TIMING_MOVEX_TOTAL          = "MVXTOT";
  public static final String  KEY_TIMING_MNE_TOTAL            = "MNETOT";
  public static final String  KEY_CONTENT_TYPE                = "CTYPE";
  public static final String  KEY_REDIRECT                    = "REDIRECT";
  public static final String  KEY_SERVLETPATH                 = "SERVLETPATH";
  public static final String  KEY_HTTPSESSION                 = "HTTPSESSION";
  public static final String  KEY_SCRIPT                      = "SCRIPT";
  public static final String  KEY_CONTAINER                   = "CONTAINER";
  public static final String  KEY_MSG_ERROR                   = "MSG_ERROR";
  public static final String  KEY_DEST_PAGE                   = "DEST_PAGE";

  // Pages
  public static final int     PAGE_LOGON                      = 0;
  /**
   * Page numbers are 0 for the logon page and then run from 2 to 13; no page here uses 1.
   */
  public static final int     PAGE_ERROR                      = 2;
  public static final int     PAGE_NO_SESSION                 = 3;
  public static final int     PAGE_LOGOUT                     = 4;
  public static final int     PAGE_DOC_LINKS                  = 5;
  public static final int     PAGE_NEW_DOC_LINK               = 6;
  public static final int     PAGE_CAT_MGR                    = 7;
  public static final int     PAGE_MANAGER_LOGON              = 8;
  public static final int     PAGE_MANAGER_APPLICATION        = 9;
  public static final int     PAGE_CONTAINER_MESSAGE_MWP      = 10;  // when returning from a transaction in not terminal based mode
  public static final int     PAGE_RESUME                     = 11;  // while waiting for MWS file on arrive.
  public static final int     PAGE_CONTAINER_MESSAGE_WPS      = 12;  // when returning from a transaction in WPS mode
  public static final int     PAGE_CONTAINER_END_PROGRAM_WPS  = 13;


  /**
   * Every path starts with a slash and sits under /jsp. The container pages lie one level deeper,
   * in mwp and wps folders that correspond to PAGE_CONTAINER_MESSAGE_MWP and the two WPS pages.
   */
  public static final String  JSP_LOGON                       = "/jsp/logon.jsp";
  public static final String  JSP_LOGOUT                      = "/jsp/logout.jsp";
  public static final String  JSP_ERROR                       = "/jsp/error.jsp";
  public static final String  JSP_NO_SESSION                  = "/jsp/noSession.jsp";
  public static final String  JSP_DOC_LINKS                   = "/jsp/docLinks.jsp";
  public static final String  JSP_NEW_DOC_LINK                = "/jsp/newDocLink.jsp";
  public static final String  JSP_DOC_LINK_CAT                = "/jsp/newCat.jsp";
  public static final String  JSP_CONTAINER_MESSAGE_MWP       = "/jsp/container/mwp/message.jsp";
  public static final String  JSP_CONTAINER_MESSAGE_WPS       = "/jsp/container/wps/message.jsp";  // the message given when returning from a program
  public static final String  JSP_CONTAINER_END_PROGRAM_WPS   = "/jsp/container/wps/endProgram.jsp"; // to end a program when return from an interactivity transaction
  public static final String  JSP_RESUME                      = "/jsp/resume.jsp";


  // Modes
  public static final int     MODE_NORMAL                     = 1;                  // Direct transformation (Servlet)
  /**
   * The modes are distinct powers of two (1, 2, 4, 8), so several fit in one int. For example,
   * MODE_SERVER_TRANSFORM | MODE_CONTAINER gives 6. Then 6 & MODE_CONTAINER gives 4, which is
   * non-zero, so the container mode is set, while 6 & MODE_WPS gives 0, so WPS mode is not.
   */
  public static final int     MODE_SERVER_TRANSFORM           = 1<<1;               // Server transformation
  public static final int     MODE_CONTAINER                  = 1<<2;               // Container execution mode
  public static final int     MODE_WPS                        = 1<<3;               // WPS mode


  // Commands
  public static final String  COMMAND_LOGON                   = "LOGON";
  /**
   * Commands are compared as text, so editing a string here changes which input matches, while
   * renaming the constant does not.
   */
  public static final String  COMMAND_KEY                     = "KEY";
  public static final String  COMMAND_LSTOPT                  = "LSTOPT";
  public static final String  COMMAND_RUN                     = "RUN";
  public static final String  COMMAND_QUIT                    = "QUIT";
  public static final String  COMMAND_PAGE                    = "PAGE";
  public static final String  COMMAND_FUNCTION                = "FNC";
  public static final String  COMMAND_DOC_LINK                = "DOCLNK";
  public static final String  COMMAND_CTC                     = "CTC";
  /**
   * The constant name says performance patch, but the text it holds is RESEND, and only that text
   * takes part in comparisons.
   */
  public static final String  COMMAND_PERFORMANCE_PATCH       = "RESEND";

  // Content types
  public static final String  VAL_CONTENT_TYPE_TEXT_HTML      = "text/html";
  /**
   * Neither content type carries a charset parameter; to state one, append "; charset=" followed
   * by XML_ENCODING.
   */
  public static final String  VAL_CONTENT_TYPE_TEXT_XML       = "text/xml";

  // Values
  public static final String  VAL_ON                          = "on";
  /**
   * VAL_ON is lower case while the other values are upper case codes, and each has to be matched
   * in its own exact case.
   */
  public static final String  VAL_UP                          = "UP";
  public static final String  VAL_DOWN                        = "DOWN";
  public static final String  VAL_SILENT                      = "SILENT";
  public static final String  VAL_VERIFY_SESSION              = "VERSSN";
  public static final String  VAL_VERIFY_CONNECTION           = "VERCON";
  public static final String  VAL_PING                        = "PING";
  public static final String  VAL_END_PROGRAM                 = "ENDPGM";
  public static final String  VAL_ADD                         = "ADD";
  public static final String  VAL_REMOVE                      = "REM";
  public static final String  VAL_ADD_CATEGORY                = "ADDCAT";
  public static final String  VAL_REMOVE_CATEGORY             = "REMCAT";
  /**
   * These match the output of Boolean.toString, so String.valueOf(true) equals VAL_TRUE.
   * Boolean.parseBoolean accepts them in any case, but equals against them does not.
   */
  public static final String  VAL_TRUE                        = "true";
  public static final String  VAL_FALSE                       = "false";
  public static final String  VAL_MANAGER_LOGON               = "MGRLGN";
  
  // mws files
  public static final String  VAL_RESUME_CLOSE                = "RSMCLS";
  /**
   * The two resume values differ only in their last three letters, CLS against IGN.
   */
  public static final String  VAL_RESUME_IGNORE               = "RSMIGN";

  
  // Options
  public static final String  OPTION_CREATE_CLIENT            = "-1";               // special option for creating program from client (Movex field X0OPT2)
  /**
   * OPTION_CREATE and OPTION_SELECT hold the same text "1", so an incoming option of "1" matches
   * both, and only the context in which it is read can tell them apart.
   */
  public static final String  OPTION_CREATE                   = "1";
  public static final String  OPTION_SELECT                   = "1";
  public static final String  OPTION_OPEN                     = "2";
  public static final String  OPTION_COPY                     = "3";
  public static final String  OPTION_DELETE                   = "4";
  public static final String  OPTION_SHOW                     = "5";

  // Bit values
  public static final int     US_ENTRY_CURSOR_END             = 1;                  //0000001
  /**
   * Each user setting owns one bit, so a whole set fits in one int. For example,
   * US_ENTRY_CURSOR_END | US_SHOW_SHORTCUT_ICONS is 1 + 4 = 5, and 5 & US_TAB_KEY_PLUS is 0,
   * meaning that setting is off.
   */
  public static final int     US_TAB_KEY_PLUS                 = 1<<1;               //0000010
  public static final int     US_SHOW_SHORTCUT_ICONS          = 1<<2;               //0000100
  public static final int     US_EXPANDABLE_LIST              = 1<<3;               //0001000
  public static final int     US_XML_DUMP                     = 1<<4;               //0010000
  public static final int     US_FIELD_TOOLTIPS               = 1<<5;               //0100000
  public static final int     US_SHOW_MESSAGE_DIALOG          = 1<<6;               //1000000
  /**
   * This highest flag is 1<<7 = 128, the eighth bit. A further flag would take 1<<8 = 256, and
   * 1<<31 is the last bit an int can hold.
   */
  public static final int     US_MNE_SERVER_TIMER             = 1<<7;               //10000000


  // ActionInfo bit values
  public static final int     CONDITION_TYPE_EXPRESSION       = 0;
  /**
   * Condition types are 0 and 1. With 0 as a value, an & test against a mask can never find
   * CONDITION_TYPE_EXPRESSION, so these compare correctly only with ==.
   */
  public static final int     CONDITION_TYPE_ORIGINAL         = 1;

  // Justification
  public static final int     JUSTIFICATION_LEFT              = 0;
  /**
   * Left justification is 0 and right is 1, the same numbers as FIELD_TYPE_ALPHA and
   * FIELD_TYPE_ZONED, whose comments describe left and right alignment.
   */
  public static final int     JUSTIFICATION_RIGHT             = 1;

  /**
   * The logon codes 550 and 551 lie outside every other numeric error range in this class: 101 to
   * 116; 201, 301, 401 and 402; 501 to 511; and 601 to 603.
   */
  public static final int     LOGON_SYSTEM_NOT_FOUND          = 550;
  public static final int     LOGON_CONO_DIVI_NOT_ALLOWED     = 551;

  // Field names
  public static final String  ICFCMD_str                      = "ICFCMD";
  /**
   * Every field name in this group is exactly six characters of upper case letters and digits, and
   * the _str suffix marks the String form of the name.
   */
  public static final String  ICFCTL_str                      = "ICFCTL";
  public static final String  MEAFMT_str                      = "MEAFMT";
  public static final String  MEAFOT_str                      = "MEAFOT";
  public static final String  MEACON_str                      = "MEACON";
  public static final String  MEASVA_str                      = "MEASVA";
  public static final String  MEACP1_str                      = "MEACP1";
  public static final String  X0RCID_str                      = "X0RCID";
  public static final String  X0CMDX_str                      = "X0CMDX";
  public static final String  X0DATA_str                      = "X0DATA";
  public static final String  X0PICC_str                      = "X0PICC";
  public static final String  X0INDI_str                      = "X0INDI";
  public static final String  X0FMT1_str                      = "X0FMT1";           //Information view: normal
  public static final String  X0FMT2_str                      = "X0FMT2";           //Information view: front, alternativ en
  public static final String  X0FMT3_str                      = "X0FMT3";           //Information view: back,  alternativ en
  public static final String  X0FMT4_str                      = "X0FMT4";           //Information view: normal,atl-F4
  public static final String  X0FMT5_str                      = "X0FMT5";           //Information view: front, alt-F4
  /**
   * The seven OPTION2 field names differ only in their second letter (W, A, B, 1, E, F, S).
   */
  public static final String  WWOPT2_str                      = "WWOPT2";           // to ship across the new program
  public static final String  WAOPT2_str                      = "WAOPT2";           // same but keyword 'A'
  public static final String  WBOPT2_str                      = "WBOPT2";           // same but keyword 'B'
  public static final String  W1OPT2_str                      = "W1OPT2";           // same but keyword '1'
  public static final String  WEOPT2_str                      = "WEOPT2";           // same but keyword 'E'
  public static final String  WFOPT2_str                      = "WFOPT2";           // same but keyword 'F'
  public static final String  WSOPT2_str                      = "WSOPT2";           // same but keyword 'S', used for update at F21 in programs MVS050 & MVS200
  public static final String  PXIN93_str                      = "PXIN93";
  public static final String  WWCLIN_str                      = "WWCLIN";
  public static final String  WWCPOS_str                      = "WWCPOS";
  public static final String  WWSPIC_str                      = "WWSPIC";
  public static final String  WWDTFM_str                      = "WWDTFM";
  public static final String  WWMXRE_str                      = "WWMXRE";
  public static final String  WWCOLN_str                      = "WWCOLN";


  /**
   * INDICATOR_FIELD is X0INDI_str under another name, and ZERO_INDICATORS is INDICATORS_ZERO, so
   * each pair shares one value and changes together.
   */
  public static final String  INDICATOR_FIELD                 = X0INDI_str;
  public static final String  ZERO_INDICATORS                 = INDICATORS_ZERO;
  /**
   * NOENV_str is padded with three trailing spaces to nine characters, while ENV_str is four
   * characters with none. An exact comparison with NOENV_str therefore fails on text that has lost
   * its padding, for example after trim().
   */
  public static final String  NOENV_str                       = "*NOENV   ";
  public static final String  ENV_str                         = "*ENV";

  /**
   * Both sign codes fit in four bits: 15 is 0xF (binary 1111) and 13 is 0xD (binary 1101).
   */
  public static final int     SIGN_POSITIVE                   = 15;                 // +
  public static final int     SIGN_NEGATIVE                   = 13;                 // -

  //Confirmation constants
  public static final int     MODE_NONE                       = 0;
  /**
   * Confirmation modes are 0 to 3, and the generic dialog modes reuse 0 and 1. MODE_CONFIRM_ENTER
   * also equals the bit flag MODE_NORMAL, so these ints carry meaning only within their own group.
   */
  public static final int     MODE_CONFIRM_ENTER              = 1;
  public static final int     MODE_CONFIRM_YES_NO             = 2;
  public static final int     MODE_CONFIRM_PASSWORD           = 3;
  public static final int     MODE_GENERIC_SIMPEL             = 0;
  public static final int     MODE_GENERIC_ADVANCED           = 1;

  public static final int     BUTTON_MODE_OK                  = 0;
  /**
   * Button modes run from 0 to 3 without a gap, from a single OK button up to yes, no and cancel.
   */
  public static final int     BUTTON_MODE_OK_CANCEL           = 1;
  public static final int     BUTTON_MODE_YES_NO              = 2;
  public static final int     BUTTON_MODE_YES_NO_CANCEL       = 3;

  /**
   * These upper case YES and NO strings differ from the lower case VAL_TRUE and VAL_FALSE, so one
   * cannot stand in for the other under equals.
   */
  public static final String  NO_str                          = "NO";
  public static final String  YES_str                         = "YES";

  //Defines the element types received from the server in text mode
  public static final char    TXT_PANEL_E                     = 'E';
  /**
   * Panel element types are single chars, so they can be compared with == or used as switch labels
   * on a char value.
   */
  public static final char    TXT_PANEL_B                     = 'B';
  public static final char    TXT_PANEL_C                     = 'C';
  public static final char    TXT_PANEL_D                     = 'D';

  //Doc Link constants
  public static final int     NEW                             = 1;
  /**
   * Doc link actions run from 1 to 5 in the same order as the option strings "1" to "5".
   * Integer.parseInt(OPTION_OPEN), for example, equals OPEN, and no action uses 0.
   */
  public static final int     OPEN                            = 2;
  public static final int     CPY                             = 3;
  public static final int     DLT                             = 4;
  public static final int     SHOW                            = 5;
  /**
   * Mixed case "To", unlike the upper case codes around it.
   */
  public static final String  TO                              = "To";

  //Parmaters to the woker
  public static final long    TIMEOUT_MINIMUM                 = 1 * 60 * 1000;                 // minimum allowed  (ms)
  /**
   * The right-hand sides are computed in int and then widened to long: 1*60*1000 = 60,000 ms and
   * 120*60*1000 = 7,200,000 ms. An int product overflows above 2,147,483,647, about 35,791
   * minutes, so larger values need a long factor such as 60L.
   */
  public static final long    TIMEOUT_DEFAULT                 = 120 * 60 * 1000;               // default: 120 min (ms)

  public static final long    CLEANUP_INTERVAL_MINIMUM        = 1 * 60 * 1000;                 // minimum allowed  (ms)
  /**
   * 15*60*1000 = 900,000 ms. Against the default timeout of 7,200,000 ms, that interval gives
   * eight cleanup passes per timeout period.
   */
  public static final long    CLEANUP_INTERVAL_DEFAULT        = 15 * 60 * 1000;                // default: 15 min  (ms)

  public static final String  CLEANUP_THREAD_NAME             = "Cleanup Thread";
  /**
   * Sixty thousand milliseconds per minute, for example 30 * MIN2MS = 1,800,000 ms. Because MIN2MS
   * is a long, a product with it is computed in long and cannot overflow int, unlike the int
   * expressions above.
   */
  public static final long    MIN2MS                          = 60 * 1000;

  //Container constants
  public static final int     POS_DESCR                       = 0;     // used when retrieving a list of srvs from a point
  /**
   * The positions 0, 1 and 2 index the description, id and file name of a server entry, so an
   * entry needs at least three elements before POS_FILENAME can be read.
   */
  public static final int     POS_ID                          = 1;     // used when retrieving a list of srvs from a point
  public static final int     POS_FILENAME                    = 2;     // used when retrieving a list of srvs from a point

  public static final String  IP                              = "IP";  // row attribute name
  /**
   * Row attribute names are mixed case ("IP", "Port", "Description", "Id"), and exact comparison
   * is case-sensitive, so "port" would not match. KEY_ID above is "ID", a different string from ID
   * here.
   */
  public static final String  PORT                            = "Port";// row attribute name
  public static final String  DESCR                           = "Description";// row attribute name
  public static final String  ID                              = "Id";  // row attribute name

  public static final int     CONNECTOR_OK                    = 0;
  /**
   * Connector codes step by ten: 0, 10, 20 and then 40. CONNECTOR_OK alone is 0, so a test of code
   * != CONNECTOR_OK covers every other outcome in this group.
   */
  public static final int     CONNECTOR_INPUT_MISSING         = 10;    // if an illegal value is received as input to the connector.

  public static final int     CONNECTOR_SESSION_INST_FAIL     = 20;    // if the application coudn't create the session

  public static final int     CONNECTOR_ERROR                 = 40;



  // for WPS
  public static final char    ENTER     = (char)(0x00 | 0xf1);
  /**
   * Each key code is a char built by OR-ing a prefix byte with a key byte. With a 0x00 prefix the
   * result is the key byte itself, so ENTER is 0xf1, or 241.
   */
  public static final char    ROLLUP    = (char)(0x00 | 0xf5);
  public static final char    ROLLDN    = (char)(0x00 | 0xf4);
  public static final char    HELP      = (char)(0x40 | 0xf3);
  public static final char    PRINT     = (char)(0x00 | 0xf6);
  public static final char    BSPACE    = (char)(0x00 | 0xf8);
  public static final char    CLEAR     = (char)(0x00 | 0xbd);
  /**
   * F01 to F12 are consecutive, 0x31 to 0x3c, so F01 + n - 1 gives the code of function key n for
   * n from 1 to 12.
   */
  public static final char    F01       = (char)(0x00 | 0x31);
  public static final char    F02       = (char)(0x00 | 0x32);
  public static final char    F03       = (char)(0x00 | 0x33);
  public static final char    F04       = (char)(0x00 | 0x34);
  public static final char    F05       = (char)(0x00 | 0x35);
  public static final char    F06       = (char)(0x00 | 0x36);
  public static final char    F07       = (char)(0x00 | 0x37);
  public static final char    F08       = (char)(0x00 | 0x38);
  public static final char    F09       = (char)(0x00 | 0x39);
  public static final char    F10       = (char)(0x00 | 0x3a);
  public static final char    F11       = (char)(0x00 | 0x3b);
  public static final char    F12       = (char)(0x00 | 0x3c);
  /**
   * F13 to F24 are consecutive from 0xb1 to 0xbc, each being its F01 to F12 counterpart plus 0x80;
   * for example, F13 is 0x31 + 0x80 = 0xb1.
   */
  public static final char    F13       = (char)(0x00 | 0xb1);
  public static final char    F14       = (char)(0x00 | 0xb2);
  public static final char    F15       = (char)(0x00 | 0xb3);
  public static final char    F16       = (char)(0x00 | 0xb4);
  public static final char    F17       = (char)(0x00 | 0xb5);
  public static final char    F18       = (char)(0x00 | 0xb6);
  public static final char    F19       = (char)(0x00 | 0xb7);
  public static final char    F20       = (char)(0x00 | 0xb8);
  public static final char    F21       = (char)(0x00 | 0xb9);
  public static final char    F22       = (char)(0x00 | 0xba);
  public static final char    F23       = (char)(0x00 | 0xbb);
  public static final char    F24       = (char)(0x00 | 0xbc);
  // Key names
  public static final String  ENTER_str           = "ENTER";
  /**
   * ROLLDN_str holds the full word ROLLDOWN although the constant name is shortened, and every key
   * name is upper case.
   */
  public static final String  ROLLUP_str          = "ROLLUP";
  public static final String  ROLLDN_str          = "ROLLDOWN";
  public static final String  HELP_str            = "HELP";
  public static final String  PRINT_str           = "PRINT";
  public static final String  BSPACE_str          = "BSPACE";
  public static final String  CLEAR_str           = "CLEAR";
  /**
   * Function keys 1 to 9 have two name forms here: zero-padded F01 to F09 and unpadded F1 to F9.
   */
  public static final String  F01_str             = "F01";
  public static final String  F02_str             = "F02";
  public static final String  F03_str             = "F03";
  public static final String  F04_str             = "F04";
  public static final String  F05_str             = "F05";
  public static final String  F06_str             = "F06";
  public static final String  F07_str             = "F07";
  public static final String  F08_str             = "F08";
  public static final String  F09_str             = "F09";
  public static final String  F1_str              = "F1";
  public static final String  F2_str              = "F2";
  public static final String  F3_str              = "F3";
  public static final String  F4_str              = "F4";
  public static final String  F5_str              = "F5";
  public static final String  F6_str              = "F6";
  public static final String  F7_str              = "F7";
  public static final String  F8_str              = "F8";
  public static final String  F9_str              = "F9";
  /**
   * From F10 onwards only one form exists, since two digits need no padding.
   */
  public static final String  F10_str             = "F10";
  public static final String  F11_str             = "F11";
  public static final String  F12_str             = "F12";
  public static final String  F13_str             = "F13";
  public static final String  F14_str             = "F14";
  public static final String  F15_str             = "F15";
  public static final String  F16_str             = "F16";
  public static final String  F17_str             = "F17";
  public static final String  F18_str             = "F18";
  public static final String  F19_str             = "F19";
  public static final String  F20_str             = "F20";
  public static final String  F21_str             = "F21";
  public static final String  F22_str             = "F22";
  public static final String  F23_str             = "F23";
  public static final String  F24_str             = "F24";
  //end for wps


  // MVX
  public static final int     START                 = 1;
  /**
   * START and END are 1 and 2, so 0 matches neither.
   */
  public static final int     END                   = 2;

  // MVX Config
  public static final int     MVX_SERVER_MODE       = 2;  // Serve on specified port.
  /**
   * The two config modes are 2 and 4, each a distinct single bit.
   */
  public static final int     MVX_TCPIP_MODE        = 4;  // Connect to specified host

  // MVX Commands
  public static final int     MVX_CALL              = 0;        // MVX API structure string MvxMsgName[MvxMsgType]
  /**
   * MVX command kinds are numbered 0 to 2.
   */
  public static final int     MVX_WRAP              = 1;
  public static final int     MVX_CMD               = 2;

  // MVX Message Types
  public static final int     MVX_IN                = 0;        // Input field of message
  /**
   * MVX_INOUT is its own value, 2, not the sum of MVX_IN and MVX_OUT (0 + 1 = 1), so it cannot be
   * built by OR-ing the other two.
   */
  public static final int     MVX_OUT               = 1;        // Output field of message
  public static final int     MVX_INOUT             = 2;        // Inout field of message

  // MVX Parameter Types
  public static final int     MVX_FORMAT            = 1;        // Parameter is a format.
  /**
   * Parameter types start at 1, not 0, so a zero value matches none of them.
   */
  public static final int     MVX_DIGIT             = 2;        // Parameter is a digit.
  public static final int     MVX_SIGN              = 3;        // Parameter is a sign.

  // MVX Return Codes
  public static final int     MVX_TPSTART           = 5;
  /**
   * Return codes run from 5 to 22 without a gap, eighteen values in all.
   */
  public static final int     MVX_ENDTP             = 6;
  public static final int     MVX_ALLOCATE          = 7;
  public static final int     MVX_DEALLOCATE        = 8;
  public static final int     MVX_SNDERROR          = 9;
  public static final int     MVX_RCVERROR          = 10;
  public static final int     MVX_TOLONGDATA        = 11;
  public static final int     MVX_FLUSH             = 12;
  public static final int     MVX_NODTA             = 13;
  public static final int     MVX_NOPGM             = 14;
  public static final int     MVX_LOGONFAILED       = 15;
  public static final int     MVX_APPC              = 16;
  public static final int     MVX_NOAPPC            = 17;
  public static final int     MVX_CONVERSIONERROR   = 18;
  public static final int     MVX_READMODE          = 19;
  public static final int     MVX_SENDMODE          = 20;
  public static final int     MVX_ENDCONVERSATION   = 21;
  public static final int     MVX_SERVERERROR       = 22;

  // MVX Others
  public static final int     MvxFalse              = 0;
  /**
   * MvxFalse and MvxTrue are 0 and 1, kept as int rather than boolean.
   */
  public static final int     MvxTrue               = 1;
  /**
   * The navigation grid is 19 by 85, so it holds 19 * 85 = 1615 cells.
   */
  public static final int     MVX_GRID_HEIGHT       = 19;       // Height of navigation grid.
  public static final int     MVX_GRID_WIDTH        = 85;       // Width  of navigation grid.

  public static final int     MVXPING               = 1701;     // ping to controller.
  /**
   * The ping and its response are separate values: 1701 for the ping and 42 for the response.
   */
  public static final int     MVXPINGRESPONS        = 42;
  public static final int     MVXLOGON              = 921667;   // Logon to controller.
  /**
   * The controller codes from MVXLOGON to MVXRUN follow no sequence and are all different from
   * each other and from MVXPING, so none can be worked out from its neighbours. MVXPGM_SP (753987)
   * and MVXFNC_SP (753982) differ only in their last digit.
   */
  public static final int     MVXPROGRAM            = 365261;   // Set MVX program.    Used for referencing dot := MVXEXECUTE.execute
  public static final int     MVXMOVEXFUNCTION      = 534521;   // Set MVX function.   Used for referencing dot := MVXEXECUTE.execute
  public static final int     MVXMESSAGEMON         = 287621;
  public static final int     MVXSNDRPYMSG          = 7712671;
  public static final int     MVXKILLSERVER         = 91289182;
  public static final int     MVXPGM_SP             = 753987;     // Change active MVX program.
  public static final int     MVXFNC_SP             = 753982;     // Change active MVX function.
  public static final int     MVXCHGPWD             = 875347;     // Change password
  public static final int     MVXEXECUTE            = 237523;   // MVX Server Command.
  public static final int     MVXENDPGMSVR          = 3487634;
  public static final int     MVXREAD               = 47635;    // Read from server.
  public static final int     MVXWRITE              = 1298713;  // Write to server.
  public static final int     MVXFLUSH              = 23978612; // Flush output buffer.
  public static final int     MVXRUN                = 921346;   // Dialog execute MvxRun.

  // Movex error codes
  public static final int     CPF2203               = 101;   // Error encountered by system. /Display data station.
  /**
   * Each constant's name is a system message id, while its value is its position in a run from 101
   * to 116. The value is not derived from the name, and the next free value after this run is 117.
   */
  public static final int     CPF2204               = 102;   // Error encountered by system. /Check message queue.
  public static final int     CPF2213               = 103;   // Error encountered by system. /Device is being varied off.
  public static final int     CPF2217               = 104;
  public static final int     CPF2225               = 105;   // No buffer available. /Device.
  public static final int     CPF22AD               = 106;
  public static final int     CPF22E2               = 107;
  public static final int     CPF22E3               = 108;
  public static final int     CPF22E4               = 109;
  public static final int     CPF22E5               = 110;   // No buffer. /No buffer available.
  public static final int     CPF22E6               = 111;
  public static final int     CPF22E7               = 112;
  public static final int     CPF22E9               = 113;
  public static final int     CPF3C90               = 114;   // Device is in hold condition.
  public static final int     CPF3CF1               = 115;   // Error code from device &1.
  public static final int     CPF9872               = 116;   // Program or service program &1 in library &2 ended. Reason code &3.

  // MVX Supplied errors.
  public static final int     MVXNOTLICENSED      = 201;
  /**
   * These supplied error codes step by hundreds (201, 301, 401), except MVXVERIFIED_SERVERVERSION,
   * which sits next to MVXVERIFIED at 402.
   */
  public static final int     MVXNOTALLOWED       = 301;
  public static final int     MVXVERIFIED         = 401;
  public static final int     MVXVERIFIED_SERVERVERSION = 402;

  // Controler error codes.
  public static final int     MVXSERVER_OUT_OF_CONNECTIONS = 501;
  /**
   * Controller codes run from 501 to 508, and success, MVX_OK, is 508 here. CONNECTOR_OK and
   * MvxFalse are 0, so a zero test does not detect success for these codes.
   */
  public static final int     MVX_NO_CONNECTION            = 502;
  public static final int     MVX_END_CONVERSATION         = 503;
  public static final int     MVX_ALREADY_CONNECTED        = 504;
  public static final int     MVX_CONNECTION_FAILED        = 505;
  public static final int     MVX_ALREADY_DISCONNECTED     = 506;
  public static final int     MVX_FAILED                   = 507;
  public static final int     MVX_OK                       = 508;

  public static final int     MVXSERVEROVERLOADED          = 510;
  /**
   * The overload and maintenance codes continue at 510 and 511, and 509 is not assigned.
   */
  public static final int     MVXSERVERMAINTENANCE         = 511;

  /**
   * The XO_ strings are message ids numbered consecutively from XO_1128 to XO_1143, starting with
   * the two log ids and followed by the try-again and overload ids.
   */
  public static final String  MOVEX_LOG_SERVEROVERLOADED_str   = "XO_1128";
  public static final String  MOVEX_LOG_SERVERMAINTENANCE_str  = "XO_1129";

  public static final String  TRY_AGAIN_LATER_str          = "XO_1130";
  public static final String  TRY_AGAIN_MIN_str            = "XO_1131";
  public static final String  TRY_AGAIN_AT_str             = "XO_1132";
  public static final String  TRY_AGAIN_TOMORROW_str       = "XO_1133";
  public static final String  TRY_AGAIN_MON_str            = "XO_1134";
  public static final String  TRY_AGAIN_TUE_str            = "XO_1135";
  public static final String  TRY_AGAIN_WED_str            = "XO_1136";
  public static final String  TRY_AGAIN_THU_str            = "XO_1137";
  public static final String  TRY_AGAIN_FRI_str            = "XO_1138";
  public static final String  TRY_AGAIN_SAT_str            = "XO_1139";
  public static final String  TRY_AGAIN_SUN_str            = "XO_1140";
  public static final String  CONTACT_SYSADM_str           = "XO_1141";
  public static final String  OVERLOAD_TIME_MIN_str        = "XO_1142";
  public static final String  OVERLOAD_TIME_HOUR_str       = "XO_1143";

  public static final int     MVX_CLIENT_ACCESS     = 601;
  /**
   * The last group uses 601 to 603, above every other numeric error code in the class.
   */
  public static final int     MVX_NATIVE            = 602;
  public static final int     MVX_VOODOO            = 603;
}
