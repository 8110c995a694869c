/*
 * Gathers, as public string constants, the element names, attribute names and fixed values for the
 * chart's XML schemas, together with one complete XML fragment. Nothing here holds state or
 * computes; every constant is a literal or, for the fragment, literals joined into one string.
 */
package com.galtarel.mc.negantt;

// Describes the XML meta data for the different NeGantt XSDs
public class NeGanttXMLMeta
{
  // XSD elements
  public final static String EL_NEGANTTCHART = "JGanttData";
  public final static String EL_COMPLEXTYPE = "complexType";
  public final static String EL_ELEMENT = "element";
  public final static String EL_TIMESPANS = "JGanttTimeSpans";
  public final static String EL_COLORCOND = "ColorCond";
  public final static String EL_CONDITION = "Condition";
  public final static String EL_DAY = "day";
  public final static String EL_NEGANTTSETTING = "JGanttSettings";
  public final static String EL_DESCRIPTION = "description";
  public final static String EL_OPEN = "open";
  public final static String EL_CLOSE = "close";
  public final static String EL_CALENDARPROFILE = "calProfile";
  public final static String EL_COLOR = "color";
  public final static String EL_TABLE = "JGanttTable";
  public final static String EL_WORKSPACE = "JGanttNode";
  public final static String EL_ACTIVITY = "activity";
  public final static String EL_ID = "id";
  public final static String EL_COLORID = "colorId";  
  // XSD attributes
  public final static String ATTR_RED = "R";
  public final static String ATTR_GREEN = "G";
  public final static String ATTR_BLUE = "B";
  public final static String ATTR_DISPLAYNAME = "displayName";
  public final static String ATTR_PARENT = "parent";
  public final static String ATTR_FIELD = "field";
  public final static String ATTR_FILE = "file";
  public final static String ATTR_FONT = "font";
  public final static String ATTR_FONTTYPE = "fontType";
  public final static String ATTR_FONTSIZE = "fontSize";
  public final static String ATTR_BGCOLOR = "bgColor";
  public final static String ATTR_FONTCOLOR = "fontColor";
  public final static String ATTR_OUTER_OP = "oOpt";
  public final static String ATTR_INNER_OP = "iOpt";
  public final static String ATTR_VALUE1 = "val1";
  public final static String ATTR_VALUE2 = "val2";
  public final static String ATTR_NODETIME = "nodeTime";
  public final static String ATTR_NODETEXTPOS = "nodeTextPos";
  public final static String ATTR_ENABLEJGANTT = "enableJGantt";
  public final static String ATTR_TOOLTIPTEXT = "toolTipText";
  public final static String ATTR_TOOLTIPFILE = "toolTipFile";
  public final static String ATTR_SORTBY = "sortBy";
  public final static String ATTR_TEXT = "text";
  
  // Misc Values
  public final static String VAL_NONWORK = "nonWork";  
  public final static String VAL_BASE = "base";
  
  /**
   * Fixed XML fragment for one TimeSpans record marked with userID nonWork and op insert; its
   * userID text equals VAL_NONWORK, and userID and op are the attribute names NeComplexType adds
   * by default and NeGanttServlet.processData reads from each row element.
   */
  public final static String NONWORKING_CALENDAR = "<TimeSpans userID=\"nonWork\" op=\"insert\">" + 
                                           "<activity>0</activity>" +
                                           "<id>4</id>" +
                                           "<description>*.*.*</description>" +
                                           "</TimeSpans>";
}
