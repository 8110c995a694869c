/*
 * Builds, once during class initialization, the fixed markup strings that code in this package
 * joins into the XML sent to the client. Four private helpers produce the tag shapes. One is an
 * open start tag "<Name" that waits for attributes, one is a complete start tag "<Name>", one is
 * an empty element "<Name />" and the last is an end tag "</Name>". Each constant comes from one
 * helper call in a static field initializer, so the values exist before any code reads them and
 * then never change. The constructor is private, so the class is used only through its static
 * fields; main just prints two of them.
 */
package com.galtarel.mc.xmlgenerator;

/**
 * This class contains XML tags for XML output to client.
 */
public final class CstTags {


    /**
     * Creates a Start Tag for the specified element.
     *
     * @param p_Name  Name of the element
     * @return the start tag
     */
    private static String createStartClosed(final String p_Name) {
        // The capacity is the name length plus two, for the '<' and '>' around it: "LRows" gives 5
        // + 2 = 7, exactly the length of "<LRows>". The name must not be null, because
        // p_Name.length() would throw, and since these helpers run only inside static initializers
        // that would fail initialization of the whole class.
        final StringBuffer l_Buf = new StringBuffer(p_Name.length() + 2);
        l_Buf.append('<');
        l_Buf.append(p_Name);
        l_Buf.append('>');
        // Despite the method name, the result is a finished start tag: "Closed" means the '>' is
        // already written, so no attributes can be added after it.
        return l_Buf.toString();
    }

    /**
     * Creates an empty element tag, e.g. {@code <Name />}.
     */
    private static String createClosed(final String p_Name) {
        // Four extra characters cover '<' plus the three of " />": "HideNav" (7) gives 11, the
        // length of "<HideNav />". The result is a whole element with no content, so no end tag is
        // paired with it; TAG_HIDENAV, TAG_START_PAGE, TAG_MODE_WPS and TAG_HIDE_LINKED_DOCUMENTS
        // use this form.
        final StringBuffer l_Buf = new StringBuffer(p_Name.length() + 4);
        l_Buf.append('<');
        l_Buf.append(p_Name);
        l_Buf.append(" />");
        return l_Buf.toString();
    }

    /**
     * Creates an unterminated start tag, e.g. {@code <Name}, so that
     * attributes can be appended.
     */
    private static String createStart(final String p_Name) {
        // Only the '<' is added, so "List" becomes the five-character "<List". A caller has to
        // append any attributes and then '>' or " />"; on its own the value is not a complete tag.
        final StringBuffer l_Buf = new StringBuffer(p_Name.length() + 1);
        l_Buf.append('<');
        l_Buf.append(p_Name);
        return l_Buf.toString();
    }
    /**
     * Creates an end tag for the specified element.
     *
     * @param p_Name  Name of the element
     * @return the element
     */
    private static String createEnd(final String p_Name) {
        // Three extra characters, for "</" and '>': "List" gives 3 + 4 = 7, the length of
        // "</List>".
        final StringBuffer l_Buf = new StringBuffer(p_Name.length() + 3);
        l_Buf.append("</");
        l_Buf.append(p_Name);
        l_Buf.append('>');
        return l_Buf.toString();
    }

    /**
     * A complete declaration that needs no helper; because it names UTF-8, the bytes sent with it
     * have to be encoded that way for a parser to read them as declared.
     */
    static final String TAG_XML_DECLARATION        =
        "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";

    /**
     * The value stops right after the opening quote of href, so the stylesheet location, a closing
     * quote and "?>" have to be appended to finish the processing instruction.
     */
    static final String TAG_XSL_DECLARATION_START = 
        "<?xml-stylesheet type=\"text/xsl\" href=\"";

	
    /**
     * Field initializers run in the order written, during class initialization; each pair is
     * computed once and shared read-only. Every *_START value comes from createStart and needs
     * attributes plus '>' appended, while every *_START_CLOSED value is already a complete start
     * tag.
     */
    static final String TAG_LIST_START           = createStart("List");
    static final String TAG_LIST_END             = createEnd("List");

