/*
 * Shows a Gantt chart and its grouped table, loaded from an XML data file, inside a web page or a
 * standalone window, and sends user edits, menu choices and key commands back to a server. init
 * loads the file into the shared JGantt component. configJGantt then reads the "config" entity set
 * into fields, and jbInit, initTable and configMenu turn those fields into chart, table and menu
 * settings; this order matters because each step reads fields the earlier ones fill. start sets
 * the visible time range and the marked row. Listeners on the chart collect edits, keys and menu
 * picks, and each of these paths calls saveData, which either posts the component's XML change log
 * with the session and instance IDs or turns the logged key or option into a command for the
 * page's JavaScript. When run through main, i_IsStandalone swaps applet parameters for system
 * properties and the page's runCommand for a direct HTTP post.
 */
package com.galtarel.mc.negantt;

import de.netronic.common.beanbase.NeColorMap;
import de.netronic.common.beanbase.NeFilterBase;
import de.netronic.common.beanbase.NeMappedColor;
import de.netronic.common.beanbase.NeNotFilter;
import de.netronic.common.contentsdefinition.NeFieldDefinition;
import de.netronic.common.contentsdefinition.NeFieldStyle;
import de.netronic.common.contentsdefinition.NeRowDefinition;
import de.netronic.common.event.NeObjectChangeAdapter;
import de.netronic.common.event.NeObjectChangeEvent;
import de.netronic.common.intface.NeIEntity;
import de.netronic.common.intface.NeIEntitySet;
import de.netronic.common.intface.NeIFilter;
import de.netronic.jgantt.JGColorScheme;
import de.netronic.jgantt.JGantt;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import netscape.javascript.JSObject;

/**
 * This is the main class for displaying a Gantt Chart
 * with Neptune data using the JGantt component from Netronic.
 */
public class NeGanttApplet extends JApplet {
    /**
     * Set only by main, before init; it switches the parameter source, the base used to resolve
     * the data URL, and callJavaScript's behaviour.
     */
    private boolean i_IsStandalone = false;

    private boolean i_Logging = false;

    /**
     * Tooltip specs from the tTip config entries, in index order, each of the form caption:<type
     * letter><field>; the mouse-motion listener reads them on every move.
     */
    private List i_ToolTip = new ArrayList();

    /**
     * Column field names from the tcol config entries, in index order, with the leading
     * group-level digit removed; index 0 is the top group field when two grouping levels exist.
     */
    private List i_TableColumns = new ArrayList();

    /**
     * Field holding the PreStart date; this and the three date fields below are null when config
     * lacks the entry, and objectModified then skips them.
     */
    String i_PreStartDate = null;

    String i_StartDate = null;

    String i_EndDate = null;

    String i_PostEndDate = null;

    /**
     * Name of the entity set used for group nodes and table rows; initTable's filter compares
     * entity set names against it.
     */
    String i_Table = null;

    /**
     * Maps a grouping level as a one-digit string ("1", "2", ...) to its field name, filled from
     * tcol entries whose first character is not "0".
     */
    HashMap i_GroupBy = new HashMap();

    /**
     * Becomes true in jbInit only when a second grouping level exists; initTable and the
     * column-width loop in init read it, so both must run after jbInit.
     */
    private boolean i_TopLevel = false;

    JGantt i_JGantt1 = new JGantt("JGANTT_LICENSE_KEY_PLACEHOLDER");

    Color i_NodeColor;

    /**
     * View range read from config; start treats a zero in either one as "not given" and falls back
     * to its fixed range.
     */
    private long i_StartView = 0;

    private long i_EndView = 0;

    /**
     * After init this holds the absolute data URL; saveData posts changes to it and runCommand
     * resolves the command servlet against it.
     */
    String i_FileName = null;

    /**
     * Document base of the page, or the data URL itself when standalone; saveData cuts it at
     * "classes" before resolving against it.
     */
    String i_DataBase = null;

    /**
     * Session and instance IDs from config entries SID and IID, appended to every change post and
     * every standalone command.
     */
    private String i_MneSessionID = null;

    private String i_MneInstanceID = null;

    /**
     * Time scale bounds from config; they stay 0 when the entries are missing and are passed to
     * the chart unchanged.
     */
    private long i_TimeScaleStart = 0;

    private long i_TimeScaleEnd = 0;

    /**
     * Name of the node entity set drawn as bars; the Focus lookup in configJGantt reads it, so the
     * "gantt" entry is read before "Focus".
     */
    private String i_Diagram = null;

    private String i_ScaleType = null;
    //VERT_GRID_AUTO/VERT_GRID_DAYLY/VERT_GRID_HOURLY/VERT_GRID_MONTHLY
    //VERT_GRID_WEEKLY/VERT_GRID_YEARLY/VERT_GRID_NONE
    private String i_GridType = null;

    /**
     * Date field names in the order PreStart, Start, Stop, PostStop, but holding only the ones
     * present in config.
     */
    private List i_NodeDates = new ArrayList();

    /**
     * Annotation specs from nText entries: one digit for the annotation slot followed by the field
     * name.
     */
    private List i_NodeTexts = new ArrayList();

    /**
     * Entity from the node set whose user ID matches the config Focus entry; start marks it, or
     * asks the page for a focus when it is null.
     */
    private NeIEntity i_FocusEntry = null;

    /**
     * This is the Option, the user can select from the Menu
     */
    String i_SelectedOption = "";

    /**
     * Modifier and key-code state of the logged key, set by loggKey, reset by clearLoggedKey, and
     * read by saveData to choose between KEY and checkKey_For_Applet.
     */
    boolean i_Ctrl = false;

    boolean i_Alt = false;

    boolean i_ActionKey = false;

    int i_KeyCode = 0;

    // Returns the applet parameter (or the system property when standalone), else the default.
    public String getParameter(String key, String def) {
        // An absent applet parameter yields null from getParameter(key), which is why def is used
        // in that case.
        return i_IsStandalone ? System.getProperty(key, def) :
                (getParameter(key) != null ? getParameter(key) : def);
    }

    // Construct the applet
    public NeGanttApplet() {
    }

