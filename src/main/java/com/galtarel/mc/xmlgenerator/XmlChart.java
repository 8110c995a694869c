/*
 * Builds XML text for chart displays from a screen record and from the rows of the engine's list
 * container, appending it to StringBuffers supplied by the caller. The bar chart path runs in
 * three steps. handleGRAFMT opens the chart and writes the heading, axis layout, labels and
 * series. handleMEACP1 writes a three-row footer. handleGrafEnd appends the closing tag and clears
 * the panel's chart. handleMEAGAN and handleGantt write a bar-per-bit Gantt chart for the visible
 * window of rows. handleNeGantt builds a separate XML document and hands it to NeGanttData under a
 * key; on that path createComplexTypesDef fills lists on the IChart that the later config section
 * writes and clears, so the schema must be built before the config entries.
 */
package com.galtarel.mc.xmlgenerator;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.engine.IProtocolEngine;
import com.galtarel.mc.language.IMvxLangHeader;
import com.galtarel.mc.listcontainer.IListContainer;
import com.galtarel.mc.metadata.view.ICaption;
import com.galtarel.mc.metadata.view.IChart;
import com.galtarel.mc.metadata.view.IList;
import com.galtarel.mc.metadata.view.IListColumn;
import com.galtarel.mc.metadata.view.IListView;
import com.galtarel.mc.metadata.view.IMenuItem;
import com.galtarel.mc.metadata.view.IViewPanel;
import com.galtarel.mc.negantt.DateString;
import com.galtarel.mc.negantt.INeComplexType;
import com.galtarel.mc.negantt.NeAttribute;
import com.galtarel.mc.negantt.NeColorCondition;
import com.galtarel.mc.negantt.NeComplexType;
import com.galtarel.mc.negantt.NeCondition;
import com.galtarel.mc.negantt.NeElement;
import com.galtarel.mc.negantt.NeGanttData;
import com.galtarel.mc.session.ISessionInstance;
import com.galtarel.mc.util.BitOperations;
import com.galtarel.mc.util.Cnv;
import com.galtarel.mc.util.Context;
import com.galtarel.mc.util.CstSys;
import com.galtarel.mc.util.Fnc;
import com.galtarel.mc.util.IndicatorExpression;
import com.galtarel.mc.util.ListUtils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

///////////////////////////////////////////////////////////////
////////////////// Public Class Interface ////////////////////
/////////////////////////////////////////////////////////////

public final class XmlChart //final  and  should never be overridden nor method should be overridden.

{

    //////////////////////////////////////////////////////
    ////////////////// Private Section ///////////////////
    //////////////////////////////////////////////////////

    private StringBuffer i_DefaultTimeSpan = null;
    private static final Logger logger = Logger.getLogger(XmlChart.class);

    /**
     * Name of the row field whose value picks the complex type for each row in handleNeGantt.
     */
    private static final String LEVEL = "LEVEL";
    /**
     * Static, so it is shared by every instance and every thread; initNeGantt replaces it with a
     * fresh ten-slot array on each call.
     */
    private static String[] i_NodeAnnotation = null;

    /**
     * The static handlers need no instance; an instance only carries the default time span text.
     */
    public XmlChart() {
        initDefaultTimeSpan();
    }

    /**
     * Called only from the constructor, so each instance starts with an empty buffer.
     */
    private void initDefaultTimeSpan() {

        i_DefaultTimeSpan = new StringBuffer();

    }

    /**
     * Called once per handleNeGantt run, after an active list view has been found; because the
     * field is static, any array from an earlier run is dropped.
     */
    private static void initNeGantt() {

        i_NodeAnnotation = new String[10];

    }