    static final String TAG_LISTVIEW_START       = createStart("LView");
    static final String TAG_LISTVIEW_END         = createEnd("LView");

    static final String TAG_LISTROWS_START_CLOSED  = createStartClosed("LRows");
    static final String TAG_LISTROWS_END         = createEnd("LRows");

    static final String TAG_LISTROW_START        = createStart("LR");
    static final String TAG_LISTROW_END          = createEnd("LR");

    static final String TAG_LISTCOLUMNS_START_CLOSED = createStartClosed("LCols");
    static final String TAG_LISTCOLUMNS_END      = createEnd("LCols");

    static final String TAG_LISTCOLUMN_START     = createStart("LCol");
    static final String TAG_LISTCOLUMN_END       = createEnd("LCol");

    static final String TAG_LISTCELL_START       = createStart("LC");
    static final String TAG_LISTCELL_END         = createEnd("LC");

    static final String TAG_SUBROW_START         = createStart("SR");
    static final String TAG_SUBROW_END           = createEnd("SR");

    static final String TAG_SUBCELL_START        = createStart("SC");
    static final String TAG_SUBCELL_END          = createEnd("SC");

    static final String TAG_CONTEXTMENU_START_CLOSED  = createStartClosed("BasicOpts");
    static final String TAG_CONTEXTMENU_END      = createEnd("BasicOpts");

    /**
     * The items use the open form so each can carry attributes, while the surrounding BasicOpts
     * container above uses the complete form and takes none.
     */
    static final String TAG_MENUITEM_START       = createStart("BO");
    static final String TAG_MENUITEM_END         = createEnd("BO");

    static final String TAG_CONTEXTMENU1_START_CLOSED  = createStartClosed("MoreOpts");
    static final String TAG_CONTEXTMENU1_END      = createEnd("MoreOpts");

    static final String TAG_MENUITEM1_START       = createStart("MO");
    static final String TAG_MENUITEM1_END         = createEnd("MO");

    static final String TAG_TEXTAREA_START       = createStart("TextArea");
    static final String TAG_TEXTAREA_END         = createEnd("TextArea");

    /**
     * SessionData, URL, IID and SID all use complete start tags, so only text or child elements go
     * between each start and its end tag.
     */
    static final String TAG_SESSIONDATA_START_CLOSED  = createStartClosed("SessionData");
    static final String TAG_SESSIONDATA_END      = createEnd("SessionData");

    static final String TAG_URL_START_CLOSED          = createStartClosed("URL");
    static final String TAG_URL_END              = createEnd("URL");

    static final String TAG_IID_START_CLOSED          = createStartClosed("IID");
    static final String TAG_IID_END              = createEnd("IID");

    static final String TAG_SID_START_CLOSED          = createStartClosed("SID");
    static final String TAG_SID_END              = createEnd("SID");

    static final String TAG_ENTRYFIELD_START_CLOSED = createStartClosed("EFld");
    /**
     * EFld has both start forms: the complete one when the field is written without attributes,
     * and the open one when attributes follow; both pair with the same end tag.
     */
    static final String TAG_ENTRYFIELD_START	   = createStart("EFld");
    static final String TAG_ENTRYFIELD_END         = createEnd("EFld");

    static final String TAG_CHECKBOX_START       = createStart("ChkBox");
    static final String TAG_CHECKBOX_END         = createEnd("ChkBox");

    static final String TAG_COMBOBOX_START       = createStart("CBox");
    static final String TAG_COMBOBOX_END         = createEnd("CBox");

    static final String TAG_VIEWSELECTOR_START   = createStart("ViewSel");
    static final String TAG_VIEWSELECTOR_END     = createEnd("ViewSel");
    
    static final String TAG_COMBOBOXVALUE_START  = createStart("CBV");
    static final String TAG_COMBOBOXVALUE_END    = createEnd("CBV");

