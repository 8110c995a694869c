// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// the row definitions of the table.
package de.netronic.jgantt;

import de.netronic.common.contentsdefinition.NeRowDefinition;
import de.netronic.common.intface.NeIEntity;

import java.util.ArrayList;
import java.util.List;

public class JGContentsDefinition {
    private List i_Rows = new ArrayList();

    public void addRowDefinition(NeRowDefinition p_Row) {
        i_Rows.add(p_Row);
    }

    /** The first row definition whose filter takes the entity, or null. */
    NeRowDefinition find(NeIEntity p_Entity) {
        for (int i = 0; i < i_Rows.size(); i++) {
            NeRowDefinition row = (NeRowDefinition) i_Rows.get(i);
            if (row.i_Filter.apply(p_Entity)) {
                return row;
            }
        }
        return null;
    }
}
