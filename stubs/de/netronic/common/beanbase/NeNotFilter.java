// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// applies where the given filter does not.
package de.netronic.common.beanbase;

import de.netronic.common.intface.NeIEntity;
import de.netronic.common.intface.NeIFilter;

public class NeNotFilter extends NeFilterBase {
    private NeIFilter i_Filter;

    public NeNotFilter(NeIFilter p_Filter) {
        i_Filter = p_Filter;
    }

    public boolean apply(NeIEntity theEntity) {
        return !i_Filter.apply(theEntity);
    }
}
