// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// one field shown in a table row.
package de.netronic.common.contentsdefinition;

public class NeFieldDefinition {
    public String i_Field;
    public NeFieldStyle i_Style;

    public NeFieldDefinition(String p_Field, NeFieldStyle p_Style) {
        i_Field = p_Field;
        i_Style = p_Style;
    }
}
