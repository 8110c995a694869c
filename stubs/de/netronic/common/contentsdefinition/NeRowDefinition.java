// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// how the table shows the rows that a filter chooses: its fields from the first column on,
// each over as many columns as its range (1 unless set).
package de.netronic.common.contentsdefinition;

import de.netronic.common.intface.NeIFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NeRowDefinition {
    public NeIFilter i_Filter;
    public List i_Fields = new ArrayList();
    public Map i_Ranges = new HashMap();

    // p_Lines is not used by the plain drawing: every row is one line high.
    public NeRowDefinition(NeIFilter p_Filter, int p_Lines) {
        i_Filter = p_Filter;
    }

    public void addFieldDefinition(NeFieldDefinition p_Field) {
        i_Fields.add(p_Field);
    }

    public void setFieldRange(NeFieldDefinition p_Field, int p_Columns) {
        i_Ranges.put(p_Field, new Integer(p_Columns));
    }
}
