// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// the entities of one complexType of the chart data.
package de.netronic.common.intface;

public interface NeIEntitySet {
    String getName();
    NeIEntity getEntityViaUserID(String p_UserID);
    int getEntityCount();
    NeIEntity getEntityAtIndex(int p_Index);
}