    /*
     * handle GRAFMT Design
     */
    public static void handleGRAFMT (
        ISessionInstance p_Session,
        RecordFormat p_Record,
        IViewPanel p_Panel,
        StringBuffer p_Buffer) {

        // Heading tags go straight into p_Buffer, but bars are built in tmp_Buffer first. The
        // layout attributes cmaxY, cminY and cnTic depend on the minimum and maximum found while
        // the bars are built, and they must appear before the bars in the output. columnValues
        // keeps, per column, the top of the last bar written, so each stacked series can start
        // where the one before it ended.
        double[] columnValues = null; // cumulated values for each column
        IChart chart = p_Panel.getChart();

        String z4head = p_Record.get("Z4HEAD");
        String z4lhea = p_Record.get("Z4LHEA");
        String z4uhea = p_Record.get("Z4UHEA");
        String z4maxy = p_Record.get("Z4MAXY");
        String z4ntic = p_Record.get("Z4NTIC");
        // Z4NCOL sizes columnValues and drives the label loop; zero columns gives a chart with no
        // bars and no labels.
        int z4ncol = p_Record.getIntZoned("Z4NCOL");
        int z4nser = p_Record.getIntZoned("Z4NSER");

        // Z4TYPE is read as text here and parsed below; the raw text is also compared with "2"
        // when deciding whether to stack.
        String type = p_Record.get("Z4TYPE");
        String z4type = "";

        // Integer.parseInt throws NumberFormatException when Z4TYPE is blank or not numeric, which
        // ends the method before anything is appended. Any number other than 1 or 2 leaves z4type
        // empty, so ctype is written as an empty attribute.
        switch (Integer.parseInt(type)) {
        case 1:
            z4type += "STACKED_BARS_3D";
            break;

        case 2 :
            z4type += "BARS_3D";
            break;        
        }

        // Nothing in this method appends the matching end tag; handleGrafEnd appends
        // TAG_BARCHART_END.
        p_Buffer.append(CstTags.TAG_BARCHART_START_CLOSED);

        //Health Chart Position
        p_Buffer.append(chart.getPositionElement());

        p_Buffer.append(CstTags.TAG_BARCHART_HEADING_START_CLOSED);
        p_Buffer.append(CstTags.TAG_BARCHART_MAIN_START_CLOSED);
        // The three heading texts are trimmed before writing; the legend and label texts further
        // down are written untrimmed.
        XmlUtil.writeText(p_Buffer, z4head.trim());
        p_Buffer.append(CstTags.TAG_BARCHART_MAIN_END);
        p_Buffer.append(CstTags.TAG_BARCHART_LEFT_START_CLOSED);
        XmlUtil.writeText(p_Buffer, z4lhea.trim());

        p_Buffer.append(CstTags.TAG_BARCHART_LEFT_END);
        p_Buffer.append(CstTags.TAG_BARCHART_BOTTOM_START_CLOSED);
        XmlUtil.writeText(p_Buffer, z4uhea.trim());
        p_Buffer.append(CstTags.TAG_BARCHART_BOTTOM_END);
        p_Buffer.append(CstTags.TAG_BARCHART_HEADING_END);

        StringBuffer tmp_Buffer = new StringBuffer();
        String fieldNameLegend = null;
        String fieldLegendValue = null;
        String fieldNameColor = null;
        int fieldColorValue = 0;
        // tmpMinY and tmpMaxY start at zero, so the axis range always includes zero: with only
        // positive bars tmpMinY stays 0, and with only negative bars tmpMaxY stays 0.
        double fromValue = 0.0;
        double toValue = 0.0;
        double tmpValue = 0.0;
        double tmpMinY = 0.0;
        double tmpMaxY = 0.0;
        String fieldNameData = null;
        int fieldNumber = 0;
        columnValues = new double[z4ncol];

        // Draw for one series
        if (z4nser == 1) {
            // With one series, each column becomes its own bar with its own legend and color, all
            // inside a single series element.
            tmp_Buffer.append(CstTags.TAG_BARCHART_MULTISERIES_START_CLOSED);
            tmp_Buffer.append(CstTags.TAG_BARCHART_SERIES_START_CLOSED);
            tmp_Buffer.append(CstTags.TAG_BARCHART_DATA_START_CLOSED);
            for(int i = 1; i <= z4ncol; i++) {
                // Legend and color names always keep the literal 0 after the prefix, so column 12
                // reads Z4LT012 and Z4SC012. Data names drop the 0 from 10 upward, so column 9
                // reads Z4DF09 and column 10 reads Z4DF10.
                fieldNameLegend =
                    new StringBuffer("Z4LT0").append(i).toString();
                fieldNameColor =
                    new StringBuffer("Z4SC0").append(i).toString();
                fieldLegendValue = p_Record.get(fieldNameLegend);
                if (i < 10) {
                    fieldNameData =
                        new StringBuffer("Z4DF0").append(i).toString();
                }
                else {
                    fieldNameData =
                        new StringBuffer("Z4DF").append(i).toString();
                }
                tmp_Buffer.append(CstTags.TAG_BARCHART_BAR_START_CLOSED);
                tmp_Buffer.append(CstTags.TAG_BARCHART_LEGEND_START_CLOSED);
                XmlUtil.writeText(tmp_Buffer, fieldLegendValue);
                tmp_Buffer.append(CstTags.TAG_BARCHART_LEGEND_END);

                tmp_Buffer.append(CstTags.TAG_BARCHART_COLOR_START_CLOSED);
                fieldColorValue = p_Record.getIntZoned(fieldNameColor);
                XmlUtil.writeText(tmp_Buffer, Integer.toString(fieldColorValue));
                tmp_Buffer.append(CstTags.TAG_BARCHART_COLOR_END);
                // In the single-series path every bar starts at zero and ends at its own data
                // value.
                toValue = p_Record.getDoubleZoned(fieldNameData);
                fromValue = 0;

                // Check Min Y negative values
                if(toValue < fromValue) {
                    tmpValue = fromValue;
                    fromValue = toValue;
                    toValue = tmpValue;
                }

                // Save Min Y
                if (fromValue < tmpMinY) {
                    tmpMinY = fromValue;
                }

                // Save Max Y
                if (toValue > tmpMaxY) {
                    tmpMaxY = toValue;
                }

                tmp_Buffer.append(CstTags.TAG_START_VAL_START_CLOSED);
                XmlUtil.writeText(tmp_Buffer, Double.toString(fromValue));
                tmp_Buffer.append(CstTags.TAG_START_VAL_END);
                tmp_Buffer.append(CstTags.TAG_STOP_VAL_START_CLOSED);
                XmlUtil.writeText(tmp_Buffer, Double.toString(toValue));
                tmp_Buffer.append(CstTags.TAG_STOP_VAL_END);

                //Browse Position
                XmlUtil.createBrowsePosition(tmp_Buffer, 1, 1);
                tmp_Buffer.append(CstTags.TAG_BARCHART_BAR_END);
                columnValues[i-1] = toValue;

            }
            tmp_Buffer.append(CstTags.TAG_BARCHART_DATA_END);
            tmp_Buffer.append(CstTags.TAG_BARCHART_SERIES_END);
            tmp_Buffer.append(CstTags.TAG_BARCHART_MULTISERIES_END);
        }
        else {
            // With several series, each series has one legend and one color, taken from the field
            // numbered by the series index, and one bar per column.
            tmp_Buffer.append(CstTags.TAG_BARCHART_MULTISERIES_START_CLOSED);
            for (int serieIndex=1; serieIndex<=z4nser; serieIndex++){
                tmp_Buffer.append(CstTags.TAG_BARCHART_SERIES_START_CLOSED);
                fieldNameLegend =
                    new StringBuffer("Z4LT0").append(serieIndex).toString();
                fieldNameColor =
                    new StringBuffer("Z4SC0").append(serieIndex).toString();
                fieldLegendValue = p_Record.get(fieldNameLegend);

                tmp_Buffer.append(CstTags.TAG_BARCHART_LEGEND_START_CLOSED);
                XmlUtil.writeText(tmp_Buffer, fieldLegendValue);
                tmp_Buffer.append(CstTags.TAG_BARCHART_LEGEND_END);
                tmp_Buffer.append(CstTags.TAG_BARCHART_DATA_START_CLOSED);

                for(int i = 1; i <= z4ncol; i++) {
                    // Data fields are numbered series after series. With 4 columns, series 2
                    // column 3 reads field 3 + (2-1)*4 = 7, which is Z4DF07; series 3 column 3
                    // reads field 11, which is Z4DF11.
                    fieldNumber = i +((serieIndex -1)*z4ncol);
                    if (fieldNumber < 10) {
                        fieldNameData =
                            new StringBuffer("Z4DF0").append(fieldNumber).toString();
                    }
                    else {
                        fieldNameData =
                            new StringBuffer("Z4DF").append(fieldNumber).toString();
                    }
                    tmp_Buffer.append(CstTags.TAG_BARCHART_BAR_START_CLOSED);
                    tmp_Buffer.append(CstTags.TAG_BARCHART_COLOR_START_CLOSED);
                    // The color field depends only on the series, so every bar of a series gets
                    // the same color value.
                    fieldColorValue = p_Record.getIntZoned(fieldNameColor);
                    XmlUtil.writeText(tmp_Buffer, Integer.toString(fieldColorValue));
                    tmp_Buffer.append(CstTags.TAG_BARCHART_COLOR_END);
                    toValue = p_Record.getDoubleZoned(fieldNameData);
                    // Unless Z4TYPE is exactly "2", each series after the first starts at the
                    // column's running top. If series 1 gave 5 and series 2 gives 3, the bar runs
                    // from 5 to 8. A zero value gives an empty bar from 5 to 5. Series 1, and
                    // every series when the type is "2", starts at zero.
                    if (serieIndex > 1 && (type.compareTo("2") != 0)) {
                        fromValue = columnValues[i-1]; // accumulated values

                        // No data in bar
                        if (toValue == 0)
                            toValue = fromValue;
                        else
                            toValue += columnValues[i-1];
                    }
                    else {
                        fromValue = 0;
                    }

                    // Check Min Y negative values
                    if(toValue < fromValue) {
                        // A negative stacked value ends below its start and is swapped here: a
                        // running top of 5 plus -3 gives a bar from 2 to 5.
                        tmpValue = fromValue;
                        fromValue = toValue;
                        toValue = tmpValue;
                    }

                    // Save Min Y
                    if (fromValue < tmpMinY) {
                        tmpMinY = fromValue;
                    }

                    // Save Max Y
                    if (toValue > tmpMaxY) {
                        tmpMaxY = toValue;
                    }

                    tmp_Buffer.append(CstTags.TAG_START_VAL_START_CLOSED);
                    XmlUtil.writeText(tmp_Buffer, Double.toString(fromValue));
                    tmp_Buffer.append(CstTags.TAG_START_VAL_END);
                    tmp_Buffer.append(CstTags.TAG_STOP_VAL_START_CLOSED);
                    XmlUtil.writeText(tmp_Buffer, Double.toString(toValue));
                    tmp_Buffer.append(CstTags.TAG_STOP_VAL_END);

                    //Browse Position
                    XmlUtil.createBrowsePosition(tmp_Buffer, 1, 1);
                    tmp_Buffer.append(CstTags.TAG_BARCHART_BAR_END);

                    // This stores the upper end after any swap, so in the 5 plus -3 example the
                    // running top stays 5 for the next series.
                    columnValues[i-1] = toValue;

                }
                tmp_Buffer.append(CstTags.TAG_BARCHART_DATA_END);
                tmp_Buffer.append(CstTags.TAG_BARCHART_SERIES_END);
            }
            tmp_Buffer.append(CstTags.TAG_BARCHART_MULTISERIES_END);

        }
        ////////
        // Calculation min Y, max Y and Number of tick for Y-axis
        ////////

        double z4miny = 0.0; // negative minimum for Y-axis
        double interval = 0.0; // interval length of Y-axis
        double tmp_z4ntic = 0.0; // temporary number of tick for Y-axis
        double z4maxyD = 0.0;
        double z4nticD = 0.0;

        // Commas become dots so a decimal comma parses: "10,5" becomes 10.5.
        z4maxy = z4maxy.replace(',','.');
        z4ntic = z4ntic.replace(',','.');
        try {
            // A value that does not parse is logged and leaves z4maxyD at 0.0, which then falls
            // into the defaults below; Z4NTIC is handled the same way.
            z4maxyD = Double.valueOf(z4maxy.trim()).doubleValue();
        }
        catch (NumberFormatException nfe) {
            logger.error("XmlChart.handleGRAFMT: Error when converting from String to Double.");
        }
        try {
            z4nticD = Double.valueOf(z4ntic.trim()).doubleValue();
        }
        catch (NumberFormatException nfe) {
            logger.error("XmlChart.handleGRAFMT: Error when converting from String to Double.");
        }

        // Check max Y-axis (Z4MAXY) value
        if (z4maxyD == 0.0) {
            if (tmpMaxY != 0.0) {
                z4maxy = String.valueOf(tmpMaxY);
                z4maxyD = tmpMaxY;

                // Check number of tick (Z4NTIC) value
                if (z4nticD == 0.0) {
                    z4ntic = "5";
                    z4nticD = 5.0;
                }
            }
            else {
                z4maxy = "1";
                z4maxyD = 1.0;
                z4ntic = "5";
                z4nticD = 5.0;
            }
        }

        // One tick step: a maximum of 10 with 5 ticks gives an interval of 2.0.
        interval = z4maxyD/z4nticD;

        // Negative minimum value
        if ( tmpMinY < 0.0) {
            tmpMinY = tmpMinY + interval;
            tmp_z4ntic++;
            while (tmpMinY < 0) {
                tmpMinY = tmpMinY + interval;
                tmp_z4ntic++;
            }
            z4miny = -1 * (tmp_z4ntic*interval);
        }

        // Positive maximum value
        tmp_z4ntic = tmp_z4ntic + z4nticD;

        // The layout tag is left open so the attributes can be added; the ">" appended below
        // closes it.
        p_Buffer.append(CstTags.TAG_BARCHART_LAYOUT_START);

        // cmaxY is written from the string, so an entered maximum keeps its text after the comma
        // swap. It may also still carry the surrounding spaces that were trimmed only for parsing.
        // cminY and cnTic are written as Double.toString text.
        XmlUtil.setAttribute(
            p_Buffer,
            "cmaxY",
            z4maxy);
        XmlUtil.setAttribute(
            p_Buffer,
            "cminY",
            Double.toString(z4miny));
        XmlUtil.setAttribute(
            p_Buffer,
            "cnTic",
            Double.toString(tmp_z4ntic));
        XmlUtil.setAttribute(
            p_Buffer,
            "cnCol",
            z4ncol);
        XmlUtil.setAttribute(
            p_Buffer,
            "cnSer",
            z4nser);
        XmlUtil.setAttribute(
            p_Buffer,
            "ctype",
            z4type);

        p_Buffer.append(">");
        String fieldNameLabel = null;
        String fieldLabelValue  = null;

        // different or same labels for each series.

        p_Buffer.append(CstTags.TAG_BARCHART_LABELS_START_CLOSED);
        // Labels are one per column and are shared by all series; they use the same 0-dropping
        // rule as the data fields, Z4DT09 then Z4DT10.
        for (int i = 1; i <= z4ncol; ++i) {
            if (i < 10) {
                fieldNameLabel = new StringBuffer("Z4DT0").append(i).toString();
            }
            else
                fieldNameLabel = new StringBuffer("Z4DT").append(i).toString();
            fieldLabelValue = p_Record.get(fieldNameLabel);

            p_Buffer.append(CstTags.TAG_BARCHART_LABEL_START_CLOSED);
            XmlUtil.writeText(p_Buffer, fieldLabelValue);
            p_Buffer.append(CstTags.TAG_BARCHART_LABEL_END);
        }
        p_Buffer.append(CstTags.TAG_BARCHART_LABELS_END);

        // The bars built earlier go after the labels, inside the layout element.
        p_Buffer.append(tmp_Buffer);

        p_Buffer.append(CstTags.TAG_BARCHART_LAYOUT_END);
    }