    static final String TAG_ROOT_START           = createStart("Root");
    /**
     * Root, like Panel, PHead and the chart elements, offers both start forms sharing one end tag,
     * so the caller chooses whether attributes follow.
     */
    static final String TAG_ROOT_START_CLOSED    = createStartClosed("Root");
    static final String TAG_ROOT_END             = createEnd("Root");

    static final String TAG_CTC_START_CLOSED     = createStartClosed("CTC");
    static final String TAG_CTC_END              = createEnd("CTC");
    
    static final String TAG_PANELS_START_CLOSED  = createStartClosed("Panels");
    static final String TAG_PANELS_END           = createEnd("Panels");

    static final String TAG_PANEL_START          = createStart("Panel");
    static final String TAG_PANEL_START_CLOSED   = createStartClosed("Panel");
    static final String TAG_PANEL_END            = createEnd("Panel");

    static final String TAG_PANELHEADER_START          = createStart("PHead");
    static final String TAG_PANELHEADER_START_CLOSED   = createStartClosed("PHead");
    static final String TAG_PANELHEADER_END            = createEnd("PHead");

    static final String TAG_PANELDESCRIPTION_START_CLOSED  = createStartClosed("PDesc");
    static final String TAG_PANELDESCRIPTION_END    = createEnd("PDesc");

    static final String TAG_OBJECTS_START_CLOSED = createStartClosed("Objs");
    static final String TAG_OBJECTS_END          = createEnd("Objs");

    /**
     * Constr and Pos have only an open start tag and no end constant in this class, so whatever
     * ends these elements has to be written by the caller.
     */
    static final String TAG_CONSTRAINTS_START    = createStart("Constr");

    static final String TAG_POSITION_START       = createStart("Pos");

    static final String TAG_BUTTON_START         = createStart("Btn");
    static final String TAG_BUTTON_END           = createEnd("Btn");

    static final String TAG_BROWSEBUTTON_START   = createStart("BBtn");
    static final String TAG_BROWSEBUTTON_END     = createEnd("BBtn");
    
    static final String TAG_CONTROLDATA_START_CLOSED = createStartClosed("ControlData");
    static final String TAG_CONTROLDATA_END      = createEnd("ControlData");
    
    static final String TAG_HELPURL_START_CLOSED  = createStartClosed("HelpURL");
    static final String TAG_HELPURL_END          = createEnd("HelpURL");

    static final String TAG_FOCUS_START_CLOSED  = createStartClosed("Focus");
    static final String TAG_FOCUS_END          = createEnd("Focus");

	/**
	 * The caption constants are public, unlike most here, so code outside the package can read
	 * them too.
	 */
	public static final String TAG_CAPTION_START			= createStart("Cap");
	public static final String TAG_CAPTION_START_CLOSED		= createStartClosed("Cap");
	public static final String TAG_CAPTION_END				= createEnd("Cap");

	static final String TAG_WINDOW_START_CLOSED      = createStartClosed("Wnd");
	static final String TAG_WINDOW_END		= createEnd("Wnd");

    static final String TAG_STATUS_START_CLOSED               = createStartClosed("Sts");
    static final String TAG_STATUS_END                 = createEnd("Sts");

	static final String TAG_HEADING_START_CLOSED		= createStartClosed("Head");
	static final String TAG_HEADING_END		  = createEnd("Head");

	static final String TAG_FUNCTIONKEYS_START	    = createStart("FKeys");
	static final String TAG_FUNCTIONKEYS_END        = createEnd("FKeys");

	static final String TAG_FUNCTIONKEY_START	    = createStart("FKey");
	static final String TAG_FUNCTIONKEY_END         = createEnd("FKey");

	static final String TAG_APPLICATION_TITLE_START_CLOSED =
		createStartClosed("Title");
	static final String TAG_APPLICATION_TITLE_END         = createEnd("Title");

	static final String TAG_USER_START_CLOSED   = createStartClosed("User");
	static final String TAG_USER_END		 = createEnd("User");

