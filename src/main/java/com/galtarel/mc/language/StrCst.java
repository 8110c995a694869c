package com.galtarel.mc.language;

/**
 * Language String constants
 */
public final class StrCst
{     
    // Language code provisions: The constants with names as XO_ and XT_
    // add any additions here:
    
    /** XO_0023: finish */
    public static final String MOVEX_FINISHBUTTON_TEXT = "XO_0023";
    /** XO_0025: next */
    public static final String MOVEX_NEXTBUTTON_TEXT = "XO_0025";
    /** XO_0026: NEW */
    public static final String MOVEX_MENU_NEW = "XO_0026";
    /** XO_0027: OPEN */
    public static final String MOVEX_MENU_OPEN = "XO_0027";
    /** XO_0028: DUPLICATE */
    public static final String MOVEX_MENU_DUPLICATE = "XO_0028";
    /** XO_0029: DELETE */
    public static final String MOVEX_MENU_DELETE = "XO_0029";
    /** XO_0030: FIND */
    public static final String MOVEX_MENU_SHOW = "XO_0030";
    /** XO_0031: PRINT */
    public static final String MOVEX_MENU_PRINT = "XO_0031";
    /** XO_0032: FREE TEXT */
    public static final String MOVEX_MENU_FREETEXT = "XO_0032";
    /** XO_0033: REFRESH */
    public static final String MOVEX_MENU_REFRESH = "XO_0033";
    /** XO_0037: Create */
    public static final String MOVEX_DIALOG_CREATE = "XO_0037";
    /** XO_0038: Cancel */
    public static final String MOVEX_DIALOG_CANCEL = "XO_0038";
    /** XO_0039: Copy */
    public static final String MOVEX_DIALOG_COPY = "XO_0039";
    /** XO_0040: Delete */
    public static final String MOVEX_DIALOG_DELETE = "XO_0040";
    /** XO_0041: OK */
    public static final String MOVEX_DIALOG_OK = "XO_0041";
    /** XO_0042: Open */
    public static final String MOVEX_DIALOG_OPEN = "XO_0042";
    /** XO_0044: File */
    public static final String MOVEX_MENU_FILE = "XO_0044";
    /** XO_0045: Edit */
    public static final String MOVEX_MENU_EDIT = "XO_0045";
    /** XO_0046: View */
    public static final String MOVEX_MENU_VIEW = "XO_0046";
    /** XO_0047: Help */
    public static final String MOVEX_MENU_HELP = "XO_0047";
    /** XO_0048: CLOSE */
    public static final String MOVEX_MENU_CLOSE = "XO_0048";
    /** XO_0049: Insert */
    public static final String MOVEX_MENU_INSERT = "XO_0049";
    /** XO_0052: Help File */
    public static final String MOVEX_MENU_FIELDHELP = "XO_0052";
    /** XO_0056: Undo */
    public static final String MOVEX_POPMENU_UNDO = "XO_0056";
    /** XO_0057: Cut */
    public static final String MOVEX_POPMENU_CUT = "XO_0057";
    /** XO_0058: Copy */
    public static final String MOVEX_POPMENU_COPY = "XO_0058";
    /** XO_0059: Paste */
    public static final String MOVEX_POPMENU_PASTE = "XO_0059";
    /** XO_0060: Delete */
    public static final String MOVEX_POPMENU_DELETE = "XO_0060";
    /** XO_0061: Select All */
    public static final String MOVEX_POPMENU_SELECTALL = "XO_0061";
    /** XO_0063: Pastespecial */
    public static final String MOVEX_POPMENU_PROMPT = "XO_0063";
    /** XO_0065: Hide */
    public static final String MOVEX_POPMENU_HIDE = "XO_0065";
    /** XO_0070: Properties... */
    public static final String MOVEX_MENU_PROPERTIES = "XO_0070";
    /** XO_0071: ... */
    public static final String MOVEX_CONST_ELLIPS = "XO_0071";
    /** XO_0073: Open Related */
    public static final String MOVEX_MENU_OPENRELATED = "XO_0073";
    /** XO_0083: Print */
    public static final String MOVEX_PRINTBUTTON_TEXT = "XO_0083";
    /** XO_0084: Browse */
    public static final String MOVEX_TEXT_BROWSE = "XO_0084";
    /** XO_0085: Confirm */
    public static final String MOVEX_TEXT_CONFIRM = "XO_0085";
    /** XO_0086: Selection */
    public static final String MOVEX_TEXT_SELECTION = "XO_0086";
    /** XO_0089: Select */
    public static final String MOVEX_DIALOG_SELECT = "XO_0089";
    /** XO_0090: Next View: */
    public static final String MOVEX_DIALOG_NEXTVIEW = "XO_0090";
    /** XO_0091: Work with: */
    public static final String MOVEX_DIALOG_WORKWITH = "XO_0091";
    /** XO_0092: Selection: */
    public static final String MOVEX_DIALOG_SELECTION = "XO_0092";
    /** XO_0093: Properties */
    public static final String MOVEX_TEXT_PROPERTIES = "XO_0093";
    /** XO_0094: From */
    public static final String MOVEX_TEXT_FROM = "XO_0094";
    /** XO_0095: To */
    public static final String MOVEX_TEXT_TO = "XO_0095";
    /** XO_0096: Dateformat */
    public static final String MOVEX_TEXT_DATEFORMAT = "XO_0096";
    /** XO_0097: Max Records */
    public static final String MOVEX_TEXT_MAXRECORDS = "XO_0097";
    /** XO_0098: Previous */
    public static final String MOVEX_TEXT_PREVIOUS = "XO_0098";
    /** XO_0100: Functions */
    public static final String MOVEX_TEXT_FUNCTIONS = "XO_0100";
    /** XO_0101: ToolsX */
    public static final String MOVEX_MENU_TOOLSX = "XO_0101";
    /** XO_0102: Connect */
    public static final String MOVEX_MENU_CONNECT = "XO_0102";
    /** XO_0103: Close Tab */
    public static final String MOVEX_MENU_CLOSETAB = "XO_0103";
    /** XO_0104: New Folder */
    public static final String MOVEX_MENU_FOLDER = "XO_0104";
    /** XO_0105: New Function */
    public static final String MOVEX_MENU_FUNCTION = "XO_0105";
    /** XO_0106: Save Menu Tree */
    public static final String MOVEX_MENU_SAVETREE = "XO_0106";
    /** XO_0107: Print Setup */
    public static final String MOVEX_MENU_PRINT_SETUP = "XO_0107";
    /** XO_0108: Properties */
    public static final String MOVEX_MENU_PROPERTIESX = "XO_0108";
    /** XO_0109: E&xit */
    public static final String MOVEX_MENU_EXIT = "XO_0109";
    /** XO_0110: Paste Special */
    public static final String MOVEX_MENU_PASTE_SPECIAL = "XO_0110";
    /** XO_0111: Find */
    public static final String MOVEX_MENU_FIND = "XO_0111";
    /** XO_0112: Links */
    public static final String MOVEX_MENU_LINKS = "XO_0112";
    /** XO_0113: Toolbar */
    public static final String MOVEX_MENU_TOOLBAR = "XO_0113";
    /** XO_0114: Run */
    public static final String MOVEX_MENU_RUN = "XO_0114";
    /** XO_0115: Select Fonts */
    public static final String MOVEX_MENU_FONTS = "XO_0115";
    /** XO_0116: Web Browser */
    public static final String MOVEX_MENU_WEB_BROWSER = "XO_0116";
    /** XO_0117: Largest */
    public static final String MOVEX_MENU_BROWSER_LARGEST = "XO_0117";
    /** XO_0118: Large */
    public static final String MOVEX_MENU_BROWSER_LARGE = "XO_0118";
    /** XO_0119: Medium */
    public static final String MOVEX_MENU_BROWSER_MEDIUM = "XO_0119";
    /** XO_0120: Small */
    public static final String MOVEX_MENU_BROWSER_SMALL = "XO_0120";
    /** XO_0121: Smallest */
    public static final String MOVEX_MENU_BROWSER_SMALLEST = "XO_0121";
    /** XO_0122: Operations */
    public static final String MOVEX_MENU_TOOLS_OPERATIONS = "XO_0122";
    /** XO_0123: Welcome */
    public static final String MOVEX_MENU_WELCOME = "XO_0123";
    /** XO_0124: Help Topics */
    public static final String MOVEX_MENU_TOPICS = "XO_0124";
    /** XO_0125: Tip of the day */
    public static final String MOVEX_MENU_TIP = "XO_0125";
    /** XO_0126: MoveX Companion on the Web */
    public static final String MOVEX_MENU_COMPANION = "XO_0126";
    /** XO_0128: &About MoveX */
    public static final String MOVEX_MENU_ABOUTX = "XO_0128";
    /** XO_0131: New Window */
    public static final String MOVEX_POPMENU_NEWWINDOW = "XO_0131";
    /** XO_0132: Deactivate OLE */
    public static final String MOVEX_POPMENU_DEACT_OLE = "XO_0132";
    /** XO_0133: Change Source */
    public static final String MOVEX_POPMENU_CHANGE_SOURCE = "XO_0133";
    /** XO_0135: Quick... */
    public static final String MOVEX_POPMENU_QUICK = "XO_0135";
    /** XO_0136: Rename */
    public static final String MOVEX_POPMENU_RENAME = "XO_0136";
    /** XO_0141: Unlink */
    public static final String MOVEX_OLEDOC_UNLINK = "XO_0141";
    /** XO_0142: OLE */
    public static final String MOVEX_OLEDOC_OLE = "XO_0142";
    /** XO_0143: New Link: */
    public static final String MOVEX_OLEDOC_NEWLINK = "XO_0143";
    /** XO_0144: Add: */
    public static final String MOVEX_OLEDOC_ADD = "XO_0144";
    /** XO_0145: Title */
    public static final String MOVEX_OLEDOC_TITLE = "XO_0145";
    /** XO_0146: Type */
    public static final String MOVEX_OLEDOC_TYPE = "XO_0146";
    /** XO_0147: Path */
    public static final String MOVEX_OLEDOC_PATH = "XO_0147";
    /** XO_0148: PC */
    public static final String MOVEX_OLEDOC_RESERV1 = "XO_0148";
    /** XO_0150: Program Name */
    public static final String MOVEX_OLEDOC_RESERV3 = "XO_0150";
    /** XO_0151: Program Mode */
    public static final String MOVEX_OLEDOC_RESERV4 = "XO_0151";
    /** XO_0152: Start option */
    public static final String MOVEX_OLEDOC_RESERV5 = "XO_0152";
    /** XO_0153: Value */
    public static final String MOVEX_OLEDOC_RESERV6 = "XO_0153";
    /** XO_0154: New Window */
    public static final String MOVEX_OLEDOC_RESERV7 = "XO_0154";
    /** XO_0157: Program Name: */
    public static final String MOVEX_OLEDOC_RESERV10 = "XO_0157";
    /** XO_0158: MoveX Explorer */
    public static final String MOVEX_MOVEX_EXPLORER = "XO_0158";
    /** XO_0159: InsertX */
    public static final String MOVEX_MENU_INSERTX = "XO_0159";
    /** XO_0160: Standard */
    public static final String MOVEX_TOOLBAR_STD = "XO_0160";
    /** XO_0168: MoveX */
    public static final String MOVEX_TOOLBAR_MVX = "XO_0168";
    /** XO_0170: Function keys */
    public static final String MOVEX_TOOLBAR_FKEY = "XO_0170";
    /** XO_0171: Open related */
    public static final String MOVEX_TOOLBAR_RELATED = "XO_0171";
    /** XO_0172: This text is too large to fit into text field. First lines will be shown only. <CR> */
    public static final String MOVEX_TEXT_TRUNCATED_LINES = "XO_0172";
    /** XO_0173: MAX lines to display */
    public static final String MOVEX_TEXT_MAX_LINES = "XO_0173";
    /** XO_0175: Navigation View */
    public static final String MOVEX_MENU_NAVVIEW = "XO_0175";
    /** XO_0176: Programname not set. Failed to build menu. */
    public static final String MOVEX_TEXT_FAILED_MENU = "XO_0176";
    /** XO_0177: Nothing selected. */
    public static final String MOVEX_TEXT_NOTHING_SELECTED = "XO_0177";
    /** XO_0178: User */
    public static final String MOVEX_TOOLBAR_USER = "XO_0178";
    /** XO_0179: My Toolbars */
    public static final String MOVEX_MENU_TOOLS_USER_TB = "XO_0179";
    /** XO_0180: Move Into */
    public static final String MOVEX_POPMENU_MOVE_INTO = "XO_0180";
    /** XO_0181: Move After */
    public static final String MOVEX_POPMENU_MOVE_AFTER = "XO_0181";
    /** XO_0182: Copy Into */
    public static final String MOVEX_POPMENU_COPY_INTO = "XO_0182";
    /** XO_0183: Copy After */
    public static final String MOVEX_POPMENU_COPY_AFTER = "XO_0183";
    /** XO_0184: Configuration */
    public static final String MOVEX_TOOLS_DOC_CON = "XO_0184";
    /** XO_0185: Select Icon */
    public static final String MOVEX_TOOLS_DOC_ICON = "XO_0185";
    /** XO_0186: Set */
    public static final String MOVEX_USERTB_SET = "XO_0186";
    /** XO_0187: Current Label: */
    public static final String MOVEX_USERTB_CURLABEL = "XO_0187";
    /** XO_0188: MoveX Menu */
    public static final String MOVEX_USERTB_MENU = "XO_0188";
    /** XO_0189: Execute Navigator */
    public static final String MOVEX_USERTB_NAVIGATOR = "XO_0189";
    /** XO_0190: Empty button: Select Function or Folder */
    public static final String MOVEX_USERTB_UNDEF = "XO_0190";
    /** XO_0191: No command specified */
    public static final String MOVEX_USERTB_NOSEL = "XO_0191";
    /** XO_0192: Toolbar 1 */
    public static final String MOVEX_USERTB_TB1 = "XO_0192";
    /** XO_0193: Main Menu */
    public static final String MOVEX_USERTB_MAPPAGE_TITLE = "XO_0193";
    /** XO_0194: MoveX Explorer */
    public static final String MOVEX_USERTB_EXPLORER_TITLE = "XO_0194";
    /** XO_0195: Users */
    public static final String MOVEX_USERTB_USER_TITLE = "XO_0195";
    /** XO_0196: Functions */
    public static final String MOVEX_USERTB_FUNCTION_TITLE = "XO_0196";
    /** XO_0197: Web Browser */
    public static final String MOVEX_USERTB_WEB_TITLE = "XO_0197";
    /** XO_0198: Open Related */
    public static final String MOVEX_USERTB_OPENREL_TITLE = "XO_0198";
    /** XO_0199: Fixed keys */
    public static final String MOVEX_USERTB_FKEYS_TITLE = "XO_0199";
    /** XO_0200: No changes from PC when signo off */
    public static final String MOVEX_USERTB_NOADD = "XO_0200";
    /** XO_0201: Zoom In */
    public static final String MOVEX_GANTT_ZOOM_IN = "XO_0201";
    /** XO_0202: Zoom Out */
    public static final String MOVEX_GANTT_ZOOM_OUT = "XO_0202";
    /** XO_0203: Print */
    public static final String MOVEX_GANTT_ZOOM_PRINT = "XO_0203";
    /** XO_0204: Print Properties */
    public static final String MOVEX_GANTT_ZOOM_PRINT_PROPERTIES = "XO_0204";
    /** XO_0205: Bar Properties */
    public static final String MOVEX_BAR_PROPERTIES = "XO_0205";
    /** XO_0206: Use System Defaults */
    public static final String MOVEX_BAR_USE_DEFAULT = "XO_0206";
    /** XO_0207: MoveX Properties */
    public static final String MOVEX_USERTB_PROPERTIES = "XO_0207";
    /** XO_0209: Show Tooltips */
    public static final String MOVEX_USERTB_SHOWTOOLTIPS = "XO_0209";
    /** XO_0210: Cool Look */
    public static final String MOVEX_USERTB_COOLLOOK = "XO_0210";
    /** XO_0211: Smart Docking */
    public static final String MOVEX_USERTB_SMARTDOCKING = "XO_0211";
    /** XO_0212: Icons */
    public static final String MOVEX_USERTB_ICONS = "XO_0212";
    /** XO_0213: Categories */
    public static final String MOVEX_USERTB_CATEGORIES = "XO_0213";
    /** XO_0214: Buttons */
    public static final String MOVEX_USERTB_BUTTONS = "XO_0214";
    /** XO_0215: No Information */
    public static final String MOVEX_USERTB_INFO = "XO_0215";
    /** XO_0216: Close All Tabs */
    public static final String MOVEX_FONTDLG_CLOSEALL = "XO_0216";
    /** XO_0217: Cut all buttons to Clipboard */
    public static final String MOVEX_USERTB_COPY2CB = "XO_0217";
    /** XO_0218: Toolbar 2 */
    public static final String MOVEX_USERTB_TB2 = "XO_0218";
    /** XO_0219: Toolbar 3 */
    public static final String MOVEX_USERTB_TB3 = "XO_0219";
    /** XO_0220: Add or Remove Buttons on Toolbar */
    public static final String MOVEX_USERTB_DLGHEADER = "XO_0220";
    /** XO_0229: OK */
    public static final String MOVEX_BUTTON_OK = "XO_0229";
    /** XO_0230: Cancel */
    public static final String MOVEX_BUTTON_CANCEL = "XO_0230";
    /** XO_0232: Define Actions */
    public static final String MOVEX_MENU_TOOLS_FUNCDEF = "XO_0232";
    /** XO_0233: Function: */
    public static final String MOVEX_CUST_ACTION_FWNAME = "XO_0233";
    /** XO_0234: Action: */
    public static final String MOVEX_CUST_ACTION_FWACTION = "XO_0234";
    /** XO_0235: Define Action */
    public static final String MOVEX_NEWDEFACT_DLG_CAP = "XO_0235";
    /** XO_0236: Type a valid User ID and the related Password to open the Server/Database. */
    public static final String MOVEX_LOGON_INSTRUCTION = "XO_0236";
    /** XO_0237: User ID: */
    public static final String MOVEX_LOGON_USERID = "XO_0237";
    /** XO_0238: Password: */
    public static final String MOVEX_LOGON_PWD = "XO_0238";
    /** XO_0239: As : */
    public static final String MOVEX_LOGON_ASNAME = "XO_0239";
    /** XO_0240: O&ffline */
    public static final String MOVEX_LOGON_OFFLINE_BTN = "XO_0240";
    /** XO_0241: Sign On */
    public static final String MOVEX_LOGON_DLG_CAPTION = "XO_0241";
    /** XO_0242: Server */
    public static final String MOVEX_LOGON_SERVER = "XO_0242";
    /** XO_0243: The Connection Failed */
    public static final String MOVEX_OFFLINE_HEADER = "XO_0243";
    /** XO_0244: Would you like to run in offline mode? */
    public static final String MOVEX_OFFLINE_REQUIRED = "XO_0244";
    /** XO_0245: Offline User ID: */
    public static final String MOVEX_OFFLINE_USERID = "XO_0245";
    /** XO_0246: Default start menu: */
    public static final String MOVEX_OFFLINE_STARTMENU = "XO_0246";
    /** XO_0247: Language: */
    public static final String MOVEX_OFFLINE_LANGCODE = "XO_0247";
    /** XO_0249: Yes to Delete; No to Sign Off; Cancel to stay on current menu */
    public static final String MOVEX_VERIFY_DELETE = "XO_0249";
    /** XO_0250: New Folder */
    public static final String MOVEX_TREEPAGE_NEWFOLDER = "XO_0250";
    /** XO_0251: New Function */
    public static final String MOVEX_TREEPAGE_NEWNODE = "XO_0251";
    /** XO_0252: Display */
    public static final String MOVEX_PROPERTY1_DISPLAY = "XO_0252";
    /** XO_0253: Company: */
    public static final String MOVEX_PROPERTY1_COMPANY = "XO_0253";
    /** XO_0254: Custom Name */
    public static final String MOVEX_PROPERTY1_CUSTOM = "XO_0254";
    /** XO_0255: MoveX Name */
    public static final String MOVEX_PROPERTY1_MOVEX = "XO_0255";
    /** XO_0256: Advanced    > */
    public static final String MOVEX_PROPERTY1_ADVANCED = "XO_0256";
    /** XO_0257: MVE Name */
    public static final String MOVEX_PROPERTY1_MVE = "XO_0257";
    /** XO_0258: Integrate MoveX and MVE ports */
    public static final String MOVEX_PROPERTY1_INTEGRATE = "XO_0258";
    /** XO_0259: Name */
    public static final String MOVEX_PROPERTY1_TITLE = "XO_0259";
    /** XO_0260: General */
    public static final String MOVEX_PROPERTY2_TITLE = "XO_0260";
    /** XO_0261: General */
    public static final String MOVEX_PROPERTY2_GENERAL = "XO_0261";
    /** XO_0262: Confirm before Closing */
    public static final String MOVEX_PROPERTY2_CONFCLOSE = "XO_0262";
    /** XO_0263: Start options */
    public static final String MOVEX_PROPERTY2_START = "XO_0263";
    /** XO_0264: Show Status Bar Messages */
    public static final String MOVEX_PROPERTY2_SHOWMSG = "XO_0264";
    /** XO_0265: Wallpaper */
    public static final String MOVEX_PROPERTY2_WALLPAPER = "XO_0265";
    /** XO_0266: Show Welcome page at start up */
    public static final String MOVEX_PROPERTY2_WELCOME = "XO_0266";
    /** XO_0267: Custom Name */
    public static final String MOVEX_PROPERTY2_CUSTOM = "XO_0267";
    /** XO_0268: Active     > */
    public static final String MOVEX_PROPERTY2_ACTIVATE = "XO_0268";
    /** XO_0269: Server */
    public static final String MOVEX_PROPERTY3_TITLE = "XO_0269";
    /** XO_0270: Company: */
    public static final String MOVEX_PROPERTY3_COMPANY = "XO_0270";
    /** XO_0271: Languages: */
    public static final String MOVEX_PROPERTY3_LANGUAGES = "XO_0271";
    /** XO_0272: Related Library List: */
    public static final String MOVEX_PROPERTY3_LIBLIST = "XO_0272";
    /** XO_0273: Miscellaneous */
    public static final String MOVEX_ADVPROP1_TITLE = "XO_0273";
    /** XO_0274: Proxy Server */
    public static final String MOVEX_ADVPROP2_TITLE = "XO_0274";
    /** XO_0275: License */
    public static final String MOVEX_ADVPROP3_TITLE = "XO_0275";
    /** XO_0276: Properties <Tab Header Name> */
    public static final String MOVEX_ADVPROPX_PROPERTIES = "XO_0276";
    /** XO_0277: New tab Name: */
    public static final String MOVEX_ADVPROPX_TITLE = "XO_0277";
    /** XO_0278: <Default> */
    public static final String MOVEX_ADVPROPX_DEFAULT = "XO_0278";
    /** XO_0279: Default filename: */
    public static final String MOVEX_ADVPROPX_FILENAME = "XO_0279";
    /** XO_0280: Recently used OLE Documents */
    public static final String MOVEX_OLEDOC_SELECT_HEADER = "XO_0280";
    /** XO_0281: Properties */
    public static final String MOVEX_FWSELECT_EDIT_CAP = "XO_0281";
    /** XO_0282: Name */
    public static final String MOVEX_TREEPAGE_TITLE = "XO_0282";
    /** XO_0283: Program Type */
    public static final String MOVEX_TREEPAGE_OBJECTTYPE = "XO_0283";
    /** XO_0284: MoveX Object */
    public static final String MOVEX_TREEPAGE_MVXOBJECT = "XO_0284";
    /** XO_0285: OLE Embedded */
    public static final String MOVEX_TREEPAGE_OLEEMB = "XO_0285";
    /** XO_0286: Program */
    public static final String MOVEX_TREEPAGE_PROGRAM = "XO_0286";
    /** XO_0287: Web Page */
    public static final String MOVEX_TREEPAGE_WEBPAGE = "XO_0287";
    /** XO_0288: OLE Linked */
    public static final String MOVEX_TREEPAGE_OLELIN = "XO_0288";
    /** XO_0289: Folder */
    public static final String MOVEX_TREEPAGE_FOLDER = "XO_0289";
    /** XO_0291: Start Options */
    public static final String MOVEX_TREEPAGE_STARTOPT = "XO_0291";
    /** XO_0292: Open in New Window */
    public static final String MOVEX_TREEPAGE_NEWWND = "XO_0292";
    /** XO_0293: Parameters: */
    public static final String MOVEX_TREEPAGE_PARAM = "XO_0293";
    /** XO_0294: Object Label */
    public static final String MOVEX_TREEPAGE_LABEL = "XO_0294";
    /** XO_0296: Parameters */
    public static final String MOVEX_TREEPAGE_PARAM1 = "XO_0296";
    /** XO_0297: OLE Properties */
    public static final String MOVEX_TREEPAGE_OLEPROP = "XO_0297";
    /** XO_0298: Start Options */
    public static final String MOVEX_TREEPAGE_OLESTART = "XO_0298";
    /** XO_0299: Activation */
    public static final String MOVEX_TREEPAGE_OLEACT = "XO_0299";
    /** XO_0300: Free Memory on the Server: */
    public static final String MOVEX_ABOUT_FREE_MEM = "XO_0300";
    /** XO_0301: Free Disk Space: */
    public static final String MOVEX_ABOUT_FREE_DISK_SPACE = "XO_0301";
    /** XO_0302: Not Available */
    public static final String MOVEX_DISK_SPACE_UNAVAILABLE = "XO_0302";
    /** XO_0303: Did you know ? */
    public static final String MOVEX_TIP_DID_YOU_KNOW = "XO_0303";
    /** XO_0304: Tip file does not exist. */
    public static final String MOVEX_TIP_FILE_NOT_EXIST = "XO_0304";
    /** XO_0305: Sorry. There has been trouble opening the Tip file. */
    public static final String MOVEX_TIP_TROUBLE = "XO_0305";
    /** XO_0306: Configure Function for OLE Document Management */
    public static final String MOVEX_OLEDOC_CONF_HEADER = "XO_0306";
    /** XO_0307: Category: */
    public static final String MOVEX_OLEDOC_CONF_CATEGORY = "XO_0307";
    /** XO_0308: Adjust List of Available Fields */
    public static final String MOVEX_OLEDOC_CONF_AVFIELDS = "XO_0308";
    /** XO_0309: Adjust List of Selected Fields */
    public static final String MOVEX_OLEDOC_CONF_SELFIELDS = "XO_0309";
    /** XO_0310: Adjust List of Categories for Document Naming */
    public static final String MOVEX_OLEDOC_CONF_LISTCAT = "XO_0310";
    /** XO_0311: Adjust List of Key Values for Document Naming */
    public static final String MOVEX_OLEDOC_CONF_LISTKEYS = "XO_0311";
    /** XO_0312: Properties */
    public static final String MOVEX_PROPSHEET1_TITLE = "XO_0312";
    /** XO_0314: Tree Properties */
    public static final String MOVEX_TREEPROP_TITLE = "XO_0314";
    /** XO_0315: Find */
    public static final String MOVEX_FIND_TITLE = "XO_0315";
    /** XO_0316: Find What: */
    public static final String MOVEX_FIND_FINDWHAT = "XO_0316";
    /** XO_0317: Match whole word only */
    public static final String MOVEX_FIND_MATCHWORD = "XO_0317";
    /** XO_0318: Match Case */
    public static final String MOVEX_FIND_MATCHCASE = "XO_0318";
    /** XO_0319: Find Next */
    public static final String MOVEX_FIND_FINDNEXT = "XO_0319";
    /** XO_0320: Close */
    public static final String MOVEX_FIND_CLOSE = "XO_0320";
    /** XO_0321: Font */
    public static final String MOVEX_FONT_TITLE = "XO_0321";
    /** XO_0322: Default */
    public static final String MOVEX_FONT_DEFAULT = "XO_0322";
    /** XO_0323: Select font for: */
    public static final String MOVEX_FONT_TABHEADER = "XO_0323";
    /** XO_0324: List */
    public static final String MOVEX_FONT_LIST = "XO_0324";
    /** XO_0325: Details */
    public static final String MOVEX_FONT_DETAIL = "XO_0325";
    /** XO_0326: Navigation Tree */
    public static final String MOVEX_FONT_NAVTREE = "XO_0326";
    /** XO_0327: Change */
    public static final String MOVEX_FONT_CHANGE = "XO_0327";
    /** XO_0328: Reset */
    public static final String MOVEX_FONT_RESET = "XO_0328";
    /** XO_0329: Associated Actions */
    public static final String MOVEX_CUSTACT_TITLE = "XO_0329";
    /** XO_0330: New */
    public static final String MOVEX_CUSTACT_NEW = "XO_0330";
    /** XO_0331: Edit */
    public static final String MOVEX_CUSTACT_EDIT = "XO_0331";
    /** XO_0332: Remove */
    public static final String MOVEX_CUSTACT_REMOVE = "XO_0332";
    /** XO_0333: Close */
    public static final String MOVEX_CUSTACT_CLOSE = "XO_0333";
    /** XO_0334: Run */
    public static final String MOVEX_RUN_TITLE = "XO_0334";
    /** XO_0335: &Command: */
    public static final String MOVEX_RUN_COMMAND = "XO_0335";
    /** XO_0336: History */
    public static final String MOVEX_RUN_HISTORY = "XO_0336";
    /** XO_0337: Options: */
    public static final String MOVEX_RUN_OPTIONS = "XO_0337";
    /** XO_0339: Create in new window */
    public static final String MOVEX_RUN_NEWWINDOW = "XO_0339";
    /** XO_0341: Make window visibie after creation */
    public static final String MOVEX_RUN_VISIBLE = "XO_0341";
    /** XO_0342: &Clear List */
    public static final String MOVEX_RUN_CLEARLIST = "XO_0342";
    /** XO_0343: &Run Command */
    public static final String MOVEX_RUN_RUN = "XO_0343";
    /** XO_0344: &Close */
    public static final String MOVEX_RUN_CLOSE = "XO_0344";
    /** XO_0351: Compend - Movex */
    public static final String MOVEX_XO_0351 = "XO_0351";
    /** XO_0352: Configuration Object doesn't exist. */
    public static final String MOVEX_XO_0352 = "XO_0352";
    /** XO_0353: It is impossible to debug 4Tier objects directly. */
    public static final String MOVEX_XO_0353 = "XO_0353";
    /** XO_0354: Debugging not possible. Debug Service is inactive */
    public static final String MOVEX_XO_0354 = "XO_0354";
    /** XO_0355: Library list */
    public static final String MOVEX_LIBRARY_LIBLIST = "XO_0355";
    /** XO_0356: Program Type: */
    public static final String MOVEX_TREEFILETYPE = "XO_0356";
    /** XO_0357: Settings */
    public static final String MOVEX_ADVSETTINGS_TITLE = "XO_0357";
    /** XO_0358: Main */
    public static final String MOVEX_MAIN_TITLE = "XO_0358";
    /** XO_0359: Hot keys enabled in Movex object <cr> Start Menu, CPS or CPD <cr> Same as in main window! */
    public static final String MOVEX_ADV_TAB2 = "XO_0359";
    /** XO_0360: Save window size, color etc. <cr> on exit / close */
    public static final String MOVEX_ADV_TAB1 = "XO_0360";
    /** XO_0361: Configuration File: */
    public static final String MOVEX_ADV_TAB0 = "XO_0361";
    /** XO_0363: Progress bar */
    public static final String MOVEX_RUNCMD_SEEKPROGRESS = "XO_0363";
    /** XO_0364: Check and forward messages from AS/400 */
    public static final String MOVEX_RUNCMD_SEEKAS400 = "XO_0364";
    /** XO_0366: A tree must be saved before direct references to an item may be entered. <cr> A new tab will be opened and the reference saved there. */
    public static final String MOVEX_TREE_SAVED = "XO_0366";
    /** XO_0367: Folder */
    public static final String MOVEX_FLDR = "XO_0367";
    /** XO_0368: Program Type: */
    public static final String MOVEX_PROGRAMTYPE = "XO_0368";
    /** XO_0369: FOLDER */
    public static final String MOVEX_FOLDER = "XO_0369";
    /** XO_0370: Program Name: */
    public static final String MOVEX_PROGRAM_NAME = "XO_0370";
    /** XO_0371: PROGRAM */
    public static final String MOVEX_PROGRAM = "XO_0371";
    /** XO_0372: Parameters: */
    public static final String MOVEX_PARAMETERS = "XO_0372";
    /** XO_0373: @Offline */
    public static final String MOVEX_OFFLINE = "XO_0373";
    /** XO_0374: Temporary. Marked for insertion to call stack. */
    public static final String MOVEX_OBJECT_IN_WS = "XO_0374";
    /** XO_0375: Function keys    {0}{1} */
    public static final String MOVEX_TOOLBAR_FUNCTION = "XO_0375";
    /** XO_0376: N/A */
    public static final String MOVEX_TOOLBAR_MISSINGTOOLTIP = "XO_0376";
    /** XO_0386: Text File Passed to Explorer */
    public static final String MOVEX_FILE_LISTICON = "XO_0386";
    /** XO_0387: New Free Text */
    public static final String MOVEX_FONT_FREETEXT = "XO_0387";
    /** XO_0389: New Folder - MoveX */
    public static final String MOVEX_XO_0389 = "XO_0389";
    /** XO_0390: - Version not specified. */
    public static final String MOVEX_REQ_VERSION = "XO_0390";
    /** XO_0391: Group: */
    public static final String MOVEX_SCRIPT_GROUP = "XO_0391";
    /** XO_0392: Program: */
    public static final String MOVEX_SCRIPT_PROGRAM = "XO_0392";
    /** XO_0393: Mode: */
    public static final String MOVEX_SCRIPT_PROGRAMMODE = "XO_0393";
    /** XO_0394: Object: */
    public static final String MOVEX_SCRIPT_OBJECT = "XO_0394";
    /** XO_0395: C&lose All Tabs */
    public static final String MOVEX_MENU_CLOSE_ALL_TABS = "XO_0395";
    /** XO_0396: Sign Off */
    public static final String MOVEX_MENU_SIGNOFF = "XO_0396";
    /** XO_0397: &Details >> */
    public static final String MOVEX_BARGRAPH_DETAILS = "XO_0397";
    /** XO_0398: Object added in new tab */
    public static final String MOVEX_NEW_TAB = "XO_0398";
    /** XO_0399: Objects added in new tab */
    public static final String MOVEX_NEW_DESCRIPTION = "XO_0399";
    /** XO_1003: A Java exception has occurred. */
    public static final String MOVEX_XO_1003 = "XO_1003";
    /** XO_1004: Movex Companion doesn't allow to specify a snapshot file. */
    public static final String MOVEX_XO_1004 = "XO_1004";
    /** XO_1005: Cannot create Operations object. */
    public static final String MOVEX_XO_1005 = "XO_1005";
    /** XO_1006: Check failed <cr> make Operations fail */
    public static final String MOVEX_XO_1006 = "XO_1006";
    /** XO_1008: - Failed object: */
    public static final String MOVEX_XO_1008 = "XO_1008";
    /** XO_1011: Ignoring operations object */
    public static final String MOVEX_XO_1011 = "XO_1011";
    /** XO_1012: Library list has a nonexisting directory. */
    public static final String MOVEX_XO_1012 = "XO_1012";
    /** XO_1013: The position of the new Gantt window: */
    public static final String MOVEX_XO_1013 = "XO_1013";
    /** XO_1015: Objects */
    public static final String MOVEX_ICONCONDLG_CAT = "XO_1015";
    /** XO_1016: All Icons in the Image List */
    public static final String MOVEX_ICONCONDLG_AVAIL = "XO_1016";
    /** XO_1017: Associated Icons */
    public static final String MOVEX_ICONCONDLG_SEL = "XO_1017";
    /** XO_1018: No associated icon */
    public static final String MOVEX_ICONCONDLG_CLEAR = "XO_1018";
    /** XO_1019: Default */
    public static final String MOVEX_ICONCONDLG_DEFAULT = "XO_1019";
    /** XO_1020: Save */
    public static final String MOVEX_ICONCONDLG_SAVE = "XO_1020";
    /** XO_1021: Close */
    public static final String MOVEX_ICONCONDLG_CLOSE = "XO_1021";
    /** XO_1022: Configure Icons */
    public static final String MOVEX_ICONCONDLG_CAPT = "XO_1022";
    /** XO_1023: Value for category: */
    public static final String MOVEX_ICONSELDLG_VAL = "XO_1023";
    /** XO_1025: No icon */
    public static final String MOVEX_ICONSELDLG_CLEAR = "XO_1025";
    /** XO_1026: Discard Changes */
    public static final String MOVEX_ICONSELDLG_DISC = "XO_1026";
    /** XO_1027: Associate Icons */
    public static final String MOVEX_ICONSELDLG_CAPT = "XO_1027";
    /** XO_1028: MoveX Explorer */
    public static final String MOVEX_ICON_DEFAULT = "XO_1028";
    /** XO_1029: Icon associated with category: */
    public static final String MOVEX_ICON_ASSOCIATED = "XO_1029";
    /** XO_1030: ODBC initialization error: */
    public static final String MOVEX_ICON_ODBCERR = "XO_1030";
    /** XO_1031: MoveX Companion. */
    public static final String MOVEX_LOG_VER_INFO = "XO_1031";
    /** XO_1032: Logon in progress */
    public static final String MOVEX_LOG_LOGON_INPROG = "XO_1032";
    /** XO_1033: Setting ODBC ... */
    public static final String MOVEX_LOG_SETODBC = "XO_1033";
    /** XO_1034: Setting Environment ... */
    public static final String MOVEX_LOG_SETENV = "XO_1034";
    /** XO_1035: Setting USER ... */
    public static final String MOVEX_LOG_SETUSER = "XO_1035";
    /** XO_1036: Failed to load ODBC.DLL */
    public static final String MOVEX_LOG_FAILED_LOAD = "XO_1036";
    /** XO_1037: Select Appropriate Server */
    public static final String MOVEX_LOG_SELECT_SERVER = "XO_1037";
    /** XO_1038: Connection with server established. */
    public static final String MOVEX_LOG_CONNECT = "XO_1038";
    /** XO_1039: About MoveX Companion */
    public static final String MOVEX_HELP_ABOUTHEADER = "XO_1039";
    /** XO_1040: More Info */
    public static final String MOVEX_BUTTON_MORE = "XO_1040";
    /** XO_1041: Close */
    public static final String MOVEX_BUTTON_CLOSE = "XO_1041";
    /** XO_1042: Tip of the Day */
    public static final String MOVEX_HELP_TIP_HEADER = "XO_1042";
    /** XO_1043: Show Tips at Startup */
    public static final String MOVEX_HELP_TIP_SHOWONSTARTUP = "XO_1043";
    /** XO_1044: &Next Tip */
    public static final String MOVEX_HELP_TIP_NEXTTIPBTN = "XO_1044";
    /** XO_1045: MoveX Companion */
    public static final String MOVEX_HELP_ABOUTMOREHEADER = "XO_1045";
    /** XO_1046: User Information: */
    public static final String MOVEX_HELP_ABOUTMOREUSER = "XO_1046";
    /** XO_1047: Configuration Information: */
    public static final String MOVEX_HELP_ABOUTMORECONF = "XO_1047";
    /** XO_1048: Icon */
    public static final String MOVEX_ICONSELDLG_ICONCOL = "XO_1048";
    /** XO_1049: Value */
    public static final String MOVEX_ICONSELDLG_VALCOL = "XO_1049";
    /** XO_1050: You must have at least one action. The first is default action. */
    public static final String MOVEX_CUSTACTDLG_ERR1 = "XO_1050";
    /** XO_1051: The specified STORAGE hasn't got any OLE object. */
    public static final String MOVEX_OLELINKDLG_HEADERMSG1 = "XO_1051";
    /** XO_1052: There are some OLE objects in the selected STORAGE. */
    public static final String MOVEX_OLELINKDLG_HEADERMSG2 = "XO_1052";
    /** XO_1053: Statically. Stop at first relation. */
    public static final String MOVEX_TREEPAGE_BUILDPROC_TYPE0 = "XO_1053";
    /** XO_1054: Dynamically. Evaluate until exit or loop. */
    public static final String MOVEX_TREEPAGE_BUILDPROC_TYPE1 = "XO_1054";
    /** XO_1055:  Dynamically. Buildtime as Statically. */
    public static final String MOVEX_TREEPAGE_BUILDPROC_TYPE2 = "XO_1055";
    /** XO_1056: Open New Folder */
    public static final String MOVEX_XO_1056 = "XO_1056";
    /** XO_1057: Add Related OLE Document */
    public static final String MOVEX_XO_1057 = "XO_1057";
    /** XO_1058: Signon in progress */
    public static final String MOVEX_SIGNON_WAITTITLE = "XO_1058";
    /** XO_1059: Press Alt button or Function key release */
    public static final String MOVEX_USE_ALT = "XO_1059";
    /** XO_1060: Invalid Key */
    public static final String MOVEX_INVALID_KEY = "XO_1060";
    /** XO_1061: Select it from pulldown menu */
    public static final String MOVEX_SELECT_MENU_FILE = "XO_1061";
    /** XO_1062: Communication Error */
    public static final String MOVEX_COM_ERROR = "XO_1062";
    /** XO_1063: You can try to open your Company again from the Open dialog. */
    public static final String MOVEX_COM_ERROR_3 = "XO_1063";
    /** XO_1064: If it fails then the error message will be sent to a file. */
    public static final String MOVEX_COM_ERROR_2 = "XO_1064";
    /** XO_1065: Alt-key combination is non valid. */
    public static final String MOVEX_SUBST_KEY = "XO_1065";
    /** XO_1066: MoveX Companion */
    public static final String MOVEX_XO_1066 = "XO_1066";
    /** XO_1067: No Custom Name provided. Please input one */
    public static final String MOVEX_NONE_PROP_FONT = "XO_1067";
    /** XO_1068: Save Icons Changes */
    public static final String MOVEX_ICON_SAVE_CATEGORY = "XO_1068";
    /** XO_1069: File not found. Default web page will be used. */
    public static final String MOVEX_DEFAULT_WEB_OPTION = "XO_1069";
    /** XO_1071: Welcome to Movex. */
    public static final String MOVEX_WELCOME = "XO_1071";
    /** XO_1075: Copy */
    public static final String MOVEX_POPMENU_MARTIN_COPY = "XO_1075";
    /** XO_1076: Paste */
    public static final String MOVEX_POPMENU_MARTIN_PASTE = "XO_1076";
    /** XO_1077: Collapse */
    public static final String MOVEX_POPMENU_COLLAPSE = "XO_1077";
    /** XO_1078: Open in Navigation View */
    public static final String MOVEX_PROPERTY2_CURSOR = "XO_1078";
    /** XO_1079: Use Movex appropriate icons (No MS standard icons) */
    public static final String MOVEX_PROPERTY2_FRSTLINE = "XO_1079";
    /** XO_1080: Autorun Definitions */
    public static final String MOVEX_AUTORUN_TITLE = "XO_1080";
    /** XO_1081: Number of Command: */
    public static final String MOVEX_AUTORUN_LINE = "XO_1081";
    /** XO_1082: Tools-Autorun Definitions: */
    public static final String MOVEX_MENU_TOOLS_AUTORUN = "XO_1082";
    /** XO_1083: Add Autorun Command */
    public static final String MOVEX_AUTORUN_NEW_DLG = "XO_1083";
    /** XO_1084: Edit Autorun Command */
    public static final String MOVEX_AUTORUN_EDIT_DLG = "XO_1084";
    /** XO_1085: Paste into Autorun */
    public static final String MOVEX_TREEPOPMENU_PASTE = "XO_1085";
    /** XO_1086: Properties */
    public static final String MOVEX_POPMENU_PROPERTIES = "XO_1086";
    /** XO_1087: Object */
    public static final String MOVEX_MENU_OBJECT = "XO_1087";
    /** XO_1088: Web Properties */
    public static final String MOVEX_BROWSE_PROPERTIES = "XO_1088";
    /** XO_1089: Expand */
    public static final String MOVEX_POPMENU_EXPAND = "XO_1089";
    /** XO_1090: Print Window */
    public static final String MOVEX_MENU_PRINTWINDOW = "XO_1090";
    /** XO_1128: Connect button: */
    public static final String MOVEX_ICONSELDLG_CONN = "XO_1128";