    /*
     * handle MEACP1
     */
    public static void handleMEACP1 (  ISessionInstance p_Session,
        RecordFormat p_Record,
        IViewPanel p_Panel,
        StringBuffer p_Buffer) {

        // Rows are written in descending order, row 3 first. Each row has a legend from Z9TX0 plus
        // the row number and seven cells named Z9, the row, DT and the cell number; row 2 cell 5
        // reads Z92DT5.
        p_Buffer.append(CstTags.TAG_BARCHART_FOOTER_START_CLOSED);

        String legendName = null;
        String legendValue = null;
        String cellName = null;
        String cellValue = null;

        for (int row = 3; row >= 1; row--) {
            p_Buffer.append(CstTags.TAG_BARCHART_ROW_START_CLOSED);
            legendName = new StringBuffer("Z9TX0").append(row).toString();
            legendValue = p_Record.get(legendName);
            p_Buffer.append(CstTags.TAG_BARCHART_LEGEND_START_CLOSED);
            XmlUtil.writeText(p_Buffer, legendValue);
            p_Buffer.append(CstTags.TAG_BARCHART_LEGEND_END);

            for (int cell = 1; cell <= 7; cell++) {
                cellName = new StringBuffer("Z9").append(row).append("DT").append(cell).toString();
                p_Buffer.append(CstTags.TAG_BARCHART_CELL_START_CLOSED);
                cellValue = p_Record.get(cellName);
                XmlUtil.writeText(p_Buffer, cellValue);
                p_Buffer.append(CstTags.TAG_BARCHART_CELL_END);
            }
            p_Buffer.append(CstTags.TAG_BARCHART_ROW_END);
        }

        p_Buffer.append(CstTags.TAG_BARCHART_FOOTER_END);

    }

    /*
     * Handle MEAGAN
     */
    public static void handleMEAGAN (  ISessionInstance p_Session,
        RecordFormat p_Record,
        IChart p_Chart,
        StringBuffer p_Buffer) {

        // Passes all four arguments on to handleGantt unchanged.
        handleGantt(p_Session, p_Record, p_Chart, p_Buffer);

    }

