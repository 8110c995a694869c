// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// the calendar, bound to the chart data (profiles and time spans). The plain drawing shows no
// calendar, so it only keeps the data it is bound to.
package de.netronic.jgantt;

public class JGCalendar {
    private JGAppData i_AppData;

    public void setAppData(JGAppData p_AppData) {
        i_AppData = p_AppData;
    }
}
