/*
 * Holds the XML element names, attribute names and accepted attribute values of the metadata
 * format as public static final String constants, grouped by the element they apply to. The class
 * has no methods and no state. Each value set from a literal or from another constant is a
 * compile-time constant, so Java copies it into every class that reads it, and a changed value
 * takes effect only once those classes are recompiled. XML names are case-sensitive, so the
 * spelling and case of each string must match the metadata files exactly.
 */
package com.galtarel.mc.metadata.programloader;

/**
 *  Constants for the metamodel version of XML metadata
 */
public final class CstXMLMeta {
    
    // Section names
    public static final String EL_ROOT                 = "Root";
    /**
     * Differs from EL_PANEL only by its trailing s. The same singular and plural pairing recurs
     * for list rows, list columns, record fields, function keys and arrays, so swapping the two
     * names of a pair selects a different element.
     */
    public static final String EL_PANELS               = "Panels";
    public static final String EL_PANEL                = "Panel";
    public static final String EL_PANELHEADER          = "PanelHeader";
    public static final String EL_PANELDESCRIPTION     = "PanelDescription";
    public static final String EL_OBJECTS              = "Objects";
    public static final String EL_LIST                 = "List";
    public static final String EL_LISTROWS             = "ListRows";
    public static final String EL_LISTROW              = "ListRow";
    public static final String EL_LISTCELL             = "ListCell";
    public static final String EL_LISTVIEW             = "ListView";
    public static final String EL_LISTCOLUMNS          = "ListColumns";
    public static final String EL_LISTCOLUMN           = "ListColumn";
    public static final String EL_LISTFIELD            = "ListField";
    public static final String EL_SUBROW               = "SubRow";
    /**
     * SubCell shares the access, style and indicators attributes with ListCell and EntryField, and
     * has its own group below that includes length, pos and decimals.
     */
    public static final String EL_SUBCELL              = "SubCell";
    public static final String EL_ENTRYFIELD           = "EntryField";
    public static final String EL_HEADING              = "Heading";
    public static final String EL_STATUS               = "Status";
    /**
     * The tag is spelled ChkBox, and a metadata element with any other spelling does not match
     * this constant.
     */
    public static final String EL_CHKBOX               = "ChkBox";
    public static final String EL_COMBOBOX             = "ComboBox";
    public static final String EL_COMBOBOXVALUE        = "ComboBoxValue";
    public static final String EL_CONSTRAINTS          = "Constraints";
    public static final String EL_CAPTION              = "Caption";
    public static final String EL_BUTTON               = "Button";
    public static final String EL_BROWSEBUTTON         = "BrowseButton";
    public static final String EL_LANGUAGE             = "Language";
    /**
     * Holds the same string as EL_BROWSEPOSITION further down, so both constants match the same
     * BrowsePosition element. The ATTR_LANG_ID attribute is grouped under this constant.
     */
    public static final String EL_BROWSE_POS           = "BrowsePosition";
    public static final String EL_RECORD_FIELDS        = "RecordFields";
    public static final String EL_RECORD_FIELD         = "RecordField";
    public static final String EL_FUNCTIONKEYS         = "FunctionKeys";
    public static final String EL_FUNCTIONKEY          = "FunctionKey";
    public static final String EL_CONTEXTMENU          = "ContextMenu";
    /**
     * ContextMenu1 and MenuItem1 are separate tags from ContextMenu and MenuItem, because the
     * trailing digit is part of the name that must match.
     */
    public static final String EL_CONTEXTMENU1         = "ContextMenu1";
    public static final String EL_MENUITEM             = "MenuItem";
    public static final String EL_MENUITEM1            = "MenuItem1";
    public static final String EL_POSITION             = "Position";
    /**
     * Duplicates the value of EL_BROWSE_POS. Changing one string without the other would make the
     * two constants name different elements.
     */
    public static final String EL_BROWSEPOSITION       = "BrowsePosition";
    public static final String EL_VIEWSELECTOR         = "ViewSelector";
    public static final String EL_VIEW_EDIT_SELECTOR   = "ViewEditSelector"; // for a ViewEdit program
    public static final String EL_BARCHART             = "BarChart";
    public static final String EL_GANTTCHART           = "GanttChart";
    /**
     * The element tag is COM. Its only attribute, ATTR_ARGUMENT, is grouped under EL_MNEAI further
     * down.
     */
    public static final String EL_MNEAI                = "COM";
    public static final String EL_PLUGGABLE            = "PluggablePart";
    public static final String EL_ARRAYS               = "Arrays";
    public static final String EL_ARRAY                = "Array";
    /**
     * Arrays, Array and ArrayField are three distinct tags, and only their suffixes tell them
     * apart.
     */
    public static final String EL_ARRAY_FIELD          = "ArrayField";

