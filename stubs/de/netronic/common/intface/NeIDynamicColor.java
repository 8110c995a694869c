// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// a colour computed per entity when it is painted.
package de.netronic.common.intface;

import java.awt.Color;

public interface NeIDynamicColor {
    Color getActualColor(Object refObject);
}
