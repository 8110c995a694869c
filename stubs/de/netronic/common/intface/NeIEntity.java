// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// one row of an entity set, its values by field name.
package de.netronic.common.intface;

public interface NeIEntity {
    String getUserID();
    NeIEntitySet getEntitySet();
    /** The value, or null when the field is empty. */
    Object getValue(String p_Field);
    String getValueAsString(String p_Field);
    int getValueAsInt(String p_Field);
    long getValueAsLong(String p_Field);
    double getValueAsDouble(String p_Field);
    /** Sets the value; with XML logging on, the change goes into the log. */
    void setValue(String p_Field, String p_Value);
}