    // EL_ROOT specific
    public static final String ATTR_MNE_VERSION           = "mneVersion";
    /**
     * This is not a separate attribute. It takes the value of ATTR_MNE_VERSION, so both constants
     * name the same mneVersion attribute and stay in step if that literal changes.
     */
    public static final String ATTR_MCVERSION             = ATTR_MNE_VERSION;
    /**
     * Grouped with mneVersion as an attribute of the root element.
     */
    public static final String ATTR_MVX_CREATION          = "mvxCreation";

    // EL_PANEL specific
    public static final String ATTR_ID                   = "id";
    public static final String ATTR_INDEX                = "indexField";
    public static final String ATTR_OPTION               = "optionField";
    /**
     * The lower-case attribute names subfile and control differ in case from the values
     * VAL_SUBFILE and VAL_CONTROL at the end of the class, so XML treats them as different
     * strings.
     */
    public static final String ATTR_SUBFILE              = "subfile";
    public static final String ATTR_CONTROL              = "control";
    public static final String ATTR_SELECTED             = "selected";
    
    // EL_LISTVIEW specific 
    public static final String ATTR_NAME               = "name";
    public static final String ATTR_VALUE              = "value";
    
    // EL_LISTCELL specific
    public static final String ATTR_COLNBR            = "colNbr";
    /**
     * hasSubCell is a ListCell attribute and is distinct from the SubCell element declared above.
     */
    public static final String ATTR_HASSUBCELL        = "hasSubCell";
    public static final String ATTR_HASFIELDSELECT    = "hasFieldSelect"; // used for list cells with concatenated fields
    public static final String ATTR_HASFOCUS          = "hasFocus";
    
    // Common for EL_LISTCELL, EL_SUBCELL and EL_ENTRYFIELD
    public static final String ATTR_ACCESS             = "access";
    public static final String ATTR_STYLE              = "style";
    /**
     * indicators is one of the three attributes listed for ListCell, SubCell and EntryField. The
     * style values NORMAL, PROTECTED and HIDDEN, and the field style UC, appear among the values
     * below.
     */
    public static final String ATTR_INDICATORS         = "indicators";
    // EL_LISTCELL, EL_PANELHEADER
    public static final String ATTR_TYPE               = "type";
    // EL_LISTCELL
    public static final String ATTR_MAXLENGTH          = "maxLength";
    public static final String ATTR_WIDTH              = "width";
    /**
     * The values for this attribute are LEFT and RIGHT, declared among the supported attribute
     * values.
     */
    public static final String ATTR_JUSTIFICATION      = "justification";
    public static final String ATTR_SUPPRESSZERO       = "suppressZero";
    public static final String ATTR_SUPPRESSLEADINGZERO= "suppressLeadingZero";
    // EL_LISTROW specific
    public static final String ATTR_ROWTYPE            = "rowType";
    public static final String ATTR_SPLITFIELD         = "splitField";
    public static final String ATTR_SPLITPOS           = "splitPos";
	public static final String ATTR_SPLITSIZE          = "splitSize";
    
    // EL_HEADING specific
    public static final String ATTR_UPPERCASE          = "uppercase";
    
    // EL_FUNCTIONKEY  specific
    public static final String ATTR_COMMAND            = "command";
    
    // EL_FUNCTIONKEY, EL_LISTCOLUMN, EL_LISTROW supported
    public static final String ATTR_VISIBLE            = "visible";
    /**
     * visible and invisible are two separate attribute names, not one attribute with two values.
     */
    public static final String ATTR_INVISIBLE          = "invisible";
    
    // EL_LISTROW specific
    public static final String ATTR_PROTECTED          = "protected";
    /**
     * The lower-case attribute name protected is a different string from the upper-case style
     * value PROTECTED.
     */
    public static final String ATTR_EDITABLE           = "editable";
    public static final String ATTR_REVERSE            = "reverse";
    public static final String ATTR_DISPLAY_TYPE       = "displayType";    

    // EL_ENTRYFIELD specific
    public static final String ATTR_TOP                = "top";
    /**
     * The entry-field attribute left is lower case and is distinct from the justification value
     * LEFT.
     */
    public static final String ATTR_LEFT               = "left";
    public static final String ATTR_HEIGHT             = "height";
    
    // EL_SUBROW specific
    public static final String ATTR_FKEY               = "fKey";
    public static final String ATTR_FIELDHELP          = "fieldHelp";
    
