// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// receives the changes of the chart's entities; does nothing unless overridden.
package de.netronic.common.event;

public class NeObjectChangeAdapter {
    public void objectCreated(NeObjectChangeEvent theEvent) {
    }

    public void objectDeleted(NeObjectChangeEvent theEvent) {
    }

    public void objectModified(NeObjectChangeEvent theEvent) {
    }
}
