package com.galtarel.mc.util;

/**
 * Names of the XML elements and attributes in the documents this code builds and reads. Most names
 * are cut to a few letters to keep each document small, so changing any value changes the XML that
 * every reader of these documents expects.
 */
public final class CstXMLNames {
//	XML structure contants - element names
//  Elements should have uppercase first letter

// The Root element that contains all other elements
public static final String EL_ROOT 						= "Root";
public static final String EL_PANELS 					= "Panels";					//Length (2 desimals)(att:splitType,value)
public static final String EL_PANEL 					= "Panel";
/**
 * From here on most tags are short, because the element name is written again for every instance
 * in a document and its length adds to the size of each response.
 */
public static final String EL_PANELHEADER 				= "PHead";
public static final String EL_PANELDESCRIPTION 			= "PDesc";
public static final String EL_OBJECTS 					= "Objs";
public static final String EL_LIST 						= "List";
public static final String EL_LISTROWS 					= "LRows";
public static final String EL_LISTROW 					= "LR";
public static final String EL_LISTCELL 					= "LC";
public static final String EL_LISTVIEW 					= "LView";
public static final String EL_LISTCOLUMNS 				= "LCols";
public static final String EL_LISTCOLUMN 				= "LCol";
public static final String EL_SUBROW 					= "SR";
public static final String EL_SUBCELL 					= "SC";
public static final String EL_ENTRYFIELD 				= "EFld";
public static final String EL_WINDOW 					= "Wnd";
public static final String EL_HEADING 					= "Head";
public static final String EL_STATUS 					= "Sts";
public static final String EL_CHKBOX 					= "ChkBox";
public static final String EL_COMBOBOX 					= "CBox";
public static final String EL_COMBOBOXVALUE 			= "CBV";
public static final String EL_SESSIONDATA 				= "SessionData";
public static final String EL_URL 						= "URL";
public static final String EL_IID 						= "IID";					//For Programcontainer Framework Function
public static final String EL_SID 						= "SID";					//For Programcontainer Framework Function
public static final String EL_CONSTRAINTS 				= "Constr";
public static final String EL_CAPTION 					= "Cap";
public static final String EL_BUTTON 					= "Btn";
public static final String EL_BROWSEBUTTON				= "BBtn";
public static final String EL_CONTROLDATA				= "ControlData";
public static final String EL_HELPURL					= "HelpURL";
public static final String EL_APPLICATION_TITLE			= "Title";
public static final String EL_USER						= "User";
public static final String EL_COMPANY					= "Cmp";
public static final String EL_DIVISION					= "Divi";
public static final String EL_LANGUAGE					= "Lng";
public static final String EL_VERSIONERPV				= "ERPV";
public static final String EL_DECIMALSEP				= "DSep";
public static final String EL_THOUSANDSEP				= "TSep";
public static final String EL_BROWSE_POS				= "BrowsePos";
public static final String EL_SKIN						= "Skin";
public static final String EL_HIDENAV					= "HideNav";
public static final String EL_MODIFIED_DATE				= "ModDate";
public static final String EL_REGISTERED_DATE			= "RegDate";
public static final String EL_CHANGED_BY				= "ChgBy";
public static final String EL_RESULT					= "Result";					//(att: status) OK, E-ERROR,R-Restart,Y-system error,B-Back to login
public static final String EL_MENULOCK					= "Mnlc";					//Length (att:value)  T (true) F (false)
public static final String EL_STARTPAGE					= "StartPage";
public static final String EL_FUNCTIONKEYS				= "FKeys";
public static final String EL_FUNCTIONKEY				= "FKey";
public static final String EL_FOCUS						= "Focus";
public static final String EL_MESSAGE					= "Msg";
public static final String EL_CONTEXTMENU                = "BasicOpts";
public static final String EL_CONTEXTMENU1               = "MoreOpts";
public static final String EL_MENUITEM                   = "BO";
public static final String EL_MENUITEM1                  = "MO";
public static final String EL_POSITION					= "Pos";
public static final String EL_VIEWSELECTOR				= "ViewSel";
public static final String EL_VIEW_EDIT_SELECTOR        = "ViewEditSel";
public static final String EL_CUR_END           		= "CurEnd";
public static final String EL_TAB_PLUS					= "TabPlus";
public static final String EL_DEF_OPTION				= "DefOpt";
public static final String EL_SHOW_ICONS				= "ShowIcons";
public static final String EL_OPTIMIZE_COLUMNS			= "OptCols";
public static final String EL_STAND_ALONE				= "StandAlone";
public static final String EL_BARCHART					= "BarChart";
public static final String EL_BARCHART_HEADING			= "BarChartHeading";
public static final String EL_BARCHART_MAIN				= "Main";
public static final String EL_BARCHART_LEFT				= "Left";
public static final String EL_BARCHART_BOTTOM			= "Bottom";
public static final String EL_BARCHART_LAYOUT			= "BarChartLayout";
public static final String EL_BARCHART_MULTISERIES		= "MultiSeries";
public static final String EL_BARCHART_SERIES			= "Series";
public static final String EL_BARCHART_LEGEND			= "Legend";
public static final String EL_BARCHART_COLOR			= "Color";
public static final String EL_BARCHART_DATA				= "BarChartData";
public static final String EL_BARCHART_BAR				= "Bar";
public static final String EL_BARCHART_LABEL			= "Label";
public static final String EL_BARCHART_LABELS			= "Labels";
/**
 * Same string as EL_DATA. A match on "Data" alone cannot tell bar data from the general data
 * element, so the enclosing element has to decide.
 */
public static final String EL_BARCHART_BAR_DATA			= "Data";
public static final String EL_BARCHART_FOOTER			= "BarChartFooter";
/**
 * Same string as EL_GANTTCHART_ROW. In the same way EL_BARCHART_BAR equals EL_GANTTCHART_BAR, so
 * only the enclosing chart element separates the two.
 */
public static final String EL_BARCHART_ROW				= "Row";
public static final String EL_BARCHART_CELL				= "Cell";
public static final String EL_GANTTCHART				= "GanttChart";
/**
 * Shares "Row" with EL_BARCHART_ROW; the parent GanttChart element is what identifies it.
 */
public static final String EL_GANTTCHART_ROW			= "Row";
public static final String EL_GANTTCHART_BAR			= "Bar";
public static final String EL_GANTTCHART_MILESTONE		= "Milestone";
public static final String EL_GANTTCHART_START_YEAR		= "SYear";
public static final String EL_GANTTCHART_END_YEAR		= "EYear";
public static final String EL_TXVR						= "Txvr"; 
public static final String EL_LNCD						= "Lncd";	 
public static final String EL_TX40						= "Tx40";
public static final String EL_TXEI						= "Txei";
public static final String EL_DATA						= "Data";
public static final String EL_TEXTAREA					= "TextArea";
public static final String EL_HEIGHT					= "Height";
public static final String EL_SLAVE_OBJECTS				= "SlaveObjs";
public static final String EL_START_VAL					= "StartVal";
public static final String EL_STOP_VAL					= "StopVal";
public static final String EL_ON_LOAD					= "OnLoad";
public static final String EL_VERSION					= "Ver";
public static final String EL_PANEL_SEQUENCE			= "PSeq"; 			//attribute : splitSize,ltrb, panelIds in that order
public static final String EL_FIELD_TOOLTIPS			= "TTip";			//Attributes oh,al,ch (Show tool tip on hover,always,on context menu )
public static final String EL_HIDE_LINKED_DOCUMENTS		= "HideLnk";
public static final String EL_TAB_INDEX_MAX				= "TMax";			//Max Tab Index (att: value)	 
public static final String EL_TAB_INDEX_MIN				= "TMin";		   //Min Index -- possitive or negative depending on which side counted (att: value)	 
public static final String EL_FORM_METHOD				= "Meth";			// MCWI with session or MCWS without
public static final String EL_MNEAI						= "MNEAI"; 			//Name = ProgId seperated att1=key1, att2=key2, val1, val2 (Name,ProgId)
public static final String EL_MNEAI_OBJECTS				= "MNEAIObjs";		//Objets att: keyatt1, keyatt2, label
public static final String EL_MNEAI_OBJ					= "MNEAIObj";	
public static final String EL_PLUGGABLE					= "Pluggable";
public static final String EL_MOMURL					= "momUrl";			//MOM Url this maybe overridden by value in CLP
public static final String EL_CTC						= "CTC";
public static final String EL_MNESERVER_TIMER			= "Timer";
public static final String EL_PURL						= "PURL"; 			//full url for application
public static final String EL_SHOW_DLG					= "ShowDialog";
public static final String EL_FIRSTVERSIONDOCLINK		= "FirstVerDocLink";
public static final String EL_MODE_WPS					= "ModeWPS";

// Attributes
public static final String ATTR_MCVERSION				= "mcv";
public static final String ATTR_ID						= "id";				//Similar as tag name performance increase instead of using full name, replace with few bytes
public static final String ATTR_SELECTED				= "sel";			//Add attribute sel = F (Select F-none, S- All Slaves, C - All Cols )
public static final String ATTR_NAME					= "name";			//If EL_XXX.length() > ATTRNAME.length use it
public static final String ATTR_VALUE					= "val";
public static final String ATTR_COLNBR					= "colNbr";
public static final String ATTR_HASSUBCELL				= "hasSC";
public static final String ATTR_HASFIELDSELECT			= "hasPosFld";
public static final String ATTR_HASFOCUS				= "hasFocus";		//true or false
public static final String ATTR_ACCESS					= "acc";
public static final String ATTR_STYLE					= "style";			//reverse, high intensity 
public static final String ATTR_TYPE					= "type";		   //commen => I - integer, N- Nummeric , A - Alphabhetic ( dec pt = Decimalpt)
public static final String ATTR_MAXLENGTH				= "maxL";
public static final String ATTR_MAXDECIMAL				= "maxD";
/**
 * One letter, like ATTR_TOP, ATTR_LEFT and ATTR_HEIGHT below. Together they make up the position
 * and size attributes.
 */
public static final String ATTR_WIDTH					= "w";
public static final String ATTR_JUSTIFICATION			= "just";			//just=l, just="r"
public static final String ATTR_SUPPRESSLEADINGZERO		= "supLZero";		//supLZero="t" supLZero="f"
public static final String ATTR_UPPERCASE				= "uc";				//uc="t",uc="f"
public static final String ATTR_COMMAND				    = "cmd";
public static final String ATTR_PROTECTED				= "prot";			//protected (prot=t displays foreground + background(if set) as normal field, prot=f default write enable properties)
public static final String ATTR_TOP						= "t";
public static final String ATTR_LEFT					= "l";
public static final String ATTR_HEIGHT					= "h";
public static final String ATTR_FIELDHELP				= "hlp";			//Field Help Value 
public static final String ATTR_LENGTH					= "len";			//General way for Length e.g. Panel width as BMS - remember width attribute is used by BrowseRead fields etc. for % classifaction
public static final String ATTR_TAB						= "tab";
public static final String ATTR_COLSPAN					= "colspan";
public static final String ATTR_SCROLL					= "scroll";			//List Scroll f.ex CO 		0-no, 1- up, 2- down, 3- up/down
public static final String ATTR_SCROLL_END              = "scrollEnd";      //some List got no end, scroll all the way get End Of List
/**
 * Bar chart attributes carry a c prefix and Gantt chart attributes a g prefix. That lets the same
 * property exist for both without a clash, e.g. cstyle and gstyle.
 */
public static final String ATTR_CMAXY 					= "cmaxY";		   //Chart
public static final String ATTR_CMINY 					= "cminY";			// Chart
public static final String ATTR_CNTIC 					= "cnTic";			//Chart
public static final String ATTR_CNCOL 					= "cnCol";			//Chart
public static final String ATTR_CNSER 					= "cnSer";			//Chart
public static final String ATTR_CTYPE					= "ctype";
public static final String ATTR_CHORIZONTAL				= "chorizontal";	//Chart
public static final String ATTR_CSTYLE					= "cstyle";			//Chart
public static final String ATTR_CNDEC					= "cnDec";			//Chart
public static final String ATTR_GBARTYPEFIELD 			= "gbarTypeField";	//Gantt chart
public static final String ATTR_GINITIALZOOM 			= "ginitialZoom";	//Gantt chart
public static final String ATTR_GWEEKSTARTDAY 			= "gweekStartDay";	//Gantt chart
public static final String ATTR_GCOLOR 				    = "gcolor";			//Gantt chart
public static final String ATTR_GSTARTDATE 				= "gstartDate";		//Gantt chart
public static final String ATTR_GENDDATE 				= "gendDate";		//Gantt chart
public static final String ATTR_GSTARTSYMBOL            = "gstartSymbol";   //Gantt chart
public static final String ATTR_GENDSYMBOL            	= "gendSymbol";		//Gantt chart
public static final String ATTR_GSTARTTIME 				= "gstartTime";		//Gantt chart
public static final String ATTR_GENDTIME 				= "gendTime";		//Gantt chart
public static final String ATTR_GPATTERN 				= "gpattern";		//Gantt chart
public static final String ATTR_GSTYLE                  = "gstyle";         //Gantt chart
public static final String ATTR_GROW                    = "grow";           //Gantt chart
public static final String ATTR_MASTER_COLUMN			= "masterColumn";   
public static final String ATTR_ROWS					= "rows";
public static final String ATTR_COLS					= "cols";
public static final String ATTR_LIST					= "list";
public static final String ATTR_FIXED_FONT				= "fixFnt";
public static final String ATTR_NR_OF_SEL_ROWS			= "count";			//count (att: value)
public static final String ATTR_MNEAI_PROGID            = "progId";         //(att: value)
public static final String ATTR_MNEAI_ARG               = "arg";
public static final String ATTR_NR_OF_ROWS			    = "nrOfRows";       //not set or = 0 scroll down as usual
public static final String ATTR_OVERRIDE				= "override";		//Override lock if the user have locked it

/**
 * Full words, unlike the single-letter t/f values noted on some attributes above. A reader has to
 * compare against the form its attribute actually uses.
 */
public static final String TRUE						   	= "true";
public static final String FALSE					   	= "false";
/**
 * Upper case, while the ATTR_JUSTIFICATION note shows lower-case l and r. A case-sensitive compare
 * treats the two forms as different values.
 */
public static final String LEFT						  = "L";
public static final String RIGHT						= "R";
public static final String DECIMAL					 = "DECIMAL";
public static final String CHAR						 = "CHAR";
/**
 * Same string as VAL_UC below.
 */
public static final String UC						   = "UC";
public static final String TX60						 = "TX60";
/**
 * Two-letter field access states: write enabled, write disabled, read disabled and hidden.
 */
public static final String WRITEENABLED				 = "WE";
public static final String WRITEDISABLED				= "WD";
public static final String READDISABLED				 = "RD";
public static final String HIDDEN					   = "HN";

public static final String VAL_UC			   			= "UC";
/**
 * These match the styles named on ATTR_STYLE. REVINT is reverse combined with high intensity.
 */
public static final String VAL_HIGHINTENSITY			= "HIGHINT";
public static final String VAL_REVERSE		  			= "REV";
public static final String VAL_REVINT					= "REVINT";

/**
 * String forms of the ATTR_SCROLL codes, so compare them as strings. "3" means up (1) and down (2)
 * together.
 */
public static final String VAL_LIST_SCROLL_NONE			= "0"; 
public static final String VAL_LIST_SCROLL_UP			= "1";
public static final String VAL_LIST_SCROLL_DOWN			= "2";
public static final String VAL_LIST_SCROLL_UP_DOWN		= "3";

/**
 * Equals 5: two characters plus the three of "val". It is computed from ATTR_VALUE, so it changes
 * if that attribute is renamed.
 */
public static final int INDEX_KEYS_OFFSET				= 2 + ATTR_VALUE.length();

}