    // Initialize the applet
    public void init() {
        // Enables window events on this component; the component's own processing then receives
        // WINDOW_EVENT_MASK events.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);

        try {

            // ************************************
            // 1. Window, dass das Applet enthaelt
            // ************************************
            i_FileName = getParameter("dataURL", "");
            // The dataURL parameter is resolved against the page's document base. If the base is
            // malformed, the raw parameter value is kept. Standalone there is no page: the data URL is its own base.
            i_DataBase = i_IsStandalone ? i_FileName : getDocumentBase().toExternalForm();
            // A relative dataURL such as a bare file name ends up next to the page, because new
            // URL(base, spec) replaces the last path segment of the base.
            System.out.println("documentBase " + i_DataBase);
            URL dataBaseUrl = null;
            try {
                dataBaseUrl = new URL(i_DataBase);
                System.out.println("dataBaseURL " + dataBaseUrl.toExternalForm());
                i_FileName = new URL(dataBaseUrl, i_FileName).toExternalForm();
            } catch (MalformedURLException exc) {
                System.out.println("Error in Applet");
                System.out.println("FileName: " + i_FileName + "Database: " + i_DataBase);
            }
            System.out.println(" filename:" + i_FileName);

            // The calendar must share the app data before loadXML so that both see the loaded
            // entity sets, including the "config" set read next.
            i_JGantt1.getCalendar().setAppData(i_JGantt1.getAppData());
            i_JGantt1.getAppData().getXMLInterface().loadXML(i_FileName);
            // *************************
            // 2. JGantt auf Applet setzen
            // *************************
            configJGantt();
            // jbInit must follow configJGantt because it reads i_GroupBy, i_NodeDates and the view
            // fields, and initTable needs i_TopLevel set in jbInit.
            jbInit();
            initListeners();
            initTable(i_JGantt1);
            configMenu();

            // Anpassen der Spaltenbreite auf ihren optimalen Wert
            int end = 0;
            // With two grouping levels the last table column is left at its default width;
            // otherwise every column is sized to its content.
            if (i_TopLevel) {
                end = i_TableColumns.size() - 1;
            } else {
                end = i_TableColumns.size();
            }
            for (int c = 0; c < end; c++) {
                i_JGantt1.calcOptimizedTableColumnWidth(c);
            }
            // Daten loggen
   	     i_JGantt1.getAppData().getXMLInterface().setXMLLogging(2);
        } catch (Exception e) {
            // Any failure in loading or configuring, including the exception configJGantt throws
            // when config is missing, ends up here, and the applet stays without a working chart.
            System.out.println("Error in Applet");
            System.out.println("FileName: " + i_FileName + "Database: " + i_DataBase);
            e.printStackTrace();
        }
    }

    /**
     * Add an Entry to the ToolTip List
     * @param p_ToolTip Entry as string
     */
    private void addToolTip(String p_ToolTip) {
        i_ToolTip.add(p_ToolTip);
    }

    /** 
     * Return the List of the ToolTip list.
     * @return List with Tooltips
     */
    final List getToolTipList() {
        return i_ToolTip;
    }

    /** 
     * Clear the list of tooltip.
     */
    private void clearToolTip() {
        i_ToolTip.clear();
    }

    /**
     * Copies the named entries of the "config" entity set into fields; each entry is looked up by
     * user ID and a missing entry leaves the field at its default.
     */
    private void configJGantt() throws Exception {

        NeIEntity entry = null;
        // Throws when there is no config set, because every later step depends on the values read
        // here.
        NeIEntitySet config = i_JGantt1.getAppData().getEntitySet("config");

        if (config != null) {
            // Timescale Parameter
            entry = config.getEntityViaUserID("timeScaleStart");
            if (entry != null) {
                i_TimeScaleStart = entry.getValueAsLong("longValue");
            }
            // Timescale Parameter
            entry = config.getEntityViaUserID("timeScaleEnd");
            if (entry != null) {
                i_TimeScaleEnd = entry.getValueAsLong("longValue");
            }

            // View of the Timescale on Startup
            entry = config.getEntityViaUserID("timeScaleViewStart");
            if (entry != null) {
                i_StartView = entry.getValueAsLong("longValue");
            }
            // View of the Timescale on Startup
            entry = config.getEntityViaUserID("timeScaleViewEnd");
            if (entry != null) {
                i_EndView = entry.getValueAsLong("longValue");
            }

            // SessionID
            entry = config.getEntityViaUserID("SID");
            if (entry != null) {
                i_MneSessionID = entry.getValueAsString("stringValue");
            }
            // InstanceID
            entry = config.getEntityViaUserID("IID");
            if (entry != null) {
                i_MneInstanceID = entry.getValueAsString("stringValue");
            }

            // Set the Table Entity.
            entry = config.getEntityViaUserID("table");
            if (entry != null) {
                i_Table = entry.getValueAsString("stringValue");
            }

            // Set the Gantt Chart Entity.
            entry = config.getEntityViaUserID("gantt");
            if (entry != null) {
                i_Diagram = entry.getValueAsString("stringValue");
            }
            //Scaletype cal/gen
            entry = config.getEntityViaUserID("timeScale");
            if (entry != null) {
                i_ScaleType = entry.getValueAsString("stringValue");
            }

            //Gridtype according to timescaleinterval
            entry = config.getEntityViaUserID("grid");
            if (entry != null) {
                i_GridType = entry.getValueAsString("stringValue");
            }

            // Table Columns
            int index = 0;
            String groupCol;
            // Numbered entries are read from index 0 until the first missing number, so a gap ends
            // the list; tcol0, tcol1 and tcol3 yield only two columns.
            entry = config.getEntityViaUserID("tcol" + String.valueOf(index));
            while (entry != null) {
                groupCol = entry.getValueAsString("stringValue");
                i_TableColumns.add(groupCol.substring(1));
                // The first character is the grouping level: "1Project" adds column "Project" and
                // maps level "1" to it, while "0Notes" adds a column with no grouping.
                if (!groupCol.substring(0, 1).equals("0")) {
                    i_GroupBy.put(groupCol.substring(0, 1),
                            groupCol.substring(1));
                }
                index++;
                entry = config.getEntityViaUserID("tcol" + String.valueOf(index));
            }
            // Node date field
            entry = config.getEntityViaUserID("PreStart");
            // Only present date entries are added, so the slot index jbInit passes to setNodeDates
            // moves down when an earlier one is absent: without PreStart, the Start field goes to
            // slot 0.
            if (entry != null) {
                i_PreStartDate = entry.getValueAsString("stringValue");
                i_NodeDates.add(i_PreStartDate);
            }
            // Node date field
            entry = config.getEntityViaUserID("Start");
            if (entry != null) {
                i_StartDate = entry.getValueAsString("stringValue");
                i_NodeDates.add(i_StartDate);
            }

            // Node date field
            entry = config.getEntityViaUserID("Stop");
            if (entry != null) {
                i_EndDate = entry.getValueAsString("stringValue");
                i_NodeDates.add(i_EndDate);
            }

            // Node date field
            entry = config.getEntityViaUserID("PostStop");
            if (entry != null) {
                i_PostEndDate = entry.getValueAsString("stringValue");
                i_NodeDates.add(i_PostEndDate);
            }

            // Bar Description
            index = 0;
            entry = config.getEntityViaUserID("nText" + String.valueOf(index));
            while (entry != null) {
                i_NodeTexts.add(entry.getValueAsString("stringValue"));
                index++;
                entry = config.getEntityViaUserID("nText" + String.valueOf(index));
            }

            // Columns for Tooltip
            index = 0;
            entry = config.getEntityViaUserID("tTip" + String.valueOf(index));
            while (entry != null) {
                addToolTip(entry.getValueAsString("stringValue"));
                index++;
                entry = config.getEntityViaUserID("tTip" + String.valueOf(index));
            }

            // Focus
            entry = config.getEntityViaUserID("Focus");
            if (entry != null) {
                // The Focus value is a user ID in the node set named by the gantt entry, not in
                // the table set.
                String focusRow = entry.getValueAsString("stringValue");
                i_FocusEntry = i_JGantt1.getAppData().getEntitySet(i_Diagram)
                        .getEntityViaUserID(focusRow);
            }

            // Datenformat
            entry = config.getEntityViaUserID("dateFormat");
            if (entry != null) {
                String dateFormat = entry.getValueAsString("stringValue");
                System.out.println("DATEFORMAT: " + dateFormat);
                // Example: the config value "dMy" becomes "dd-MM-yyyy'T'HH:mm:ss.SSS"; when any of
                // the three letters is not y, d or M, formatDate returns null and the chart keeps
                // its default date formats.
                dateFormat = formatDate(dateFormat);

                if (dateFormat != null) {
                    i_JGantt1.setGroupNodeDateFormat(new SimpleDateFormat(
                            dateFormat));
                    i_JGantt1.setNodeDateFormat(new SimpleDateFormat(dateFormat));
                }
            }
        } else {
            // Reached when the data file has no "config" set; init catches the exception below and
            // prints the file and base values.
            System.out.println("Error in configJGantt!!!");
            throw new Exception(
                    "No ComplexType named Config is created. Probably something wrong with the viewdefinition.");
        }

    }

