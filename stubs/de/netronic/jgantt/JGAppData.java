// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// the chart data: one entity set per complexType, filled from the chart XML.
package de.netronic.jgantt;

import de.netronic.common.intface.NeIEntity;
import de.netronic.common.intface.NeIEntitySet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JGAppData {
    /** The text of a timePeriod value; after a change it may also hold epoch milliseconds. */
    static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    private Map i_Sets = new HashMap();
    private JGXMLInterface i_XMLInterface = new JGXMLInterface(this);

    public JGXMLInterface getXMLInterface() {
        return i_XMLInterface;
    }

    public NeIEntitySet getEntitySet(String p_Name) {
        return (NeIEntitySet) i_Sets.get(p_Name);
    }

    EntitySet createEntitySet(String p_Name) {
        EntitySet set = (EntitySet) i_Sets.get(p_Name);
        if (set == null) {
            set = new EntitySet(this, p_Name);
            i_Sets.put(p_Name, set);
        }
        return set;
    }

    static long toTime(String p_Value) {
        if (p_Value.indexOf('T') < 0) {
            return Long.parseLong(p_Value);
        }
        try {
            return new SimpleDateFormat(DATE_PATTERN).parse(p_Value).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(p_Value);
        }
    }

    static class EntitySet implements NeIEntitySet {
        JGAppData i_AppData;
        String i_Name;
        Map i_Types = new HashMap();
        /** field -> display name, in schema order: the default table columns. */
        Map i_DisplayNames = new LinkedHashMap();
        List i_Entities = new ArrayList();

        EntitySet(JGAppData p_AppData, String p_Name) {
            i_AppData = p_AppData;
            i_Name = p_Name;
        }

        public String getName() {
            return i_Name;
        }

        public NeIEntity getEntityViaUserID(String p_UserID) {
            for (int i = 0; i < i_Entities.size(); i++) {
                NeIEntity entity = (NeIEntity) i_Entities.get(i);
                if (entity.getUserID().equals(p_UserID)) {
                    return entity;
                }
            }
            return null;
        }

        public int getEntityCount() {
            return i_Entities.size();
        }

        public NeIEntity getEntityAtIndex(int p_Index) {
            return (NeIEntity) i_Entities.get(p_Index);
        }
    }

    static class Entity implements NeIEntity {
        EntitySet i_Set;
        String i_UserID;
        Map i_Values = new HashMap();

        Entity(EntitySet p_Set, String p_UserID) {
            i_Set = p_Set;
            i_UserID = p_UserID;
        }

        public String getUserID() {
            return i_UserID;
        }

        public NeIEntitySet getEntitySet() {
            return i_Set;
        }

        public Object getValue(String p_Field) {
            return i_Values.get(p_Field);
        }

        public String getValueAsString(String p_Field) {
            return (String) i_Values.get(p_Field);
        }

        public int getValueAsInt(String p_Field) {
            return (int) number(p_Field);
        }

        public long getValueAsLong(String p_Field) {
            return (long) number(p_Field);
        }

        public double getValueAsDouble(String p_Field) {
            return number(p_Field);
        }

        /** An empty field is 0; a timePeriod field gives its epoch milliseconds. */
        private double number(String p_Field) {
            String value = (String) i_Values.get(p_Field);
            if (value == null) {
                return 0;
            }
            if ("timePeriod".equals(i_Set.i_Types.get(p_Field))) {
                return toTime(value);
            }
            return Double.parseDouble(value);
        }

        public void setValue(String p_Field, String p_Value) {
            if (p_Value == null || p_Value.length() == 0) {
                i_Values.remove(p_Field);
            } else {
                i_Values.put(p_Field, p_Value);
            }
            i_Set.i_AppData.i_XMLInterface.logChange(this, p_Field);
        }
    }
}
