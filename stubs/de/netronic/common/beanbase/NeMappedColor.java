// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// a colour looked up in a colour map by the value of one field of the painted entity;
// where the map has no entry, the base colour.
package de.netronic.common.beanbase;

import de.netronic.common.intface.NeIDynamicColor;
import de.netronic.common.intface.NeIEntity;

import java.awt.Color;

public class NeMappedColor extends Color implements NeIDynamicColor {
    private NeColorMap i_Map;
    private String i_Field;

    public NeMappedColor(Color p_Base, NeColorMap p_Map, String p_Field) {
        super(p_Base.getRGB(), true);
        i_Map = p_Map;
        i_Field = p_Field;
    }

    public Color getActualColor(Object refObject) {
        Object value = ((NeIEntity) refObject).getValue(i_Field);
        Color color = value == null ? null : i_Map.getColor(value);
        return color != null ? color : this;
    }
}