	static final String TAG_COMPANY_START_CLOSED = createStartClosed("Cmp");
	static final String TAG_COMPANY_END		 = createEnd("Cmp");

	static final String TAG_DIVISION_START_CLOSED = createStartClosed("Divi");
	static final String TAG_DIVISION_END		  = createEnd("Divi");

	static final String TAG_LANGUAGE_START_CLOSED = createStartClosed("Lng");
	static final String TAG_LANGUAGE_END          = createEnd("Lng");

	static final String TAG_DECIMALSEP_START_CLOSED = createStartClosed("DSep");
	static final String TAG_DECIMALSEP_END          = createEnd("DSep");

	static final String TAG_THOUSANDSEP_START_CLOSED = createStartClosed("TSep");
	static final String TAG_THOUSANDSEP_END          = createEnd("TSep");

	/**
	 * Like Constr and Pos, BrowsePos has only an open start tag and no end constant here.
	 */
	static final String TAG_BROWSE_POS_START	= createStart("BrowsePos");	

	static final String TAG_BARCHART_START			= createStart("BarChart");
	static final String TAG_BARCHART_START_CLOSED	= createStartClosed("BarChart");
	static final String TAG_BARCHART_END			= createEnd("BarChart");

	static final String TAG_BARCHART_HEADING_START			= createStart("BarChartHeading");
	static final String TAG_BARCHART_HEADING_START_CLOSED	= createStartClosed("BarChartHeading");
	static final String TAG_BARCHART_HEADING_END			= createEnd("BarChartHeading");

	static final String TAG_BARCHART_MAIN_START			= createStart("Main");
	static final String TAG_BARCHART_MAIN_START_CLOSED	= createStartClosed("Main");
	static final String TAG_BARCHART_MAIN_END			= createEnd("Main");

	static final String TAG_BARCHART_LEFT_START			= createStart("Left");
	static final String TAG_BARCHART_LEFT_START_CLOSED	= createStartClosed("Left");
	static final String TAG_BARCHART_LEFT_END			= createEnd("Left");

	static final String TAG_BARCHART_BOTTOM_START			= createStart("Bottom");
	static final String TAG_BARCHART_BOTTOM_START_CLOSED	= createStartClosed("Bottom");
	static final String TAG_BARCHART_BOTTOM_END				= createEnd("Bottom");

	static final String TAG_BARCHART_LAYOUT_START			= createStart("BarChartLayout");
	static final String TAG_BARCHART_LAYOUT_START_CLOSED	= createStartClosed("BarChartLayout");
	static final String TAG_BARCHART_LAYOUT_END				= createEnd("BarChartLayout");

	static final String TAG_BARCHART_MULTISERIES_START			= createStart("MultiSeries");
	static final String TAG_BARCHART_MULTISERIES_START_CLOSED	= createStartClosed("MultiSeries");
	static final String TAG_BARCHART_MULTISERIES_END			= createEnd("MultiSeries");

	static final String TAG_BARCHART_SERIES_START			= createStart("Series");
	static final String TAG_BARCHART_SERIES_START_CLOSED	= createStartClosed("Series");
	static final String TAG_BARCHART_SERIES_END				= createEnd("Series");

	static final String TAG_BARCHART_LEGEND_START			= createStart("Legend");
	static final String TAG_BARCHART_LEGEND_START_CLOSED	= createStartClosed("Legend");
	static final String TAG_BARCHART_LEGEND_END				= createEnd("Legend");

	static final String TAG_BARCHART_COLOR_START			= createStart("Color");
	static final String TAG_BARCHART_COLOR_START_CLOSED		= createStartClosed("Color");
	static final String TAG_BARCHART_COLOR_END				= createEnd("Color");

	static final String TAG_BARCHART_DATA_START				= createStart("BarChartData");
	static final String TAG_BARCHART_DATA_START_CLOSED		= createStartClosed("BarChartData");
	static final String TAG_BARCHART_DATA_END				= createEnd("BarChartData");

