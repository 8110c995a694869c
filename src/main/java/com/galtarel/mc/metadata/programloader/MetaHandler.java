package com.galtarel.mc.metadata.programloader;

import com.galtarel.mc.language.IMvxLangHeader;
import com.galtarel.mc.metadata.field.FieldFactory;
import com.galtarel.mc.metadata.field.IField;
import com.galtarel.mc.metadata.panel.Array;
import com.galtarel.mc.metadata.panel.IArray;
import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.metadata.panel.PanelFactory;
import com.galtarel.mc.metadata.programcontainer.IProgramContainer;
import com.galtarel.mc.metadata.programcontainer.ProgramContainerFactory;
import com.galtarel.mc.metadata.view.Button;
import com.galtarel.mc.metadata.view.Caption;
import com.galtarel.mc.metadata.view.Chart;
import com.galtarel.mc.metadata.view.CheckBox;
import com.galtarel.mc.metadata.view.ComboBox;
import com.galtarel.mc.metadata.view.Constraints;
import com.galtarel.mc.metadata.view.EntryField;
import com.galtarel.mc.metadata.view.FunctionKey;
import com.galtarel.mc.metadata.view.IButton;
import com.galtarel.mc.metadata.view.ICaption;
import com.galtarel.mc.metadata.view.ICheckBox;
import com.galtarel.mc.metadata.view.IComboBox;
import com.galtarel.mc.metadata.view.IEntryField;
import com.galtarel.mc.metadata.view.IFunctionKey;
import com.galtarel.mc.metadata.view.IList;
import com.galtarel.mc.metadata.view.IListColumn;
import com.galtarel.mc.metadata.view.IListView;
import com.galtarel.mc.metadata.view.IMenuItem;
import com.galtarel.mc.metadata.view.IPluggable;
import com.galtarel.mc.metadata.view.IViewElement;
import com.galtarel.mc.metadata.view.IViewPanel;
import com.galtarel.mc.metadata.view.List;
import com.galtarel.mc.metadata.view.ListColumn;
import com.galtarel.mc.metadata.view.ListView;
import com.galtarel.mc.metadata.view.MenuItem;
import com.galtarel.mc.metadata.view.Pluggable;
import com.galtarel.mc.metadata.view.ViewElement;
import com.galtarel.mc.metadata.view.ViewPanel;
import com.galtarel.mc.negantt.INeComplexType;
import com.galtarel.mc.negantt.NeColorCondition;
import com.galtarel.mc.negantt.NeComplexType;
import com.galtarel.mc.negantt.NeCondition;
import com.galtarel.mc.negantt.NeElement;
import com.galtarel.mc.util.AppInit;
import com.galtarel.mc.util.Cnv;
import com.galtarel.mc.util.Cst;
import com.galtarel.mc.util.Context;
import com.galtarel.mc.util.Rx;
import com.galtarel.mc.xmlgenerator.CstTags;
import com.galtarel.mc.xmlgenerator.XmlChart;
import com.galtarel.mc.xmlgenerator.XmlUtil;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This DefaultHandler creates the internal representation of MNE metadata.
 * <p>
 * The XML generation we need is based on the internal representation, which is
 * independent of the input source. Currently only MNE metadata is supported.
 * <p>
 * The constructs supported are:
 * <ul>
 * <li>Captions</li>
 * <li>Function keys</li>
 * <li>Panels (record and Browse need)</li>
 * <li>Check boxes</li>
 * <li>Entry Fields</li>
 * <li>Buttons</li>
 * <li>COM</li>
 * <li>Combo Boxes</li>
 * <li>Plug-in</li>
 * <li>Constraints</li>
 * <li>Lists</li>
 * <li>Menu Items</li>
 * <li>Charts (bar and Gantt)</li>
 * <li>Positions</li>
 * <li>Browse positons</li>
 * <li>Context menus</li>
 * </ul>
 * <p>
 * The <i>Objects</i> element isn't stored int the MetaHandler.
 * 
 * <p>
 * The parsing mode can be one of following:
 * <ul>
 * <li>normal Mode: Help keys will be constructed and constants will be
 * translated when a language is given.</li>
 * <li>pure Mode:
 * <ul>
 * <li>Help keys will not be constructed.</li>
 * <li>constants will not be translated.</li>
 * <li>the values of the <i>refFile</i> and <i>refField</i> attributes of list
 * fields will be stored</li>
 * <li>arrays will be handled (array definition)</li>
 * </ul>
 * </li>
 * </ul>
 * 
 * 
 */
public final class MetaHandler extends DefaultHandler {

    /**
     * The <code>Logger</code> of this class.
     */

    private final static Logger logger = Logger.getLogger(MetaHandler.class);

    // XML element types
    private final static int TYPE_UNKNOWN = -1;
    /**
     * Element type codes, held in i_CurrentElement and pushed on the stack as the boxed EL_TYPE_
     * constants; the switches need them to be distinct.
     */
    private final static int TYPE_ENTRYFIELD = 0;
    private final static int TYPE_CAPTION = 1;
    private final static int TYPE_CHECKBOX = 2;
    private final static int TYPE_COMBOBOX = 3;
    private final static int TYPE_COMBOBOXVALUE = 4;
    private final static int TYPE_OBJECT = 5;
    private final static int TYPE_LIST = 6;
    private final static int TYPE_FUNCTIONKEY = 7;
    private final static int TYPE_LISTCOLUMN = 8;
    private final static int TYPE_LISTFIELD = 9;
    private final static int TYPE_MENUITEM = 10;
    private final static int TYPE_PANELHEADER = 11;
    private final static int TYPE_PANELDESCRIPTION = 12;
    private final static int TYPE_RECORDFIELD = 13;
    private final static int TYPE_RECORDFIELDS = 14;
    private final static int TYPE_PANEL = 15;
    private final static int TYPE_BUTTON = 17;
    private final static int TYPE_ROOT = 18;
    private final static int TYPE_PANELS = 19;
    private final static int TYPE_FUNCTIONKEYS = 20;
    private final static int TYPE_CONTEXTMENU = 21;
    private final static int TYPE_VIEWSELECTOR = 22;
    private final static int TYPE_CONSTRAINTS = 23;
    private final static int TYPE_LISTCOLUMNS = 24;
    private final static int TYPE_LISTVIEW = 25;
    private final static int TYPE_POSITION = 26;
    private final static int TYPE_BROWSEPOSITION = 27;
    private final static int TYPE_GANTTCHART = 28;
    private final static int TYPE_BARCHART = 29;
    private final static int TYPE_MENUITEM1 = 30;
    private final static int TYPE_CONTEXTMENU1 = 32;
    private final static int TYPE_VIEW_EDIT_SELECTOR = 33;
    private final static int TYPE_MNEAI = 34;
    private final static int TYPE_PLUGGABLE = 35;
    private final static int TYPE_ARRAYS = 36;
    private final static int TYPE_ARRAY = 37;
    private final static int TYPE_ARRAY_FIELD = 38;
    private final static int TYPE_NEGANTTCHART = 39;
    private final static int TYPE_COMPLEXTYPE = 40;
    private final static int TYPE_ATTRIBUTE = 41;
    private final static int TYPE_ELEMENT = 42;
    private final static int TYPE_TIMESPANS = 43;
    private final static int TYPE_COLORCOND = 44;
    private final static int TYPE_CONDITION = 45;
    /**
     * Pseudo parent used for the root element, when the stack is empty.
     */
    private final static int TYPE_DOCUMENT_START = 100;

    /**
     * TypeField An invalid XML element.
     */
    private final static Integer EL_TYPE_UNKNOWN = new Integer(TYPE_UNKNOWN);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_ENTRYFIELD = new Integer(
            TYPE_ENTRYFIELD);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_CAPTION = new Integer(TYPE_CAPTION);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_CHECKBOX = new Integer(TYPE_CHECKBOX);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_COMBOBOX = new Integer(TYPE_COMBOBOX);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_COMBOBOXVALUE = new Integer(
            TYPE_COMBOBOXVALUE);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_OBJECT = new Integer(TYPE_OBJECT);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_LIST = new Integer(TYPE_LIST);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_FUNCTIONKEY = new Integer(
            TYPE_FUNCTIONKEY);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_LISTCOLUMN = new Integer(
            TYPE_LISTCOLUMN);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_LISTFIELD = new Integer(TYPE_LISTFIELD);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_MENUITEM = new Integer(TYPE_MENUITEM);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_PANELHEADER = new Integer(
            TYPE_PANELHEADER);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_PANELDESCRIPTION = new Integer(
            TYPE_PANELDESCRIPTION);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_RECORDFIELD = new Integer(
            TYPE_RECORDFIELD);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_RECORDFIELDS = new Integer(
            TYPE_RECORDFIELDS);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_PANEL = new Integer(TYPE_PANEL);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_BUTTON = new Integer(TYPE_BUTTON);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_ROOT = new Integer(TYPE_ROOT);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_PANELS = new Integer(TYPE_PANELS);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_FUNCTIONKEYS = new Integer(
            TYPE_FUNCTIONKEYS);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_CONTEXTMENU = new Integer(
            TYPE_CONTEXTMENU);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_VIEWSELECTOR = new Integer(
            TYPE_VIEWSELECTOR);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_CONSTRAINTS = new Integer(
            TYPE_CONSTRAINTS);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_LISTCOLUMNS = new Integer(
            TYPE_LISTCOLUMNS);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_LISTVIEW = new Integer(TYPE_LISTVIEW);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_POSITION = new Integer(TYPE_POSITION);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_BROWSEPOSITION = new Integer(
            TYPE_BROWSEPOSITION);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_GANTTCHART = new Integer(
            TYPE_GANTTCHART);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_BARCHART = new Integer(TYPE_BARCHART);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_CONTEXTMENU1 = new Integer(
            TYPE_CONTEXTMENU1);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_MENUITEM1 = new Integer(TYPE_MENUITEM1);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_VIEW_EDIT_SELECTOR = new Integer(
            TYPE_VIEW_EDIT_SELECTOR);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_DOCUMENT_START = new Integer(
            TYPE_DOCUMENT_START);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_MNEAI = new Integer(TYPE_MNEAI);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_PLUGGABLE = new Integer(TYPE_PLUGGABLE);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_ARRAYS = new Integer(TYPE_ARRAYS);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_ARRAY = new Integer(TYPE_ARRAY);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_ARRAY_FIELD = new Integer(
            TYPE_ARRAY_FIELD);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_NEGANTTCHART = new Integer(
            TYPE_NEGANTTCHART);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_COMPLEXTYPE = new Integer(
            TYPE_COMPLEXTYPE);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_ATTRIBUTE = new Integer(TYPE_ATTRIBUTE);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_ELEMENT = new Integer(TYPE_ELEMENT);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_TIMESPANS = new Integer(TYPE_TIMESPANS);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_COLORCOND = new Integer(TYPE_COLORCOND);

    /**
     * predefined TypeField
     */
    private final static Integer EL_TYPE_CONDITION = new Integer(TYPE_CONDITION);

    /**
     * The start tag for a caption.
     */
    final static String TAG_CAPTION_START_CLOSED = "<Cap>";

    /**
     * The end tag for a caption.
     */
    final static String TAG_CAPTION_END = "</Cap>";

    /**
     * The start tag for a position.
     */
    final static String TAG_POSITION_START = "<Pos";

    /**
     * The start tag for a constraints.
     */
    final static String TAG_CONSTRAINTS_START = "<Constr";

    /**
     * The program is parsed in default mode.
     */
    public final static int PARSE_MODE_DEFAULT = 0;

    /**
     * The program is parsed in pure mode.
     */
    public final static int PARSE_MODE_PURE = 1;

    /**
     * The parse mode for this MetaHandler.
     * 
     * @see #PARSE_MODE_DEFAULT
     * @see #PARSE_MODE_PURE
     */
    private int i_ParseMode;

    /**
     * Indicates whether or not the <i>refField</i> and <i>refFile</i> attribute
     * values must be stored.
     */
    private boolean i_ParseRef;

    /**
     * Set only in pure mode; gates the reading of Array and Array field elements.
     */
    private boolean i_ParseArrays;

    /**
     * True only in default mode with a language; otherwise translate() returns ids unchanged.
     */
    private boolean i_TranslateConstants;

    /**
     * Set in default mode; help ids are then prefixed with the code taken from the file name.
     */
    private boolean i_ConstructHelpId;

    /**
     * Set in default mode; caption, position and constraints XML fragments are then built.
     */
    private boolean i_ConstructXmlFragments;

    /**
     * The element stack keeps track of MNE metadata elements (caption,
     * entry-field, etc) that are currently being parsed.
     */
    private Stack i_ElementStack;

    /**
     * The element type of the parent element of the element that is parsed at
     * this moment.
     */
    int i_CurrentElementParent;

    /**
     * The element type of the subject MNE metadata element.
     */
    int i_CurrentElement;

    /**
     * The type of the panel that is being parsed at this moment.
     */
    private int i_PanelType;

    /**
     * The view panels for this program. A view panel contains all the View
     * metadata.
     */
    private Map i_ViewPanels;

    /**
     * The panel that is being parsed at this moment.
     */
    private ViewPanel i_ViewPanel;

    /**
     * The panels for this program. A control panel contains a record and Panel
     * object. Additionally references (refFile, refField) and field constraints
     * (length,type) will be added from the metadata.
     */
    private Map i_Panels;

    /**
     * The fields contained in a record.
     */
    private Map i_Fields;

    /**
     * The record fields Length.
     */
    private int i_RecordLength;

    /**
     * The list object that is being parsed at this moment.
     */
    private List i_List;

    /**
     * The constraints for an entry or list field. The Constraints will be
     * translated to http based XML fragments.
     */
    private Constraints i_Constraints;

    /**
     * The menu item that is being parsed at this moment.
     */
    private MenuItem i_MenuItem;

    /**
     * The entry field objects of the panel that is being parsed at this moment.
     */
    private java.util.List i_EntryFields;

    /**
     * The caption objects of the panel that is being parsed at this moment.
     */
    private java.util.List i_Captions;

    /**
     * The check box objects of the panel that is being parsed at this moment.
     */
    private java.util.List i_CheckBoxes;

    /**
     * The combo box objects of the panel that is being parsed at this moment.
     */
    private java.util.List i_ComboBoxes;

    /**
     * The values of a combo box.
     */
    private java.util.List i_ComboBoxValues;

    /**
     * The captions of a combo box.
     */
    private java.util.List i_ComboBoxCaptions;

    /**
     * The caption of the combo box list item that is currently being parsed.
     * This caption might not be set (depending on the useCaption flag).
     */
    private String i_ComboBoxCaption;

    /**
     * The value of the combo box list item that is currently being parsed.
     */
    private String i_ComboBoxValue;

    /**
     * The list views of a list object that is being parsed at this moment.
     */
    private java.util.List i_ListViews;

    /**
     * The list columns of a list view that is being parsed at this moment. The
     * list columns will be translated to http based XML fragments.
     */
    private java.util.List i_ListColumns;