    /*
     * handle NeGantt Design
     */
    public static void handleNeGantt (  ISessionInstance p_Session,
        RecordFormat p_Record,
        IViewPanel p_Panel,
        IChart p_Chart,
        StringBuffer p_Buffer,
        IndicatorExpression p_Exp,
        String p_Key) {

        // The document is built in ganttBuffer, not in p_Buffer. It holds the XML header and
        // schema, then a Data section with the basic time spans, one element per container row,
        // profile relations, profiles, context menu options and config entries. The finished text
        // goes to NeGanttData under p_Key. p_Buffer only receives the Colors blocks written while
        // the schema is built.
        RecordFormat rec = null;
        IListColumn listColumn = null;
        String headers = "";
        ICaption captionObj = null;
        int listSize = 0;
        INeComplexType type = null;
        int timeSpanIndex = 0; // used for generating timespan ids, constructs id by profileId+i.

        String calendarProfile = null;
        String profileId = null;
        List profileIds = new ArrayList();
        List basicCalUsers = new ArrayList();

        // The panel list supplies both the list views to choose from and the context menu options
        // written later.
        IList list = p_Panel.getList();
        IProtocolEngine engine = p_Session.getProtocolEngine();
        String indicators = engine.getIndicators();
        IListContainer listContainer = engine.getListContainer();

        // Get Active List View
        IListView listView = ListUtils.getActiveListView(list, indicators, p_Exp);
        // When no list view matches the current indicators, the method returns before anything is
        // written and nothing is stored under p_Key.
        if (listView == null)
            return;
        // The chosen view is made active on the container before the row count and offset are
        // read.
        listContainer.setActiveListView(listView);

        initNeGantt();

        // rowStartIndex is 0 based
        // rowEndIndex is 0 based
        // rowCount
        // total number of rows in container.

        int rowCount = listContainer.getRowCount();
        // The row loop below walks every container row from 0 to rowCount - 1; the offset-based
        // window computed here does not limit it.
        int rowStartIndex = listContainer.getRowOffset();
        int rowEndIndex = rowStartIndex + listSize - 1;
        // Basic time spans are copied verbatim into the Data section when the chart has them.
        String basicTimeSpans = p_Chart.getBasicTimeSpans();

        if (rowEndIndex >= rowCount) {
            rowEndIndex = rowCount - 1;
        }

        StringBuffer ganttBuffer = new StringBuffer();

        ganttBuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
        ganttBuffer.append("<AppData><schema><complexType name=\"Data\">");

        // This call has to come before the config section. While building the schema it fills the
        // chart's table, gantt, column, node text, node date and tool tip lists that the config
        // section writes out. It also appends color definitions to p_Buffer.
        ganttBuffer.append(createComplexTypesDef(p_Chart, listView, p_Record, p_Buffer));

        ganttBuffer.append("</complexType></schema><Data>");

        if (basicTimeSpans != null) {
            ganttBuffer.append(basicTimeSpans);
        }

        try {
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                // Each row's LEVEL value picks its complex type. A value with no matching type
                // writes nothing for the row, but the row is still marked with setEditableRow.
                rec = listContainer.getRow(rowIndex);

                type = p_Chart.getComplexType(rec.get(LEVEL));

                // Check complexType parent
                if (type != null && type.getParentName() != null) {
                    // A type whose parent is another named type is replaced by its ancestor. The
                    // walk stops at a type with no parent, a type whose parent is JGanttTable or
                    // JGanttNode, or a name the chart does not know, which gives null and skips
                    // the row. For example, A with parent B, and B with parent JGanttNode,
                    // resolves to B. The row is then written with B's name and elements.
                    if (type.getParentName().length() > 0 &&
                        !type.getParentName().equals("JGanttTable") &&
                        !type.getParentName().equals("JGanttNode")) {

                        type = p_Chart.getComplexType(type.getParentName());
                        boolean findType = true;

                        while (findType) {
                            if (type == null ||
                                type.getParentName()== null ||
                                type.getParentName().equals("JGanttTable") ||
                                type.getParentName().equals("JGanttNode"))
                                findType = false;
                            else
                                type = p_Chart.getComplexType(type.getParentName());
                        }
                    }
                }

                if (type != null) {
                    // TimeSpans is a special type
                    if (type.getName().equals("TimeSpans")) {

                        StringBuffer tmpBuf = new StringBuffer();
                        String timeSpanId = null;
                        Date startDate = null;
                        Date stopDate = null;
                        long longStartTime = 0;
                        long longStopTime = 0;

                        List elements = type.getAllElements();

                        for (int eIndex = 0; eIndex < elements.size(); eIndex++) {
                            NeElement element = (NeElement) elements.get(eIndex);

                            if (element != null && element.getField() != null) {
                                if (element.getName().equals("start")) {
                                    // A start or stop that is not a number throws, which ends the
                                    // whole row loop through the catch below. The partial buffer
                                    // is still saved, and the failure goes on to the caller.
                                    longStartTime = Long.parseLong(rec.get(element.getField()));
                                    // Start and stop are millisecond values. A type without a
                                    // start or stop element leaves that value at 0, so a type with
                                    // neither is always skipped as zero length.
                                    startDate = new Date(longStartTime);
                                }
                                else if (element.getName().equals("stop")) {
                                    longStopTime = Long.parseLong(rec.get(element.getField()));
                                    stopDate = new Date(longStopTime);
                                }
                                else if (element.getName().equals("calProfile")) {
                                    profileId = rec.get(element.getField()); // also used in profiles

                                    // used when creating profileTimeSpanRelations
                                    timeSpanId = profileId + timeSpanIndex++;
                                }
                                else {
                                    // Other elements go to tmpBuf and reach ganttBuffer only if
                                    // the span is kept.
                                    XmlUtil.setTextTag(tmpBuf, element.getName(), rec.get(element.getField()));
                                }
                            }
                        }
                        // skip the timeSpan if start date equals stop date
                        if (longStartTime != longStopTime) {
                            // Write out timeSpans
                            ganttBuffer.append(
                                    new StringBuffer
                                    ("<").append
                                    (type.getName()).toString());

                            // The span's userID is the profile id followed by a running counter,
                            // so profile P1 gives P10 and then P11 on the next span row. The
                            // counter advances even for spans later skipped as zero length.
                            // timeSpanId stays null when the type has no calProfile element.
                            setNeAttributes(ganttBuffer, timeSpanId);

                            ganttBuffer.append(">");
                            ganttBuffer.append(tmpBuf);

                            if (startDate != null && stopDate != null) {
                                // The description shows one date when start and stop fall on the
                                // same day ("sd st-et"), otherwise a date range before the times
                                // ("sd-ed st-et"); times carry milliseconds.
                                String sd = DateString.date2string(startDate, "dd.MM.yyyy");
                                String ed = DateString.date2string(stopDate, "dd.MM.yyyy");
                                String st = DateString.date2string(startDate, "HH:mm:ss.SSS");
                                String et = DateString.date2string(stopDate, "HH:mm:ss.SSS");

                                // align as follows; date st-et
                                // or date-date st-et

                                String desc;
                                if (sd.equals(ed)) {
                                    desc = new StringBuffer(sd).append(" ").append(st).append("-").append(et).toString();
                                }
                                else {
                                    desc = new StringBuffer(sd).append("-").append(ed).append(" ").append(st).append("-").append(et).toString();
                                }

                                XmlUtil.setTextTag(ganttBuffer, "description", desc);
                            }

                            ganttBuffer.append(
                                    new StringBuffer
                                    ("</").append
                                    (type.getName()).append(">").toString());

                            // add timeSpanProfile Relation
                            createProfileTimeSpanRelation(ganttBuffer, profileId, timeSpanId);

                            // basicCalUsers gains entries only from node rows further down. So
                            // this removes a profile only if an earlier node row added it, and a
                            // later node row with the same profile adds it back; the final list
                            // depends on row order.
                            basicCalUsers.remove(profileId); // remove the basic cal profile if node has been added
                        }
                    }
                    else {

                        ganttBuffer.append(
                                new StringBuffer
                                ("<").
                                append(type.getName()).toString());

                        // Node ids are R followed by the one-based row index, so container row 0
                        // is R1. The Focus config entry uses the same form.
                        setNeAttributes(ganttBuffer, new StringBuffer("R").append((rowIndex+1)).toString());

                        ganttBuffer.append(">");

                        List elements = type.getAllElements();

                        for (int eIndex = 0; eIndex < elements.size(); eIndex++) {
                            String displayName = null;
                            int textPos = -1;
                            NeElement element = (NeElement) elements.get(eIndex);

                            if (element != null) {
                                if (element.getName().equals("calProfile")) {
                                    // A missing or empty profile falls back to "base", and that
                                    // value is used for the relation and the profile list below.
                                    profileId = rec.get(element.getField());

                                    if (profileId == null || profileId.length() <= 0) {
                                        profileId = "base";
                                    }

                                    XmlUtil.setTextTag(ganttBuffer, element.getName(), profileId);
                                }
                                else if (element.getName().equals("color")) {
                                    // getColor returns java.awt.Color.getRGB, which includes a
                                    // full alpha byte, so pure red (255, 0, 0) is written as
                                    // -16777216 + 16711680 = -65536. When no condition matches, 0
                                    // is written.
                                    int colorRGB = getColor(type.getColorConditions(), rec);
                                    XmlUtil.setTextTag(ganttBuffer, element.getName(), Integer.toString(colorRGB));

                                }
                                else {
                                    if (element.getType().equals("timePeriod")) {

                                        // timePeriod fields hold milliseconds and are written as
                                        // formatted dates. A non-numeric value throws
                                        // NumberFormatException, which ends the row loop through
                                        // the catch below.
                                        long time = Long.parseLong(rec.get(element.getField()));
                                        Date date = new Date(time);
                                        XmlUtil.setTextTag(ganttBuffer, element.getName(), DateString.date2string(date));

                                    }
                                    else { // for all but not for the timePeriod.
                                        // All other elements are written with the raw field value
                                        // from the row.
                                        XmlUtil.setTextTag(ganttBuffer, element.getName(), rec.get(element.getField()));
                                    }
                                }
                            }
                        }

                        ganttBuffer.append(
                                new StringBuffer
                                ("</").
                                append(type.getName()).
                                append(">").toString());

                        // no timeSpans for nodes
                        if (p_Chart.hasNonWorkTimeSpan() && (
                                !"JGanttNode".equals(type.getParentName()))) {
                            // For types outside JGanttNode, when the chart has non-work spans,
                            // each row links its profile to the span id nonWork. The profile is
                            // recorded once so that its basic calendar relations are written after
                            // the loop.
                            createProfileTimeSpanRelation(ganttBuffer, profileId, "nonWork"); // create profile to timeSpan relation.
                            if (!basicCalUsers.contains(profileId)) { // add to basic cal profiles.
                                basicCalUsers.add(profileId); // add the account profile
                            }
                        }

                        // Profiles are kept once each, in order of first appearance. Only rows
                        // outside TimeSpans add to this list, so a profile that appears only in
                        // span rows gets no Profiles element.
                        if (!profileIds.contains(profileId)) {
                            profileIds.add(profileId);
                        }
                    }
                }

                // Set the rows have been drawn once
                listContainer.setEditableRow(rowIndex);
            }

            // create the basic cal users if TimeSpan exists
            if (basicCalUsers != null) {
                // Each remaining basic calendar user gets one copy of the relation template with
                // every %id% replaced by its id; String.replace replaces all occurrences. Without
                // a template, nothing is written here.
                String basicTimeSpansRelations = p_Chart.getBasicTimeSpansRelations();

                if (basicTimeSpansRelations != null) {
                    for (int i = 0; i < basicCalUsers.size(); i++ ) {
                        profileId = (String) basicCalUsers.get(i);
                        String cal = basicTimeSpansRelations.replace("%id%", profileId != null ? profileId : ""); // replace place holder in template.
                        ganttBuffer.append(cal);
                    }
                }
            }

            // Profiles are written after all other data
            if (profileIds != null) {
                for (int i = 0; i < profileIds.size(); i++) {
                    profileId = (String) profileIds.get(i);
                    // One Profiles element per distinct id, written after all rows and relations.
                    createProfile(ganttBuffer, profileId);
                }
            }

            // Context menu
            //////////////////////////////////////////////////////////////////
            createNeGanttContextMenus(
                    p_Buffer,
                    ganttBuffer,
                    list.getOptions(),
                    list.getMoreOptions(),
                    indicators,
                    p_Exp);

            ///////////////////////////////////
            /// Config
            ////
            INeComplexType ctype = p_Chart.getComplexType("config"); // name is hardcoded
            // Without a complex type named config, nothing below is written: no Focus, SID or IID.
            // The chart's collected lists are then neither written nor cleared.
            if (ctype != null) {
                String value = null;
                List elements = ctype.getAllElements();

                for (int eIndex = 0; eIndex < elements.size(); eIndex++) {
                    NeElement element = (NeElement) elements.get(eIndex);

                    if (element != null && element.getField() != null) {
                        // Config values come from the screen record p_Record, not from the list
                        // rows. A missing or empty value falls back to the field name itself, so a
                        // field name the record lacks, such as true, is written as the literal
                        // value true.
                        value = p_Record.get(element.getField());

                        if (value == null || value.length() <= 0) {
                            value = element.getField();
                        }

                        // A timePeriod config value that parses as a number is sent as longValue;
                        // otherwise the text is kept with type timePeriod, which maps to
                        // dateValue. So 1000 gives longValue 1000, and abc gives dateValue abc.
                        if (element.getType().equals("timePeriod")){
                            try {
                                long time = Long.parseLong(value);
                                setConfigTag(
                                        ganttBuffer,
                                        element.getName(),
                                        String.valueOf(time),
                                        ("long"));
                            }
                            catch (NumberFormatException ne) {
                                setConfigTag(
                                        ganttBuffer,
                                        element.getName(),
                                        value,
                                        element.getType());
                            }
                        }
                        else {
                            // Other types use the element name from getConfigElement; a type it
                            // does not know gives a null element name.
                            setConfigTag(
                                    ganttBuffer,
                                    element.getName(),
                                    value,
                                    element.getType());
                        }
                    }
                }

                // Get focused row for highlighted value
                int focusRow = engine.getSubfileRow();

                // A positive subfile row is sent as Focus with the node id form, so row 3 gives
                // R3, the id of container row 2. It is then reset to 0, so the focus is sent once.
                if (focusRow > 0) {
                    setConfigTag(
                            ganttBuffer,
                            "Focus",
                            new StringBuffer("R").append(String.valueOf(focusRow)).toString(),
                            "string");
                    engine.setSubfileRow(0); // reset the focus row
                }

                // Set SID and IID
                setConfigTag(
                        ganttBuffer,
                        "SID",
                        p_Session.getParent().getSessionID(),
                        "string");
                // SID comes from the parent session and IID from this instance; both are sent as
                // stringValue.
                setConfigTag(
                        ganttBuffer,
                        "IID",
                        String.valueOf(p_Session.getInstanceID()),
                        "string");

                // Each column entry becomes config tcol0, tcol1 and so on. Its text is the sort-by
                // value followed by the element name, as built in createComplexTypesDef; sort 2
                // and name desc give 2desc. The list is cleared once written.
                List tmpData = p_Chart.getColumnList();
                if (tmpData != null && tmpData.size() > 0) {
                    for (int i = 0; i < tmpData.size(); i++) {
                        ganttBuffer.append(CstTags.TAG_CONFIG_START);
                        setNeAttributes(ganttBuffer, new StringBuffer("tcol").append(i).toString());
                        ganttBuffer.append(">");
                        XmlUtil.setTextTag(ganttBuffer, getConfigElement("string"), (String) tmpData.get(i));
                        ganttBuffer.append(CstTags.TAG_CONFIG_END);
                    }
                    p_Chart.clearColumnList();
                }
                // Each node date entry uses its node date as the userID and the element name as
                // the value.
                tmpData = p_Chart.getNodeDateList();
                if (tmpData != null && tmpData.size() > 0) {
                    String[] nodeDate = null;
                    for (int i = 0; i < tmpData.size(); i++) {
                        nodeDate = (String[]) tmpData.get(i);
                        ganttBuffer.append(CstTags.TAG_CONFIG_START);
                        setNeAttributes(ganttBuffer, nodeDate[0]); // nodeDate[0] contains userId.
                        ganttBuffer.append(">");
                        XmlUtil.setTextTag(ganttBuffer, getConfigElement("string"), nodeDate[1]);
                        ganttBuffer.append(CstTags.TAG_CONFIG_END);
                    }
                    p_Chart.clearNodeDateList();
                }
                // Node text entries are numbered nText0, nText1 and so on, with the text position
                // joined to the field name: position 1 and field F give 1F.
                tmpData = p_Chart.getNodeTextList();
                if (tmpData != null && tmpData.size() > 0) {

                    String[] nodeText = null;
                    for (int i = 0; i < tmpData.size(); i++) {
                        nodeText = (String[]) tmpData.get(i);
                        ganttBuffer.append(CstTags.TAG_CONFIG_START);
                        setNeAttributes(ganttBuffer, new StringBuffer("nText").append(i).toString());
                        ganttBuffer.append(">");
                        XmlUtil.setTextTag(ganttBuffer, getConfigElement("string"), new StringBuffer(nodeText[0]).append(nodeText[1]).toString());
                        ganttBuffer.append(CstTags.TAG_CONFIG_END);
                    }
                    p_Chart.clearNodeTextList();
                }
                // Tool tip entries are numbered tTip0, tTip1 and so on, and carry the text built
                // in createComplexTypesDef.
                tmpData = p_Chart.getToolTipList();
                if (tmpData != null && tmpData.size() > 0) {
                    for (int i = 0; i < tmpData.size(); i++) {
                        ganttBuffer.append(CstTags.TAG_CONFIG_START);
                        setNeAttributes(ganttBuffer, new StringBuffer("tTip").append(i).toString());
                        ganttBuffer.append(">");
                        XmlUtil.setTextTag(ganttBuffer, getConfigElement("string"), (String) tmpData.get(i));
                        ganttBuffer.append(CstTags.TAG_CONFIG_END);
                    }
                    p_Chart.clearToolTipList();
                }
                // All table type names go into one config element with userID table, one
                // stringValue per name. They are taken from the front of the returned list until
                // it is empty, which keeps their order.
                tmpData = p_Chart.getTableList();
                if (tmpData != null && tmpData.size() > 0) {
                    ganttBuffer.append(CstTags.TAG_CONFIG_START);
                    setNeAttributes(ganttBuffer, "table");
                    ganttBuffer.append(">");

                    while (tmpData.size() > 0) {
                        XmlUtil.setTextTag(ganttBuffer, getConfigElement("string"), ((String)tmpData.remove(0)));
                    }

                    ganttBuffer.append(CstTags.TAG_CONFIG_END);
                }
                // The gantt type names are handled like the table names, under userID gantt.
                List gantt = p_Chart.getGanttList();
                if (gantt != null && gantt.size() > 0) {
                    ganttBuffer.append(CstTags.TAG_CONFIG_START);
                    setNeAttributes(ganttBuffer, "gantt");
                    ganttBuffer.append(">");

                    while (gantt.size() > 0) {
                        XmlUtil.setTextTag(ganttBuffer, getConfigElement("string"), ((String)gantt.remove(0)));
                    }

                    ganttBuffer.append(CstTags.TAG_CONFIG_END);
                }
            }

            ganttBuffer.append("</Data></AppData>");

            // The key is set only after the whole document is built, so a failure above stores
            // nothing under p_Key.
            NeGanttData neGantt = new NeGanttData();
            neGantt.setNeGanttData(p_Key, ganttBuffer.toString());

        }
        catch (Exception e) {
            // On any failure, the partial buffer is dumped to the log output path for inspection,
            // and the failure goes on to the caller: nothing is stored under p_Key.
            XmlGeneratorException xmle = new XmlGeneratorException();
            // The exception is created before logging so that the log line carries the same log ID
            // as the exception thrown to the caller.
            logger.error(new StringBuffer("XmlChart.handleNeGantt: Failed to generate the gantt data for key=").append(p_Key).append(" ID=").append(xmle.getLogID()).toString(), e);
            String fileName = null;

            // Same file name as in the success path below.
            fileName = new StringBuffer(String.valueOf(Context.getLogOutputPath())).append(CstSys.FS).append("ganttBuffer.xml").toString();
            Fnc.saveTextFile(fileName, ganttBuffer.toString());
            throw xmle;
        }