    /**
     * Maps a unit letter (y, d, M) to its date pattern part.
     */
    private String getDateFormat(String p_Unit) {
        // Matching ignores case, so "Y", "D" and "m" also work, which leaves minutes unavailable
        // here; any other letter gives null.
        if (p_Unit.compareToIgnoreCase("y") == 0) return "yyyy";
        else if (p_Unit.compareToIgnoreCase("d") == 0) return "dd";
        else if (p_Unit.compareToIgnoreCase("M") == 0) return "MM";
        else return null;
    }

    /**
     * Format the date to "<year>-<month>-<day>'T'<hours>:<minutes>:<seconds>.<milisec>
     */
    private String formatDate(String p_DateFormat) {
        // Only the first three characters are read, each naming one date part; a string shorter
        // than three characters throws, and init catches that.
        String fir = getDateFormat(p_DateFormat.substring(0, 1));
        String sec = getDateFormat(p_DateFormat.substring(1, 2));
        String thi = getDateFormat(p_DateFormat.substring(2, 3));
        if (fir != null && sec != null && thi != null) {
            return fir + "-" + sec + "-" + thi + "'T'HH:mm:ss.SSS";
        }

        return null;
    }

    /**
     * Applies the values read by configJGantt to the chart and adds it to the applet's content
     * pane; the layout size set here is later replaced by the frame or the page.
     */
    private void jbInit() throws Exception {
        this.setSize(new Dimension(800, 400));

        i_JGantt1.setSize(755, 250);
        i_NodeColor = new StatusColor();
        String groupBy = null;
        // Levels are looked up as "1" up to the map size, so they must be numbered from 1 without
        // gaps. Example: {"1"="Proj", "2"="Phase"} gives "Proj,Phase" and sets i_TopLevel.
        for (int i = 1; i <= i_GroupBy.size(); i++) {
            String field = (String) i_GroupBy.get(String.valueOf(i));
            if (field != null) {
                if (i == 1) {
                    groupBy = field;
                } else {
                    groupBy = groupBy + "," + field;
                    // A second level switches initTable to the two-row layout with spanning group
                    // headers.
                    i_TopLevel = true;
                }
            } else {
                System.out.println("Error in viewdefinition. SortBy must be set.");
            }
        }

        i_JGantt1.setTable3D(false);
        i_JGantt1.setTimeScale3D(false);
        i_JGantt1.setGroupBy(groupBy);
        i_JGantt1.setGroupLayout(2);
        i_JGantt1.setTableHierarchyColumn(1);
        // Nine empty annotations are set first so that the indexed setNodeAnnotations calls below
        // only overwrite slots 0 to 8.
        i_JGantt1.setNodeAnnotations(new String[] { "", "", "", "", "", "",
                "", "", "" });
        i_JGantt1.setTimeScaleDisplayProfile("base");
        i_JGantt1.setTimeScaleResolution(15.0);
        i_JGantt1.setTimeScaleDynamic(true);
        i_JGantt1.setTimeScalePopupEnabled(true);
        i_JGantt1.setDiagramRowMargin(0.5);
        i_JGantt1.setGanttCalendarGrid(true);
        i_JGantt1.setGroupNodeProfileBy("calProfile");
        i_JGantt1.setNodeProfileBy("calProfile");
        i_JGantt1.setGroupNodeProfile("base");
        i_JGantt1.setNodeProfile("base");
        i_JGantt1.setNodeColorScheme(new JGColorScheme(i_NodeColor,
                i_NodeColor, i_NodeColor, i_NodeColor, Color.black,
                Color.black));

        // 1. InteractionTimeQuantum (in milliseconds)
        i_JGantt1.setInteractionTimeQuantum(60000);
        // 2. TimeScaleStart (in milliseconds from 00:00 01-01-1970)
        i_JGantt1.setTimeScaleStart(i_TimeScaleStart);

        // 3. TimeScaleEnd (in milliseconds from 00:00 01-01-1970)
        i_JGantt1.setTimeScaleEnd(i_TimeScaleEnd);

        // 4. TimeScaleViewStart (in milliseconds from 00:00 01-01-1970)
        i_JGantt1.setTimeScaleViewStart(i_StartView);

        // 5. TimeScaleViewEnd (in milliseconds from 00:00 01-01-1970)
        i_JGantt1.setTimeScaleViewEnd(i_EndView);

        i_JGantt1.setGroupNodeSetName(i_Table);
        i_JGantt1.setNodeSetName(i_Diagram);
        i_JGantt1.setTimeScaleType(i_ScaleType);
        // Set the Date Fields Date
        // 0 - PreStart, 1 - Start, 2 - End, 3 - PostEnd
        for (int i = 0; i < i_NodeDates.size(); i++) {
            // Slot i follows i_NodeDates order, so the meaning of each slot depends on which date
            // entries config held.
            i_JGantt1.setNodeDates(i, (String) i_NodeDates.get(i));
        }

        // Set the Annotations
        // the first character is the annotation index, the rest the field
        for (int i = 0; i < i_NodeTexts.size(); i++) {
            String val = (String) i_NodeTexts.get(i);
            // "2Name" puts field Name in annotation slot 2; only one digit is read, so slots above
            // 9 cannot be addressed.
            String sIndex = val.substring(0, 1);
            String sValue = val.substring(1);
            i_JGantt1.setNodeAnnotations(Integer.parseInt(sIndex), sValue);
        }

        // Set the alternate row colors by ID
        makeDynColors();

        // The chart fills the center of the content pane, so it resizes with the applet or frame.
        this.getContentPane().add(i_JGantt1, BorderLayout.CENTER);
    }
    /**
     * Parse the date in string format to numerical data.
     * @param date in string format to parse date.
     * @return numerical date
     */
    public static Date string2date(String date) {
        // Parses the pattern yyyy-MM-dd'T'HH:mm:ss.SSS in the default time zone and returns null,
        // rather than throwing, for null or unparsable text.
        if (date == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date dt = null;
        try {
            dt = dateFormat.parse(date);
        } catch (ParseException excpt) {
            return null;
        }
        return dt;
    }

    /**
     * Init the listener for the Gantt table.
     */
    private void initListeners() {
        // Connects chart interaction to saving: node deletes and edits are saved at once, and keys
        // and mouse moves feed the option log and the tooltip.
        i_JGantt1.addNodeChangeListener(new NeObjectChangeAdapter() {
            public void objectCreated(NeObjectChangeEvent theEvent) {
            }

            public void objectDeleted(NeObjectChangeEvent theEvent) {
                // Deletion is saved straight away; the change log of the XML interface is what
                // saveData posts.
                saveData(i_DataBase, i_FileName);
            }

            // Edited date fields come back as text; they are rewritten as millisecond counts
            // before the save so the posted data holds numbers.
            public void objectModified(NeObjectChangeEvent theEvent) {
                // Dates must be converted to milliseconds and saved as numbers
                convertDate(theEvent, i_PreStartDate);
                convertDate(theEvent, i_StartDate);
                convertDate(theEvent, i_EndDate);
                convertDate(theEvent, i_PostEndDate);

                saveData(i_DataBase, i_FileName);

            }

            protected void convertDate(NeObjectChangeEvent theEvent,
                    String p_Field) {
                // A field that is not configured, not set, or not in the yyyy-MM-dd'T'HH:mm:ss.SSS
                // form is left unchanged; a value that is already a number fails to parse, so it
                // is not converted twice.
                if (p_Field != null) {
                    NeIEntity task = theEvent.getEntity();
                    String val = task.getValueAsString(p_Field);
                    if (val != null) {
                        Date date = string2date(val);
                        if (date != null) {
                            task.setValue(p_Field, String.valueOf(date
                                    .getTime()));
                        }
                    }
                }
            }
        });

        // Handles key releases: Ctrl+digit sequences build a list option that is sent when Ctrl is
        // released, while other Ctrl keys, F1 to F12 and Enter are sent at once.
        i_JGantt1.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent p_Event) {
                int keyCode = p_Event.getKeyCode();
                int modifiers = p_Event.getModifiersEx();
                boolean actionKey = p_Event.isActionKey();

                // Exactly Ctrl must be held; Ctrl+Shift, or the Ctrl key itself, fall through to
                // the later branches.
                if (modifiers == KeyEvent.CTRL_DOWN_MASK && keyCode != KeyEvent.VK_CONTROL
                        && !actionKey) {
                    // Digits are logged and kept: codes from VK_0 up to VK_NUMPAD9, except the gap
                    // between VK_9 and VK_NUMPAD0, are not saved yet. Example: Ctrl+1 then Ctrl+2
                    // leave "12" in i_SelectedOption, while Ctrl+S, whose code lies in that gap,
                    // is saved at once.
                    loggKey(keyCode,
                            KeyEvent.getKeyText(keyCode),
                            modifiers,
                            actionKey);
                    // Only Update dataset if Key is not (0-9)
                    if (keyCode < KeyEvent.VK_0 || keyCode > KeyEvent.VK_NUMPAD9 || (keyCode > KeyEvent.VK_9 && keyCode < KeyEvent.VK_NUMPAD0)) {
                        // Logg last event and flush it
   		            saveData(i_DataBase, i_FileName);
                        clearLoggedKey();
		        }
                } else if (keyCode == KeyEvent.VK_CONTROL && !actionKey) {
                    // Releasing Ctrl sends a collected digit sequence; saveData finds "12" numeric
                    // and runs it as LSTOPT. With nothing logged, only the reset happens.
                    String option = getLoggedKey();
                    if (option != null && !option.equals("")) {
                        saveData(i_DataBase, i_FileName);
                    }
                    clearLoggedKey();
                } else if (actionKey && (modifiers == 0 || modifiers == KeyEvent.SHIFT_DOWN_MASK)
                        && keyCode >= KeyEvent.VK_F1 && keyCode <= KeyEvent.VK_F12) {
                    String keyString = KeyEvent.getKeyText(keyCode);
                    // The key text is split after its first character to get the number, so F5
                    // gives 5.
                    int keyNr = Integer.parseInt(keyString.substring(1));
                    if (modifiers == KeyEvent.SHIFT_DOWN_MASK) {
                        // Shift moves F1 to F12 up to F13 to F24, so Shift+F5 is sent as "F17".
                        keyNr += 12;
                        keyString = "F" + String.valueOf(keyNr);
                    } else {
                        if (keyNr < 10) {
                            // Unshifted keys below 10 are zero-padded, so F5 is sent as "F05"
                            // while F11 stays "F11"; saveData sends any of them as a KEY command
                            // because i_ActionKey is set.
                            keyString = "F0" + String.valueOf(keyNr);
                        }
                    }
                    loggKey(keyCode, keyString, modifiers, actionKey);
                    saveData(i_DataBase, i_FileName);
                } else if (keyCode == KeyEvent.VK_ENTER && modifiers == 0 && !actionKey) {
                    // Enter is logged as the fixed text "ENTER", which saveData also treats as a
                    // KEY command.
                    loggKey(keyCode, "ENTER", modifiers, actionKey);
                    saveData(i_DataBase, i_FileName);
                }
            }

            // Appends the key text to the option string instead of replacing it, which is how
            // several Ctrl+digit releases accumulate into one number.
            protected void loggKey(int p_KeyCode,
                    String p_KeyText,
                    int p_Modifiers,
                    boolean p_ActionKey) {
                // For numpad keys keep only the last character
                if (p_KeyText.startsWith("NumPad-")) {
                    // Numpad digits keep only their final character, so they add the same digit as
                    // the top-row keys.
                    p_KeyText = p_KeyText.substring(p_KeyText.length() - 1);
                }
                i_SelectedOption += p_KeyText;
                i_ActionKey = p_ActionKey;
                i_KeyCode = p_KeyCode;
                // Only the exact combinations Ctrl, Alt or Ctrl+Alt set the flags; any other
                // modifier set, such as Ctrl+Shift, clears both.
                switch (p_Modifiers) {
                case KeyEvent.CTRL_DOWN_MASK:
                    i_Alt = false;
                    i_Ctrl = true;
                    break;
                case KeyEvent.ALT_DOWN_MASK:
                    i_Alt = true;
                    i_Ctrl = false;
                    break;
                case KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK:
                    i_Alt = true;
                    i_Ctrl = true;
                    break;
                default:
                    i_Alt = false;
                    i_Ctrl = false;
                    break;
                }
            }

            protected void displayInfo(KeyEvent p_E, String p_Text) {
                int id = p_E.getID();
                String keyString;
                if (id == KeyEvent.KEY_TYPED) {
                    char c = p_E.getKeyChar();
                    keyString = "key character = '" + c + "'";
                } else {
                    int keyCode = p_E.getKeyCode();
                    keyString = "key code = " + keyCode + " ("
                            + KeyEvent.getKeyText(keyCode) + ")";
                }

                int modifiers = p_E.getModifiersEx();
                String modString = "modifiers = " + modifiers;
                String tmpString = KeyEvent.getModifiersExText(modifiers);
                if (tmpString.length() > 0) {
                    modString += " (" + tmpString + ")";
                } else {
                    modString += " (no modifiers)";
                }

                String actionString = "action key? ";
                if (p_E.isActionKey()) {
                    actionString += "YES";
                } else {
                    actionString += "NO";
                }

                String locationString = "key location: ";
                int location = p_E.getKeyLocation();
                if (location == KeyEvent.KEY_LOCATION_STANDARD) {
                    locationString += "standard";
                } else if (location == KeyEvent.KEY_LOCATION_LEFT) {
                    locationString += "left";
                } else if (location == KeyEvent.KEY_LOCATION_RIGHT) {
                    locationString += "right";
                } else if (location == KeyEvent.KEY_LOCATION_NUMPAD) {
                    locationString += "numpad";
                } else { // (location == KeyEvent.KEY_LOCATION_UNKNOWN)
                    locationString += "unknown";
                }

                System.out.println("******************");
                System.out.println(p_Text);
                System.out.println(keyString);
                System.out.println(modString);
                System.out.println(actionString);
                System.out.println(locationString);
                System.out.println("******************");
            }
        });

        i_JGantt1.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
                // The first entity under the cursor supplies the values; with none, the tooltip is
                // removed.
                Iterator nodes = i_JGantt1.identifyEntities(e.getX(), e.getY());
                if (nodes.hasNext()) {
                    NeIEntity node = (NeIEntity) nodes.next();
                    List toolTipList = getToolTipList();
                    StringBuffer buf = new StringBuffer(200);
                    for (int i = 0; i < toolTipList.size(); i++) {
                        String toolTip = (String) toolTipList.get(i);
                        String caption = null;
                        String type = null;
                        String field = null;
                        // Only entries of the form caption:<type><field> are shown
                        int index = toolTip.indexOf(":");
                        // Entries without a colon are skipped. Example: "Begin:lStartMs" shows
                        // caption Begin with field StartMs read as a long and formatted as a full
                        // date with short time.
                        if (index != -1) {
                            caption = toolTip.substring(0, index);
                            type = toolTip.substring(index + 1, index + 2);
                            field = toolTip.substring(index + 2);
                            String value = null;
                            // s reads text, l a millisecond date, i an int and d a double; any
                            // other type letter gives no value, and the entry is not shown.
                            if (type.equals("s")) {
                                value = node.getValueAsString(field);
                            } else if (type.equals("l")) {
                                Date date = new Date(node
                                        .getValueAsLong(field));
                                value = DateFormat.getDateTimeInstance(
                                        DateFormat.FULL,
                                        DateFormat.SHORT).format(date);
                            } else if (type.equals("i")) {
                                value = String.valueOf(node.getValueAsInt(field));
                            } else if (type.equals("d")) {
                                value = String.valueOf(node.getValueAsDouble(field));
                            }
                            if (value != null) {
                                // Swing renders a tooltip as HTML only when its text begins with
                                // <html>, so the tag is written with the first entry shown.
                                if (buf.length() == 0) {
                                    buf.append("<HTML>");
                                    buf.append("<b>" + caption + ":</b> "
                                            + value + "<br>");
                                } else {
                                    buf.append("<b>" + caption + ":</b> "
                                            + value + "<br>");
                                }
                            }
                        }
                    }
                    // The tooltip is rebuilt on every mouse move, so it always describes the
                    // entity currently under the cursor.
                    i_JGantt1.setToolTipText(buf.toString());
                } else {
                    i_JGantt1.setToolTipText(null);
                }
            }
        });
    }

    JPopupMenu myPopup = new JPopupMenu();
    private JMenu subMenu = new JMenu("Related Options");

    /**
     * Configure the right click menu (context menu using JavaMenu)
     */
    private void configMenu() {
        // Builds the right-click menu from the BasicOption and MoreOption entity sets, where each
        // entity gives a caption in optTxt and a value in optVal.
        NeIEntity entry = null;
        NeIEntitySet basicOption = i_JGantt1.getAppData().getEntitySet(
                "BasicOption");
        NeIEntitySet moreOption = i_JGantt1.getAppData().getEntitySet(
                "MoreOption");

        // Either option set replaces the chart's built-in popup with this menu.
        if (moreOption != null) {
            i_JGantt1.setInteractionPopupEnabled(false);
            for (int i = 0; i < moreOption.getEntityCount(); i++) {
                entry = moreOption.getEntityAtIndex(i);
                String caption = entry.getValueAsString("optTxt");
                final String option = entry.getValueAsString("optVal");
                JMenuItem item = new JMenuItem(caption);
                item.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        i_SelectedOption = option;
                        saveData(i_DataBase, i_FileName);
                    }
                });
                // Each item keeps its own final option value; choosing it stores the value as the
                // logged option and saves, so a numeric value runs as LSTOPT.
                subMenu.add(item);
            }
            myPopup.add(subMenu);
        }
        if (basicOption != null) {
            if (moreOption == null) {
                i_JGantt1.setInteractionPopupEnabled(false);
            } else {
                // The separator sits between the Related Options submenu and the basic items only
                // when both sets exist.
                myPopup.addSeparator();
            }
            for (int i = 0; i < basicOption.getEntityCount(); i++) {
                entry = basicOption.getEntityAtIndex(i);
                String caption = entry.getValueAsString("optTxt");
                final String option = entry.getValueAsString("optVal");
                // Basic options whose value is "0" are left out of the menu.
                if (!"0".equals(option)) {
                    JMenuItem item = new JMenuItem(caption);
                    item
                            .addActionListener(new java.awt.event.ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                    i_SelectedOption = option;
                                    saveData(i_DataBase, i_FileName);
                                }
                            });
                    myPopup.add(item);
                }
            }
        }
        // Disable JavaScript Menus
        callJavaScript("appletDisableMenus", null);

        // The popup trigger is checked on both press and release because platforms differ in which
        // mouse event reports it.
        i_JGantt1.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // The page's own context menu is hidden first so that it and this popup do not
                // show together.
                callJavaScript("hide_context_menu_using_applet", null);
                maybeShowPopup(e);
                enableJScriptMenus(e);
            }

            public void mouseReleased(MouseEvent e) {
                maybeShowPopup(e);
                enableJScriptMenus(e);
            }

            private void enableJScriptMenus(MouseEvent e) {
                // The page enables its menus for the user ID of the entity under the cursor, or
                // disables them when the click hits empty space.
                Iterator it = i_JGantt1.identifyEntities(e.getX(), e.getY());
	        if (it.hasNext() == true) {
                    // In case there is a selected element
                    NeIEntity node = (NeIEntity) it.next();
                    String[] Arguments = new String[1];
                    Arguments[0] = node.getUserID();
                    // Enable provided JavaScript Menus
                    callJavaScript("appletEnableMenus", Arguments);
		} else {
                    // Disable JavaScript Menus
                    callJavaScript("appletDisableMenus", null);
                }
            }

            private void maybeShowPopup(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    Iterator it = i_JGantt1.identifyEntities(e.getX(), e.getY());
                    if (it.hasNext()) {
                        NeIEntity node = (NeIEntity) it.next();
                        // All marks are cleared and only the clicked entity is marked, so the
                        // chosen option applies to the row shown under the menu.
                        i_JGantt1.markAll(3, 0); // Demarkiere alle Elemente
                        i_JGantt1.markEntity(node, 1);
                        myPopup.show(i_JGantt1, e.getX(), e.getY());
                    }
                }
            }
        });
    }

    /**
     * In a browser this calls the named page function with the given arguments.
     */
    final void callJavaScript(String p_Func,String[] p_Arg) {
            // Standalone there is no page: the window does the page's runCommand itself, and the
            // page's other calls have nothing to act on.
            if (i_IsStandalone) {
                // Standalone, only runCommand is carried out; it reads arguments 0, 1 and 4, which
                // matches the five-element array saveData builds. Every other page call is
                // ignored.
                if ("runCommand".equals(p_Func)) {
                    runCommand(p_Arg[0], p_Arg[1], p_Arg[4]);
                }
                return;
            }
            JSObject MainWindow = JSObject.getWindow(this);
            MainWindow.call(p_Func,p_Arg);
    }

    /**
     * Posts a command as the page would post it, with the marked row, to the web client's servlet
     * (resolved against the data URL) and prints the answer page.
     */
    void runCommand(String p_Action, String p_Value, String p_Focus) {
        try {
            // Builds a form body with the session and instance IDs, the command type and value,
            // and the selected row when there is one; type and value are URL-encoded as UTF-8.
            String data = "SID=" + i_MneSessionID + "&IID=" + i_MneInstanceID
                + "&CMDTP=" + URLEncoder.encode(p_Action, "UTF-8")
                + "&CMDVAL=" + URLEncoder.encode(p_Value, "UTF-8");
            if (p_Focus != null) {
                data += "&SELROWS=" + URLEncoder.encode(p_Focus, "UTF-8");
            }
            // The relative name replaces the last path segment of the data URL, so the servlet is
            // addressed in the same directory as the data file.
            HttpURLConnection con = (HttpURLConnection) new URL(new URL(i_FileName),
                "servlet/MvxMCSvt").openConnection();
            con.setDoOutput(true);
            OutputStream out = con.getOutputStream();
            out.write(data.getBytes("UTF-8"));
            out.close();
            // Reading the response sends the request; any network or HTTP error is printed instead
            // of being thrown.
            System.out.println(new String(con.getInputStream().readAllBytes(), "UTF-8"));
        } catch (IOException exc) {
            System.out.println("Error in Applet: " + exc);
        }
    }

    /**
     * An empty log and a null log both give null, which saveData takes as "no option selected".
     */
    final String getLoggedKey() {
        if (i_SelectedOption == null || i_SelectedOption.equals("")) {
            return null;
        } else {
            return i_SelectedOption;
        }
    }

    /**
     * Resets the option text and all key flags together, so that no state from one command carries
     * over to the next.
     */
    final void clearLoggedKey() {
        i_SelectedOption = "";
        i_Alt = false;
        i_Ctrl = false;
        i_ActionKey = false;
        i_KeyCode = 0;
    }

    /**
     * With two grouping levels and a table set, builds two table row layouts: top group rows show
     * the first column spanning the row, and all other rows show the remaining columns.
     */
    private void initTable(JGantt p_JGantt) {
        if (i_Table != null && i_TopLevel) {
            // Delete default table row
            i_JGantt1.setTableColumns(new String[] { "" });
            int ind = 0;
            String column = null;
            // Set all table columns first
            for (int c = 1; c < i_TableColumns.size(); c++) {
                column = (String) i_TableColumns.get(c);
                // Columns 1 onward become table columns 0 onward. Example: ["Proj", "Phase",
                // "Desc"] gives table columns Phase and Desc, while Proj goes in the group header.
                i_JGantt1.setTableColumns(ind, column);
                ind++;
            }
            int i = 0;
            column = (String) i_TableColumns.get(i);
            i++;
            // If there is TopLevel Grouping a diffenrt processing mode is used where
            //    a) Top Level Group is with higher background and spanned over the Columns in Row
            //    b) 2nd Group and below are underneath the Top Level Group and headed by the first column in Table
            NeIFilter topLevelGroup = new NeFilterBase() {
                // A table-set entity with no value in the level-2 group field is taken as a
                // top-level group row; the row layout further down uses the negation of this
                // filter for every other row.
                public boolean apply(NeIEntity theEntity) {
                    if (i_Table.equals(theEntity.getEntitySet().getName())) {
                        if (theEntity.getValue(
                                (String) i_GroupBy.get("2")) == null) {
                            return true;    //level2 group key is identified by empty value in sublevel
                        }
                    }
                    return false;
                }
            };
            /********************
            Setup Dimensions of the Table and Column size
                                              **********************/
            // 1. Setup Group RowDef - Shows the highest GroupBy Field (only)
            NeRowDefinition gRow = new NeRowDefinition(topLevelGroup, 1);
            // Group headers use bold 11-point text on orange, with 4 passed as the field style's
            // integer setting.
            NeFieldStyle groupStyle = new NeFieldStyle(new java.awt.Font("Arial",
                    Font.BOLD, 11), 4, Color.black, Color.orange);
            NeFieldDefinition groupDef = new NeFieldDefinition(
                    column, groupStyle);
            gRow.addFieldDefinition(groupDef);
            // The header field spans as many columns as i_TableColumns holds, so it stretches
            // across the row.
            gRow.setFieldRange(groupDef, i_TableColumns.size());

            p_JGantt.getTable().getContentsDefinition().addRowDefinition(gRow);

            // 2. Setup Table RowDef - Shows the fields (right to hightest group)
            NeRowDefinition tRow = new NeRowDefinition(new NeNotFilter(
                    topLevelGroup), 1);
            // i is already 1 here, so the body rows skip the top group field.
            for (; i < i_TableColumns.size(); i++) {
                column = (String) i_TableColumns.get(i);
                NeFieldStyle tecNameStyle = new NeFieldStyle(
                        new java.awt.Font("Arial", Font.PLAIN, 8),
                        5, Color.black, new Color(255,255,225));
                NeFieldDefinition tecNameDef = new NeFieldDefinition(
                        column, tecNameStyle);
                tRow.addFieldDefinition(tecNameDef);
            }
            p_JGantt.getTable().getContentsDefinition().addRowDefinition(tRow);
        }
        i_JGantt1.setTableRowTitlesVisible(false);

		// Maps the config grid name to the chart's integer grid setting; null or any unknown name
		// gives -1, the same as VERT_GRID_NONE.
		if ("VERT_GRID_AUTO".equals(i_GridType)) {
            		i_JGantt1.setGanttGrid(0);
        	} else if ("VERT_GRID_DAYLY".equals(i_GridType)) {
			i_JGantt1.setGanttGrid(4);
        	} else if ("VERT_GRID_HOURLY".equals(i_GridType)) {
            		i_JGantt1.setGanttGrid(3);
        	} else if ("VERT_GRID_MONTHLY".equals(i_GridType)) {
            		i_JGantt1.setGanttGrid(6);
        	} else if ("VERT_GRID_WEEKLY".equals(i_GridType)) {
            		i_JGantt1.setGanttGrid(5);
        	} else if ("VERT_GRID_YEARLY".equals(i_GridType)) {
            		i_JGantt1.setGanttGrid(8);
        	} else if ("VERT_GRID_NONE".equals(i_GridType)) {
            		i_JGantt1.setGanttGrid(-1);
        	} else {
            		i_JGantt1.setGanttGrid(-1);
        	}

       	i_JGantt1.setGanttCalendarGrid(true);
    }

    /**
     * Adjust the time scale of the Gantt Chart.
     * @param viewStart start view time in milliseconds.
     * @param viewEnd end view time in milliseconds.
     */
    private void adjustTimeScale(long viewStart, long viewEnd) {
        // Scales the resolution by the ratio of the current view length to the requested one.
        // Example: a 20-hour current view and a 10-hour target give a factor of 2.
        long currentViewStart = i_JGantt1.getTimeScaleViewStart();
        long currentViewEnd = i_JGantt1.getTimeScaleViewEnd();
        double currentViewDuration = currentViewEnd - currentViewStart;
        double newViewDuration = viewEnd - viewStart;
        double factor = currentViewDuration / newViewDuration;
        i_JGantt1.setTimeScaleResolution(i_JGantt1
                .getTimeScaleResolution()
                * factor);
        i_JGantt1.setTimeScaleViewStart(viewStart);
        // The date line is set to the current system time each time the view is adjusted.
        i_JGantt1.setGanttDateLine(new Date().getTime());
    }

    // Start the applet
    public void start() {
        super.start();

        // Both config values must be nonzero; otherwise the fixed constants are used as the view
        // range.
        if (i_StartView != 0 && i_EndView != 0) {
            adjustTimeScale(i_StartView, i_EndView);
        } else {
            adjustTimeScale(1108533600000L, 1108573200000L);
        }

        i_JGantt1.setDiagramTableWidthPercent(15);
        // All marks are cleared before the focus entity is marked, so only one row starts out
        // marked.
        i_JGantt1.markAll(3, 0);

        // Without a configured focus, the page chooses one through initFocus; standalone this call
        // does nothing.
        if (i_FocusEntry != null) {
            i_JGantt1.markEntity(i_FocusEntry, 1);
        } else {
            // Set Focus on last selected Task first
            callJavaScript("initFocus", null);
        }
    }

    /**
     * Loggt the Data with XM Logger and send it to Neptune via XML Interface
     * @param dataBase whole URL of Applet class.
     * @param fileName saved filename (without URL).
     */
    public void saveData(String dataBase, String fileName) {
    	String focus = null;
        // Cuts the base before "classes" so that the data file resolves relative to the directory
        // above the class files; an index of 0 or -1 leaves the base whole.
        int indClasses = dataBase.lastIndexOf("classes");
        if (indClasses > 0) {
             dataBase = dataBase.substring(0,indClasses);
        }
        try {
            // A malformed base leaves fileName as it was passed in.
            URL dataBaseUrl = new URL(dataBase);
            fileName = new URL(dataBaseUrl, fileName).toExternalForm();
        } catch (MalformedURLException exc) {}

        String changes = i_JGantt1.getAppData().getXMLInterface().getXMLLogString();
        // Pending edits take priority: they are posted as the data parameter and the log is
        // emptied. A logged key or option is then not dispatched, and the clear at the end drops
        // it.
        if (changes != null && changes.length() > 0) {
            fileName = fileName.concat("&SID=" + i_MneSessionID + "&IID=" +
                i_MneInstanceID + "&data=");
            i_JGantt1.getAppData().getXMLInterface().sendXMLData(
                fileName,changes);
            i_JGantt1.getAppData().getXMLInterface().setXMLLogString("");

        } else {
            // Check Option and start the selected.
            focus = getSelRow();
            // The option comes from the key log or from a menu item, and the selected row is sent
            // along with any command.
            String option = getLoggedKey();
            if (option != null) {
                String action = null;

                // Check if key is used or option (number is used)
                if (i_ActionKey || "ENTER".equals(option)) {
                    // Function keys and Enter are sent as KEY commands, even when their text is
                    // numeric.
                    action = "KEY";
                }
                // Check if option is an number
                if (action == null) {
                    try {
                        // A numeric option such as "12" from Ctrl+1, Ctrl+2 or a menu value
                        // becomes an LSTOPT command; a non-numeric one leaves action null.
                        Integer.parseInt(option);
                        action = "LSTOPT";
                    } catch (NumberFormatException exc) {}
                }

                if (action != null) {
                    String[] Arguments = new String[5];
                    Arguments[0] = action;
                    Arguments[1] = option;
                    Arguments[2] = "";
                    Arguments[3] = "";
                    Arguments[4] = focus;
                    callJavaScript("runCommand",Arguments);
                } else {
                    //pass information to JavaScript
                    String[] Arguments = new String[3];
                    // Other keys, such as Ctrl+S, go to the page as the Ctrl flag, the Alt flag
                    // and the key code, and the page decides what to do with them.
                    Arguments[0] = String.valueOf(i_Ctrl);
                    Arguments[1] = String.valueOf(i_Alt);
                    Arguments[2] = String.valueOf(i_KeyCode);
                    callJavaScript("checkKey_For_Applet",Arguments);
                }
            }
        }
        // Clear
        clearLoggedKey();
    }

    /**
     * Replaces the chart's alternate row color with a mapped color keyed on the "ID" field,
     * falling back to the current alternate color; the scheme is fetched, changed and set back so
     * the chart applies it.
     */
    void makeDynColors() {
        //create color map...
		NeColorMap theMap = new NeColorMap();
        //build color map, 2 -> light gray, 4 -> gray
		theMap.addEntry(new Integer(2), Color.lightGray);
        theMap.addEntry(new Integer(4), Color.gray);
        //get color scheme...
        JGColorScheme theColorScheme = i_JGantt1.getGanttColorScheme();
        //construct the mapped color
		NeMappedColor theColor = new NeMappedColor(theColorScheme.getAlternateColor(), theMap, "ID");
        //set the mapped color
        theColorScheme.setAlternateColor(theColor);
        //now set the color scheme
		i_JGantt1.setGanttColorScheme(theColorScheme);
    }

    /**
     * Loose the focus to deselect all entities.
     */
    public void lostFocus() {
        // Clears the marks with the same call start and the popup code use.
        i_JGantt1.markAll(3, 0);
    }

    /**
     * Gets the userID of the selected rows.
     * @return the userID of the selected row.
     */
    public String getSelRow() {
        // Returns the user ID of the last entity the selection iterator yields, or null when
        // nothing is selected.
        String focus = null;
        Iterator iter = i_JGantt1.selectedEntitiesIterator();
        while (iter.hasNext()) {
            NeIEntity entity = (NeIEntity) iter.next();
            focus = entity.getUserID();
        }
        return focus;
    }

    /**
     * Main programm for the Applet.
     * @param args arguments for the Applet(none).
     */
    public static void main(String[] args) {
        NeGanttApplet applet = new NeGanttApplet();
        // The flag must be set before init, since init and everything after it read it.
        applet.i_IsStandalone = true;
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setTitle("Applet-Bereich");
        frame.getContentPane().add(applet, BorderLayout.CENTER);
        // Outside a browser nothing calls init and start, so they are called here in the same
        // order the applet runs them.
        applet.init();
        applet.start();
        frame.setSize(800, 420);
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the frame: a 1920-pixel-wide screen and an 800-pixel-wide frame give x = 560.
        frame.setLocation((d.width - frame.getSize().width) / 2,
                (d.height - frame.getSize().height) / 2);
        frame.setVisible(true);
    }
}
