package com.galtarel.mc.negantt;

/**
 * Constants only. Each value is the literal element, attribute or value name used in the XML, so
 * changing a value changes which XML names are produced and matched.
 */
public final class NeGanttXMLNames {
    
    /**
    * The <code>EL_TIMESPANS</code> char sequence holds the
    * element name to hold time spans.
    */
    public static final String EL_TIMESPANS = "TimeSpans";
    public static final String EL_TIMESCALESTART     = "timeScaleStart";
    public static final String EL_TIMESCALEEND       = "timeScaleEnd";
    public static final String EL_TIMESCALEVIEWSTART = "timeScaleViewStart";
    public static final String EL_TIMESCALEVIEWEND   = "timeScaleViewEnd";
    /**
     * Element names for typed values, which pair with the VAL_ type names below. Value and type
     * names differ in case and suffix, so each must be looked up by its own constant.
     */
    public static final String EL_LONGVALUE          = "longValue";
    public static final String EL_DATEVALUE          = "dateValue";
    public static final String EL_STRINGVALUE        = "stringValue";
    public static final String EL_BOOLEANVALUE       = "booleanValue";
    public static final String EL_DOUBLEVALUE        = "doubleValue";
    public static final String EL_INTEGERVALUE       = "integerValue";
    public static final String EL_SID                = "SID";
    public static final String EL_IID                = "IID";
    public static final String EL_CONFIG             = "config";
    public static final String EL_COLOR              = "color";

    
    public static final String EL_TABLE              = "table";
    public static final String EL_GANTT              = "gantt";
    public static final String EL_TIMESCALE          = "timeScale";
    public static final String EL_DATEFORMAT         = "dateFormat";

    /**
     * These names are abbreviated. The short string, not the constant name, is what appears in the
     * XML.
     */
    public static final String EL_TABLECOL  = "tcol";

    public static final String EL_NODEDATE  = "nDate";
    public static final String EL_NODETEXT  = "nText";
    public static final String EL_TOOLTIP   = "tTip";
    
    /**
     * The <code>ATTR_DISPLAYNAME</code> field holds the
     * attribute name for storing displayed names of elements.
     * elements ID's for example are always the same,
     * but the displayed name has many possibilities depending
     * on the language of the application.
     */
    public static final String ATTR_DISPLAYNAME   = "displayName";
    public static final String ATTR_USERID        = "userID";
    
    /** The <code>EL_BASIC_OPTION</code> field holds the name of the
     * basic option.
     */
    public static final String EL_BASIC_OPTION="BasicOption";
    /**
     * The element name "MoreOption" differs from the attribute name ATTR_MOREOPTION ("moreOpt").
     * The two are not interchangeable.
     */
    public static final String EL_MORE_OPTION = "MoreOption";
    
    /** The <code>EL_GROUPBY</code> field holds the name of the
     * group by option.
     */
    public static final String EL_GROUPBY = "GroupBy";
    
    /** The <code>EL_FOCUS</code> field holds the name of the
     * focus option.
     */
    public static final String EL_FOCUS = "Focus";
    
    /** The <code>EL_GRID</code> field holds the name of the
     * grid element.
     */
    public static final String EL_GRID = "grid";

    /**
     * The <code>ATTR_ATTRIBUTE</code> field holds the
     * attribute name containing the attribute of a Gantt grid column.
     */
    public static final String ATTR_ATTRIBUTE   = "attribute";

    /**
     * The <code>ATTR_OPERATOR</code> field holds the
     * operator attribute.
     */
    public static final String ATTR_OPERATOR    = "op";

    /**
     * The <code>ATTR_TIMESPAN</code> field holds the
     * attribute name containing the time span to which
     * the given profile should be linked.
     */
    public static final String ATTR_TIMESPAN  = "timespan";
    
    /** The <code>ATTR_PROFILE</code> field holds the
     * the profile name.
     */
    public static final String ATTR_PROFILE  = "profile";
    
    /** The <code>ATTR_OPTIONVALUE</code> field holds the
     * option value attribute.
     */
    public static final String ATTR_OPTIONVALUE  = "optVal";
    
    /** The <code>ATTR_OPTIONTEXT</code> field holds the
     * option text attribute.
     */
    public static final String ATTR_OPTIONTEXT  = "optTxt";
    
    /** The <code>ATTR_MOREOPTION</code> field holds the
     * more option attribute.
     */
    public static final String ATTR_MOREOPTION  = "moreOpt";
    
    /** The <code>ATTR_LEVEL</code> field holds the
     * level value attribute.
     */
    public static final String ATTR_LEVEL  = "level";
    
