// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// an entity was created, deleted or modified.
package de.netronic.common.event;

import de.netronic.common.intface.NeIEntity;

public class NeObjectChangeEvent {
    private NeIEntity i_Entity;

    public NeObjectChangeEvent(NeIEntity p_Entity) {
        i_Entity = p_Entity;
    }

    public NeIEntity getEntity() {
        return i_Entity;
    }
}