    /**
     * The row types of a list view that is being parsed at this moment.
     */
    private java.util.List i_RowTypes;

    /**
     * The menu items of the panel that is being parsed at this moment.
     */
    private java.util.List i_MenuItems;

    /**
     * The function key objects of the panel that is being parsed at this
     * moment.
     */
    private java.util.List i_FunctionKeys;

    /**
     * The button objects of the panel that is being parsed at this moment.
     */
    private java.util.List i_Buttons;

    /**
     * Buffer for the text content of the current element.
     */
    private StringBuffer i_TextBuffer;

    /**
     * The pluggable objects of the panel that is being parsed at this moment.
     */
    private java.util.List i_Pluggables;

    /**
     * The function key that is being parsed at this moment.
     */
    private FunctionKey i_FunctionKey;

    /**
     * The entry field that is being parsed at this moment.
     */
    private EntryField i_EntryField;

    /**
     * The combobox that is being parsed at this moment.
     */
    private ComboBox i_ComboBox;

    /**
     * The check box that is being parsed at this moment.
     */
    private CheckBox i_CheckBox;

    /**
     * The caption that is being parsed at this moment.
     */
    private Caption i_Caption;

    /**
     * Chart created by the latest BarChart, GanttChart or JGanttData element. Complex types and
     * time spans are added to it.
     */
    private Chart i_Chart;

    /**
     * The button that is being parsed at this moment.
     */
    private Button i_Button;

    /**
     * Pluggable being parsed; it is added to i_Pluggables when it ends.
     */
    private Pluggable i_Pluggable;

    /**
     * Caption fragment: start tag and attributes, then the position fragment, then the encoded
     * text and the end tag.
     */
    private StringBuffer i_CaptionBuffer;

    /**
     * The Position element for the current object.
     */
    private StringBuffer i_PositionBuffer;

    /**
     * Coordinates of the latest Position. They are not reset between Position elements.
     */
    private int i_Left;

    private int i_Top;

    private int i_Width;

    private int i_Height;

    /**
     * The translation language.
     */
    private String i_Language;

    /**
     * Generic constants.
     */
    private IMvxLangHeader i_Constants;

    /**
     * Temporary constants.
     */
    private IMvxLangHeader i_ConstantsTmp;

    /**
     * The constants filename.
     */
    private String i_ConstantsFile;

    /**
     * Candidate panel sequence fields in the current panel; reset at each panel start.
     */
    private int i_PanelSequenceCount;

    /**
     * Main columns (top 0) of the current ListColumns.
     */
    private int i_ColCount;

    /**
     * Sub-columns (top above 0) of the current ListColumns.
     */
    private int i_SubColCount;

    /**
     * Root attribute mneVersion.
     */
    private String i_Version;

    /**
     * Root attribute mvxCreation.
     */
    private String i_Creation;

    /**
     * Arrays of the current panel; filled only in pure mode.
     */
    private java.util.List i_Arrays;

    /**
     * Array being parsed; null when it has no name or outside pure mode.
     */
    private Array i_Array;

    /**
     * Field names collected for the array being parsed.
     */
    private java.util.List i_ArrayFields;

    /**
     * Complex type being parsed; its elements and color conditions are added to it before it is
     * registered.
     */
    private NeComplexType i_NeComplexType;

    /**
     * Element being parsed; its copy is added when the element ends.
     */
    private NeElement i_Element;

    /**
     * Color condition being parsed; Condition elements add to it.
     */
    private NeColorCondition i_ColorCond;

    /**
     * Constructor. Creates a MetaHandler in default mode that translates the
     * constants to the given language.
     */
    public MetaHandler(final String p_Language) {
        // Default mode; constants are translated only when p_Language is not null.
        initialize(PARSE_MODE_DEFAULT, p_Language);
    }

    /**
     * Constructor
     * 
     * @param p_Mode
     *            The parsing mode: <i>default</i> or <i>pure</i> . Depending on
     *            the parse mode different information will be included in the
     *            preformat processing.
     * @param p_Language
     *            the language to use for constants translation. It is only
     *            used in default mode.
     */
    public MetaHandler(int p_Mode, String p_Language) {
        initialize(p_Mode, p_Language);
    }

    /**
     * Constructor
     * 
     * @param p_Mode
     *            The parsing mode: <i>default</i> or <i>pure</i> . Depending on
     *            the parse mode different information will be included in the
     *            preformat processing.
     */
    public MetaHandler(final int p_Mode) {
        // No language is given, so constants are not translated in either mode.
        initialize(p_Mode, null);
    }

    /**
     * Initialization.
     * 
     * @param p_Mode
     *            the parse mode
     */
    private void initialize(int p_Mode, String p_Language) {
        // The language applies only in default mode. Pure mode never translates, and default mode
        // without a language leaves ids untranslated. Pure mode keeps refFile/refField values and
        // arrays. Default mode instead builds XML fragments and help ids.
        i_ParseMode = p_Mode;
        if (p_Language != null && p_Mode == PARSE_MODE_DEFAULT) {
            i_Language = p_Language;
            i_Constants = Context.getCst(p_Language);
            i_TranslateConstants = true;
        }
        if (p_Mode == PARSE_MODE_PURE) {
            i_ParseRef = true;
            i_ParseArrays = true;
        } else {
            i_ConstructXmlFragments = true;
            i_ConstructHelpId = true;
        }
        i_ElementStack = new Stack();
        i_TextBuffer = new StringBuffer();
    }

    /**
     * Receive notification of character data.
     * <p>
     * Character data will be delivered to all elements with text content.
     * 
     * @param p_Chars
     *            The characters.
     * @param p_Start
     *            The start position in the character array.
     * @param p_Length
     *            The number of characters to use from the character array.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void characters(char[] p_Chars, int p_Start, int p_Length)
            throws SAXException {
        // Text is kept only for these element types, and chunks are appended because a parser may
        // deliver one text node in several calls. The buffer is reset by the start handlers that
        // read text, and only when no langId already gave a translated caption.
        switch (i_CurrentElement) {
        case TYPE_CAPTION:
            i_TextBuffer.append(p_Chars, p_Start, p_Length);
            break;
        case TYPE_BUTTON:
            i_TextBuffer.append(p_Chars, p_Start, p_Length);
            break;
        case TYPE_COMBOBOXVALUE:
            i_TextBuffer.append(p_Chars, p_Start, p_Length);
            break;
        case TYPE_FUNCTIONKEY:
            i_TextBuffer.append(p_Chars, p_Start, p_Length);
            break;
        case TYPE_MENUITEM:
            i_TextBuffer.append(p_Chars, p_Start, p_Length);
            break;
        case TYPE_PANELHEADER:
            i_TextBuffer.append(p_Chars, p_Start, p_Length);
            break;
        case TYPE_PANELDESCRIPTION:
            i_TextBuffer.append(p_Chars, p_Start, p_Length);
            break;
        }
    }

    /**
     * The collected values and captions are copied into arrays, and the lists are cleared for the
     * next combo box. An empty list leaves the matching setter uncalled.
     */
    private void createComboBox() {
        int size = 0;
        int k = 0;
        String[] values = null;
        String[] captions = null;

        if (i_ComboBoxValues != null && i_ComboBoxValues.size() > 0) {
            size = i_ComboBoxValues.size();
            values = new String[size];
            for (k = 0; k < size; k++) {
                values[k] = (String) i_ComboBoxValues.get(k);
            }
            i_ComboBox.setValues(values);
            i_ComboBoxValues.clear();
        }
        if (i_ComboBoxCaptions != null && i_ComboBoxCaptions.size() > 0) {
            size = i_ComboBoxCaptions.size();
            captions = new String[size];
            for (k = 0; k < size; k++) {
                captions[k] = (String) i_ComboBoxCaptions.get(k);
            }
            i_ComboBox.setCaptions(captions);
            i_ComboBoxCaptions.clear();
        }
    }

    /**
     * Receive notification of the end of the document.
     * 
     */
    public void endDocument() throws SAXException {
        // List constraints are completed only here, because a list's subfile panel may come later
        // in the document than the panel holding the list. A failure is logged and not rethrown,
        // so the panels already built are still returned.
        try {
            createListConstraints();
        } catch (Exception e) {
            logger.fatal(
                    "MetaHandler.endDocument: Failed to create list constraints.",
                    e);
        }
    }