    /** XT_0027: Tooltips on */
    public static final String MVX_TOOLTIPS_ON = "XT_0027";
    /** XT_0028: Tooltips off */
    public static final String MVX_TOOLTIPS_OFF = "XT_0028";
    /** XT_0029: Temporarily applet switches to XML dump DOC format */
    public static final String MVX_XMLDUMP_ON = "XT_0029";
    /** XT_0030: XML dump off */
    public static final String MVX_XMLDUMP_OFF = "XT_0030";
    /** XT_0031: Company and version changed */
    public static final String MVX_CHANGED_CMP_DIV = "XT_0031";
    /** XT_0032: Company changed. */
    public static final String MVX_CHANGED_CMP = "XT_0032";
    /** XT_0033: Version changed. */
    public static final String MVX_CHANGED_DIV = "XT_0033";
    /** XT_0034: Language changed. */
    public static final String MVX_CHANGED_LNG = "XT_0034";
    /** XT_0035: Version changed. */
    public static final String MVX_CHANGED_VER = "XT_0035";
    /** System busy – The traffic to the server is currently high. <br>
     * Please try again later or if the problem occurs often, contact your system administrator.*/
    public static final String MVX_NO_CONNECTION = "System busy \u2013 The traffic to the server is currently high. " +
                                                   "Please try again later or if the problem occurs often, contact your system administrator.";
    /** Contents of parameter value: *BLANK. */
    public static final String MVX_VALUE_BLANK = "*BLANK";
    /** The server timer is enabled and server events will be fetched. */
    public static final String MVX_SERVERTIMER_ON = "Server timer enabled";
    /** The server timer is disabled and server events will <b>not</b> be fetched. */
    public static final String MVX_SERVERTIMER_OFF = "Server timer disabled";
    /** The application server is not available. Inform your System Administrator. */
    public static final String MVX_SERVER_NOT_AVAILABLE = "The application server is currently not available.";
  /** XO_0004: The Open tab cannot be closed because it was delivered with the application. */
  public static final String MOVEX_MSG_CANT_CLOSE_TAB = "XO_0004";
  /** XO_0005: This function is not permitted because it will Sign off from the application. */
  public static final String MOVEX_CANT_CLOSE_TAB_SIGNOFF = "XO_0005";
  /** XO_0104: New Folder */
  public static final String MOVEX_MENU_EXPLNEWFOLDER = "XO_0104";
  /** XO_0105: New Function */
  public static final String MOVEX_MENU_EXPLNEWFUNC = "XO_0105";
  /** XO_0102: Connect */
  public static final String MOVEX_MENU_EXPLCONNECT = "XO_0102";
  /** XO_0103: Close Tab */
  public static final String MOVEX_MENU_EXPLCLOSEACTIVE = "XO_0103";
  /** XO_0106: Save Menu Tree */
  public static final String MOVEX_MENU_EXPLSAVEMENU = "XO_0106";
  /** XO_0107: Print Setup */
  public static final String MOVEX_MENU_EXPLPRINTSETUP = "XO_0107";
  /** XO_0108: Properties */
  public static final String MOVEX_MENU_EXPLPROPERTIES = "XO_0108";
  /** XO_0109: E&xit */
  public static final String MOVEX_MENU_EXPLEXIT = "XO_0109";
  /** XO_0057: Cut */
  public static final String MOVEX_MENU_EDITCUT = "XO_0057";
  /** XO_0058: Copy */
  public static final String MOVEX_MENU_EDITCOPY = "XO_0058";
  /** XO_0059: Paste */
  public static final String MOVEX_MENU_EITPASTE = "XO_0059";
  /** XO_0060: Delete */
  public static final String MOVEX_MENU_EDITDELETE = "XO_0060";
  /** XO_0111: Find */
  public static final String MOVEX_MENU_EDITFIND = "XO_0111";
  /** XO_0112: Links */
  public static final String MOVEX_MENU_EDITLINKS = "XO_0112";
  /** XO_0117: Largest */
  public static final String MOVEX_MENU_BROWSERLARGEST = "XO_0117";
  /** XO_0118: Large */
  public static final String MOVEX_MENU_BROWSERLARGE = "XO_0118";
  /** XO_0119: Medium */
  public static final String MOVEX_MENU_BROWSERMEDIUM = "XO_0119";
  /** XO_0120: Small */
  public static final String MOVEX_MENU_BROWSERSMALL = "XO_0120";
  /** XO_0121: Smallest */
  public static final String MOVEX_MENU_BROWSERSMALLEST = "XO_0121";
  /** XO_0175: Navigation View */
  public static final String MOVEX_MENU_VIEWNAVVIEW = "XO_0175";
  /** XO_0114: Run */
  public static final String MOVEX_MENU_VIEWRUN = "XO_0114";
  /** XO_0033: REFRESH */
  public static final String MOVEX_MENU_VIEWREFRESH = "XO_0033";
  /** XO_0115: Select Fonts */
  public static final String MOVEX_MENU_VIEWFONTSEL = "XO_0115";
  /** XO_0168: MoveX */
  public static final String MOVEX_MENU_TOOLBARMVX = "XO_0168";
  /** XO_0049: Insert */
  public static final String MOVEX_MENU_INSERTNEWOBJ = "XO_0049";
  /** XO_0123: Welcome */
  public static final String MOVEX_MENU_HELPWELCOME = "XO_0123";
  /** XO_0124: Help Topics */
  public static final String MOVEX_MENU_HELPTOPICS = "XO_0124";
  /** XO_0125: Tip of the day */
  public static final String MOVEX_MENU_HELPTIPOFTHEDAY = "XO_0125";
  /** XO_0126: MoveX Companion on the Web */
  public static final String MOVEX_MENU_HELPMOVEXCOMP = "XO_0126";
  /** XO_0128: &About MoveX */
  public static final String MOVEX_MENU_HELPABOUT = "XO_0128";
  /** XO_0031: No Information */
  public static final String MOVEX_USERTB_INFO2 = "XO_0031";
  /** XO_0232: Define Action */
  public static final String MOVEX_MENU_TOOLSLISTACTION = "XO_0232";
  /** XO_0254: Custom Name */
  public static final String MOVEX_PROPERTY2_MSG1 = "XO_0254";
  /** XO_0034: Select Printer */
  public static final String MOVEX_PROPERTY2_MSG5 = "XO_0034";
  /** XO_0377: Back */
  public static final String MOVEX_MENUEXPLORERTB_BACK = "XO_0377";
  /** XO_0378: Forward */
  public static final String MOVEX_MENUEXPLORERTB_FWD = "XO_0378";
  /** XO_0379: Back */
  public static final String MOVEX_MENUWEBTB_PREV = "XO_0379";
  /** XO_0380: Forward */
  public static final String MOVEX_MENUWEBTB_NEXT = "XO_0380";
  /** XO_0381: Stop */
  public static final String MOVEX_MENUWEBTB_STOP = "XO_0381";
  /** XO_0382: Refresh */
  public static final String MOVEX_MENUWEBTB_REFRESH = "XO_0382";
  /** XO_0383: Home */
  public static final String MOVEX_MENUWEBTB_HOME = "XO_0383";
  /** XO_0384: Search */
  public static final String MOVEX_MENUWEBTB_SEARCH = "XO_0384";
  /** XO_0385: Print */
  public static final String MOVEX_MENUWEBTB_PRINT = "XO_0385";
/** XO_1000: The Connection Failed. Would you like to run in offline mode? */
public static final String MOVEX_OFFLINE_INFO1 = "XO_1000";
/** XO_1001: (Add a checkmark in the box to change default start menu) */
public static final String MOVEX_OFFLINE_INFO2 = "XO_1001";
/** XO_1008: - Failed object: */
public static final String MOVEX_CREATE_OBJECT_FAILED = "XO_1008";
/** XO_1009: Operations called twice without closing window by the first. Check failed. Turn off check */
public static final String MOVEX_MATCHERR1 = "XO_1009";
/** XO_1010: Apply to turn off check failure. */
public static final String MOVEX_MATCHERR2 = "XO_1010";
/** XO_1012: Server sent Operations object with libraries not existing in library list */
public static final String MOVEX_SERVERLIBL = "XO_1012";
/** XO_1013: Please choose 'New Window' again in the menu. */
public static final String MOVEX_NEWWINDOW1 = "XO_1013";
/** XO_1015: As returned (2), */
public static final String MOVEX_ASRETURNED2_1 = "XO_1015";
/** XO_1016: continue and press OK, or cancel and press CANCEL. */
public static final String MOVEX_ASRETURNED2_2 = "XO_1016";
/** XO_1017: As returned (3), */
public static final String MOVEX_ASRETURNED3_1 = "XO_1017";
/** XO_1018: continue and press YES, continue without EDIT and press NO, or cancel and press CANCEL */
public static final String MOVEX_ASRETURNED3_2 = "XO_1018";
/** XO_1019: As returned (4), */
public static final String MOVEX_ASRETURNED4_1 = "XO_1019";
/** XO_1020: reenter and press RETRY or cancel and press CANCEL. */
public static final String MOVEX_ASRETURNED4_2 = "XO_1020";
/** XO_1021: As returned (0), */
public static final String MOVEX_ASRETURNED0_1 = "XO_1021";
/** XO_1022: reenter and press OK or cancel and press CANCEL. */
public static final String MOVEX_ASRETURNED0_2 = "XO_1022";
/** XO_1025: The following message(s) has been returned from the Application Server: */
public static final String MOVEX_CONFIGURATION1 = "XO_1025";
/** XO_1026: Do not hesitate contacting the System Administrator when problems occurs */
public static final String MOVEX_CONFIGURATION2 = "XO_1026";
/** XO_1027: Failure in getting Userinfo. */
public static final String MOVEX_NOUSERNAME = "XO_1027";
/** XO_1028: The Application Server replied: */
public static final String MOVEX_USERINFO_1 = "XO_1028";
/** XO_1029: Do not hesitate contacting the System Administrator when problems occur */
public static final String MOVEX_USERINFO_2 = "XO_1029";
/** XO_1030: Change Company? */
public static final String MOVEX_CHANGE_LANC = "XO_1030";
/** XO_1031: Change Language? */
public static final String MOVEX_CHANGE_LANG = "XO_1031";
/** XO_1032: This menuentry was not found in current menu */
public static final String MOVEX_CLOSEOPT = "XO_1032";
/** XO_1033: This Window has been closed. */
public static final String MOVEX_CLOSEWIND = "XO_1033";
/** XO_1034: The command is not known. */
public static final String MOVEX_COMMAND = "XO_1034";
/** XO_1035: Company exists in database */
public static final String MOVEX_COMPANY_IN_DB = "XO_1035";
/** XO_1036: This is done when profile is saved or the profile name is entered. */
public static final String MOVEX_CONFCHANGE = "XO_1036";
/** XO_1037: the same key as MOVEX_LOG_SELECT_SERVER */
public static final String MOVEX_CONFIRM_1 = "XO_1037";
/** XO_1039: the same key as MOVEX_HELP_ABOUTHEADER */
public static final String MOVEX_CONFIRMCLOSE = "XO_1039";
/** XO_1041: Current: */
public static final String MOVEX_CURRENT = "XO_1041";
/** XO_1042: A directory error has been discovered. The path name is not valid. */
public static final String MOVEX_DIRERROR = "XO_1042";
/** XO_1043: the same key as MOVEX_HELP_TIP_SHOWONSTARTUP */
public static final String MOVEX_DOWNLOAD = "XO_1043";
/** XO_1044: This function requires OLE2.DLL.  Check your installation and WIN.INI settings */
public static final String MOVEX_EMBED = "XO_1044";
/** XO_1048: Failed to load */
public static final String MOVEX_FAILED_TO_LOAD_1 = "XO_1048";
/** XO_1049: Please go to resource and replace it. */
public static final String MOVEX_FAILED_TO_LOAD_2 = "XO_1049";
/** XO_1050: File name and Path information: */
public static final String MOVEX_FILE_AND_PATH = "XO_1050";
/** XO_1053: Program does not exist. */
public static final String MOVEX_FILENOTFOUND = "XO_1053";
/** XO_1054: This function requires Windows NT.	Check minimum system requirements */
public static final String MOVEX_FNC_CAT = "XO_1054";
/** XO_1055: - Classname found but class not registered. */
public static final String MOVEX_FOUNDIT = "XO_1055";
/** XO_1056: Portal environment */
public static final String MOVEX_IDLEMESSAGE = "XO_1056";
/** XO_1058: Internet Address: */
public static final String MOVEX_INET = "XO_1058";
/** XO_1059: What was the reason for the ^b <br>
 * Browser menuentry was used? */
public static final String MOVEX_INETADDRESS = "XO_1059";
/** XO_1060: Language status */
public static final String MOVEX_LANGUAGESTATUS = "XO_1060";
/** XO_1061: Retain these selections for future use? */
public static final String MOVEX_LAST_TABVIEW = "XO_1061";
/** XO_1062: The File Name Supplied Did not Contain a Valid Linkable Embedded Object. Cancel?   */
public static final String MOVEX_LINK_OLE = "XO_1062";
/** XO_1064: MoveX is not correctly registered in the registry. */
public static final String MOVEX_MENU_REG_ERR = "XO_1064";
/** XO_1065: Not Found */
public static final String MOVEX_MENU_NOTFOUND_1 = "XO_1065";
/** XO_1067: Count is 0 as default in Movex. The generic dialog won't suit ;-) */
public static final String MOVEX_MNLCZERO_1 = "XO_1067";
/** XO_1070: Not connect to MoveX Application Server */
public static final String MOVEX_NOCONNECT = "XO_1070";
/** XO_1073: MoveX Application Server replies: */
public static final String MOVEX_NOT_SIGNED_ON = "XO_1073";
/** XO_1074: Probably cause: Option not yet implemented. */
public static final String MOVEX_NOSUCHFUNC = "XO_1074";
/** XO_1075: This operation is not allowed, <cr> since this is not your current menu */
public static final String MOVEX_NOTALLOWED = "XO_1075";
/** XO_1076: Not Found */
public static final String MOVEX_STRING_NOT_FOUND = "XO_1076";
/** XO_1077: Object Id: */
public static final String MOVEX_OBJECTID = "XO_1077";
/** XO_1079: Change Library list */
public static final String MOVEX_CHANGE_LIB = "XO_1079";
/** 
 * XO_1080: Username has not been found in connected database. 
 * Contact your Database Administrator to give user valid access. If you are quite sure about 
 * proper access authorities then maybe you haven't been introduced in MoveX Server yet.
 * Support makes sure that you exist in internal MoveX's Users file. */
public static final String MOVEX_LOG_CPF2203 = "XO_1080";
/** XO_1081: User Profile is disabled. Do not hesitate to contact your System Administrator. */
public static final String MOVEX_LOG_CPF2204 = "XO_1081";
/** XO_1082: Invalid password. Never mind. Just enter new one and maybe you need also enter username. */
public static final String MOVEX_LOG_CPF22E2 = "XO_1082";
/** XO_1083: Current Profile Language in MoveX Server has not been introduced in the application However you may still use existing Companies and functions. */
public static final String MOVEX_LOG_CPF22E3 = "XO_1083";
/** XO_1084: This function is not allowed in your user's profile. Support or System Administrator should subscribe you rights to services. */
public static final String MOVEX_LOG_CPF22E4 = "XO_1084";
/** XO_1085: Signing on to %1 to %2 failed */
public static final String MOVEX_LOG_GEN = "XO_1085";
/** XO_1086: Failed to get ODBC information from Companion.REF */
public static final String MOVEX_LOG_ODBC = "XO_1086";
/** XO_1087: No Data Source found. */
public static final String MOVEX_SIGNON_DATASOURCE_ERR1 = "XO_1087";
/** XO_1088: The connection to the App Server has not yet been made. <br> Please try to connect to the application server */
public static final String MOVEX_SIGNON_DATASOURCE_ERR2 = "XO_1088";
/** XO_1089: Failed to get ODBC information from Companion.REF */
public static final String MOVEX_SIGNON_ODBCCONMISSING = "XO_1089";
/** XO_1091: User has sustained new password telling it has expired. Go ahead and supply new one.  */
public static final String MOVEX_LOG_CPF2213 = "XO_1091";
/** XO_1092: User profile can't be used on workstation required. User is the Owner of the profile. Don't change owner. */
public static final String MOVEX_LOG_CPF2217 = "XO_1092";
/** XO_1093: No pass. Passwords on OS/400 are case sensitive. Simple, isn't it ?!! */
public static final String MOVEX_LOG_CPF2225 = "XO_1093";
/** XO_1094: Not Authorized service scope must be changed to FULL. Definitely something to write home mum. OK -  load messages.RES and regedit.EXE. make diligent changes replacing FULL by SUBSET within exsving application service scope. My oh my. What have we come to, applying such awful things? */
public static final String MOVEX_LOG_CPF22AD = "XO_1094";
/** XO_1095: Not Valid password. Case sensitive. Enter new one. Identical password not allowed. Characters may not be directly repeated in new one. WHAT? is this a crossword puzzle?! */
public static final String MOVEX_LOG_CPF22E5 = "XO_1095";
/** XO_1096: Library not authorized. User is already signed on in the same server job. <br />  The same server job was not started new. so... Only one file server may be active and user may only have one concurrent subnet per session. */
public static final String MOVEX_LOG_CPF22E6 = "XO_1096";
/** XO_1097: Error not yet discovered */
public static final String MOVEX_LOG_CPF22E7 = "XO_1097";
/** XO_1098: Full concurrent Service Scope not authorized. changed tab. Proceeding as usual	 */
public static final String MOVEX_LOG_CPF22E9 = "XO_1098";
/** XO_1099: User does not exist. This may be caused by uppercase. */
public static final String MOVEX_LOG_CPF3CF1 = "XO_1099";
/** XO_1100: User does not exist. In messages.RES ID must be found. for such user. If not found   Application Server of Movex will be able to signon to 4tier Company */
public static final String MOVEX_LOG_CPF9872 = "XO_1100";
/** XO_1101: Change Application Server? */
public static final String MOVEX_CHANGE_MRP = "XO_1101";
/** XO_1102: There are no Open tabs to close. */
public static final String MOVEX_CANT_CLOSE_ALL_TABS = "XO_1102";
/** XO_1103: Entry field needs information. */
public static final String MOVEX_ENTRY_FIELD_NEEDS_INFO = "XO_1103";
/** XO_1104: The language code for the language selected from the Select QuickStart Language window does not exist on the selected company. Try selecting another company. */
public static final String MVX_LNG_NOT_EXIST = "XO_1104";
/** XO_1105: The division selected in this QuickStart configuration does not exist in the selected company. Try selecting a new division. */
public static final String MOVEX_CONFIRM_3 = "XO_1105";
/** XO_1106: The company selected in this QuickStart configuration does not exist on the Application Server. Try selecting a new company. */
public static final String MVX_CMP_NOT_EXIST = "XO_1106";
/** XO_1107: The selected version does not exist on the Application Server. */
public static final String MVX_VER_NOT_EXIST = "XO_1107";
/** XO_1108: This version has not been active yet with this user/password/server. Confirm Cancel and add user first. */
public static final String MVX_VER_NOT_ACTIVE = "XO_1108";
/** XO_1109: The QuickStart command set the parameter(s) that are needed for signon. Some have not been defined. Your current configuration has been affected. Go through this QuickStart command again and set missing parameter(s)! */
public static final String MVX_PARAM_MISSING = "XO_1109";
/** XO_1110: User does not exist. In regmulti.XML ID must be found. for such user. If not found then   Application Server of MoveX is not be able to signon to MoveX Company */
public static final String MOVEX_CONFIGURATION3 = "XO_1110";
/** XO_1111: Retrieving available versions from Application Server. */
public static final String MVX_LOOKING_VERSIONS = "XO_1111";
/** XO_1112: The application is not available at the moment. Try again in a moment or contact your system administrator */
public static final String MOVEX_APPLICATION_UNAVAILABLE = "XO_1112";
/** XO_1113: Error opening menu. */
public static final String MOVEX_ERROR_OPEN = "XO_1113";
/** XO_1114: At least one tab could not be closed, the application will abruptly terminate. */
public static final String MOVEX_FORCE_CLOSE = "XO_1114";
/** XO_1115: Could not close a tab, new tab will be opened. */
public static final String MOVEX_ERROR_CLOSETABS = "XO_1115";
/** XO_1116: Autorun directory does not exist. <br> Do you want to create directory? */
public static final String MOVEX_AUTORUN_CREATE_DIR = "XO_1116";
/** XO_1117: Tools-Autorun Definitions */
public static final String MOVEX_MENU_TOOLSAUTORUN = "XO_1117";
/** XO_1118: Only One command for each Application Server user allowed. Content of command not verified. Runtime perform

  Do you want to create directory? */
public static final String MOVEX_AUTORUN_NEW_MSG = "XO_1118";
/** XO_1121: The application server or the selected company might be down, is missing or the selected company does not exist. Try selecting another application server and company */
public static final String MVX_CMP_NOT_EXIST_LOGON = "XO_1121";
/** The program couldn't be loaded. It's probably something wrong with the viewfile. */
public static final String MVX_PARSE_PANEL_ERROR = "The program couldn't be loaded. It's probably something wrong with the viewfile.";

    /**
     * All members are static constants, so an instance carries no state of its own. The class is
     * final, so no subclass can call this constructor. Protected access therefore leaves it
     * reachable only from code in the com.galtarel.mc.language package and from the class itself.
     */
    protected StrCst()
    {
    }
}
