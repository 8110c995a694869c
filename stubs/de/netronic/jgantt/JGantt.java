// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// the chart, a Swing component. Left the table of the rows (the entities of the group node set),
// right the diagram with a bar for each entity of the node set, under a header with the column
// titles and the time scale. A bar lies in the first row whose group-by fields equal its own and
// runs from its first to its last node date. A left press marks the bar under the mouse; dragging
// it moves its dates by whole interaction time quanta (the change is logged) and fires objectModified.
package de.netronic.jgantt;

import de.netronic.common.contentsdefinition.NeFieldDefinition;
import de.netronic.common.contentsdefinition.NeRowDefinition;
import de.netronic.common.event.NeObjectChangeAdapter;
import de.netronic.common.event.NeObjectChangeEvent;
import de.netronic.common.intface.NeIDynamicColor;
import de.netronic.common.intface.NeIEntity;
import de.netronic.common.intface.NeIEntitySet;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

public class JGantt extends JComponent {
    private static final int ROW = 20;
    private static final long HOUR = 3600000L;
    private static final long[] STEPS = { HOUR, 2 * HOUR, 3 * HOUR, 6 * HOUR, 12 * HOUR, 24 * HOUR,
            168 * HOUR, 720 * HOUR, 8760 * HOUR };

    private String i_Licence;
    private JGAppData i_AppData = new JGAppData();
    private JGCalendar i_Calendar = new JGCalendar();
    private JGTable i_Table = new JGTable();
    private String i_GroupNodeSetName = null;
    private String i_NodeSetName = null;
    private String[] i_GroupBy = new String[0];
    private String[] i_NodeDates = new String[4];
    private String[] i_Annotations = new String[0];
    private List i_Columns = new ArrayList();
    private Map i_ColumnWidths = new HashMap();
    private JGColorScheme i_NodeColors = new JGColorScheme(Color.blue, null, null, null, Color.black, Color.black);
    private JGColorScheme i_GanttColors = new JGColorScheme(Color.white, new Color(235, 235, 245), null, null, null, null);
    private int i_TablePercent = 30;
    private long i_ViewStart = 0;
    private long i_ViewEnd = 0;
    private double i_Resolution = 1;
    private long i_Quantum = 1;
    private int i_Grid = 0;
    private long i_DateLine = 0;
    private List i_Marked = new ArrayList();
    private List i_NodeListeners = new ArrayList();
    private NeIEntity i_Dragged = null;
    private int i_DragX = 0;
    private int i_DragOffset = 0;