    /**
     * Receive notification of the end of an element.
     * <p>
     * This method pops the current active element from the elements stack and
     * initializes it.
     * 
     * @param p_Uri
     *            The namespace URI (most likely an empty String).
     * @param p_LocalName
     *            the local name (without prefix), or the empty String, if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the element name.
     * @exception SAXException
     *                whenever and element cannot be removed properly.
     * @see org.xml.sax.DocumentHandler#endElement
     */
    public void endElement(String p_Uri, String p_LocalName, String p_QName)
            throws SAXException {
        int typeElement = TYPE_UNKNOWN;
        int n = 0;
        int i = 0;
        String caption = null;

        if ("".equals(p_LocalName)) {
            p_LocalName = p_QName;
        }
        try {
            // Every start path must push exactly one stack entry, or this pop takes the wrong type
            // and each later end tag is handled as the wrong element. An end tag that finds the
            // stack empty is treated as unknown and changes nothing.
            typeElement = ((Integer) i_ElementStack.pop()).intValue();
        } catch (EmptyStackException ese) {
            typeElement = TYPE_UNKNOWN;
        }

        // After the pop, i_CurrentElement falls back to the parent's type. Text that arrives after
        // a child element ends, such as caption text after a nested Position, is then still
        // collected by characters(). On an empty stack both fields keep their previous values.
        if (!i_ElementStack.empty()) {
            int parent = 0;

            parent = ((Integer) i_ElementStack.peek()).intValue();
            i_CurrentElementParent = parent;

            i_CurrentElement = parent;
        }

        try {
            /*
             * add the current element to it's parent: simply add the element to
             * the list/map of the appropriate parent. All of the parent's
             * elements have their own list/map.
             */
            switch (typeElement) {
            case TYPE_CAPTION:
                caption = i_Caption.getCaption();
                // A translated caption was already set in startElementCaption. Otherwise the
                // collected text is used. With no text the Caption object keeps a null caption and
                // only the fragment gets empty text.
                if (caption == null) {
                    if (i_TextBuffer.length() > 0) {
                        caption = i_TextBuffer.toString();
                        i_Caption.setCaption(caption);
                    } else {
                        caption = "";
                    }
                }

                // This completes the caption fragment. It holds the start tag with its attributes,
                // then any Position fragment appended when a nested Position ended, then the
                // encoded text and the end tag. For the text Name the buffer ends with Name</Cap>.
                if (i_ConstructXmlFragments) {
                    i_CaptionBuffer.append(Cnv.encode(caption));
                    i_CaptionBuffer.append(TAG_CAPTION_END);
                    i_Caption.setCaptionElement(i_CaptionBuffer.toString());
                }

                // i_CurrentElementParent was just refreshed from the stack, so this tests the
                // caption's own parent.
                if (i_CurrentElementParent == TYPE_LISTCOLUMN) {
                    ListColumn listColumn = (ListColumn) i_ListColumns
                            .get(i_ListColumns.size() - 1);
                    listColumn.setCaption(i_Caption);
                } else {
                    i_Captions.add(i_Caption);
                }
                return;
            case TYPE_ENTRYFIELD:
                // Inside a ListColumn the entry field belongs to the newest column and is neither
                // counted for the panel sequence nor added to the panel.
                if (i_CurrentElementParent == TYPE_LISTCOLUMN) {
                    ((ListColumn) i_ListColumns.get(i_ListColumns.size() - 1))
                            .setEntryField(i_EntryField);
                } else {
                    // The panel sequence check runs at the end, not the start. It needs the
                    // constraints that the nested Constraints element set on i_EntryField.
                    checkPanelSequence(i_EntryField);
                    i_EntryFields.add(i_EntryField);
                }
                return;
            case TYPE_COMBOBOXVALUE:
                // With useCaption set and no translated caption, the element text becomes the
                // caption. Empty text leaves it null so that the value is used below.
                if (i_ComboBox.getUseCaption() && i_ComboBoxCaption == null) {
                    if (i_TextBuffer.length() > 0) {
                        // not yet converted to a caption. Set the caption.
                        i_ComboBoxCaption = i_TextBuffer.toString();
                    } else {
                        // assume that the value is the caption.
                        i_ComboBoxCaption = null;
                    }
                }
                // With useValue the entry is the value alone, or "value=caption" when a caption
                // exists. Without useValue the caption is used, and the value stands in only when
                // the caption is null or empty. Example: value 1 with caption Yes gives "1=Yes"
                // with useValue and "Yes" without.
                if (i_ComboBox.getUseValue()) {
                    if (i_ComboBoxCaption == null
                            || "".equals(i_ComboBoxCaption)) {
                        // a value is required.
                        i_ComboBoxCaption = i_ComboBoxValue;
                    } else {
                        // a value and a caption is required, combine.
                        i_ComboBoxCaption = i_ComboBoxValue + "="
                                + i_ComboBoxCaption;
                    }
                } else {
                    if (i_ComboBoxCaption == null
                            || "".equals(i_ComboBoxCaption)) {
                        // no caption, use the value.
                        i_ComboBoxCaption = i_ComboBoxValue;
                    }
                }
                // A caption is added for every ComboBoxValue, but a value only when the value
                // attribute is present. The two arrays therefore line up by index only when every
                // entry carries that attribute.
                i_ComboBoxCaptions.add(i_ComboBoxCaption);
                i_CurrentElement = TYPE_COMBOBOX;
                return;
            case TYPE_BUTTON:
                if (i_Button.getCaption() == null) {
                    i_Button.setCaption(i_TextBuffer.toString());
                }
                i_Buttons.add(i_Button);
                return;
            // createComboBox empties the shared value and caption lists, so the next combo box
            // starts with none.
            case TYPE_COMBOBOX:
                createComboBox();
                i_ComboBoxes.add(i_ComboBox);
                i_CurrentElement = TYPE_UNKNOWN;
                return;
            case TYPE_PANEL:
                endElementPanel();
                return;
            case TYPE_RECORDFIELDS:
                i_CurrentElement = TYPE_PANEL;
                return;
            case TYPE_RECORDFIELD:
                i_CurrentElement = TYPE_RECORDFIELDS;
                return;
            case TYPE_FUNCTIONKEY:
                if (i_FunctionKey.getCaption() == null) {
                    i_FunctionKey.setCaption(i_TextBuffer.toString());
                }
                i_FunctionKeys.add(i_FunctionKey);
                i_CurrentElement = TYPE_FUNCTIONKEYS;
                return;
            case TYPE_MNEAI:
                return;
            case TYPE_CHECKBOX:
                return;
            case TYPE_FUNCTIONKEYS:
                // A FunctionKeys element without keys leaves the panel's function keys unset.
                // endElementPanel then does not count them toward visibility.
                n = i_FunctionKeys.size();
                if (n > 0) {
                    IFunctionKey[] fkeys = null;

                    fkeys = new IFunctionKey[n];

                    for (i = 0; i < n; i++) {
                        fkeys[i] = (IFunctionKey) i_FunctionKeys.get(i);
                    }

                    i_ViewPanel.setFunctionKeys(fkeys);
                    i_FunctionKeys.clear();
                }
                i_CurrentElement = TYPE_UNKNOWN;
                return;
            case TYPE_PANELHEADER:
                i_ViewPanel.setPanelHeader(i_TextBuffer.toString());
                i_CurrentElement = TYPE_PANEL;
                return;
            case TYPE_PANELDESCRIPTION:
                // A description translated at the start wins over the element text.
                if (i_ViewPanel.getPanelDescription() == null) {
                    i_ViewPanel.setPanelDescription(i_TextBuffer.toString());
                }
                i_CurrentElement = TYPE_PANEL;
                return;
            case TYPE_LISTCOLUMN:
                // Every list column ends with a caption object. A column without one gets an empty
                // caption, with the fragment "<Cap></Cap>" in default mode.
                ListColumn listColumn = (ListColumn) i_ListColumns
                        .get(i_ListColumns.size() - 1);
                if (listColumn.getCaption() == null) {
                    i_Caption = new Caption();
                    i_Caption.setCaption(null);
                    if (i_ConstructXmlFragments) {
                        i_CaptionBuffer = new StringBuffer(
                                TAG_CAPTION_START_CLOSED);
                        i_CaptionBuffer.append(TAG_CAPTION_END);
                        i_Caption.setCaptionElement(i_CaptionBuffer.toString());
                    }
                    listColumn.setCaption(i_Caption);
                }
                return;
            case TYPE_VIEWSELECTOR:
                createComboBox();
                // A ViewSelector outside a list is built but attached nowhere.
                if (i_List != null) {
                    i_List.setViewSelector(i_ComboBox);
                }
                return;
            case TYPE_LISTCOLUMNS:
                IListColumn[] listColumns = null;

                n = i_ListColumns.size();
                listColumns = new IListColumn[n];

                for (i = 0; i < n; i++) {
                    listColumns[i] = (IListColumn) i_ListColumns.get(i);
                }
                // Each ListColumns element becomes one row type. The list is cleared so that the
                // next ListColumns starts empty.
                i_RowTypes.add(listColumns);
                i_ListColumns.clear();
                return;
            case TYPE_LISTVIEW:
                IListColumn[][] rowTypes = null;
                ListView listView = null;
                n = i_RowTypes.size();
                rowTypes = new IListColumn[n][];
                for (i = 0; i < n; i++) {
                    rowTypes[i] = (IListColumn[]) i_RowTypes.get(i);
                }
                listView = (ListView) i_ListViews.get(i_ListViews.size() - 1);
                listView.setRowTypes(rowTypes);
                // Expandability is decided only for a view with exactly one row type. That row
                // type must have sub-columns (top > 0) and no more of them than main columns. The
                // counters belong to the last ListColumns, which here is the only one.
                // calcExpBestGuess always returns true, so once inside this branch the view is
                // always marked expandable. The strict pass runs first, and the best guess
                // computes the spans again when it fails.
                if (i_SubColCount > 0) {
                    if (n == 1 && i_SubColCount <= i_ColCount) {
                        boolean expandable = false;
                        expandable = calcExpStrict(rowTypes[0]);
                        if (expandable == false) {
                            expandable = calcExpBestGuess(rowTypes[0]);
                        }
                        listView.setExpandable(expandable);
                    }
                }
                i_RowTypes.clear();
                return;
            case TYPE_POSITION: {
                IViewElement viewElement = null;
                String positionElement = null;

                if (i_ConstructXmlFragments) {
                    positionElement = i_PositionBuffer.toString();
                }

                // The receiving view element is chosen by the parent type. Parents not listed
                // here, including ListField, get no setters; ListField positions are applied to
                // the column in startElementPosition.
                switch (i_CurrentElementParent) {
                case TYPE_ENTRYFIELD:
                    viewElement = i_EntryField;
                    break;
                case TYPE_CAPTION:
                    viewElement = i_Caption;
                    // A caption's position fragment enters the caption buffer before the text,
                    // which is appended when the caption ends.
                    if (i_ConstructXmlFragments) {
                        i_CaptionBuffer.append(positionElement);
                    }
                    break;
                case TYPE_CHECKBOX:
                    // The newest check box is the one being parsed, since startElementCheckBox
                    // adds it at its start.
                    viewElement = (IViewElement) i_CheckBoxes.get(i_CheckBoxes
                            .size() - 1);
                    break;
                case TYPE_COMBOBOX:
                    viewElement = i_ComboBox;
                    break;
                case TYPE_LIST:
                    viewElement = i_List;
                    break;
                case TYPE_BUTTON:
                    viewElement = i_Button;
                    break;
                case TYPE_BARCHART:
                    viewElement = i_Chart;
                    break;
                case TYPE_GANTTCHART:
                    viewElement = i_Chart;
                    break;
                case TYPE_VIEW_EDIT_SELECTOR:
                    viewElement = i_EntryField;
                    break;
                case TYPE_PLUGGABLE:
                    viewElement = i_Pluggable;
                    break;
                case TYPE_VIEWSELECTOR:
                    viewElement = i_ComboBox;
                    break;
                case TYPE_NEGANTTCHART:
                    viewElement = i_Chart;
                    break;
                }

                // The coordinates come from the last Position read. A Position that omits an
                // attribute keeps the value from the previous one, because i_Left, i_Top, i_Width
                // and i_Height are not reset. In pure mode the position fragment is null.
                if (viewElement != null) {
                    viewElement.setPositionElement(positionElement);
                    viewElement.setHeight(i_Height);
                    viewElement.setWidth(i_Width);
                    viewElement.setTop(i_Top);
                    viewElement.setLeft(i_Left);
                }
                return;
            }
            case TYPE_MENUITEM:
                if (i_MenuItem.getCaption() == null) {
                    i_MenuItem.setCaption(i_TextBuffer.toString());
                }
                i_CurrentElement = TYPE_UNKNOWN;
                return;
            case TYPE_CONSTRAINTS:
                return;
            case TYPE_LIST:
                return;
            case TYPE_CONTEXTMENU:
                IMenuItem[] options = null;
                IMenuItem option = null;
                int shift = 0;

                n = i_MenuItems.size();
                if (n > 0) {
                    for (i = 0; i < n; i++) {
                        option = (IMenuItem) i_MenuItems.get(i);

                        // A dynamic item whose value is "1" is stored twice, at its own index and
                        // at the next one. Every later item moves up one place, so the array grows
                        // by one entry for each such item, keeping the items already placed.
                        // Example: items A, D (dynamic, value "1"), B give [A, D, D, B]. A dynamic
                        // item needs a non-null value. Otherwise the comparison throws, and the
                        // handler below turns that into a MetadataException.
                        if (option.isDynamic()
                                && option.getValue().compareTo("1") == 0) {
                            IMenuItem[] grown = new IMenuItem[n + shift + 1];
                            if (options != null) {
                                System.arraycopy(options, 0, grown, 0, i + shift);
                            }
                            options = grown;
                            options[i + shift] = option;
                            shift++;
                        }

                        if (options == null) {
                            options = new IMenuItem[n];
                        }

                        // shift counts the dynamic "1" items seen so far and shifts each later
                        // item by that many places.
                        options[i + shift] = option;
                    }
                    // i_List is cleared only when the panel ends. A context menu that follows a
                    // List in the same panel is therefore attached to the list, not to the panel.
                    if (i_List != null) {
                        i_List.setOptions(options);
                    } else {
                        i_ViewPanel.setOptions(options);
                    }
                    i_MenuItems.clear();
                }
                return;
            case TYPE_CONTEXTMENU1:
                n = i_MenuItems.size();
                if (n > 0) {
                    options = new IMenuItem[n];
                    for (i = 0; i < n; i++) {
                        options[i] = (IMenuItem) i_MenuItems.get(i);
                    }
                    if (i_List != null) {
                        i_List.setMoreOptions(options);
                    } else {
                        i_ViewPanel.setMoreOptions(options);
                    }
                    i_MenuItems.clear();
                }
                return;
            case TYPE_VIEW_EDIT_SELECTOR:
                if (i_List != null) {
                    i_List.setViewEditSelector(i_EntryField);
                }
                return;
            case TYPE_PLUGGABLE:
                i_Pluggables.add(i_Pluggable);
                return;
            case TYPE_ARRAY:
                endElementArray();
                return;
            case TYPE_NEGANTTCHART:
                return;
            case TYPE_COMPLEXTYPE:
                // A complex type is registered when it ends, after its nested elements and color
                // conditions were added to it. It is stored under the name mapped in
                // startElementJGanttComplexType.
                i_Chart.addComplexType(i_NeComplexType.getName(),
                        new NeComplexType(i_NeComplexType));
                return;
            case TYPE_ELEMENT:
                // Elements with an empty name are dropped; the name itself must not be null.
                if (i_Element != null && !i_Element.getName().equals("")) {
                    // The parent chain is only walked when the parent is neither JGanttTable nor
                    // JGanttNode. The element is then also added to the top-most ancestor, the
                    // first whose own parent is null, JGanttTable or JGanttNode, and that ancestor
                    // is registered again under its name. Example: C has parent B, B has parent A,
                    // A has parent JGanttTable; an element inside C is added to A and to C. Every
                    // ancestor must already be registered, that is, its complexType must have
                    // ended earlier in the document. Otherwise ct is null and the failure ends in
                    // a MetadataException.
                    if (i_NeComplexType.getParentName() != null
                            && !i_NeComplexType.getParentName().equals(
                                    "JGanttTable")
                            && !i_NeComplexType.getParentName().equals(
                                    "JGanttNode")) {
                        INeComplexType ct = i_Chart.getComplexType(i_NeComplexType
                                .getParentName());
                        boolean b = true;
                        while (b) {
                            if (ct != null
                                    && ct.getParentName() != null
                                    && !ct.getParentName()
                                            .equals("JGanttTable")
                                    && !ct.getParentName().equals("JGanttNode")) {
                                ct = i_Chart.getComplexType(ct.getParentName());
                            } else {
                                b = false;
                            }
                        }
                        ct.addElement(new NeElement(i_Element));
                        i_Chart.addComplexType(ct.getName(),
                                new NeComplexType(ct));
                    }
                    i_NeComplexType.addElement(new NeElement(i_Element));
                }
                return;
            case TYPE_COLORCOND:
                // Color conditions attach to the complex type being parsed.
                i_NeComplexType.addColorCondition(new NeColorCondition(
                        i_ColorCond));
                return;
            }
            return;
        } catch (Exception e) {
            logger.fatal("MetaHandler.endElement: ", e);
            throw new MetadataException();
        }
    }

    /**
     * Runs in pure mode only. The field names collected for this array are copied into it, the
     * list is cleared for the next array, and i_Array is released.
     */
    private void endElementArray() {
        if (i_Array != null) {
            i_Arrays.add(i_Array);
            if (i_ArrayFields != null && i_ArrayFields.size() > 0) {
                String[] af = new String[i_ArrayFields.size()];
                for (int i = 0; i < i_ArrayFields.size(); i++) {
                    af[i] = (String) i_ArrayFields.get(i);
                }
                i_Array.setArrayFields(af);
                i_ArrayFields.clear();
            }
            i_Array = null;
        }
    }

    /**
     * Ends a MNE metadata panel.
     */
    public void endElementPanel() {
        // This reads and then clears the per-panel collections. It must therefore run after all
        // children of one Panel and before the next Panel starts. Both maps are keyed by the panel
        // name, so a later panel with the same name replaces the earlier one.
        String name = null;
        IPanel panel = null;
        int k = 0;
        int n = 0;
        boolean hasVisibleElements = false;

        name = i_ViewPanel.getName();

        // i_Fields and i_RecordLength are replaced only by a RecordFields element, and i_PanelType
        // only by an rtype attribute. A panel without them is created with the values left by the
        // previous panel; before the first RecordFields the map is null.
        panel = PanelFactory.create(name, i_Fields, i_PanelType);
        panel.setRecordLength(i_RecordLength);

        i_Panels.put(name, panel);

        /*
         * The panel might have entryFields. Assign it to the View Panel and
         * create XML.
         */
        if (i_EntryFields != null && i_EntryFields.size() > 0) {
            // Sequence flags are settled before the entry fields are copied out. Each field's
            // constraints are completed against this panel's record fields.
            verifyPanelSequence();
            IEntryField f = null;

            n = i_EntryFields.size();
            IEntryField[] entryFields = new IEntryField[n];
            for (k = 0; k < n; k++) {
                f = (IEntryField) i_EntryFields.get(k);
                createConstraintsElement((EntryField) f, i_Fields);
                entryFields[k] = f;
            }
            i_ViewPanel.setEntryFields(entryFields);
            hasVisibleElements = true;
            i_EntryFields.clear();
        }

        /*
         * The panel might have check boxes. Assign it to the View Panel.
         */
        if (i_CheckBoxes != null && i_CheckBoxes.size() > 0) {
            ICheckBox[] checkBoxes = null;

            n = i_CheckBoxes.size();
            checkBoxes = new ICheckBox[n];
            for (k = 0; k < n; k++) {
                checkBoxes[k] = (ICheckBox) i_CheckBoxes.get(k);
            }
            i_ViewPanel.setCheckBoxes(checkBoxes);
            hasVisibleElements = true;
            i_CheckBoxes.clear();
        }

        /*
         * The panel might have captions. Assign it to the View Panel.
         */
        if (i_Captions != null && i_Captions.size() > 0) {
            ICaption[] captions = null;

            n = i_Captions.size();
            captions = new ICaption[n];
            for (k = 0; k < n; k++) {
                captions[k] = (ICaption) i_Captions.get(k);
            }
            i_ViewPanel.setCaptions(captions);
            hasVisibleElements = true;
            i_Captions.clear();
        }

        /*
         * The panel might have buttons. Assign it to the View Panel.
         */
        if (i_Buttons != null && i_Buttons.size() > 0) {
            IButton[] buttons = null;

            n = i_Buttons.size();
            buttons = new IButton[n];
            for (k = 0; k < n; k++) {
                buttons[k] = (IButton) i_Buttons.get(k);
            }
            i_ViewPanel.setButtons(buttons);
            hasVisibleElements = true;
            i_Buttons.clear();
        }

        /*
         * The panel might have combo's. Assign it to the View Panel.
         */
        if (i_ComboBoxes != null && i_ComboBoxes.size() > 0) {
            IComboBox[] comboBoxes = null;

            n = i_ComboBoxes.size();
            comboBoxes = new IComboBox[n];
            for (k = 0; k < n; k++) {
                comboBoxes[k] = (IComboBox) i_ComboBoxes.get(k);
            }
            i_ViewPanel.setComboBoxes(comboBoxes);
            hasVisibleElements = true;
            i_ComboBoxes.clear();
        }

        /*
         * The panel might have pluggables. Assign it to the View Panel.
         */
        if (i_Pluggables != null && i_Pluggables.size() > 0) {
            IPluggable[] pluggables = null;

            n = i_Pluggables.size();
            pluggables = new IPluggable[n];
            for (k = 0; k < n; k++) {
                pluggables[k] = (IPluggable) i_Pluggables.get(k);
            }
            i_ViewPanel.setPluggables(pluggables);
            hasVisibleElements = true;
            i_Pluggables.clear();
        }

        /*
         * The panel might have arrays. Assign it to the Panel.
         */

        if (i_Arrays != null && i_Arrays.size() > 0) {
            IArray[] arrays = null;
            n = i_Arrays.size();
            arrays = new IArray[n];

            for (k = 0; k < n; k++) {
                arrays[k] = (IArray) i_Arrays.get(k);
            }
            panel.setArrays(arrays);
            i_Arrays.clear();
        }
        // A chart, a list or function keys also make the panel visible; arrays do not.
        if (i_Chart != null) {
            hasVisibleElements = true;
            i_Chart = null;
        }

        /*
         * The panel might have lists. Assign it to the View Panel and create
         * XML.
         */
        if (i_List != null) {
            IListView[] views = null;

            n = i_ListViews.size();
            views = new IListView[n];
            for (k = 0; k < n; k++) {
                views[k] = (IListView) i_ListViews.get(k);
            }
            i_List.setListViews(views);
            /*
             * If a viewEditSelector is present assign constraints.
             */
            createConstraintsElement((EntryField) i_List.getViewEditSelector(),
                    i_Fields);
            i_ViewPanel.setList(i_List);
            hasVisibleElements = true;
            i_ListViews.clear();
            // Clearing i_List closes the window in which context menus are attached to the list.
            i_List = null;
        }

        /*
         * The panel might have function keys.
         */
        if (i_ViewPanel.getFunctionKeys() != null) {
            hasVisibleElements = true;
        }
        /*
         * Set the visibility of the panel.
         */
        i_ViewPanel.setHasVisibleElements(hasVisibleElements);

        /*
         * Assign the View Panel with references to it's Panel data object and
         * store it into the Map.
         */
        i_ViewPanel.setPanel(panel);
        i_ViewPanels.put(name, i_ViewPanel);
    }