    // EL_SUBCELL spefific
    public static final String ATTR_LENGTH             = "length";
    public static final String ATTR_POS                = "pos";
    public static final String ATTR_DECIMALS           = "decimals";
    public static final String ATTR_RTYPE              = "rtype";
    public static final String ATTR_CHG_ROW_COND       = "chgRowCond";
    public static final String ATTR_INTENSE            = "intense";
    public static final String ATTR_TAB                = "tab";
    
    // EL_LIST specific
    public static final String ATTR_ROW_TYPE_FIELD     = "rowTypeField";
    public static final String ATTR_MOD_DATE_FIELD     = "modDateField";
    public static final String ATTR_REG_DATE_FIELD     = "regDateField";
    public static final String ATTR_CHANGED_BY_FIELD   = "changedByField";
    public static final String ATTR_BROWSE_PANEL_FIELD = "browsePanelField";
    public static final String ATTR_BROWSE_FIELD_FIELD = "browseFieldField";
    
    // EL_COMBOBOX specific
    public static final String ATTR_COLSPAN          = "colspan";

    // EL_COMBOBOXVALUE specific
    public static final String ATTR_NUMERIC          = "numeric";
    /**
     * useValue and useCaption are grouped with numeric as ComboBoxValue attributes.
     */
    public static final String ATTR_USE_VALUE        = "useValue";
    public static final String ATTR_USE_CAPTION      = "useCaption";
    
    // EL_BROWSEBUTTON specific
    public static final String ATTR_LANG                = "lang";

    // EL_LANGUAGE specific
    public static final String ATTR_LNG_VERSION         = "lngVersion";
    
    // EL_BROWSE_POS specific
    public static final String ATTR_LANG_ID             = "langId";

    // EL_RECORD_FIELDS specific
    public static final String ATTR_FILE                = "file";
    /**
     * file, recordFormat and dynamic are grouped together under RecordFields.
     */
    public static final String ATTR_RECORD_FORMAT       = "recordFormat";
    public static final String ATTR_DYNAMIC             = "dynamic";
    
    // EL_ENTRYFIELD specific
    public static final String ATTR_FIXED_FONT          = "fixedFont"; 
    
    // EL_LIST, EL_POSITION specific
    public static final String ATTR_REF_FILE        = "refFile";
    /**
     * Paired with refFile above, and listed for both List and Position.
     */
    public static final String ATTR_REF_FIELD       = "refField";

    // EL_PLUGGABLE specific
    public static final String ATTR_PROGID          = "progId";
    /**
     * GUID is the only attribute name here written entirely in upper case, so an attribute spelled
     * guid does not match it.
     */
    public static final String ATTR_GUID            = "GUID";
    
    // EL_MNEAI specific
    public static final String ATTR_ARGUMENT        = "argument";
    
    // Supported attribute values
    public static final String TRUE                 = "true";
    /**
     * The boolean values are lower case, while the listed values from LEFT onward are upper case.
     */
    public static final String FALSE                = "false";
    public static final String LEFT                 = "LEFT";       // justification
    public static final String RIGHT                = "RIGHT";      // justification
    public static final String DECIMAL              = "DECIMAL";    // type
    public static final String CHAR                 = "CHAR";       // type
    /**
     * Same string as VAL_UC further down, so either constant matches a UC field style.
     */
    public static final String UC                   = "UC";         // field style
    public static final String WRITEENABLED         = "WRITEENABLED";  
    public static final String WRITEDISABLED        = "WRITEDISABLED";  
    public static final String READDISABLED         = "READDISABLED";  
    /**
     * NORMAL, PROTECTED and HIDDEN are values of the style attribute.
     */
    public static final String NORMAL               = "NORMAL";     // style    
    public static final String PROTECTED            = "PROTECTED";  // style    
    public static final String HIDDEN               = "HIDDEN";     // style    

    /**
     * The VAL_ constants form a second group of values. VAL_UC repeats the UC string declared
     * above.
     */
    public static final String VAL_UC               = "UC";
    public static final String VAL_CONTROL          = "CONTROL";
    public static final String VAL_SUBFILE          = "SUBFILE";
    public static final String VAL_DETAIL           = "DETAIL";
    public static final String VAL_FOOTER           = "FOOTER";
    public static final String VAL_GRAPH            = "GRAPH";
    public static final String VAL_GANTT            = "GANTT";
    public static final String VAL_HIGHINTENSITY    = "HIGHINTENSITY";
    public static final String VAL_REVERSE          = "REVERSE";
    public static final String VAL_REVINT           = "REVINT";
    
} // end of CstXMLMeta
