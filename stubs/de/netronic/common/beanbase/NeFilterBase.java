// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// the base of the filters.
package de.netronic.common.beanbase;

import de.netronic.common.intface.NeIFilter;

public abstract class NeFilterBase implements NeIFilter {
}