    /**
     * Returns the Panels for this program.
     */
    public Map getPanels() {
        return i_Panels;
    }

    /**
     * Returns the ViewPanels for this program.
     */
    public Map getViewPanels() {
        return i_ViewPanels;
    }

    /**
     * Receive notification of the beginning of a document.
     * <p>
     * The panels and view panel maps are allocated here.
     * 
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     * @see org.xml.sax.DocumentHandler#startDocument
     */
    public void startDocument() throws SAXException {
        // Only the result maps and the current element are reset here. The element stack and the
        // per-panel lists keep their contents if the handler parses another document.
        i_ViewPanels = new HashMap();
        i_Panels = new HashMap();
        i_CurrentElement = TYPE_DOCUMENT_START;
    }

    /**
     * Receive notification of the start of an element.
     * <p>
     * This method calls the specific startElement() method according to the
     * local name start tag of the element.
     * <p>
     * The element type is pushed on the stack.
     * 
     * @param p_Uri
     *            The namespace URI (most likely an empty String).
     * @param p_LocalName
     *            the local name (without prefix), or the empty String, if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the element name.
     * @param p_Attributes
     *            the specified or defaulted attributes.
     * @exception SAXException
     *                whenever and element cannot be accessed properly.
     * @see org.xml.sax.DocumentHandler#startElement
     */
    public void startElement(String p_Uri, String p_LocalName, String p_QName,
            Attributes p_Attributes) throws SAXException {

        if ("".equals(p_LocalName)) {
            p_LocalName = p_QName;
        }

        if (!i_ElementStack.empty()) {
            i_CurrentElementParent = ((Integer) i_ElementStack.peek()).intValue();
        } else {
            // The root element has no entry above it, so it is dispatched under the document-start
            // pseudo type.
            i_CurrentElementParent = EL_TYPE_DOCUMENT_START.intValue();
        }

        try {
            // Children are classified first by their parent's type. Under RecordFields, Panels,
            // FunctionKeys, Arrays and Array every child is taken as a member of that container,
            // whatever its name. Only other parents fall through to name matching in the default
            // branch.
            switch (i_CurrentElementParent) {
            case TYPE_RECORDFIELDS:
                i_ElementStack.push(EL_TYPE_RECORDFIELD);
                i_CurrentElement = TYPE_RECORDFIELD;
                startElementRecordField(p_Uri, p_LocalName, p_QName, p_Attributes);
                break;
            // Under a Panel only RecordFields, PanelHeader, PanelDescription, Arrays and Objects
            // are handled. Any other child name pushes nothing, so its end tag pops the Panel's
            // own entry. Visual elements reach the name matching below through Objects.
            case TYPE_PANEL:
                if ("RecordFields".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_RECORDFIELDS);
                    i_CurrentElement = TYPE_RECORDFIELDS;
                    startElementRecordFields(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("PanelHeader".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_PANELHEADER);
                    i_CurrentElement = TYPE_PANELHEADER;
                    startElementPanelHeader(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("PanelDescription".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_PANELDESCRIPTION);
                    i_CurrentElement = TYPE_PANELDESCRIPTION;
                    startElementPanelDescription(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("Arrays".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_ARRAYS);
                    i_CurrentElement = TYPE_ARRAYS;
                } else if ("Objects".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_OBJECT);
                    i_CurrentElement = TYPE_OBJECT;
                }
                break;
            // Children of the root other than Panels are pushed as unknown. Their own children
            // still fall into the default branch and are matched by name.
            case TYPE_ROOT:
                if ("Panels".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_PANELS);
                    i_CurrentElement = TYPE_PANELS;
                } else {
                    i_ElementStack.push(EL_TYPE_UNKNOWN);
                    i_CurrentElement = TYPE_UNKNOWN;
                }
                break;
            case TYPE_FUNCTIONKEYS:
                i_ElementStack.push(EL_TYPE_FUNCTIONKEY);
                i_CurrentElement = TYPE_FUNCTIONKEY;
                startElementFunctionKey(p_Uri, p_LocalName, p_QName, p_Attributes);
                break;
            case TYPE_PANELS:
                i_ElementStack.push(EL_TYPE_PANEL);
                i_CurrentElement = TYPE_PANEL;
                startElementPanel(p_Uri, p_LocalName, p_QName, p_Attributes);
                break;
            case TYPE_DOCUMENT_START:
                i_ElementStack.push(EL_TYPE_ROOT);
                i_CurrentElement = TYPE_ROOT;
                startElementRoot(p_Uri, p_LocalName, p_QName, p_Attributes);
                break;
            case TYPE_ARRAYS:
                i_ElementStack.push(EL_TYPE_ARRAY);
                i_CurrentElement = TYPE_ARRAY;
                startElementArray(p_Uri, p_LocalName, p_QName, p_Attributes);
                break;
            case TYPE_ARRAY:
                i_ElementStack.push(EL_TYPE_ARRAY_FIELD);
                i_CurrentElement = TYPE_ARRAY_FIELD;
                startElementArrayField(p_Uri, p_LocalName, p_QName, p_Attributes);
                break;
            default:
                if ("Caption".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_CAPTION);
                    i_CurrentElement = TYPE_CAPTION;
                    startElementCaption(p_Uri, p_LocalName, p_QName, p_Attributes);
                } else if ("Button".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_BUTTON);
                    i_CurrentElement = TYPE_BUTTON;
                    startElementButton(p_Uri, p_LocalName, p_QName, p_Attributes);
                } else if ("EntryField".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_ENTRYFIELD);
                    i_CurrentElement = TYPE_ENTRYFIELD;
                    startElementEntryField(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("ChkBox".equals(p_LocalName)) {
                    // startElementCheckBox pushes its own stack entry, so none is pushed here.
                    startElementCheckBox(p_Uri, p_LocalName, p_QName, p_Attributes);
                } else if ("COM".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_MNEAI);
                    i_CurrentElement = TYPE_MNEAI;
                    startElementMNEAI(p_Uri, p_LocalName, p_QName, p_Attributes);
                } else if ("ComboBox".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_COMBOBOX);
                    i_CurrentElement = TYPE_COMBOBOX;
                    startElementComboBox(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("ComboBoxValue".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_COMBOBOXVALUE);
                    i_CurrentElement = TYPE_COMBOBOXVALUE;
                    startElementComboBoxValue(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("ViewSelector".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_VIEWSELECTOR);
                    i_CurrentElement = TYPE_VIEWSELECTOR;
                    // A ViewSelector is read as a combo box into i_ComboBox. At its end it is
                    // handed to the list instead of joining the panel's combo boxes.
                    startElementComboBox(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("ViewEditSelector".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_VIEW_EDIT_SELECTOR);
                    i_CurrentElement = TYPE_VIEW_EDIT_SELECTOR;
                    // A ViewEditSelector is read as an entry field into i_EntryField. At its end
                    // it goes to the list, not to the panel's entry fields.
                    startElementEntryField(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("ListField".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_LISTFIELD);
                    i_CurrentElement = TYPE_LISTFIELD;
                    startElementListField(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("Constraints".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_CONSTRAINTS);
                    i_CurrentElement = TYPE_CONSTRAINTS;
                    startElementConstraints(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("ListColumn".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_LISTCOLUMN);
                    i_CurrentElement = TYPE_LISTCOLUMN;
                    startElementListColumn(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("ListColumns".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_LISTCOLUMNS);
                    i_CurrentElement = TYPE_LISTCOLUMNS;
                    startElementListColumns(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("ListView".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_LISTVIEW);
                    i_CurrentElement = TYPE_LISTVIEW;
                    startElementListView(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("ContextMenu".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_CONTEXTMENU);
                    i_CurrentElement = TYPE_CONTEXTMENU;
                    startElementContextMenu(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("ContextMenu1".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_CONTEXTMENU1);
                    i_CurrentElement = TYPE_CONTEXTMENU1;
                    startElementContextMenu(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("FunctionKeys".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_FUNCTIONKEYS);
                    i_CurrentElement = TYPE_FUNCTIONKEYS;
                    startElementFunctionKeys(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("List".equals(p_LocalName)) {
                    // startElementList pushes its own stack entry, so none is pushed here.
                    startElementList(p_Uri, p_LocalName, p_QName, p_Attributes);
                } else if ("MenuItem".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_MENUITEM);
                    i_CurrentElement = TYPE_MENUITEM;
                    startElementMenuItem(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("MenuItem1".equals(p_LocalName)) {
                    // MenuItem1 is pushed with the MenuItem type, so it collects text and ends
                    // exactly like a MenuItem.
                    i_ElementStack.push(EL_TYPE_MENUITEM);
                    i_CurrentElement = TYPE_MENUITEM;
                    startElementMenuItem(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("Position".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_POSITION);
                    i_CurrentElement = TYPE_POSITION;
                    startElementPosition(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("BrowsePosition".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_BROWSEPOSITION);
                    i_CurrentElement = TYPE_BROWSEPOSITION;
                    startElementBrowsePosition(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("BarChart".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_BARCHART);
                    i_CurrentElement = TYPE_BARCHART;
                    startElementChart(p_Uri, p_LocalName, p_QName, p_Attributes);
                } else if ("GanttChart".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_GANTTCHART);
                    i_CurrentElement = TYPE_GANTTCHART;
                    startElementChart(p_Uri, p_LocalName, p_QName, p_Attributes);
                } else if ("JGanttData".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_NEGANTTCHART);
                    i_CurrentElement = TYPE_NEGANTTCHART;
                    startElementChart(p_Uri, p_LocalName, p_QName, p_Attributes);
                } else if ("complexType".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_COMPLEXTYPE);
                    i_CurrentElement = TYPE_COMPLEXTYPE;
                    startElementJGanttComplexType(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("element".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_ELEMENT);
                    i_CurrentElement = TYPE_ELEMENT;
                    startElementJGanttElement(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("day".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_TIMESPANS);
                    i_CurrentElement = TYPE_TIMESPANS;
                    startElementJGanttTimeSpan(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("ColorCond".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_COLORCOND);
                    i_CurrentElement = TYPE_COLORCOND;
                    startElementJGanttColorCond(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("Condition".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_CONDITION);
                    i_CurrentElement = TYPE_CONDITION;
                    startElementJGanttCondition(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else if ("PluggablePart".equals(p_LocalName)) {
                    i_ElementStack.push(EL_TYPE_PLUGGABLE);
                    i_CurrentElement = TYPE_PLUGGABLE;
                    startElementPluggable(p_Uri, p_LocalName, p_QName,
                            p_Attributes);
                } else {
                    i_ElementStack.push(EL_TYPE_UNKNOWN);
                    i_CurrentElement = TYPE_UNKNOWN;
                }
                break;
            }
        } catch (Exception e) {
            // Any exception from a handler is logged and ends parsing with a MetadataException.
            // This includes a NumberFormatException from a numeric attribute and a null reference
            // from an element outside its expected parent.
            logger.fatal("MetaHandler.startElement: ", e);
            throw new MetadataException();
        }
    }

    public void startElementArrayField(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {

        // Outside pure mode arrays are skipped. The dispatcher has already pushed this element, so
        // the stack stays balanced.
        if (!i_ParseArrays) {
            return;
        }

        String name = null;
        String val = null;
        String arrayFieldName = null;

        if (i_ArrayFields == null) {
            i_ArrayFields = new ArrayList();
        }

        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if (name.equals("name")) {
                arrayFieldName = val;
            }
        }
        // An Array field without a name attribute is ignored.
        if (arrayFieldName != null) {
            i_ArrayFields.add(arrayFieldName);
        }
    }

    public void startElementArray(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {

        if (!i_ParseArrays) {
            return;
        }

        String name = null;
        String val = null;
        String arrayName = null;

        if (i_Arrays == null) {
            i_Arrays = new ArrayList();
        }

        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if (name.equals("name")) {
                arrayName = val;
            }
        }
        // Without a name no array is kept, and endElementArray does nothing for it.
        if (arrayName != null) {
            i_Array = new Array(arrayName);
        } else {
            i_Array = null;
        }

    }

    public void startElementPluggable(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;

        if (i_Pluggables == null) {
            i_Pluggables = new ArrayList();
        }

        Pluggable obj = new Pluggable();
        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if (name.equals("name")) {
                // The suffix is appended to the given name; "Chart1" becomes "Chart1_PLUGGABLE".
                val = val + "_PLUGGABLE";
                obj.setName(val);
            } else if (name.equals("tab")) {
                obj.setTab(val);
            } else if ((name.equals("progId"))
                    || (name.equals("GUID"))) {
                // progId and GUID set the same property; the later one in attribute order wins.
                obj.setMNEAIProgId(val);
            } else if (name.equals("argument")) {
                obj.setMNEAIArgument(val);
            }
        }
        i_Pluggable = obj;
    }

    /**
     * Reads a COM element.
     * 
     * @param p_URI
     *            The namespace URI (most likely an empty String).
     * @param p_LocalName
     *            the local name, or the empty String.
     * @param p_QName
     *            the element name.
     * @param p_Atts
     *            the specified or defaulted attributes.
     */
    public void startElementMNEAI(final String p_URI,
            final String p_LocalName, final String p_QName,
            final Attributes p_Atts) throws SAXException {
        String name = null;
        String val = null;
        String progId = null;
        String arg = null;

        final int attribsLength = p_Atts.getLength();
        for (int i = 0; i < attribsLength; i++) {
            name = p_Atts.getQName(i);
            val = p_Atts.getValue(i);
            if ("progId".equals(name) || "GUID".equals(name)) {
                progId = val;
            } else if ("argument".equals(name)) {
                arg = val;
            }
        }

        /*
         * Assign the COM data to the appropriate parent.
         */
        ViewElement parent = null;
        // The COM data goes to the element being parsed under the parent type. Parents not listed
        // here are ignored.
        switch (i_CurrentElementParent) {
        case (TYPE_BUTTON):
            parent = i_Button;
            break;
        case (TYPE_COMBOBOX):
            parent = i_ComboBox;
            break;
        case (TYPE_ENTRYFIELD):
            parent = i_EntryField;
            break;
        case (TYPE_LIST):
            parent = i_List;
            break;
        case (TYPE_PLUGGABLE):
            parent = i_Pluggable;
            break;
        case (TYPE_CHECKBOX):
            parent = i_CheckBox;
            break;
        case (TYPE_VIEW_EDIT_SELECTOR):
            parent = i_EntryField;
            break;
        }
        /*
         * Assign the COM data to the parent.
         */
        if (parent != null) {
            // Both values are set even when absent. A missing attribute therefore replaces a value
            // given on the parent element itself with null.
            parent.setMNEAIProgId(progId);
            parent.setMNEAIArgument(arg);
        }
    }

    /**
     * Reads a BrowsePosition element. <i>Top</i> and <i>left</i> will be
     * assigned to the appropriate parent.
     * 
     * @param p_URI
     *            The namespace URI (most likely an empty String).
     * @param p_LocalName
     *            the local name, or the empty String.
     * @param p_QName
     *            the element name.
     * @param p_Atts
     *            the specified or defaulted attributes.
     */
    public void startElementBrowsePosition(final String p_URI,
            final String p_LocalName, final String p_QName,
            final Attributes p_Atts) throws SAXException {
        String name = null;
        String val = null;
        // A missing left or top is stored as 0.
        int left = 0;
        int top = 0;
        final int attribsLength = p_Atts.getLength();

        /*
         * Check all attributes.
         */
        for (int i = 0; i < attribsLength; i++) {
            name = p_Atts.getQName(i);
            val = p_Atts.getValue(i);
            if ("left".equals(name)) {
                /*
                 * X-coordinate.
                 */
                left = Integer.parseInt(val);
            } else if ("top".equals(name)) {
                /*
                 * Y-coordinate.
                 */
                top = Integer.parseInt(val);
            }
        }

        /*
         * Assign the BrowsePosition data to the appropriate parent.
         */
        ViewElement parent = null;
        switch (i_CurrentElementParent) {
        case (TYPE_BUTTON):
            parent = i_Button;
            break;
        case (TYPE_COMBOBOX):
            parent = i_ComboBox;
            break;
        case (TYPE_ENTRYFIELD):
            parent = i_EntryField;
            break;
        case (TYPE_LIST):
            parent = i_List;
            break;
        case (TYPE_PLUGGABLE):
            parent = i_Pluggable;
            break;
        case (TYPE_CHECKBOX):
            parent = i_CheckBox;
            break;
        case (TYPE_VIEW_EDIT_SELECTOR):
            parent = i_EntryField;
            break;
        case (TYPE_VIEWSELECTOR):
            parent = i_ComboBox;
            break;
        }
        /*
         * Assign the BrowsePosition opsition data to the parent.
         */
        if (parent != null) {
            parent.setBrowsePositionLeft(left);
            parent.setBrowsePositionTop(top);
        }
    }

    /**
     * Creates the Caption based on the metadata. The start tag is built here,
     * the caption text and the end tag are appended when the element ends.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     */
    public void startElementCaption(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;
        String file = null;
        String langID = null;

        if (i_Captions == null) {
            i_Captions = new ArrayList();
        }

        /*
         * Create a MNE metadata caption and assign all attributes to it.
         */
        i_Caption = new Caption();
        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if (name.equals("visible")) {
                i_Caption.setVisibleCondition(val);
            } else if (name.equals("protected")) {
                i_Caption.setProtectedCondition(val);
            } else if (name.equals("name")) {
                i_Caption.setName(val);
            } else if (name.equals("langId")) {
                langID = val;
            } else if (name.equals("file")) {
                i_Caption.setFile(val);
                file = val;
            } else if (name.equals("fixedFont")) {
                if ("true".equals(val)) {
                    i_Caption.setFixedFont(true);
                }
            } else if (name.equals("justification")) {
                if ("RIGHT".equals(val)) {
                    i_Caption.setRightJustified(true);
                }
            }
        }
        // Only the start tag and its attributes are built here. The position fragment and the text
        // are appended later.
        if (i_ConstructXmlFragments) {
            i_CaptionBuffer = new StringBuffer();
            i_CaptionBuffer.append(CstTags.TAG_CAPTION_START);

            if (i_Caption.isFixedFont()) {
                XmlUtil.setAttribute(i_CaptionBuffer, "fixFnt", "true");
            }

            if (i_Caption.isRightJustified()) {
                XmlUtil.setAttribute(i_CaptionBuffer, "just", "R");
            }

            i_CaptionBuffer.append(">");
        }
        // With langId the caption is translated now and the text buffer is left alone. Without it
        // the buffer is reset to collect the element text.
        if (langID != null) {
            i_Caption.setCaption(translate(file, langID));
            i_Caption.setLangId(langID);
        } else {
            i_TextBuffer = new StringBuffer();
        }
    }

    public void startElementChart(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {

        i_Chart = new Chart();
        // The chart type follows the element type the dispatcher set just before this call: 0 bar,
        // 1 Gantt, 2 JGanttData, -1 anything else.
        if (i_CurrentElement == TYPE_GANTTCHART) {
            i_Chart.setType(Cst.CHART_TYPE_GANTT);
        } else if (i_CurrentElement == TYPE_NEGANTTCHART) {
            i_Chart.setType(Cst.CHART_TYPE_NEGANTT);
            i_Chart.initNeGantt();
        } else if (i_CurrentElement == TYPE_BARCHART) {
            i_Chart.setType(Cst.CHART_TYPE_BAR);
        } else {
            i_Chart.setType(-1);
        }
        // The chart is attached to the current view panel at once. It stays in i_Chart so that
        // nested complex types and time spans can be added to it.
        i_ViewPanel.setChart(i_Chart);
    }

    public void startElementJGanttComplexType(String p_Uri,
            String p_LocalName, String p_QName, Attributes p_Attributes)
            throws SAXException {

        String cName = null;
        String parent = null;

        for (int i = 0; i < p_Attributes.getLength(); i++) {
            String name = p_Attributes.getQName(i);
            String value = p_Attributes.getValue(i);

            if (name != null) {
                if (name.equals("name")) {
                    // JGanttSettings is stored as "config" and JGanttTimeSpans, as name or as
                    // parent, as "TimeSpans". An empty parent becomes null, so no parent chain is
                    // walked for that type.
                    if (value.equals("JGanttSettings")) {
                        cName = "config";
                    } else if (value.equals("JGanttTimeSpans")) {
                        cName = "TimeSpans";
                    } else {
                        cName = value;
                    }
                } else if (name.equals("parent")) {
                    if (value.equals("JGanttTimeSpans")) {
                        parent = "TimeSpans";
                    } else if (value != null && value.length() > 0) {
                        parent = value;
                    } else {
                        parent = null;
                    }
                }
            }
        }
        i_NeComplexType = new NeComplexType(cName, parent);
    }

    public void startElementJGanttElement(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {

        String eName = null;
        String type = null;
        String dName = null;
        String file = null;
        String font = null;
        String nodeDate = null;
        String nodeTextPos = null;
        String fontSize = null;
        String fontType = null;
        String fontColor = null;
        String bgColor = null;
        String field = null;
        String tooltipText = null;
        String tooltipFile = null;
        int sortBy = 0;

        for (int i = 0; i < p_Attributes.getLength(); i++) {
            String name = p_Attributes.getQName(i);
            String value = p_Attributes.getValue(i);

            if (name != null) {
                if (name.equals("name")) {
                    eName = value;
                } else if (name.equals("type")) {
                    type = value;
                } else if (name.equals("displayName")) {
                    dName = value;
                } else if (name.equals("file")) {
                    file = value;
                } else if (name.equals("font")) {
                    font = value;
                } else if (name.equals("fontSize")) {
                    fontSize = value;
                } else if (name.equals("fontType")) {
                    fontType = value;
                } else if (name.equals("bgColor")) {
                    bgColor = value;
                } else if (name.equals("fontColor")) {
                    fontColor = value;
                } else if (name.equals("field")) {
                    field = value;
                } else if (name.equals("nodeTime")) {
                    nodeDate = value;
                } else if (name.equals("nodeTextPos")) {
                    nodeTextPos = value;
                } else if (name.equals("toolTipText")) {
                    tooltipText = value;
                } else if (name.equals("toolTipFile")) {
                    tooltipFile = value;
                } else if (name.equals("sortBy")) {
                    // sortBy must be an integer; a non-numeric value ends parsing.
                    sortBy = Integer.parseInt(value);
                }
            }
        }
        // With a file, the displayName serves as the language id and is replaced by its
        // translation; the tool tip text is handled the same way. In pure mode both stay as given.
        if (file != null) {
            dName = translate(file, dName);
        }
        if (tooltipFile != null) {
            tooltipText = translate(tooltipFile, tooltipText);
        }
        i_Element = new NeElement(eName, type, dName, font, fontType,
                fontSize, bgColor, fontColor, field, nodeDate,
                nodeTextPos, tooltipText, sortBy);
    }

    public void startElementJGanttColorCond(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {

        String caption = null;
        String file = null;
        int red = 0;
        int green = 0;
        int blue = 0;

        for (int i = 0; i < p_Attributes.getLength(); i++) {
            String name = p_Attributes.getQName(i);
            String value = p_Attributes.getValue(i);

            if (name != null) {
                if (name.equals("R")) {
                    red = Integer.parseInt(value);
                } else if (name.equals("G")) {
                    green = Integer.parseInt(value);
                } else if (name.equals("B")) {
                    blue = Integer.parseInt(value);
                } else if (name.equals("text")) {
                    caption = value;
                } else if (name.equals("file")) {
                    file = value;
                }
            }
        }
        // With a file, the text attribute serves as the language id and is replaced by its
        // translation.
        if (file != null) {
            caption = translate(file, caption);
        }
        i_ColorCond = new NeColorCondition(red, green, blue, caption);
    }

    public void startElementJGanttCondition(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String oOpt = null;
        String type = null;
        String val1 = null;
        String val2 = null;
        String iOpt = null;

        for (int i = 0; i < p_Attributes.getLength(); i++) {
            String name = p_Attributes.getQName(i);
            String value = p_Attributes.getValue(i);

            if (name != null) {
                if (name.equals("oOpt")) {
                    oOpt = value;
                } else if (name.equals("iOpt")) {
                    iOpt = value;
                } else if (name.equals("type")) {
                    type = value;
                } else if (name.equals("val1")) {
                    val1 = value;
                } else if (name.equals("val2")) {
                    val2 = value;
                }
            }
        }
        // A Condition must be nested in a ColorCond; it is added to the last one started.
        i_ColorCond.addCondition(new NeCondition(oOpt, type, val1, val2, iOpt));
    }

    public void startElementJGanttTimeSpan(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        StringBuffer tBuf = new StringBuffer();
        StringBuffer relBuf = new StringBuffer();
        tBuf.append("<TimeSpans");

        String timeSpanId = null;
        String desc = null;
        String start = null;
        String stop = null;
        String activity = null;
        String id = null;

        for (int i = 0; i < p_Attributes.getLength(); i++) {
            String name = p_Attributes.getQName(i);
            String value = p_Attributes.getValue(i);

            if (name != null) {
                if (name.equals("name")) {
                    timeSpanId = value;
                } else if (name.equals("description")) {
                    desc = value;
                } else if (name.equals("open")) {
                    start = value;
                } else if (name.equals("close")) {
                    stop = value;
                } else if (name.equals("activity")) {
                    activity = value;
                } else if (name.equals("id")
                        || name.equals("colorId")) {
                    id = value;
                }
            }
        }

        // The name attribute is required, since it is compared below.
        XmlChart.setNeAttributes(tBuf, timeSpanId);
        tBuf.append(">");

        // open and close are required. When they differ, the range is appended to the description,
        // with ":00.000" added to each end. Example: description Day, open 08:00, close 16:00
        // gives "Day 08:00:00.000-16:00:00.000".
        if (!start.equals(stop)) {
            desc = desc + " " + start + ":00.000" + "-" + stop + ":00.000";
        }

        XmlUtil.setTextTag(tBuf, "description", desc);
        XmlUtil.setTextTag(tBuf, "activity", activity);
        XmlUtil.setTextTag(tBuf, "id", id);

        tBuf.append("</TimeSpans>");
        // The name "nonWork" fills the non-work span. Any other name becomes a basic span and also
        // gets a relation built with "%id%" as its id argument.
        if (timeSpanId.equals("nonWork")) {
            i_Chart.setNonWorkTimeSpan(tBuf.toString());
        } else {
            i_Chart.setBasicTimeSpans(tBuf.toString());
            XmlChart.createProfileTimeSpanRelation(relBuf, "%id%", timeSpanId);
            i_Chart.setBasicTimeSpanRelations(relBuf.toString());
        }
    }

    /**
     * Reads a ChkBox element. A MNE metadata check box is immediately created
     * based on the metadata.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementCheckBox(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;
        String file = null;
        String fieldHelp = null;

        // This handler pushes its own stack entry; the dispatcher does not.
        i_ElementStack.push(EL_TYPE_CHECKBOX);
        i_CurrentElement = TYPE_CHECKBOX;

        if (i_CheckBoxes == null) {
            i_CheckBoxes = new ArrayList();
        }

        /*
         * Create a MNE metadata check box and assign all attributes to it. Add
         * the check box to the list/map of the appropriate parent.
         */
        CheckBox obj = new CheckBox();
        // The box is added before its attributes are read, so a nested Position or COM finds it as
        // the newest check box.
        i_CheckBoxes.add(obj);
        i_CheckBox = obj;
        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if (name.equals("visible")) {
                obj.setVisibleCondition(val);
            } else if (name.equals("protected")) {
                obj.setProtectedCondition(val);
            } else if (name.equals("name")) {
                obj.setName(val);
            } else if (name.equals("fieldHelp")) {
                fieldHelp = val;
            } else if (name.equals("tab")) {
                obj.setTab(val);
            } else if (name.equals("access")) {
                if ("WRITEDISABLED".equals(val)) {
                    obj.setReadOnly(true);
                }
            } else if (name.equals("file")) {
                file = val;
                obj.setFile(val);
            }
        }
        // A help id is built only when a file attribute is present; otherwise fieldHelp is stored
        // as given.
        if (file != null) {
            fieldHelp = getHelpId(file, fieldHelp);
        }
        obj.setFieldHelp(fieldHelp);
    }

    /**
     * Reads a ComboBox element. A MNE metadata combo box is immediately created
     * based on the metadata.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementComboBox(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;
        String file = null;
        String fieldHelp = null;
        boolean useCaption = true; // default setting.

        // The combo box, caption and value lists are created together once and then reused, being
        // cleared by createComboBox.
        if (i_ComboBoxes == null) {
            i_ComboBoxes = new ArrayList();
            i_ComboBoxCaptions = new ArrayList();
            i_ComboBoxValues = new ArrayList();
        }

        /*
         * Create a MNE metadata combo box and assign all attributes to it.
         */
        ComboBox obj = new ComboBox();
        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if (name.equals("visible")) {
                obj.setVisibleCondition(val);
            } else if (name.equals("protected")) {
                obj.setProtectedCondition(val);
            } else if (name.equals("name")) {
                obj.setName(val);
            } else if (name.equals("fieldHelp")) {
                fieldHelp = val;
            } else if (name.equals("tab")) {
                obj.setTab(val);
            } else if (name.equals("access")) {
                if ("WRITEDISABLED".equals(val)) {
                    obj.setReadOnly(true);
                }
            } else if (name.equals("numeric")) {
                if ("true".equals(val)) {
                    obj.setNumeric(true);
                }
            } else if (name.equals("useCaption")) {
                // useCaption defaults to true and stays true for "true" or an empty value;
                // useValue is set only for "true".
                if ("true".equals(val) || "".equals(val)) {
                    useCaption = true;
                } else {
                    useCaption = false;
                }
            } else if (name.equals("useValue")) {
                if ("true".equals(val)) {
                    obj.setUseValue(true);
                }
            } else if (name.equals("file")) {
                file = val;
                obj.setFile(val);
            }
        }
        if (file != null) {
            fieldHelp = getHelpId(file, fieldHelp);
        }
        obj.setFieldHelp(fieldHelp);
        obj.setUseCaption(useCaption);
        i_ComboBox = obj;
    }

    /**
     * Reads a ComboBoxValue element. A ComboBox value can be a pure value or a
     * combination of a value and caption. In pure mode the caption will not be
     * translated.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementComboBoxValue(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;
        String file = null;
        String langID = null;
        String value = null;

        // A ComboBoxValue must be nested in a ComboBox or ViewSelector, whose start created
        // i_ComboBox and the value list.
        i_CurrentElement = TYPE_COMBOBOXVALUE;
        // Reset for each value so that a caption from the previous entry is not reused.
        i_ComboBoxCaption = null;

        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);

            if ("value".equals(name)) {
                value = Rx.strip(val, 'T');
                i_ComboBoxValues.add(value);
            } else if ("langId".equals(name)) {
                langID = val;
            } else if ("file".equals(name)) {
                file = val;
            }
        }
        // Without useCaption no caption is kept, and the end handler falls back to the value.
        if (i_ComboBox.getUseCaption()) {
            if (langID != null) {
                i_ComboBoxCaption = translate(file, langID);
            } else {
                // the caption is collected from the element text.
                i_TextBuffer = new StringBuffer();
            }
        } else {
            i_ComboBoxCaption = null;
        }
        i_ComboBoxValue = value;
    }

    private static void setAttribute(final StringBuffer p_Buffer,
            final String p_Name, final String p_Value) {
        // The value is appended as given; setAttribute(buf, "w", "10") appends ` w="10"`.
        p_Buffer.append(" ");
        p_Buffer.append(p_Name);
        p_Buffer.append("=\"");
        p_Buffer.append(p_Value);
        p_Buffer.append("\"");
    }

    /**
     * Reads a Constraints element and assigns the constraints to the
     * appropriate parent.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementConstraints(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;

        i_Constraints = new Constraints();

        /*
         * Check all attributes.
         */

        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);

            // Type codes: DECIMAL 1, CHAR 0, anything else -1.
            if ("uppercase".equals(name)) {
                /*
                 * UpperCase attribute.
                 */
                i_Constraints.setUppercase(val);
            } else if ("maxLength".equals(name)) {
                /*
                 * MaxLength property.
                 */
                i_Constraints.setMaxLength(Integer.parseInt(val));
            } else if ("type".equals(name)) {
                /*
                 * Type property.
                 */
                if ("DECIMAL".equals(val)) {
                    i_Constraints.setType(Cst.FIELD_TYPE_DECIMAL);
                } else if ("CHAR".equals(val)) {
                    i_Constraints.setType(Cst.FIELD_TYPE_CHAR);
                } else {
                    i_Constraints.setType(-1);
                }
            }
        }

        /*
         * Add the constraints to the appropriate parent.
         */
        switch (i_CurrentElementParent) {
        case TYPE_ENTRYFIELD:
            i_EntryField.setConstraints(i_Constraints);
            break;
        case TYPE_VIEW_EDIT_SELECTOR:
            i_EntryField.setConstraints(i_Constraints);
            break;
        case TYPE_LISTFIELD:
            ((ListColumn) i_ListColumns.get(i_ListColumns.size() - 1))
                    .setConstraints(i_Constraints);
            break;
        }
    }

    /**
     * Reads a ContextMenu element.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementContextMenu(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        // ContextMenu and ContextMenu1 share this list, and each end handler clears it.
        if (i_MenuItems == null) {
            i_MenuItems = new ArrayList();
        }
    }

    /**
     * Reads a EntryField element. A MNE metadata entry field is immediately
     * created based on the metadata.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementEntryField(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;
        String fieldHelp = null;
        String file = null;

        if (i_EntryFields == null) {
            i_EntryFields = new ArrayList();
        }

        /*
         * Create a MNE metadata entryfield and assign all attributes to it.
         */

        EntryField obj = new EntryField();
        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if (name.equals("visible")) {
                obj.setVisibleCondition(val);
            } else if (name.equals("protected")) {
                obj.setProtectedCondition(val);
            } else if (name.equals("name")) {
                obj.setName(val);
            } else if (name.equals("fieldHelp")) {
                fieldHelp = val;
            } else if (name.equals("suppressLeadingZero")) {
                if ("true".equals(val)) {
                    obj.setSupressLeadingZero(true);
                } else {
                    obj.setSupressLeadingZero(false);
                }
            } else if (name.equals("access")) {
                // WRITEDISABLED sets read-only and READDISABLED sets read-disabled; other values
                // change neither.
                if ("WRITEDISABLED".equals(val)) {
                    obj.setReadOnly(true);
                } else if ("READDISABLED".equals(val)) {
                    obj.setReadDisabled(true);
                }
            } else if (name.equals("reverse")) {
                obj.setReverseCondition(val);
            } else if (name.equals("intense")) {
                obj.setIntenseCondition(val);
            } else if (name.equals("tab")) {
                obj.setTab(val);
            } else if (name.equals("justification")) {
                if ("RIGHT".equals(val)) {
                    obj.setRightJustified(true);
                }
            } else if (name.equals("fixedFont")) {
                if ("true".equals(val)) {
                    obj.setFixedFont(true);
                }
            } else if (name.equals("file")) {
                file = val;
                obj.setFile(val);
            }
        }
        if (file != null) {
            fieldHelp = getHelpId(file, fieldHelp);
        }
        obj.setFieldHelp(fieldHelp);
        i_EntryField = obj;
    }

    /**
     * Reads a Button element. A MNE metadata button is immediately created
     * based on the metadata.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementButton(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;
        String file = null;
        String langID = null;

        if (i_Buttons == null) {
            i_Buttons = new ArrayList();
        }

        /*
         * Create a MNE metadata button and assign all attributes to it.
         */
        Button obj = new Button();
        int n = p_Attributes.getLength();

        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if (name.equals("name")) {
                obj.setName(val);
            } else if (name.equals("fKey")) {
                obj.setKey(val);
            } else if (name.equals("tab")) {
                obj.setTab(val);
            } else if (name.equals("langId")) {
                langID = val;
            } else if (name.equals("file")) {
                obj.setFile(val);
                file = val;
            } else if (name.equals("visible")) {
                obj.setVisibleCondition(val);
            } else if (name.equals("protected")) {
                obj.setProtectedCondition(val);
            } else if ((name.equals("progId"))
                    || (name.equals("GUID"))) {
                obj.setMNEAIProgId(val);
            } else if (name.equals("argument")) {
                obj.setMNEAIArgument(val);
            }
        }
        // With langId the caption is translated now. Otherwise the text buffer is reset and the
        // element text becomes the caption at the end.
        if (langID != null) {
            obj.setCaption(translate(file, langID));
        } else {
            i_TextBuffer = new StringBuffer();
        }
        i_Button = obj;
    }

    /**
     * Reads a FunctionKey element. A MNE metadata function key is immediately
     * created based on the metadata.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementFunctionKey(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;
        String file = null;
        String langID = null;

        i_FunctionKey = new FunctionKey();

        /*
         * Check all attributes.
         */
        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);

            if ("visible".equals(name)) {
                i_FunctionKey.setVisibleCondition(val);
            } else if ("fKey".equals(name)) {
                i_FunctionKey.setFKey(val);
                int keyNumber = 0;
                try {
                    // The key number is the text after the first character: "F12" gives 12. A
                    // value whose tail is not an integer gives 0.
                    keyNumber = Integer.parseInt(val.substring(1));
                } catch (Exception e) {
                }
                i_FunctionKey.setKeyNumber(keyNumber);
            } else if (name.equals("reverse")) {
                i_FunctionKey.setReverseCondition(val);
            } else if (name.equals("intense")) {
                i_FunctionKey.setIntenseCondition(val);
            } else if (name.equals("langId")) {
                langID = val;
            } else if (name.equals("file")) {
                file = val;
            }
        }
        // With langId the caption is translated now. Otherwise the element text becomes the
        // caption at the end.
        if (langID != null) {
            i_FunctionKey.setCaption(translate(file, langID));
        } else {
            i_TextBuffer = new StringBuffer();
        }
    }

    private String translate(String p_File, String p_LangID) {

        IMvxLangHeader constantsTmp = null;

        String text = null;

        // Without translation the id itself is returned.
        if (i_TranslateConstants == false) {
            return p_LangID;
        }
        try {
            // Without a file the generic constants of the language are used. With a file, one
            // constants set is cached and reloaded only when the file name changes.
            if (p_File == null) {
                text = i_Constants.getAt(p_LangID);
            } else {
                if (p_File.equals(i_ConstantsFile) == false) {
                    constantsTmp = Context.getCst(p_File, i_Language);
                    // A file with no constants returns the id and leaves the cached file
                    // unchanged.
                    if (constantsTmp == null) {
                        return p_LangID;
                    }
                    i_ConstantsFile = p_File;
                    i_ConstantsTmp = constantsTmp;
                }
                text = i_ConstantsTmp.getAt(p_LangID);
            }
        } catch (Exception e) {
            logger.fatal("MetaHandler.translate: Failed to translate.", e);

            // On any failure the id is returned, so parsing continues with the untranslated id.
            return p_LangID;
        }
        if (text != null) {
            return text;
        }
        // An id not found in the constants translates to an empty string.
        return "";
    }

    /**
     * Reads a FunctionKeys element.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementFunctionKeys(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;

        if (i_FunctionKeys == null) {
            i_FunctionKeys = new ArrayList();
        }
        i_CurrentElement = TYPE_FUNCTIONKEYS;

        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            // The value attribute lists the enabled keys for the whole panel.
            if ("value".equals(name)) {
                i_ViewPanel.setEnabledFunctionKeys(val);
            }
        }
    }

    /**
     * Reads a List element. A MNE metadata list is immediately created based on
     * the metadata.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementList(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;

        i_ElementStack.push(EL_TYPE_LIST);
        i_CurrentElement = TYPE_LIST;

        // A later List in the same panel replaces this one. i_ListViews is cleared at panel end,
        // not here.
        i_List = new List();
        if (i_ListViews == null) {
            i_ListViews = new ArrayList();
        }

        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if (name.equals("subfile")) {
                i_List.setSubfile(val);
            } else if (name.equals("control")) {
                i_List.setControl(val);
            } else if (name.equals("optionField")) {
                i_List.setOptionField(val);
            } else if (name.equals("indexField")) {
                i_List.setIndexField(val);
            } else if (name.equals("name")) {
                i_List.setName(val);
            } else if (name.equals("chgRowCond")) {
                i_List.setChangeRowCondition(val);
            } else if (name.equals("protected")) {
                i_List.setProtectedCondition(val);
            } else if (name.equals("visible")) {
                i_List.setVisibleCondition(val);
            } else if (name.equals("rowTypeField")) {
                i_List.setRowTypeField(val);
            } else if (name.equals("tab")) {
                i_List.setTab(val);
            } else if (name.equals("fixedFont")) {
                if ("true".equals(val)) {
                    i_List.setFixedFont(true);
                }
            } else if (name.equals("file")) {
                i_List.setFile(val);
            } else if (name.equals("enableJGantt")) {
                if ("true".equals(val)) {
                    i_List.setEnableJGantt(true);
                }
            }
        }
    }

    /**
     * Reads a ListColumn element. A MNE metadata list column is immediately
     * created based on the metadata.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementListColumn(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;

        ListColumn obj = new ListColumn();
        obj.setConditionType(Cst.CONDITION_TYPE_EXPRESSION);
        // Requires an enclosing ListColumns, which creates the list. The column is added before
        // its attributes are read so that nested ListField, Caption and Position elements find it
        // as the newest.
        i_ListColumns.add(obj);
        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if (name.equals("width")) {
                obj.setWidth(Integer.parseInt(val));
            } else if (name.equals("hasFieldSelect")) {
                if ("true".equals(val)) {
                    obj.setHasFieldSelect(true);
                } else {
                    obj.setHasFieldSelect(false);
                }
            }
        }
    }

    /**
     * 
     * Reads a ListColumns element.
     * <p>
     * The column counters are reset for the new row type.
     * 
     * @param p_Uri
     *            The namespace URI, or the empty string if the element has no
     *            namespace URI or if namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            The local name (without prefix), or the empty string if
     *            namespace processing is not being performed.
     * @param p_QName
     *            The qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            The attributes attached to the element. If there are no
     *            attributes, it shall be an empty attributes object.
     * 
     * @exception SAXException
     *                whenever any SAX exception, possibly wrapping another
     *                exception, occurs.
     */
    public void startElementListColumns(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        if (i_ListColumns == null) {
            i_ListColumns = new ArrayList();
        }
        // The counters are kept per row type and incremented by startElementPosition for ListField
        // positions.
        i_ColCount = 0;
        i_SubColCount = 0;
    }

    /**
     * Reads a ListField element. The attributes are assigned to the list column
     * that is being parsed at this moment.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementListField(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;
        String fieldHelp = null;
        String file = null;
        ListColumn obj = null;

        // ListField attributes apply to the newest column of the current ListColumns.
        obj = (ListColumn) i_ListColumns.get(i_ListColumns.size() - 1);
        int n = p_Attributes.getLength();

        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if (name.equals("name")) {
                obj.setName(val);
            } else if (name.equals("fieldHelp")) {
                fieldHelp = val;
            } else if (name.equals("splitField")) {
                obj.setSplitField(val);
            } else if (name.equals("splitPos")) {
                obj.setSplitPos(Integer.parseInt(val));
            } else if (name.equals("splitSize")) {
                obj.setSplitSize(Integer.parseInt(val));
            } else if (name.equals("visible")) {
                obj.setVisibleCondition(val);
            } else if (name.equals("editable")) {
                // "true" makes the column editable with an empty condition. Any other value is
                // stored as the editable condition.
                if ("true".equals(val)) {
                    obj.setEditable(true);
                    obj.setEditableCondition("");
                } else {
                    obj.setEditableCondition(val);
                }
            } else if (name.equals("reverse")) {
                obj.setReverseImageCondition(val);
            } else if (name.equals("intense")) {
                obj.setHighIntensityCondition(val);
            } else if (name.equals("suppressLeadingZero")) {
                if ("true".equals(val)) {
                    obj.setSupressLeadingZero(true);
                }
            } else if (name.equals("suppressZero")) {
                if ("true".equals(val)) {
                    obj.setSupressZero(true);
                }
            } else if (name.equals("justification")) {
                if ("RIGHT".equals(val)) {
                    obj.setJustification(Cst.JUSTIFICATION_RIGHT);
                }
            } else if (name.equals("file")) {
                file = val;
                obj.setFile(val);
            } else if (i_ParseRef && "refFile".equals(name)) {
                obj.setRefFile(val);
            } else if (i_ParseRef && "refField".equals(name)) {
                obj.setRefField(val);
            }
        }
        if (file != null) {
            fieldHelp = getHelpId(file, fieldHelp);
        }
        obj.setFieldHelp(fieldHelp);

        /*
         * If no editable attribute was found, the editable condition is set to
         * an empty default value.
         */
        if (obj.getEditableCondition() == null) {
            obj.setEditableCondition("");
        }
    }

    /**
     * Reads a ListView element.
     * 
     * @param p_Uri
     *            The namespace URI, or the empty string if the element has no
     *            namespace URI or if namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            The local name (without prefix), or the empty string if
     *            namespace processing is not being performed.
     * @param p_QName
     *            The qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            The attributes attached to the element. If there are no
     *            attributes, it shall be an empty attributes object.
     * 
     * @exception SAXException
     *                whenever any SAX exception, possibly wrapping another
     *                exception, occurs.
     */
    public void startElementListView(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;
        ListView obj = new ListView();

        if (i_RowTypes == null) {
            i_RowTypes = new ArrayList();
        }
        // The view is added at its start so that row types finished later attach to it as the
        // newest view.
        i_ListViews.add(obj);

        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if (name.equals("name")) {
                obj.setName(val);
            } else if (name.equals("visible")) {
                obj.setVisibleCondition(val);
            }
        }
    }

    /**
     * Reads a MenuItem element. A MNE metadata menu item is immediately created
     * based on the metadata.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementMenuItem(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;
        String file = null;
        String langID = null;

        i_MenuItem = new MenuItem();
        // A MenuItem must be nested in a ContextMenu or ContextMenu1, whose start created the
        // list.
        i_MenuItems.add(i_MenuItem);

        /*
         * Check all attributes.
         */
        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);

            if ("visible".equals(name)) {
                i_MenuItem.setVisibleCondition(val);
            } else if ("protected".equals(name)) {
                i_MenuItem.setProtectedCondition(val);
            } else if ("value".equals(name)) {
                i_MenuItem.setValue(val);
            } else if (name.equals("langId")) {
                langID = val;
            } else if (name.equals("file")) {
                file = val;
            } else if (name.equals("dynamic")) {
                // Only "true" makes the item dynamic.
                i_MenuItem.setDynamic("true".equals(val) ? true
                        : false);
            } else if (name.equals("recordFormat")) {
                i_MenuItem.setRecordFormat(val);
            } else if (name.equals("name")) {
                i_MenuItem.setName(val);
            }
        }
        if (langID != null) {
            i_MenuItem.setCaption(translate(file, langID));
        } else {
            i_TextBuffer = new StringBuffer();
        }
    }

    /**
     * Reads a Panel element. A MNE metadata panel is immediately created based
     * on the metadata.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     * @see #endElementPanel
     */
    public void startElementPanel(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;

        i_ViewPanel = new ViewPanel();
        // The sequence count is per panel.
        i_PanelSequenceCount = 0;

        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if (name.equals("name")) {
                i_ViewPanel.setName(val);
            } else if (name.equals("rtype")) {
                // Panel types: CONTROL 0, SUBFILE 1, FOOTER 3, GRAPH 4, GANTT 5, anything else 2.
                // Without an rtype attribute the previous panel's type is kept.
                if ("CONTROL".equals(val)) {
                    i_PanelType = Cst.PANEL_TYPE_CONTROL;
                } else if ("SUBFILE".equals(val)) {
                    i_PanelType = Cst.PANEL_TYPE_SUBFILE;
                } else if ("FOOTER".equals(val)) {
                    i_PanelType = Cst.PANEL_TYPE_FOOTER;
                } else if ("GRAPH".equals(val)) {
                    i_PanelType = Cst.PANEL_TYPE_GRAPH;
                } else if ("GANTT".equals(val)) {
                    i_PanelType = Cst.PANEL_TYPE_GANTT;
                } else {
                    /* default type */
                    i_PanelType = Cst.PANEL_TYPE_DETAIL;
                }
                i_ViewPanel.setType(i_PanelType);
            } else if ("browsePanelField".equals(name)) {
                i_ViewPanel.setBrowsePanelField(val);
            } else if ("browseFieldField".equals(name)) {
                i_ViewPanel.setBrowseFieldField(val);
            } else if ("modDateField".equals(name)) {
                i_ViewPanel.setModDateField(val);
            } else if ("regDateField".equals(name)) {
                i_ViewPanel.setRegDateField(val);
            } else if ("changedByField".equals(name)) {
                i_ViewPanel.setChangedByField(val);
            }
        }
    }

    public void startElementRoot(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;

        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);
            if ("mneVersion".equals(name)) {
                i_Version = val;
            } else if ("mvxCreation".equals(name)) {
                i_Creation = val;
            }
        }
    }

    public void startElementPanelDescription(String p_Uri,
            String p_LocalName, String p_QName, Attributes p_Attributes)
            throws SAXException {
        String name = null;
        String val = null;
        String file = null;
        String langID = null;

        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);

            if ("langId".equals(name)) {
                langID = val;
            } else if ("file".equals(name)) {
                file = val;
            }
        }
        if (langID != null) {
            i_ViewPanel.setPanelDescription(translate(file, langID));
        } else {
            i_TextBuffer = new StringBuffer();
        }
    }

    public void startElementPanelHeader(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        i_TextBuffer = new StringBuffer();
    }

    /**
     * Reads a Position element.
     * 
     * @param p_Uri
     *            the Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            the local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            the qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            the attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             any SAX exception, possibly wrapping another exception.
     */
    public void startElementPosition(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        String name = null;
        String val = null;

        // Attributes are written in document order. Example: left 2, top 0, width 10 gives `<Pos
        // l="2" t="0" w="10"/>`.
        i_PositionBuffer = new StringBuffer();
        i_PositionBuffer.append(TAG_POSITION_START);
        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);

            if ("left".equals(name)) {
                i_Left = Integer.parseInt(val);
                setAttribute(i_PositionBuffer, "l", val);
            } else if ("top".equals(name)) {
                i_Top = Integer.parseInt(val);
                setAttribute(i_PositionBuffer, "t", val);
            } else if ("width".equals(name)) {
                i_Width = Integer.parseInt(val);
                setAttribute(i_PositionBuffer, "w", val);
            } else if ("height".equals(name)) {
                i_Height = Integer.parseInt(val);
                setAttribute(i_PositionBuffer, "h", val);
            }
        }
        i_PositionBuffer.append("/>");
        // A ListField position sets the column's line, position and width. A top above 0 counts
        // the column as a sub-column on a further line; otherwise it counts as a main column.
        if (i_CurrentElementParent == TYPE_LISTFIELD) {
            ListColumn lc = (ListColumn) i_ListColumns
                    .get(i_ListColumns.size() - 1);
            lc.setOriginalPosition(i_Left);
            lc.setOriginalLine(i_Top);
            lc.setWidth(i_Width);
            if (i_Top > 0) {
                i_SubColCount++;
            } else {
                i_ColCount++;
            }
        } else if (i_CurrentElementParent == TYPE_LIST) {
            i_List.setTop(i_Top);
        }
    }

    public boolean setColumnSpan(IListColumn[] p_ListColumns,
            ListColumn p_ListColumn) {
        // This computes how many main columns the given column spans, starting at the first main
        // column whose position is at or past its own. Main columns must come first, since the
        // scan stops at the first null or sub-column. Example: main columns at 0, 10, 20, each
        // width 10, and a column at 10 with width 15 give span-before 1 and span 2. Returns false
        // when the widths never reach the required width; span-before may then already be set.
        int r = 0;
        int w = 0;
        int p = 0;
        int span = 0;
        boolean startPosFound = false;
        boolean spanOk = false;
        int columnPosition = 0;

        IListColumn col = null;

        p = p_ListColumn.getOriginalPosition();
        r = p_ListColumn.getWidth();
        for (int i = 0; i < p_ListColumns.length; i++) {
            col = p_ListColumns[i];
            if (col == null) {
                break;
            }
            if (col.getOriginalLine() > 0) {
                break;
            }

            /*
             * Walk through the columns to check whether this columns start
             * position falls in the required range.
             */
            columnPosition = col.getOriginalPosition();
            if (!startPosFound && columnPosition >= p) {
                startPosFound = true;
                span = 1;
                if (i > 0) {
                    p_ListColumn.setColumnSpanBefore(i);
                }
            }

            if (startPosFound) {
                w += col.getWidth();
                if (r <= w) {
                    spanOk = true;
                    break;
                }
                span++;
            }
        }

        if (spanOk) {
            p_ListColumn.setColumnSpan(span);
        }

        return spanOk;
    }

    private boolean calcExpStrict(IListColumn[] p_ListColumns) {
        // Strict pass: each sub-column, in order, takes consecutive main columns from k, starting
        // at the first one at or past its position, until their widths cover its width. The last
        // sub-column, if still short, takes all remaining main columns. Returns false when a
        // sub-column finds no start or runs out of main columns. Entries must not be null.
        int req = 0;
        int total = 0;
        int p = 0;
        int span = 0;
        int columnPosition = 0;
        int k = 0;

        int subColCount = 0;
        boolean startPosFound = false;
        boolean spanOk = false;
        IListColumn col = null;
        ListColumn subColumn = null;

        subColumns: for (int t = 0; t < p_ListColumns.length; t++) {
            subColumn = (ListColumn) p_ListColumns[t];
            if (subColumn.getOriginalLine() <= 0) {
                continue;
            } else {
                subColCount++;
            }
            p = subColumn.getOriginalPosition();
            req = subColumn.getWidth();

            /*
             * Walk through the columns to check whether this columns start
             * position falls in the required range.
             */
            for (int i = k; i < p_ListColumns.length; i++) {

                col = (ListColumn) p_ListColumns[i];
                if (col == null) {
                    break;
                } else if (col.getOriginalLine() > 0) {
                    break;
                }

                columnPosition = col.getOriginalPosition();
                if (!startPosFound && columnPosition >= p) {
                    startPosFound = true;

                    /*
                     * Column start position lies in required range.
                     */
                    span = 1;
                    if (i > 0) {
                        subColumn.setColumnSpanBefore(i);
                        k = i;
                    }
                }

                if (!startPosFound) {
                    continue;
                }

                /*
                 * Check whether current column width is < required width. Add
                 * this columns width to the total width available. If still not
                 * enough space then go to next column.
                 */
                total += col.getWidth();
                if (req <= total) {
                    /*
                     * Final column span has been computed.
                     */
                    spanOk = true;
                } else {
                    /*
                     * Check if this sub column is the last subcolumn. If so,
                     * then find out the number of columns available for this
                     * sub column. If not, then adjust span by 1.
                     */
                    if (subColCount == i_SubColCount) {
                        // Example: with 3 main columns and the last sub-column starting at the
                        // third (i = 2), rem = 3 - 3 = 0, so the span stays 1.
                        int rem = i_ColCount - (i + 1);

                        /*
                         * Adjust span to contain the remaining columns.
                         */
                        span = span + rem;
                        spanOk = true;
                    } else {
                        /*
                         * Adjust span and go to next column.
                         */
                        span++;
                        continue;
                    }
                }

                if (spanOk) {

                    // k moves past the columns used. Example: main columns at 0, 10, 20, width 10
                    // each; sub-columns at 0 width 15 and at 20 width 10. The first sub-column
                    // gets span 2, and the second gets span-before 2 and span 1.
                    subColumn.setColumnSpan(span);

                    /*
                     * reset k
                     */
                    k = k + span;

                    /*
                     * reset variables for next column
                     */
                    total = 0;
                    span = 0;
                    startPosFound = false;
                    spanOk = false;

                    continue subColumns;
                }
                return false;
            }

            /*
             * No columns left for this sub column.
             */
            return false;
        }

        return true;
    }

    private boolean calcExpBestGuess(IListColumn[] p_ListColumns) {
        // Best-guess pass: main columns are shared out in array order, about i_ColCount /
        // i_SubColCount per sub-column. Requires i_SubColCount > 0, which the caller checks.
        // Always returns true and sets span-before to 0.
        int cdiff = 0;
        int ncol = 0;
        int req = 0;
        int total = 0;
        int offset = 0;
        int span = 0;
        int k = 0;
        boolean spanOk = false;
        ListColumn subColumn = null;
        ListColumn currentColumn = null;

        // ncol is the share per sub-column and cdiff the remainder: 7 main columns and 2
        // sub-columns give ncol 3 and cdiff 1.
        ncol = i_ColCount / i_SubColCount;
        cdiff = i_ColCount - (ncol * i_SubColCount);

        /*
         * Walk through the subcolumns only and compute the column span.
         */
        for (int t = 0; t < p_ListColumns.length; t++) {
            subColumn = (ListColumn) p_ListColumns[t];
            if (subColumn == null || subColumn.getOriginalLine() == 0) {
                continue;
            }
            req = subColumn.getWidth();

            total = offset = 0;
            span = 0;

            /*
             * Add the column widths until the total reaches the required width
             * or the span reaches ncol and no extra columns are left.
             */
            while (!spanOk) {

                currentColumn = (ListColumn) p_ListColumns[k];
                span++;
                k++;
                total += currentColumn.getWidth();
                if (total >= req) {
                    /*
                     * Column position lies in required range. Compute column
                     * span.
                     */
                    subColumn.setColumnSpan(span);
                    subColumn.setColumnSpanBefore(0);
                    offset = 0;
                    // A sub-column that fits in fewer than ncol columns passes the unused count to
                    // cdiff for later sub-columns.
                    if (span < ncol) {
                        /*
                         * Compute difference between ncol and span. This
                         * difference is used for following subcolumns having a
                         * width > required.
                         */
                        offset = ncol - span;
                        cdiff += offset;
                    }
                    break;
                } else if (span >= ncol) {
                    // Once the span reaches ncol, each further column is taken only while cdiff
                    // has spare columns. Example: widths 10 each with ncol 3 and cdiff 1: a
                    // sub-column of width 40 takes a fourth column and uses up cdiff.
                    if (cdiff > 0) {
                        cdiff--;
                    } else {
                        /*
                         * Column position lies in required range. Compute
                         * column span.
                         */
                        subColumn.setColumnSpan(span);
                        subColumn.setColumnSpanBefore(0);
                        break;
                    }
                }
                continue;
            }
        }
        return true;
    }

    private boolean verifyExpandable(IListColumn[] p_ListColumns) {
        // Compares the main-column count with the columns the sub-columns need, each span plus any
        // gap before it; a span of 0 counts as 1. Null entries are counted as main columns.
        // Example: 3 main columns and sub-columns with span-before 0, span 2 and span-before 2,
        // span 1 need 3, so the result is true.
        IListColumn col = null;
        int ncol = 0;
        int total = 0;
        int extra = 0;
        int span = 0;
        int spanBefore = 0;

        for (int i = 0; i < p_ListColumns.length; i++) {
            col = p_ListColumns[i];
            if (col != null && col.getOriginalLine() > 0) {
                span = col.getColumnSpan();
                if (span == 0) {
                    span = 1;
                }
                extra = col.getColumnSpanBefore() - spanBefore;
                if (extra > 0) {
                    total += extra;
                }
                spanBefore = col.getColumnSpanBefore() + span;
                total += span;
            } else {
                ncol++;
            }
        }
        if (ncol >= total) {
            return true;
        }
        return false;
    }

    /**
     * Reads a RecordField element.
     * 
     * @param p_Uri
     *            The Namespace URI, or the empty string if the element has no
     *            namespace URI or if namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            The local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param p_QName
     *            The qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            The attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    public void startElementRecordField(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        int pos = 0;
        int length = 0;
        int decimals = 0;
        int type = 0;
        String name = null;
        String val = null;
        String fieldName = null;
        String refFile = null;
        String refField = null;
        IField field = null;

        // A field is numeric (1) only for type DECIMAL; otherwise it is 0. refFile and refField
        // are stored in every mode.
        type = Cst.FIELD_TYPE_CHAR;
        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);

            if ("pos".equals(name)) {
                /*
                 * The starting position of the field in the record buffer.
                 */
                pos = Integer.parseInt(val);
            } else if ("name".equals(name)) {
                /*
                 * The field name.
                 */
                fieldName = val;
            } else if ("type".equals(name)) {
                /*
                 * Either a numeric or an string field. The field is numeric
                 * only if the field type equals the value DECIMAL.
                 */
                if ("DECIMAL".equals(val)) {
                    type = Cst.FIELD_TYPE_DECIMAL;
                }
            } else if ("length".equals(name)) {
                /*
                 * The number of bytes to be used for this field.
                 */
                length = Integer.parseInt(val);
            } else if ("decimals".equals(name)) {
                /*
                 * The number of decimals to be used (only available for numeric
                 * fields).
                 */
                decimals = Integer.parseInt(val);
            } else if ("refFile".equals(name)) {
                refFile = val;
            } else if ("refField".equals(name)) {
                refField = val;
            }
        }

        /*
         * Create the field and add it to the map.
         */
        field = FieldFactory.create(fieldName, type, length, pos, decimals,
                refFile, refField);
        // Fields are keyed by name, so a repeated name replaces the earlier field. Requires an
        // enclosing RecordFields, which creates the map.
        i_Fields.put(fieldName, field);
    }

    /**
     * Reads a RecordFields element.
     * 
     * @param p_Uri
     *            The Namespace URI, or the empty string if the element has no
     *            namespace URI or if namespace processing is not being
     *            performed.
     * @param p_LocalName
     *            The local name (without prefix), or the empty string if
     *            namespace processing is not being performed.
     * @param p_QName
     *            The qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param p_Attributes
     *            The attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws SAXException
     *             any SAX exception, possibly wrapping another exception.
     */
    public void startElementRecordFields(String p_Uri, String p_LocalName,
            String p_QName, Attributes p_Attributes) throws SAXException {
        // Each RecordFields element starts a new map, which endElementPanel hands to the panel
        // being built.
        String name = null;
        String val = null;

        /*
         * The fields map starts with an initial capacity of 20.
         */
        i_Fields = new HashMap(20);
        int n = p_Attributes.getLength();
        for (int i = 0; i < n; i++) {
            name = p_Attributes.getQName(i);
            val = p_Attributes.getValue(i);

            if ("length".equals(name)) {
                /*
                 * The length of the record.
                 */
                i_RecordLength = Integer.parseInt(val);
            }
        }
    }

    /**
     * Each panel has 4 possible sequence panel fields. These fields can not all
     * be used in the same panel. This method counts the occurrences of the
     * possible sequence numbers in a panel and sets the panel sequence to true
     * temporarily. The real check occurs in the verifyPanelSequence method.
     * <p>
     * <ul>
     * Possible sequence panels are:
     * <li>?ASEQ,
     * <li>?PSEQ,
     * <li>?DSEQ,
     * <li>?MSEQ,
     * </ul>.
     * <p>
     * An entry field is a sequence panel field if the maximum length of its
     * constraints is 10 and the name after the first two characters is one of
     * the ASEQ,PSEQ,DSEQ,MSEQ values. In this case the panel sequence will be
     * true and the number of sequence panels will be incremented.
     * 
     * @param p_EntryField
     *            The entry field to be checked.
     * @see #verifyPanelSequence
     */
    private void checkPanelSequence(EntryField p_EntryField) {
        String check = null;
        try {
            // A field counts when its maxLength is exactly 10 and its name, after the first two
            // characters, is ASEQ, PSEQ, DSEQ or MSEQ; for example W1PSEQ. A field without
            // constraints or with a name shorter than two characters throws here and is simply not
            // counted.
            if (p_EntryField.getConstraints().getMaxLength() == 10) {
                check = p_EntryField.getName().substring(2);// *ASEQ,*PSEQ ,
                // *DSEQ,*MSEQ
                if ("ASEQ".equals(check) || "PSEQ".equals(check)
                        || "DSEQ".equals(check) || "MSEQ".equals(check)) {
                    p_EntryField.setPanelSequence(true);
                    i_PanelSequenceCount++;
                }
            }
        } catch (Exception e) {
            /*
             * Do not count entry field.
             */
        }
    }

    /**
     * When the number of possible panel sequence fields in a panel is > 1, none
     * of the entry fields of the panel is used as panel sequence.
     * <p>
     * This method is called at the end of a panel parse operation.
     * 
     * @see #checkPanelSequence
     */
    private void verifyPanelSequence() {
        EntryField entryField = null;

        // With two or more candidates every entry field of the panel loses the flag, so a panel
        // has at most one sequence field.
        if (i_PanelSequenceCount <= 1) {
            return;
        }

        for (int i = 0; i < i_EntryFields.size(); i++) {
            entryField = (EntryField) i_EntryFields.get(i);
            entryField.setPanelSequence(false);
        }
    }

    /**
     * Create Constraints element for the supplied array of list column objects.
     * <p>
     * 
     * @param p_ListColumns
     *            The List columns to be checked.
     * @param p_ControlPanel
     *            The panel the columns belong to.
     * @param p_SubfilePanel
     *            The subfile panel of the list, or <code>null</code>.
     * @see #createConstraintsElement(EntryField, Map)
     */
    private void createConstraintsElement(IListColumn[] p_ListColumns,
            IPanel p_ControlPanel, IPanel p_SubfilePanel) {
        IField field = null;
        Constraints constraints = null;
        String name = null;

        if (p_ListColumns == null) {
            return;
        }

        for (int i = 0; i < p_ListColumns.length; i++) {

            // Each column's entry field is completed against the fields of the panel that holds
            // the list.
            createConstraintsElement(
                    (EntryField) p_ListColumns[i].getEntryField(),
                    p_ControlPanel.getFieldsMap());

            constraints = (Constraints) p_ListColumns[i].getConstraints();

            // Length, and for numeric fields decimals, come from the same-named field of the
            // subfile panel. This overrides values given in the metadata, and creates constraints
            // when the column has none.
            if (p_SubfilePanel != null) {
                name = p_ListColumns[i].getName();
                field = p_SubfilePanel.get(name);

                if (field != null) {
                    if (constraints == null) {
                        constraints = new Constraints();
                        ((ListColumn) p_ListColumns[i])
                                .setConstraints(constraints);
                    }
                    constraints.setMaxLength(field.getLength());
                    if (field.getType() == Cst.FIELD_TYPE_DECIMAL) {
                        constraints.setMaxDecimals(field.getNumberOfDecimals());
                    }
                }
            }

            XmlUtil.createConstraintsElement(constraints);
        }
    }

    /**
     * Create Constraints element for the supplied entry field object. Retrieve
     * the underlying field from the panels fields map. If the entry field has
     * no constraints set and a field exists for this entry field the default
     * constraints will be created.
     * 
     * @param p_EntryField
     *            The entry field to be checked.
     * @param p_Fields
     *            The fields of the panel the entry field belongs to.
     */
    private void createConstraintsElement(EntryField p_EntryField, Map p_Fields) {
        IField field = null;
        Constraints constraints = null;

        if (p_EntryField == null) {
            return;
        }

        constraints = (Constraints) p_EntryField.getConstraints();
        field = (IField) p_Fields.get(p_EntryField.getName());
        // Without explicit constraints, defaults are created from the record field's length.
        // Without either, nothing is done.
        if (constraints == null && field != null) {
            constraints = new Constraints();
            constraints.setMaxLength(field.getLength());
            p_EntryField.setConstraints(constraints);
        }
        if (constraints == null) {
            return;
        }

        // Numeric fields take their decimals from the record field even when constraints were
        // given.
        if (field != null && field.getType() == Cst.FIELD_TYPE_DECIMAL) {
            constraints.setMaxDecimals(field.getNumberOfDecimals());
        }
        if (i_ConstructXmlFragments) {
            XmlUtil.createConstraintsElement(constraints);
        }
    }

    /**
     * Goes through all list metadata objects and creates constraints based on
     * the record field metadata.
     */
    private void createListConstraints() {
        int rowTypeCount = 0;

        IList list = null;

        IListView listView = null;

        IListView[] listViews = null;

        IListColumn[] listColumns = null;

        ViewPanel viewPanel = null;

        ViewPanel subfileViewPanel = null;

        IPanel panel = null;

        Iterator it = null;

        if (i_ViewPanels == null) {
            return;
        }

        it = i_ViewPanels.values().iterator();

        while (it.hasNext()) {
            viewPanel = (ViewPanel) it.next();
            list = viewPanel.getList();

            if (list == null) {
                continue;
            }

            listViews = list.getListViews();

            if (listViews == null) {
                continue;
            }

            // The subfile panel is looked up by the list's subfile name among all view panels of
            // the document.
            subfileViewPanel = (ViewPanel) i_ViewPanels.get(list.getSubfile());

            panel = null;
            if (subfileViewPanel != null) {
                panel = subfileViewPanel.getPanel();
            }

            for (int l = 0; l < listViews.length; l++) {
                listView = listViews[l];
                rowTypeCount = listView.getRowTypeCount();

                // Views with row types are completed per row type; others through their plain
                // column list.
                if (rowTypeCount > 0) {
                    for (int r = 0; r < rowTypeCount; r++) {
                        listColumns = listView.getListColumns(r);
                        /*
                         * The following method call will take care of adding a
                         * constraints element for each list column if needed.
                         */
                        createConstraintsElement(listColumns,
                                viewPanel.getPanel(), panel);
                    }
                } else {
                    listColumns = listView.getListColumns();
                    /*
                     * The following method call will take care of adding a
                     * constraints element for each list column if needed.
                     */
                    createConstraintsElement(listColumns, viewPanel.getPanel(),
                            panel);
                }
            }
        }
    }

    private String getNicheCode(final String p_File) {
        int length = p_File.length();
        // Names of three characters or fewer are returned unchanged, without upper-casing.
        if (length <= 3) {
            return p_File;
        }

        String upperCase = p_File.toUpperCase();
        // The suffix test comes first: "mvxabccon" gives "MVXABC", "mvxabc" gives "ABC", and
        // "abc1" gives "ABC1".
        if (upperCase.endsWith("CON") || upperCase.endsWith("MSG")) {
            return upperCase.substring(0, length - 3);
        } else if (upperCase.startsWith("MVX")) {
            return upperCase.substring(3);
        } else {
            return upperCase;
        }
    }

    private String getHelpId(final String p_File, final String p_HelpId) {
        if (!i_ConstructHelpId) {
            return p_HelpId;
        }
        // In default mode the help id is prefixed with the code from the file name: file "mvxabc"
        // and help "F1" give "ABC/F1". A null help id becomes "ABC/null".
        return getNicheCode(p_File) + "/" + p_HelpId;
    }

    public String getVersion() {
        return i_Version;
    }

    public String getCreation() {
        return i_Creation;
    }

    public static void main(String[] args) {
        IProgramContainer container = null;
        IViewPanel panel = null;

        ArrayList libs = new ArrayList();

        // Stand-alone run: loads one view panel through the program container and prints it.
        AppInit.initialize();
        Context.setPath("Y:\\Midgaard\\webApplication",
                "Y:\\Midgaard\\webApplication\\WEB-INF\\properties");
        Context.initProperties();

        container = ProgramContainerFactory.create();
        libs.add("viewDef_1242S");
        panel = container.getViewPanel("POA015BC", libs, "GB");
        System.out.print("View metadata:\n");
        System.out.print(panel.toString());
    }

}
