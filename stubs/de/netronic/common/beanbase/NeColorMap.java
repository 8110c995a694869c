// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// colours by value (keys compare as text, so Integer 2 matches the value "2").
package de.netronic.common.beanbase;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class NeColorMap {
    private Map i_Colors = new HashMap();

    public void addEntry(Object p_Key, Color p_Color) {
        i_Colors.put(String.valueOf(p_Key), p_Color);
    }

    Color getColor(Object p_Value) {
        return (Color) i_Colors.get(String.valueOf(p_Value));
    }
}