    /** The licence key is kept as given; the stand-in checks none. */
    public JGantt(String p_Licence) {
        i_Licence = p_Licence;
        setFont(new Font("Dialog", Font.PLAIN, 12));
        MouseInputAdapter mouse = new MouseInputAdapter() {
            public void mousePressed(MouseEvent e) {
                requestFocusInWindow();
                if (SwingUtilities.isLeftMouseButton(e)) {
                    Iterator it = identifyEntities(e.getX(), e.getY());
                    i_Marked.clear();
                    if (it.hasNext()) {
                        i_Dragged = (NeIEntity) it.next();
                        i_Marked.add(i_Dragged);
                        i_DragX = e.getX();
                        i_DragOffset = 0;
                    }
                    repaint();
                }
            }

            public void mouseDragged(MouseEvent e) {
                if (i_Dragged != null) {
                    i_DragOffset = e.getX() - i_DragX;
                    repaint();
                }
            }

            public void mouseReleased(MouseEvent e) {
                if (i_Dragged != null) {
                    NeIEntity node = i_Dragged;
                    long shift = Math.round(i_DragOffset * (double) (i_ViewEnd - i_ViewStart)
                            / (getWidth() - tableWidth()) / i_Quantum) * i_Quantum;
                    i_Dragged = null;
                    if (shift != 0) {
                        move(node, shift);
                    }
                    repaint();
                }
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    public JGAppData getAppData() {
        return i_AppData;
    }

    public JGCalendar getCalendar() {
        return i_Calendar;
    }

    public JGTable getTable() {
        return i_Table;
    }

    public void setGroupNodeSetName(String p_Name) {
        i_GroupNodeSetName = p_Name;
    }

    public void setNodeSetName(String p_Name) {
        i_NodeSetName = p_Name;
    }

    /** Comma-separated fields. */
    public void setGroupBy(String p_Fields) {
        i_GroupBy = p_Fields == null ? new String[0] : p_Fields.split(",");
    }

    public void setNodeDates(int p_Index, String p_Field) {
        i_NodeDates[p_Index] = p_Field;
    }

    public void setNodeAnnotations(String[] p_Fields) {
        i_Annotations = p_Fields.clone();
    }

    public void setNodeAnnotations(int p_Index, String p_Field) {
        i_Annotations[p_Index] = p_Field;
    }

    public void setTableColumns(String[] p_Fields) {
        i_Columns = new ArrayList(Arrays.asList(p_Fields));
    }

    public void setTableColumns(int p_Index, String p_Field) {
        if (p_Index < i_Columns.size()) {
            i_Columns.set(p_Index, p_Field);
        } else {
            i_Columns.add(p_Field);
        }
    }

    /** The column gets the width of its widest text (title or value). */
    public void calcOptimizedTableColumnWidth(int p_Column) {
        String field = (String) columns().get(p_Column);
        FontMetrics fm = getFontMetrics(getFont());
        int width = fm.stringWidth(title(field));
        List rows = entities(rowSetName());
        for (int r = 0; r < rows.size(); r++) {
            String value = ((NeIEntity) rows.get(r)).getValueAsString(field);
            if (value != null) {
                width = Math.max(width, fm.stringWidth(value));
            }
        }
        i_ColumnWidths.put(new Integer(p_Column), new Integer(width + 8));
    }

    public void setNodeColorScheme(JGColorScheme p_Scheme) {
        i_NodeColors = p_Scheme;
    }

    public JGColorScheme getGanttColorScheme() {
        return i_GanttColors;
    }

    /** Row backgrounds: the colour, every second row the alternate colour. */
    public void setGanttColorScheme(JGColorScheme p_Scheme) {
        i_GanttColors = p_Scheme;
    }

    /** Pixels per time unit: a higher resolution shows a shorter span from the same view start. */
    public void setTimeScaleResolution(double p_Resolution) {
        i_ViewEnd = i_ViewStart + (long) ((i_ViewEnd - i_ViewStart) * i_Resolution / p_Resolution);
        i_Resolution = p_Resolution;
    }

    public double getTimeScaleResolution() {
        return i_Resolution;
    }

    /** Moves the view, keeping its span. */
    public void setTimeScaleViewStart(long p_Time) {
        i_ViewEnd += p_Time - i_ViewStart;
        i_ViewStart = p_Time;
    }

    public void setTimeScaleViewEnd(long p_Time) {
        i_ViewEnd = p_Time;
    }

    public long getTimeScaleViewStart() {
        return i_ViewStart;
    }

    public long getTimeScaleViewEnd() {
        return i_ViewEnd;
    }

    /** A moved bar's dates change by whole multiples of this (milliseconds). */
    public void setInteractionTimeQuantum(long p_Millis) {
        i_Quantum = p_Millis;
    }

    /** -1: no vertical grid lines; otherwise a line at each time scale tick. */
    public void setGanttGrid(int p_Grid) {
        i_Grid = p_Grid;
    }

    public void setGanttDateLine(long p_Time) {
        i_DateLine = p_Time;
    }

    public void setDiagramTableWidthPercent(int p_Percent) {
        i_TablePercent = p_Percent;
    }

    /** p_State 0 unmarks all entities, any other state marks all bars. */
    public void markAll(int p_Type, int p_State) {
        i_Marked.clear();
        if (p_State != 0) {
            i_Marked.addAll(entities(i_NodeSetName));
        }
        repaint();
    }

    public void markEntity(NeIEntity p_Entity, int p_State) {
        i_Marked.remove(p_Entity);
        if (p_State != 0) {
            i_Marked.add(p_Entity);
        }
        repaint();
    }

    public Iterator selectedEntitiesIterator() {
        return new ArrayList(i_Marked).iterator();
    }

    /** The entities whose bars hold the point. */
    public Iterator identifyEntities(int p_X, int p_Y) {
        List found = new ArrayList();
        List rows = entities(rowSetName());
        List nodes = entities(i_NodeSetName);
        for (int i = 0; i < nodes.size(); i++) {
            Rectangle bar = bar((NeIEntity) nodes.get(i), rows);
            if (bar != null && bar.contains(p_X, p_Y)) {
                found.add(nodes.get(i));
            }
        }
        return found.iterator();
    }

    public void addNodeChangeListener(NeObjectChangeAdapter p_Listener) {
        i_NodeListeners.add(p_Listener);
    }

    // Settings that the plain drawing does not use.
    public void setTable3D(boolean p_On) {}
    public void setTimeScale3D(boolean p_On) {}
    public void setGroupLayout(int p_Layout) {}
    public void setTableHierarchyColumn(int p_Column) {}
    public void setTableRowTitlesVisible(boolean p_On) {}
    public void setTimeScaleDisplayProfile(String p_Profile) {}
    public void setTimeScaleDynamic(boolean p_On) {}
    public void setTimeScalePopupEnabled(boolean p_On) {}
    public void setInteractionPopupEnabled(boolean p_On) {}
    public void setDiagramRowMargin(double p_Margin) {}
    public void setGanttCalendarGrid(boolean p_On) {}
    public void setGroupNodeProfileBy(String p_Field) {}
    public void setNodeProfileBy(String p_Field) {}
    public void setGroupNodeProfile(String p_Profile) {}
    public void setNodeProfile(String p_Profile) {}
    public void setTimeScaleStart(long p_Time) {}
    public void setTimeScaleEnd(long p_Time) {}
    public void setTimeScaleType(String p_Type) {}
    public void setGroupNodeDateFormat(DateFormat p_Format) {}
    public void setNodeDateFormat(DateFormat p_Format) {}

    protected void paintComponent(Graphics g) {
        int table = tableWidth();
        List rows = entities(rowSetName());
        List nodes = entities(i_NodeSetName);
        List columns = columns();
        g.setColor(Color.white);
        g.fillRect(0, 0, getWidth(), getHeight());
        for (int r = 0; r < rows.size(); r++) {
            Color back = r % 2 == 0 ? i_GanttColors.i_Color : i_GanttColors.getAlternateColor();
            g.setColor(color(back, (NeIEntity) rows.get(r)));
            g.fillRect(table, ROW * (r + 1), getWidth() - table, ROW);
        }
        // time scale ticks in the header, grid lines below them
        double pixelsPerMilli = (getWidth() - table) / (double) (i_ViewEnd - i_ViewStart);
        int s = 0;
        while (s < STEPS.length - 1 && STEPS[s] * pixelsPerMilli < 80) {
            s++;
        }
        long step = STEPS[s];
        long offset = TimeZone.getDefault().getOffset(i_ViewStart);
        SimpleDateFormat label = new SimpleDateFormat("dd.MM HH:mm");
        g.setColor(Color.lightGray);
        g.fillRect(0, 0, getWidth(), ROW);
        for (long t = ((i_ViewStart + offset + step - 1) / step) * step - offset; t < i_ViewEnd; t += step) {
            g.setColor(Color.black);
            g.drawString(label.format(new Date(t)), x(t) + 2, ROW - 6);
            if (i_Grid != -1) {
                g.setColor(Color.gray);
                g.drawLine(x(t), 0, x(t), ROW * (rows.size() + 1));
            }
        }
        for (int i = 0; i < nodes.size(); i++) {
            NeIEntity node = (NeIEntity) nodes.get(i);
            Rectangle bar = bar(node, rows);
            if (bar != null) {
                g.setColor(color(i_NodeColors.i_Color, node));
                g.fillRect(bar.x, bar.y, bar.width, bar.height);
                g.setColor(color(i_NodeColors.i_BorderColor, node));
                g.drawRect(bar.x, bar.y, bar.width, bar.height);
                if (i_Marked.contains(node)) {
                    g.drawRect(bar.x - 3, bar.y - 3, bar.width + 6, bar.height + 6);
                }
            }
        }
        // the annotations right of the bars, over all bars
        for (int i = 0; i < nodes.size(); i++) {
            NeIEntity node = (NeIEntity) nodes.get(i);
            Rectangle bar = bar(node, rows);
            if (bar != null) {
                StringBuffer text = new StringBuffer();
                for (int a = 0; a < i_Annotations.length; a++) {
                    if (i_Annotations[a].length() > 0 && node.getValue(i_Annotations[a]) != null) {
                        text.append(node.getValueAsString(i_Annotations[a])).append(' ');
                    }
                }
                g.setColor(color(i_NodeColors.i_TextColor, node));
                g.drawString(text.toString(), bar.x + bar.width + 5, bar.y + bar.height - 2);
            }
        }
        if (i_DateLine >= i_ViewStart && i_DateLine <= i_ViewEnd) {
            g.setColor(Color.red);
            g.drawLine(x(i_DateLine), ROW, x(i_DateLine), getHeight());
        }
        // the table: titles, then per row the fields of its row definition or the columns
        Graphics tg = g.create(0, 0, table, getHeight());
        tg.setColor(Color.white);
        tg.fillRect(0, ROW, table, getHeight());
        for (int c = 0, x = 0; c < columns.size(); x += width(c), c++) {
            cell(tg, x, 0, width(c), title((String) columns.get(c)), getFont(), Color.black, Color.lightGray);
        }
        for (int r = 0; r < rows.size(); r++) {
            NeIEntity row = (NeIEntity) rows.get(r);
            NeRowDefinition def = i_Table.getContentsDefinition().find(row);
            int count = def != null ? def.i_Fields.size() : columns.size();
            for (int f = 0, c = 0, x = 0; f < count; f++) {
                NeFieldDefinition field = def != null ? (NeFieldDefinition) def.i_Fields.get(f) : null;
                Integer range = def != null ? (Integer) def.i_Ranges.get(field) : null;
                int w = 0;
                for (int k = 0; k < (range != null ? range.intValue() : 1); k++) {
                    w += width(c++);
                }
                if (field != null) {
                    cell(tg, x, ROW * (r + 1), w, row.getValueAsString(field.i_Field), field.i_Style.i_Font,
                            field.i_Style.i_Foreground, field.i_Style.i_Background);
                } else {
                    cell(tg, x, ROW * (r + 1), w, row.getValueAsString((String) columns.get(f)), getFont(),
                            Color.black, Color.white);
                }
                x += w;
            }
        }
        tg.dispose();
        g.setColor(Color.gray);
        g.drawLine(table, 0, table, getHeight());
    }

    private void cell(Graphics g, int p_X, int p_Y, int p_Width, String p_Text, Font p_Font, Color p_Fore, Color p_Back) {
        g.setColor(p_Back);
        g.fillRect(p_X, p_Y, p_Width, ROW);
        g.setColor(Color.gray);
        g.drawRect(p_X, p_Y, p_Width, ROW);
        if (p_Text != null) {
            g.setColor(p_Fore);
            g.setFont(p_Font);
            g.drawString(p_Text, p_X + 4, p_Y + ROW - 6);
        }
    }

    private void move(NeIEntity p_Node, long p_Shift) {
        SimpleDateFormat format = new SimpleDateFormat(JGAppData.DATE_PATTERN);
        for (int i = 0; i < i_NodeDates.length; i++) {
            if (i_NodeDates[i] != null && p_Node.getValue(i_NodeDates[i]) != null) {
                long time = p_Node.getValueAsLong(i_NodeDates[i]);
                p_Node.setValue(i_NodeDates[i], format.format(new Date(time + p_Shift)));
            }
        }
        NeObjectChangeEvent event = new NeObjectChangeEvent(p_Node);
        for (int i = 0; i < i_NodeListeners.size(); i++) {
            ((NeObjectChangeAdapter) i_NodeListeners.get(i)).objectModified(event);
        }
    }

    /** The bar of a node (shifted while it is dragged), or null without a row or dates. */
    private Rectangle bar(NeIEntity p_Node, List p_Rows) {
        String first = null;
        String last = null;
        for (int i = 0; i < i_NodeDates.length; i++) {
            if (i_NodeDates[i] != null && p_Node.getValue(i_NodeDates[i]) != null) {
                first = first == null ? i_NodeDates[i] : first;
                last = i_NodeDates[i];
            }
        }
        int row = rowOf(p_Node, p_Rows);
        if (first == null || row < 0) {
            return null;
        }
        int x1 = x(p_Node.getValueAsLong(first)) + (p_Node == i_Dragged ? i_DragOffset : 0);
        int x2 = x(p_Node.getValueAsLong(last)) + (p_Node == i_Dragged ? i_DragOffset : 0);
        return new Rectangle(x1, ROW * (row + 1) + 4, Math.max(x2 - x1, 2), ROW - 8);
    }

    /** The first row that is the node or agrees with it in all group-by fields (there are some). */
    private int rowOf(NeIEntity p_Node, List p_Rows) {
        for (int r = 0; r < p_Rows.size(); r++) {
            NeIEntity row = (NeIEntity) p_Rows.get(r);
            boolean same = row == p_Node || i_GroupBy.length > 0;
            for (int g = 0; g < i_GroupBy.length; g++) {
                String value = row.getValueAsString(i_GroupBy[g]);
                same = same && (value == null ? p_Node.getValue(i_GroupBy[g]) == null
                        : value.equals(p_Node.getValueAsString(i_GroupBy[g])));
            }
            if (same) {
                return r;
            }
        }
        return -1;
    }

    private int x(long p_Time) {
        int table = tableWidth();
        return table + (int) ((p_Time - i_ViewStart) * (double) (getWidth() - table) / (i_ViewEnd - i_ViewStart));
    }

    private int tableWidth() {
        return getWidth() * i_TablePercent / 100;
    }

    private int width(int p_Column) {
        Integer width = (Integer) i_ColumnWidths.get(new Integer(p_Column));
        return width != null ? width.intValue() : 80;
    }

    /** The rows: the group node set, or without one the node set. */
    private String rowSetName() {
        return i_AppData.getEntitySet(i_GroupNodeSetName) != null ? i_GroupNodeSetName : i_NodeSetName;
    }

    private List entities(String p_Set) {
        List list = new ArrayList();
        NeIEntitySet set = i_AppData.getEntitySet(p_Set);
        for (int i = 0; set != null && i < set.getEntityCount(); i++) {
            list.add(set.getEntityAtIndex(i));
        }
        return list;
    }

    /** The table columns; when none are set, the fields of the row set that have a display name. */
    private List columns() {
        JGAppData.EntitySet set = (JGAppData.EntitySet) i_AppData.getEntitySet(rowSetName());
        if (!i_Columns.isEmpty() || set == null) {
            return i_Columns;
        }
        return new ArrayList(set.i_DisplayNames.keySet());
    }

    private String title(String p_Field) {
        JGAppData.EntitySet set = (JGAppData.EntitySet) i_AppData.getEntitySet(rowSetName());
        String title = set == null ? null : (String) set.i_DisplayNames.get(p_Field);
        return title != null ? title : p_Field;
    }

    private Color color(Color p_Color, NeIEntity p_Entity) {
        return p_Color instanceof NeIDynamicColor ? ((NeIDynamicColor) p_Color).getActualColor(p_Entity) : p_Color;
    }
}