    /**
     * The <code>VAL_STRING</code> field holds the string type name.
     */
    public static final String VAL_STRING = "string";
    public static final String VAL_LONG   = "long";
    public static final String VAL_DOUBLE = "double";
    public static final String VAL_BOOLEAN = "boolean";
    /**
     * VAL_INTEGER and VAL_INT are distinct strings. A check against one does not accept the other.
     */
    public static final String VAL_INTEGER = "integer";
    public static final String VAL_INT    = "int";
    public static final String VAL_NONWORK = "nonWork";
    public static final String VAL_BASE = "base";
	
	/** The <code>VAL_TIMEPERIOD</code> field contains the constant
	 * attribute for the time period.
	 */
	public static final String VAL_TIMEPERIOD = "timePeriod";

    /** The <code>VAL_AND</code> field holds the
     * AND constant .
     */
    public static final String VAL_AND="AND";
    
    /** The <code>VAL_OR</code> field holds the
     * OR constant .
     */
    public static final String VAL_OR="OR";

    /** The <code>VAL_EQUAL</code> field holds the
     * <code>EQUAL</code> operator.
     */
    public static final String VAL_EQUAL="=";
    
    /**
     * Neither '!' nor '=' needs escaping in XML, so this operator is kept raw, unlike the
     * comparison operators below.
     */
    public static final String VAL_NOT_EQUAL="!=";
    
    /**
     * Holds the XML character reference for '<' rather than the raw character, so the text can
     * stand in markup unescaped. MATH_LESS_THAN holds the plain form. Comparing one form against
     * the other never matches.
     */
    public static final String VAL_LESS_THAN="&#x3C;";
    
    public static final String VAL_GREATER_THAN="&#x3E;";
    
    /**
     * The reference replaces only the '<'. The '=' stays literal, giving a two-part value.
     */
    public static final String VAL_LESS_THAN_OR_EQUAL="&#x3C;=";
    
    public static final String VAL_GREATER_THAN_OR_EQUAL="&#x3E;=";
    
    

    /** The <code>VAL_PRESTART</code> field holds the
     * PRESTART constant .
     */
    public static final String VAL_PRESTART="PreStart";
    
    /** The <code>VAL_START</code> field holds the
     * START constant .
     */
    public static final String VAL_START="Start";
    
    /** The <code>VAL_STOP</code> field holds the
     * STOP constant .
     */
    public static final String VAL_STOP="Stop";
    
    /** The <code>VAL_POSTSTOP</code> field holds the
     * POSTSTOP constant .
     */
    public static final String VAL_POSTSTOP="PostStop";
    
    
    /** The <code>MATH_LESS_THAN</code> field holds the
     * less than operator.
     */
    public static final String MATH_LESS_THAN="<";
    
    /** The <code>MATH_GREATER_THAN</code> field holds the
     * greater than operator.
     */
    public static final String MATH_GREATER_THAN=">";
    
    /** The <code>MATH_LESS_THAN_OR_EQUAL</code> field holds the
     * less than or equal operator.
     */
    public static final String MATH_LESS_THAN_OR_EQUAL="<=";
    
    /** The <code>MATH_GREATER_THAN_OR_EQUAL</code> field holds the
     * greater than or equal operator.
     */
    public static final String MATH_GREATER_THAN_OR_EQUAL=">=";
    
    public static final String VAL_INSERT="insert";
    
    
    /**
     * The <code>EL_COMPLEXTYPE</code> field holds the complex type
     * of an XML element.
     */
    public static final String EL_COMPLEXTYPE="complexType";
    
    /**
     * The <code>EL_ELEMENT</code> field holds the XML schema element.
     */
    public static final String EL_ELEMENT="element";
    
    /**
     * The <code>EL_START</code> field holds the XML start element.
     */
    public static final String EL_START="start";
    
    /**
     * The <code>EL_STOP</code> field holds the XML stop element.
     */
    public static final String EL_STOP="stop";
    
    /**
     * The <code>EL_DESCRIPTION</code> field holds the XML description element.
     */
    public static final String EL_DESCRIPTION="description";
    
    /**
     * Abbreviated like the node elements. The XML uses "calProfile", not "calendarProfile".
     */
    public static final String EL_CALENDARPROFILE = "calProfile";
    
    /**
     * XML names are case-sensitive, so the leading capital is part of the name. "Profiles" and
     * "profiles" would not match.
     */
    public static final String EL_PROFILES = "Profiles";
    public static final String EL_PROFILETIMESPANRELATIONS = "ProfileTimeSpanRelations";
     
}