	static final String TAG_BARCHART_BAR_START			= createStart("Bar");
	static final String TAG_BARCHART_BAR_START_CLOSED	= createStartClosed("Bar");
	static final String TAG_BARCHART_BAR_END			= createEnd("Bar");

	static final String TAG_BARCHART_LABEL_START			= createStart("Label");
	static final String TAG_BARCHART_LABEL_START_CLOSED		= createStartClosed("Label");
	static final String TAG_BARCHART_LABEL_END				= createEnd("Label");

	static final String TAG_BARCHART_BAR_DATA_START			= createStart("Data");
	static final String TAG_BARCHART_BAR_DATA_START_CLOSED	= createStartClosed("Data");
	static final String TAG_BARCHART_BAR_DATA_END			= createEnd("Data");
    
	static final String TAG_BARCHART_FOOTER_START			= createStart("BarChartFooter");
	static final String TAG_BARCHART_FOOTER_START_CLOSED	= createStartClosed("BarChartFooter");
	static final String TAG_BARCHART_FOOTER_END					= createEnd("BarChartFooter");
    
	static final String TAG_BARCHART_ROW_START			= createStart("Row");
	static final String TAG_BARCHART_ROW_START_CLOSED	= createStartClosed("Row");
	static final String TAG_BARCHART_ROW_END			= createEnd("Row");
    
	static final String TAG_BARCHART_CELL_START			= createStart("Cell");
	static final String TAG_BARCHART_CELL_START_CLOSED	= createStartClosed("Cell");
	static final String TAG_BARCHART_CELL_END			= createEnd("Cell");
	
	static final String TAG_GANTTCHART_START			= createStart("GanttChart");
	static final String TAG_GANTTCHART_START_CLOSED		= createStartClosed("GanttChart");
	static final String TAG_GANTTCHART_END				= createEnd("GanttChart");
    
	/**
	 * These use the same element names, "Row" and "Bar", as the bar chart constants above, so the
	 * strings equal TAG_BARCHART_ROW_* and TAG_BARCHART_BAR_*. Which chart a row or bar belongs to
	 * is shown only by the enclosing BarChart or GanttChart element.
	 */
	static final String TAG_GANTTCHART_ROW_START		= createStart("Row");
	static final String TAG_GANTTCHART_ROW_START_CLOSED	= createStartClosed("Row");
	static final String TAG_GANTTCHART_ROW_END			= createEnd("Row");
    
	static final String TAG_GANTTCHART_BAR_START		= createStart("Bar");
	static final String TAG_GANTTCHART_BAR_START_CLOSED	= createStartClosed("Bar");
	static final String TAG_GANTTCHART_BAR_END			= createEnd("Bar");

	static final String TAG_GANTTCHART_MILESTONE_START				= createStart("Milestone");
	static final String TAG_GANTTCHART_MILESTONE_START_CLOSED		= createStartClosed("Milestone");
	static final String TAG_GANTTCHART_MILESTONE_END				= createEnd("Milestone");
	
	/**
	 * SYear and EYear have only complete start tags, so they carry text content and no attributes.
	 */
	static final String	TAG_GANTTCHART_START_YEAR_START_CLOSED	= createStartClosed("SYear");
	static final String	TAG_GANTTCHART_START_YEAR_END		= createEnd("SYear");
	
	static final String	TAG_GANTTCHART_END_YEAR_START_CLOSED	= createStartClosed("EYear");
	static final String	TAG_GANTTCHART_END_YEAR_END			= createEnd("EYear");

	static final String TAG_SKIN_START_CLOSED		= createStartClosed("Skin");
	static final String TAG_SKIN_END		= createEnd("Skin");

    static final String TAG_HIDENAV                    = createClosed("HideNav");

	static final String TAG_CHANGED_BY_START_CLOSED = createStartClosed("ChgBy");
	static final String TAG_CHANGED_BY_END       = createEnd("ChgBy");

	static final String TAG_MODIFIED_DATE_START_CLOSED = createStartClosed("ModDate");
	static final String TAG_MODIFIED_DATE_END    = createEnd("ModDate");