        // This is saved after each generation that succeeds

        String fileName = null;

        // Written after every successful run, under the log output path with the fixed name
        // ganttBuffer.xml.
        fileName = new StringBuffer(String.valueOf(Context.getLogOutputPath())).append(CstSys.FS).append("ganttBuffer.xml").toString();
        Fnc.saveTextFile( fileName, ganttBuffer.toString());

        // A per-panel copy named ganttBuf_ plus the panel name is written only when user setting
        // 16 is on and the context is the development environment.
        if (p_Session.getParent().checkUserSetting(16)) {
            if (Context.isDevEnv()) {
                fileName = new StringBuffer(String.valueOf(Context.getLogOutputPath())).append(CstSys.FS)
                    .append("ganttBuf_").append(p_Panel.getPanel().getName())
                    .append(".xml").toString();
                Fnc.saveTextFile(fileName, ganttBuffer.toString());
            }
        }
    }

    /**
     * Writes one config element with userID p_UserId and op insert, holding one text tag whose
     * name comes from getConfigElement. For example, "SID", "abc", "string" gives a stringValue
     * tag holding abc.
     */
    public static void setConfigTag(StringBuffer p_Buf, String p_UserId, String p_Value, String p_Type) {
        p_Buf.append(CstTags.TAG_CONFIG_START);
        setNeAttributes(p_Buf, p_UserId);
        p_Buf.append(">");
        XmlUtil.setTextTag(p_Buf, getConfigElement(p_Type), p_Value);
        p_Buf.append(CstTags.TAG_CONFIG_END);
    }

    /**
     * Maps a config type to the name of its value element; integer and int both give integerValue,
     * and null or any other type gives null. createComplexTypesDef relies on that null to skip
     * tool tips and uses the first letter as a code. The letters are s, l, d, b, d and i, so
     * dateValue and doubleValue share d.
     */
    public static String getConfigElement(String p_Type) {
        String el = null;

        if (p_Type != null) {
            if (p_Type.equals("string"))
                el = "stringValue";
            else if (p_Type.equals("long"))
                el = "longValue";
            else if (p_Type.equals("timePeriod"))
                el = "dateValue";
            else if (p_Type.equals("boolean"))
                el = "booleanValue";
            else if (p_Type.equals("double"))
                el = "doubleValue";
            else if (p_Type.equals("integer") || p_Type.equals("int"))
                el = "integerValue";
        }
        return el;
    }



    /*
     * Check wheter a rec value meets any color condition, and if so return the corresponding color code
     */
    public static int getColor(List p_ColorConditions, RecordFormat p_Rec) {
        boolean foundIt = false;
        boolean result = true;
        int index = 0;
        NeColorCondition colorCond = null;

        // For all color conditons
        while ((index < p_ColorConditions.size()) && !foundIt) {
            // The loop stops at the first candidate whose chain ends true, leaving colorCond on
            // that candidate for the color below.
            colorCond = (NeColorCondition) p_ColorConditions.get(index);

            // Check the conditions
            List conditions = colorCond.getConditions();

            // A chain is read strictly left to right with no precedence, so A OR B AND C means (A
            // or B) and C. A chain with no conditions stays false.
            for (int i = 0; i < conditions.size(); i++) {
                NeCondition condition = (NeCondition) conditions.get(i);
                String oOp = condition.getOuterOp();

                if (oOp != null && oOp.length() > 0) { // If statement has outerOp
                    if (oOp.equals("AND")) { // AND
                        // foundIt is always false when a candidate starts, so a chain whose first
                        // condition has AND can become true only after a later condition with an
                        // empty outer op.
                        foundIt = foundIt && compareConditon(p_Rec,
                                condition.getValue1(),
                                condition.getType(),
                                condition.getValue2(),
                                condition.getInnerOp());
                    }
                    else { // OR
                        foundIt = foundIt || compareConditon(p_Rec,
                                condition.getValue1(),
                                condition.getType(),
                                condition.getValue2(),
                                condition.getInnerOp());
                    }
                }
                else { // Outer op is empty, only one condition
                    // A condition with an empty outer op overwrites the running result, so the
                    // conditions before it in the chain no longer count.
                    foundIt = compareConditon(p_Rec,
                            condition.getValue1(),
                            condition.getType(),
                            condition.getValue2(),
                            condition.getInnerOp());
                }
            }

            if (!foundIt) // Continue with next candicate
            {
                index++;
            }
        }

        // Any color found?
        if (foundIt) {
            // java.awt.Color throws IllegalArgumentException for a component outside 0 to 255.
            Color color = new Color(colorCond.getRed(), colorCond.getGreen(), colorCond.getBlue());
            return color.getRGB();
        }

        return 0; // No color found
    }

    /**
     * Each operand is resolved first. The literal CurrentDate becomes the current time in
     * milliseconds as decimal text. A name the record has as a field is replaced by that field's
     * value. Anything else stays literal. For example, a field DUE, CurrentDate, type long and op
     * < is true when DUE holds an earlier millisecond value.
     */
    private static boolean compareConditon(RecordFormat p_Rec, String p_Val1, String p_Type, String p_Val2, String p_Op) {

        //verify value1 and value2, replace it if exist in rec, replace it with current. if does not last value remains.
        String tmp = null;
        String currentDate = null;

        //check for CurrentDate in both vals
        if (p_Val1.equals("CurrentDate") || p_Val2.equals("CurrentDate")) {
            GregorianCalendar cal = new GregorianCalendar();
            long lDate = cal.getTimeInMillis();
            currentDate = Long.toString(lDate);
            if (p_Val1.equals("CurrentDate")) {
                p_Val1 = currentDate;
            }
            else { // might be a field in rec
                tmp = p_Rec.get(p_Val1);
                if (tmp != null) // if null treat as string and do not convert.
                    p_Val1 = tmp;
            }
            if (p_Val2.equals("CurrentDate")) {
                p_Val2 = currentDate;
            }
            else { // might be a field in rec
                tmp = p_Rec.get(p_Val2);
                if (tmp != null) // if null treat as string and do not convert
                    p_Val2 = tmp;
            }
        }
        else { // check for field and replace it in both vals

            tmp = p_Rec.get(p_Val1);
            if (tmp != null) {
                p_Val1 = tmp;
            }
            tmp = p_Rec.get(p_Val2);

            if (tmp != null) {
                p_Val2 = tmp;
            }
        }

        // String comparison is lexicographic, so "10" < "9" is true.
        if (p_Type.equals("string")) {
            if (p_Op.equals("<")) {
                if (p_Val1.compareTo(p_Val2) < 0) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals(">")) {
                if (p_Val1.compareTo(p_Val2) > 0) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals("<=")) {
                if (p_Val1.compareTo(p_Val2) <= 0) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals(">=")) {
                if (p_Val1.compareTo(p_Val2) >= 0) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals("=")) {
                return p_Val1.equals(p_Val2);
            }
            else if (p_Op.equals("!=")) {
                return !p_Val1.equals(p_Val2);
            }

        }
        else if (p_Type.equals("long")) {
            // Under long, a non-numeric operand throws NumberFormatException out of getColor and
            // on to its caller.
            long lVal1 = Long.parseLong(p_Val1);
            long lVal2 = Long.parseLong(p_Val2);
            if (p_Op.equals("<")) {
                if (lVal1 < lVal2) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals(">")) {
                if (lVal1 > lVal2) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals("<=")) {
                if (lVal1 <= lVal2) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals(">=")) {
                if (lVal1 >= lVal2) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals("=")) {
                if (lVal1 == lVal2) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals("!=")) {
                if (lVal1 != lVal2) {
                    return true;
                }
                else {
                    return false;
                }
            }
        }
        else { //double
            // Any type other than string or long lands here, so an unknown type name is compared
            // as doubles.
            double lVal1 = Double.parseDouble(p_Val1);
            double lVal2 = Double.parseDouble(p_Val2);
            if (p_Op.equals("<")) {
                if (lVal1 < lVal2) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals(">")) {
                if (lVal1 > lVal2) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals("<=")) {
                if (lVal1 <= lVal2) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals(">=")) {
                if (lVal1 >= lVal2) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals("=")) {
                if (lVal1 == lVal2) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (p_Op.equals("!=")) {
                if (lVal1 != lVal2) {
                    return true;
                }
                else {
                    return false;
                }
            }
        }
        // An operator other than the six handled above makes the condition false.
        return false;
    }

    /**
     * Links a profile id to a time span id, such as profile base to span nonWork; the element
     * carries an empty userID with op insert.
     */
    public static void createProfileTimeSpanRelation(StringBuffer p_Buf, String p_ProfileId, String p_TimeSpanId) {
        p_Buf.append("<");
        p_Buf.append("ProfileTimeSpanRelations");
        setNeAttributes(p_Buf, "");
        p_Buf.append(">");
        XmlUtil.setTextTag(p_Buf, "profile", p_ProfileId);
        XmlUtil.setTextTag(p_Buf, "timespan", p_TimeSpanId);

        p_Buf.append("</");
        p_Buf.append("ProfileTimeSpanRelations");
        p_Buf.append(">");

    }

    /**
     * Writes one Profiles element whose name text is the profile id, with an empty userID.
     */
    public static void createProfile(StringBuffer p_Buf, String p_ProfileId) {

        p_Buf.append("<");
        p_Buf.append("Profiles");

        setNeAttributes(p_Buf, "");

        p_Buf.append(">");
        XmlUtil.setTextTag(p_Buf, "name", p_ProfileId);

        p_Buf.append("</");
        p_Buf.append("Profiles");
        p_Buf.append(">");

    }

    /**
     * Appends with no separator, so adding a and then b gives ab.
     */
    public void addDefaultTimeSpan(String p_TimeSpan) {
        i_DefaultTimeSpan.append(p_TimeSpan);
    }

    public String getDefaultTimeSpan() {
        return i_DefaultTimeSpan.toString();
    }

    /**
     * Every element written through here carries op="insert" next to its userID.
     */
    public static void setNeAttributes(StringBuffer p_GanttBuffer, String p_UserID) {
        XmlUtil.setAttribute(p_GanttBuffer, "userID", p_UserID);
        XmlUtil.setAttribute(p_GanttBuffer, "op", "insert");
    }

    /**
     * createComplextypes
     *
     * @param p_Chart Chart
     * @param p_ListView IListView
     * @param p_Rec RecordFormat
     * @param p_Buffer StringBuffer
     * @return String
     */

    public static String createComplexTypesDef(IChart p_Chart, IListView p_ListView, RecordFormat p_Rec, StringBuffer p_Buffer) {
        // Builds the schema's complexType definitions. As side effects it writes color blocks to
        // p_Buffer and fills the chart's lists that handleNeGantt's config section reads and
        // clears. Only types with no parent, or with a JGanttTable or JGanttNode parent, are
        // defined. That matches handleNeGantt resolving each row to such an ancestor.
        StringBuffer buf = new StringBuffer();

        // Create the ComplexTypes
        //////////////////////////////////////////////////////////
        Iterator it = p_Chart.getComplexTypesIt();
        NeComplexType type = null;

        while (it.hasNext()) {
            Map.Entry oEntry = (Map.Entry) it.next();

            type = (NeComplexType) oEntry.getValue();

            // Create complexType defintion
            if (type != null && (type.getParentName() == null ||
                type.getParentName().equals( "JGanttTable") ||
                type.getParentName().equals( "JGanttNode"))) {
                List conditions = type.getColorConditions();

                // Each type with color conditions gets its own Colors block in p_Buffer.
                if (conditions != null && conditions.size() > 0) {
                    createColorDefinitions(p_ListView, p_Rec, p_Buffer, conditions);
                }

                // add name trough add to list..
                if (type.getParentName() != null) { // list for JGanttTable and JGanttNode

                    // Type names are sorted by parent into the table and gantt lists, which become
                    // the table and gantt config entries.
                    if (type.getParentName().equals("JGanttTable"))
                        p_Chart.addTableList(type.getName());
                    else if (type.getParentName().equals("JGanttNode")) {
                        p_Chart.addGanttList(type.getName());
                    }
                }

                buf.append(CstTags.TAG_NECOMPLEXTYPE_START);
                XmlUtil.setAttribute(buf, "name", type.getName());
                buf.append(">");

                // Attributes are written before elements inside each complexType.
                List attributes = type.getAllAttributes();

                if (attributes != null) {
                    for (int i = 0; i < attributes.size(); i++) {
                        NeAttribute attr = (NeAttribute) attributes.get(i);
                        buf.append(createAttributeDef(attr.getName(), attr.getType()));
                    }
                }
                List elements = type.getAllElements();

                if (elements != null) {
                    for (int i = 0; i < elements.size(); i++) {

                        NeElement el = (NeElement) elements.get(i);
                        // For TimeSpans, the start, stop and calProfile elements are left out of
                        // the schema, because handleNeGantt turns them into the description, the
                        // span id and the relation instead of writing them as tags.
                        if (!"TimeSpans".equals(type.getName()) || (
                            !"start".equals(el.getName()) && !"stop".equals(el.getName()) && !"calProfile".
                            equals(el.getName()))) {
                            buf.append(createElement(el.getName(), el.getType(), el.getDisplayName()));

                            // Only elements with a display name feed these lists. Under
                            // JGanttTable they give a column entry of sort-by plus name; under any
                            // other parent they give a node text entry, unless the text position
                            // is -1.
                            if (el.getDisplayName() != null) {
                                if ("JGanttTable".equals(type.getParentName())) {
                                    p_Chart.addColumnList(new StringBuffer(String.valueOf(el.getSortBy())).append(el.getName()).toString());
                                }
                                else { // add text irrespective of parent for NeComplextType.
                                    if (el.getNodeTextPos() != -1) {
                                        p_Chart.addNodeText(new String[] {String.valueOf(el.getNodeTextPos()), el.getField()});
                                    }
                                }
                            }
                            // Node dates are collected only for JGanttNode types, pairing the node
                            // date with the element name.
                            if (el.getNodeDate() != null && "JGanttNode".equals(type.getParentName())) {
                                p_Chart.addNodeDate(new String[] {el.getNodeDate(), el.getName()});
                            }

                            if ((el.getToolTipText() != null) && ("JGanttNode".equals(type.getParentName())) && getConfigElement(el.getType()) != null) {

                                // Tool tip entries read the text, a colon, the first letter of the
                                // value element, then the field; type "long" and field X give
                                // text:lX. A type with no value element gets no entry.
                                String tTipText = new StringBuffer(String.valueOf(el.getToolTipText())).append(":").append(getConfigElement(el.getType()).substring(0, 1)).append(el.getField()).toString();
                                p_Chart.addToolTipText(tTipText);
                            }
                        }
                    }
                }
                buf.append(CstTags.TAG_NECOMPLEXTYPE_END);
            }
        }

        return buf.toString();
    }

    /**
     * One empty Color element is written per non-null condition, with name, R, G and B attributes.
     * The name is the caption's resolved text when getCaptionText finds one, otherwise the caption
     * string itself.
     */
    public static void createColorDefinitions(IListView p_ListView, RecordFormat p_Rec, StringBuffer p_Buffer, List p_Conditions) {
        NeColorCondition colorCond = null;

        p_Buffer.append("<Colors>");

        for (int i = 0; i < p_Conditions.size(); i++) {
            colorCond = (NeColorCondition) p_Conditions.get(i);

            if (colorCond != null) {
                p_Buffer.append("<Color");

                String caption = colorCond.getCaption();

                if (caption != null) {
                    String text = getCaptionText(p_ListView, p_Rec, caption);

                    if (text != null) {
                        caption = text;
                    }
                }
                XmlUtil.setAttribute(p_Buffer, "name", caption);
                XmlUtil.setAttribute(p_Buffer, "R", colorCond.getRed());
                XmlUtil.setAttribute(p_Buffer, "G", colorCond.getGreen());
                XmlUtil.setAttribute(p_Buffer, "B", colorCond.getBlue());
                p_Buffer.append("/>");
            }
        }

        p_Buffer.append("</Colors>");
    }

    /**
     * Finds the list column by language id. It returns the record's value for the caption's named
     * field when the caption has a name, the caption's own text when it has none, and null when no
     * column matches.
     */
    public static String getCaptionText(IListView p_ListView, RecordFormat p_Rec, String p_LangId) {
        IListColumn listColumn = null;

        String caption = null;

        // Look up the list column carrying the caption
        listColumn = ListUtils.getColumnByLangId(p_ListView, p_LangId);

        if (listColumn != null) {
            ICaption captionObj = listColumn.getCaption();
            String name = captionObj.getName();

            if (name != null) {
                caption = p_Rec.get(name);
            }
            else {
                caption = captionObj.getCaption();
            }
        }

        return caption;
    }

    /**
     * Builds one self-closing element definition with name, type and displayName attributes.
     */
    public static String createElement(String p_Name, String p_Type, String p_DispName) {
        StringBuffer buf = new StringBuffer();

        buf.append(CstTags.TAG_ELEMENT_START);
        XmlUtil.setAttribute(buf, "name", p_Name);
        XmlUtil.setAttribute(buf, "type", p_Type);
        XmlUtil.setAttribute(buf, "displayName", p_DispName);
        buf.append("/>");
        return buf.toString();
    }

    /**
     * Builds one self-closing attribute definition with name and type.
     */
    private static String createAttributeDef(String p_Name, String p_Type) {
        StringBuffer buf = new StringBuffer();
        buf.append("<attribute");
        XmlUtil.setAttribute(buf, "name", p_Name);
        XmlUtil.setAttribute(buf, "type", p_Type);
        buf.append("/>");
        return buf.toString();
    }

    /**
     * Create the Context menu and set the data in GanttChart.
     * @param p_Buffer StringBuffer
     * @param p_GanttBuffer StringBuffer
     * @param p_Options IMenuItem[]
     * @param p_MoreOptions IMenuItem[]
     * @param p_Indicators String
     * @param p_Exp IndicatorExpression
     */
    private static void createNeGanttContextMenus(
            StringBuffer p_Buffer,
            StringBuffer p_GanttBuffer,
            IMenuItem[] p_Options,
            IMenuItem[] p_MoreOptions,
            String p_Indicators,
            IndicatorExpression p_Exp) {

        // Writes one BasicOption per visible entry of p_Options and one MoreOption per visible
        // entry of p_MoreOptions, in array order, into the gantt buffer; p_Buffer is not written.
        // An item is visible when its condition is blank or Cnv.getAttrState returns true for it.
        // A null array skips its section.
        IMenuItem menuItem;

        String condition,
        caption,
        option,
        fieldValue,
        optionText;

        String lngCode = "XOP0101";
        boolean visible,
        beenHere = false,
        isCreate = false;

        int index = 0;
        RecordFormat rec = null;
        IMvxLangHeader constants = null;

        if (p_Options != null) {
            for (int i = 0; i < p_Options.length; i++) {
                menuItem = p_Options[i];

                option = menuItem.getValue();
                caption = menuItem.getCaption();
                condition = menuItem.getVisibleCondition();
                if (!Cnv.isBlank(condition)) {

                    visible = Cnv.getAttrState(p_Exp, condition, p_Indicators);
                }
                else {
                    visible = true;
                }
                if (visible) {
                    p_GanttBuffer.append("<BasicOption");

                    // Options get a null userID with op insert, unlike rows, which get R ids.
                    setNeAttributes(p_GanttBuffer, null);
                    p_GanttBuffer.append(">");
                    XmlUtil.setTextTag(p_GanttBuffer, "optTxt", caption);
                    XmlUtil.setTextTag(p_GanttBuffer, "optVal", option);
                    p_GanttBuffer.append("</BasicOption>");
                }
            }
        }

        if (p_MoreOptions != null) {
            for (int i = 0; i < p_MoreOptions.length; i++) {
                menuItem = p_MoreOptions[i];
                option = menuItem.getValue();

                caption = menuItem.getCaption();

                condition = menuItem.getVisibleCondition();

                // Check visibility condition
                if (!Cnv.isBlank(condition)) {
                    visible = Cnv.getAttrState(p_Exp, condition, p_Indicators);
                }
                else {
                    visible = true;
                }

                if (visible) {
                    p_GanttBuffer.append("<MoreOption");

                    setNeAttributes(p_GanttBuffer, null);

                    p_GanttBuffer.append(">");

                    XmlUtil.setTextTag(p_GanttBuffer, "optTxt", caption);
                    XmlUtil.setTextTag(p_GanttBuffer, "optVal", option);
                    p_GanttBuffer.append("</MoreOption>");
                }
            }
        }
    }

    /**
     * Writes a Gantt chart for the visible window of container rows. Each row gets one bar for
     * every bar number from 1 to 14 whose bit is set in the row's bar type field. Start and end
     * year tags follow, taken from the smallest start and largest end seen.
     */
    public static void handleGantt( ISessionInstance p_Session, RecordFormat p_Record, IChart p_Chart, StringBuffer p_Buffer) {
        boolean isMilestone = false;
        int rowCounter = 0;

        // Bar type
        String z4tbar = p_Record.get("Z4TBAR");

        // Zoom mode
        String z4zoom = p_Record.get("Z4ZOOM");

        // Week starts at
        String z4bwek = p_Record.get("Z4BWEK");

        String barStyleName = null;
        // The arrays hold 15 slots so bar numbers 1 to 14 index them directly; slot 0 is not
        // filled.
        String[] barStyleValue = new String[15];
        String barStyle = null;

        String barColorName = null;
        String[] barColorValue = new String[15];

        String startSymbolName = null;
        String[] startSymbolValue = new String[15];

        String endSymbolName = null;
        String[] endSymbolValue = new String[15];

        String patternName = null;
        String[] patternValue = new String[15];

        String startDateName = null;
        String[] startDateNameValue = new String[15];
        String startDateValue = null;

        String endDateName = null;
        String[] endDateNameValue = new String[15];
        String endDateValue = null;

        String startTimeName = null;
        String[] startTimeNameValue = new String[15];
        String startTimeValue = null;

        String endTimeName = null;
        String[] endTimeNameValue = new String[15];
        String endTimeValue = null;

        int maxDate = 0;
        int minDate = 99999999;
        int testDate = 0;
        String maxDateStr = null;
        String minDateStr = null;

        // The setup fields follow the same 0-dropping rule as the bar chart: Z4BS09, then Z4BS10
        // up to Z4BS14.
        for (int index = 1; index <= 14; index++) {
            // Field names
            if (index < 10) {
                barStyleName = new StringBuffer("Z4BS0").append(index).toString();
                barColorName = new StringBuffer("Z4CL0").append(index).toString();
                startSymbolName = new StringBuffer("Z4SS0").append(index).toString();
                endSymbolName = new StringBuffer("Z4ES0").append(index).toString();
                patternName = new StringBuffer("Z4PT0").append(index).toString();
                startDateName = new StringBuffer("Z4FD0").append(index).toString();
                endDateName = new StringBuffer("Z4TD0").append(index).toString();
                startTimeName = new StringBuffer("Z4FT0").append(index).toString();
                endTimeName = new StringBuffer("Z4TT0").append(index).toString();

            }
            else {
                barStyleName =  new StringBuffer("Z4BS").append(index).toString();
                barColorName = new StringBuffer("Z4CL").append(index).toString();
                startSymbolName =  new StringBuffer("Z4SS").append(index).toString();
                endSymbolName = new StringBuffer("Z4ES").append(index).toString();
                patternName =  new StringBuffer("Z4PT").append(index).toString();
                startDateName =  new StringBuffer("Z4FD").append(index).toString();
                endDateName =  new StringBuffer("Z4TD").append(index).toString();
                startTimeName =  new StringBuffer("Z4FT").append(index).toString();
                endTimeName = new StringBuffer("Z4TT").append(index).toString();
            }
            // Field values
            barStyleValue[index] = String.valueOf(p_Record.getIntZoned(barStyleName));
            barColorValue[index] = String.valueOf(p_Record.getIntZoned(barColorName));
            startSymbolValue[index] = String.valueOf(p_Record.getIntZoned(startSymbolName));
            endSymbolValue[index] = String.valueOf(p_Record.getIntZoned(endSymbolName));
            patternValue[index] = String.valueOf(p_Record.getIntZoned(patternName));

            //bar 11 is hardcoded
            if (index == 11) {
                // Bar 11 always reads its dates and times from the row fields WSFD11, WSTD11,
                // WSST11 and WSTT11, whatever the record says.
                startDateNameValue[index] = "WSFD11";
                endDateNameValue[index]   = "WSTD11";
                startTimeNameValue[index] = "WSST11";
                endTimeNameValue[index]   = "WSTT11";
            }
            else {
                // Get data field name for start and end dates
                startDateNameValue[index] = p_Record.get(startDateName);
                endDateNameValue[index] = p_Record.get(endDateName);
                startTimeNameValue[index] = p_Record.get(startTimeName);
                endTimeNameValue[index] = p_Record.get(endTimeName);
            }
        }

        IProtocolEngine engine = p_Session.getProtocolEngine();
        IListContainer listContainer = engine.getListContainer();

        RecordFormat listrowRecord = null;
        int rowIndex = 0;
        int rowStartIndex = 0;
        int rowEndIndex = 0;
        int listSize = 0;
        int rowCount = 0;

        // The window is calcNrOfRows rows from the offset, clipped to the last row: offset 20, 15
        // rows and 30 in total give rows 20 to 29.
        listSize = listContainer.getCalcNrOfRows();
        rowCount = listContainer.getRowCount();
        rowStartIndex = listContainer.getRowOffset();
        rowEndIndex = rowStartIndex + listSize - 1;

        if (rowEndIndex >= rowCount) {
            rowEndIndex = rowCount - 1;
        }

        //Open GanttChart Tag
        p_Buffer.append(CstTags.TAG_GANTTCHART_START);
        // The bar type field name from Z4TBAR is written out and is also used to read each row's
        // bit flags.
        XmlUtil.setAttribute(p_Buffer,
                "gbarTypeField",
                z4tbar);
        XmlUtil.setAttribute(p_Buffer,
                "ginitialZoom",
                z4zoom);
        XmlUtil.setAttribute(p_Buffer,
                "gweekStartDay",
                z4bwek);
        p_Buffer.append(">");

        // Setting Health Chart Position
        p_Buffer.append(p_Chart.getPositionElement());

        // For all rows
        int typeValue;
        int barType = 0;

        for (rowIndex = rowStartIndex; rowIndex <= rowEndIndex; rowIndex++) {
            //Open Row Tag
            p_Buffer.append(CstTags.TAG_GANTTCHART_ROW_START_CLOSED);

            listrowRecord = listContainer.getRow(rowIndex);

            int bit = 0;

            // The row's value in the field named by Z4TBAR carries one bit per bar number.
            typeValue = listrowRecord.getIntZoned(z4tbar);

            for (bit = 1; bit <= 14; bit++) {

                // Bar number bit is drawn only when BitOperations.testBit reports that bit set in
                // the row's value.
                if (BitOperations.testBit(typeValue, bit)) {

                    barType = bit;
                    startDateValue = listrowRecord.get(startDateNameValue[barType]);

                    // A bar whose start is missing, empty or "0" is skipped for this row.
                    if (startDateValue == null || startDateValue.compareTo("") == 0 || startDateValue.compareTo("0") == 0) { //No such bar for the row
                        continue;
                    }

                    barStyle = barStyleValue[barType];

                    // Check if a particular bar style is milestone
                    if (barStyle.compareTo("0") == 0) {
                        isMilestone = true;
                    }
                    else {
                        isMilestone = false;
                    }

                    if (!isMilestone) {
                        p_Buffer.append(CstTags.TAG_GANTTCHART_BAR_START);

                        XmlUtil.setAttribute(p_Buffer,
                                "gstyle",
                                barStyle);

                        // grow counts rows within the window from 0, so the first window row is 0
                        // even when the offset is 20.
                        XmlUtil.setAttribute(p_Buffer,
                                "grow",
                                String.valueOf(rowCounter));
                        // Grey color
                        if (barColorValue[barType].compareTo("15") == 0) {
                            XmlUtil.setAttribute(p_Buffer,
                                    "gcolor",
                                    "7");

                        }
                        else {
                            XmlUtil.setAttribute(p_Buffer,
                                    "gcolor",
                                    barColorValue[barType]);
                        }

                        XmlUtil.setAttribute(p_Buffer,
                                "gstartSymbol",
                                startSymbolValue[barType]);
                        XmlUtil.setAttribute(p_Buffer,
                                "gendSymbol",
                                endSymbolValue[barType]);
                        XmlUtil.setAttribute(p_Buffer,
                                "gpattern",
                                patternValue[barType]);

                        // Get values for bar start date and end date
                        XmlUtil.setAttribute(p_Buffer,
                                "gstartDate",
                                startDateValue);
                        // End date and both times are read through the bar's stored field names,
                        // the same way as the start date.
                        endDateValue = listrowRecord.get(endDateNameValue[barType]);

                        XmlUtil.setAttribute(p_Buffer,
                                "gendDate",
                                endDateValue);

                        startTimeValue = listrowRecord.get(
                                startTimeNameValue[barType]);
                        XmlUtil.setAttribute(
                                p_Buffer,
                                "gstartTime",
                                startTimeValue);
                        endTimeValue = listrowRecord.get(
                                endTimeNameValue[barType]);
                        XmlUtil.setAttribute(
                                p_Buffer,
                                "gendTime",
                                endTimeValue);

                        p_Buffer.append("/>");

                        // Start and end values are compared as integers, and a non-numeric value
                        // throws NumberFormatException. The strings are kept so the year tags can
                        // take their first four characters.
                        testDate = Integer.parseInt(startDateValue);

                        if (testDate < minDate) {
                            minDate = testDate;
                            minDateStr = startDateValue;
                        }
                        testDate = Integer.parseInt(endDateValue);

                        if (testDate > maxDate) {
                            maxDate = testDate;
                            maxDateStr = endDateValue;
                        }
                    }
                }
            }

            // The counter advances for every row, including rows that drew no bar.
            rowCounter++;
            //Close Row Tag
            p_Buffer.append(CstTags.TAG_GANTTCHART_ROW_END);
        }

        // First year
        p_Buffer.append(CstTags.TAG_GANTTCHART_START_YEAR_START_CLOSED);

        // With no bar drawn in any row, the year tags are written empty.
        if (minDateStr != null) {
            p_Buffer.append(minDateStr.substring(0, 4));
        }

        p_Buffer.append(CstTags.TAG_GANTTCHART_START_YEAR_END);

        // Last year
        p_Buffer.append(CstTags.TAG_GANTTCHART_END_YEAR_START_CLOSED);

        if (maxDateStr != null) {
            p_Buffer.append(maxDateStr.substring(0, 4));
        }

        p_Buffer.append(CstTags.TAG_GANTTCHART_END_YEAR_END);

        // Close GanttChart Tag
        p_Buffer.append(CstTags.TAG_GANTTCHART_END);
    }

    public static void handleGrafEnd (
        ISessionInstance p_Session,
        RecordFormat p_Record,
        IViewPanel p_Panel,
        StringBuffer p_Buffer) {

        // Closes the bar chart element opened by handleGRAFMT, then calls clearChart on the panel.
        p_Buffer.append(CstTags.TAG_BARCHART_END);

        //clear the parameter
        p_Panel.clearChart();
    }
}
