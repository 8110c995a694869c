// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// chooses entities.
package de.netronic.common.intface;

public interface NeIFilter {
    boolean apply(NeIEntity theEntity);
}