	static final String TAG_REGISTERED_DATE_START_CLOSED = createStartClosed("RegDate");
	static final String TAG_REGISTERED_DATE_END  = createEnd("RegDate");

	static final String TAG_MENULOCK_START_CLOSED = createStartClosed("Mnlc");
	static final String TAG_MENULOCK_END         = createEnd("Mnlc");

	static final String TAG_START_PAGE               = createClosed("StartPage");
	
	/**
	* Edit View selector
	*/
    static final String TAG_VIEW_EDIT_SELECTOR_START			= createStart("ViewEditSel");
    static final String TAG_VIEW_EDIT_SELECTOR_END			= createEnd("ViewEditSel");

	static final String TAG_RESULT_START_CLOSED					= createStartClosed("Result");
	static final String TAG_RESULT_END					= createEnd("Result");
	/**
	 * Built once during initialization from a complete start tag, the text "true" and the end tag,
	 * giving the whole element "<StandAlone>true</StandAlone>" as one string that callers append
	 * in a single step. No variant with another value is defined here.
	 */
	static final String TAG_STAND_ALONE_COMPLETE_TRUE	=
		new StringBuffer(createStartClosed("StandAlone"))
			.append("true")
			.append(createEnd("StandAlone")).toString();

	static final String TAG_MODE_WPS                  = createClosed("ModeWPS");
	
	static final String TAG_CUR_END_START_CLOSED = createStartClosed("CurEnd");
	static final String TAG_CUR_END_END       = createEnd("CurEnd");

	static final String TAG_TAB_PLUS_START_CLOSED = createStartClosed("TabPlus");
	static final String TAG_TAB_PLUS_END       = createEnd("TabPlus");

	static final String TAG_DEF_OPTION_START_CLOSED = createStartClosed("DefOpt");
	static final String TAG_DEF_OPTION_END       = createEnd("DefOpt");

	static final String TAG_SHOW_ICONS_START_CLOSED = createStartClosed("ShowIcons");
	static final String TAG_SHOW_ICONS_END       = createEnd("ShowIcons");

	/**
	 * Tag for when optimized columns is selected.
	 */
	static final String TAG_OPTIMIZE_COLUMNS_START_CLOSED = createStartClosed("OptCols");
	static final String TAG_OPTIMIZE_COLUMNS_END          = createEnd("OptCols");
	
	static final String TAG_HEIGHT_START_CLOSED = createStartClosed("Height");
	static final String TAG_HEIGHT_END       = createEnd("Height");
	
	static final String TAG_SLAVE_OBJECTS_START_CLOSED = createStartClosed("SlaveObjs");
	static final String TAG_SLAVE_OBJECTS_END          = createEnd("SlaveObjs");
	/*****************************************************************************
	**
	**	Tags for start, stop and labels
	**
	*****************************************************************************/
	static final String TAG_START_VAL_START_CLOSED = createStartClosed("StartVal");
	static final String TAG_START_VAL_END       = createEnd("StartVal");
	 
	static final String TAG_STOP_VAL_START_CLOSED = createStartClosed("StopVal");
	static final String TAG_STOP_VAL_END       = createEnd("StopVal");
	 
	static final String TAG_BARCHART_LABELS_START_CLOSED = createStartClosed("Labels");
	static final String TAG_BARCHART_LABELS_END          = createEnd("Labels");

	static final String TAG_ON_LOAD_START_CLOSED = createStartClosed("OnLoad");
	static final String TAG_ON_LOAD_END		= createEnd("OnLoad");
	
	static final String TAG_VERSION_START_CLOSED = createStartClosed("Ver");
	static final String TAG_VERSION_END		= createEnd("Ver");

	static final String TAG_PANEL_SEQUENCE_START 	= createStart("PSeq");
	static final String TAG_PANEL_SEQUENCE_END 		= createEnd("PSeq");
	/***********************************************
	 * Tags for tooltip in fields
	 */
	static final String TAG_FIELDTOOLTIPS_START_CLOSED = createStartClosed("TTip");
	static final String TAG_FIELDTOOLTIPS_END          = createEnd("TTip");
	
	/**
	 * HideLnk is an empty element like HideNav; the tab index and form method elements that follow
	 * use complete start tags with separate end tags.
	 */
	static final String	TAG_HIDE_LINKED_DOCUMENTS						= createClosed("HideLnk");
	static final String TAG_TAB_INDEX_MAX_START_CLOSED					= createStartClosed("TMax");
	static final String TAG_TAB_INDEX_MAX_END							= createEnd("TMax");
	static final String TAG_TAB_INDEX_MIN_START_CLOSED					= createStartClosed("TMin");
	static final String TAG_TAB_INDEX_MIN_END							= createEnd("TMin");
	static final String TAG_FORM_METHOD_START_CLOSED					= createStartClosed("Meth");
	static final String TAG_FORM_METHOD_END								= createEnd("Meth");
	

	/***********************************************
	 * MNEAI tags
	 */
				  
	static final String TAG_MNEAI_START 							= createStart("MNEAI");
	/**
	 * The MNEAI open start tag declared just above has no end constant in this class, while
	 * MNEAIObjs has both a complete start tag and an end tag.
	 */
	static final String TAG_MNEAI_OBJECTS_START_CLOSED				= createStartClosed("MNEAIObjs");
	static final String TAG_MNEAI_OBJECTS_END						= createEnd("MNEAIObjs");
	
    static final String TAG_PLUGGABLE_START                         = createStart("Pluggable");
    static final String TAG_PLUGGABLE_END                           = createEnd("Pluggable");
    
    /**
     * The element name is written in lower camel case, "momUrl"; XML names are case-sensitive, so
     * a reader has to match exactly this spelling.
     */
    static final String TAG_MOMURL_START_CLOSED                     = createStartClosed("momUrl");
    static final String TAG_MOMURL_END                              = createEnd("momUrl");
	
	
	static final String TAG_MNESERVER_TIMER_START_CLOSED			= createStartClosed("Timer");
	static final String TAG_MNESERVER_TIMER_END						= createEnd("Timer");

	/**
	 * The element written is JGanttData, whatever the constant names suggest.
	 */
	static final String TAG_NEGANTTCHART_START			= createStart("JGanttData");
	static final String TAG_NEGANTTCHART_START_CLOSED	= createStartClosed("JGanttData");
	static final String TAG_NEGANTTCHART_END			= createEnd("JGanttData");
	/**
	 * These and every constant after them are public, while the three JGanttData constants just
	 * above are package-private.
	 */
	static public final String TAG_NETIMESPANS_START	= createStart("TimeSpans");
	static public final String TAG_NETIMESPANS_END		= createEnd("TimeSpans");
	
	
	
	/**
	 * complexType, element and config are all-lowercase names, unlike most tags here; output
	 * matches them only with this exact case.
	 */
	static public final String TAG_NECOMPLEXTYPE_START	= createStart("complexType");	
	static public final String TAG_NECOMPLEXTYPE_END	= createEnd("complexType");
	
	static public final String TAG_ELEMENT_START		= createStart("element");	
	static public final String TAG_ELEMENT_END			= createEnd("element");

	static public final String TAG_CONFIG_START			= createStart("config");	
	static public final String TAG_CONFIG_END			= createEnd("config");
	/**
	 * Private constructor - class should not be instantiated
	 */
	private CstTags() {}

	/**
		  * For testing purposes a run main class
		 */
	public static void main ( String [] p_Args ) {
		// Reading a constant triggers class initialization first, so every field above has been
		// computed by the time this line runs; an error in any initializer would surface here.
		System.out.println ( TAG_XML_DECLARATION );

		// Prints the element in full, <StandAlone>true</StandAlone>, which shows the three
		// concatenated parts.
		System.out.println (TAG_STAND_ALONE_COMPLETE_TRUE);
	}
}
