package com.galtarel.mc.negantt;

import de.netronic.common.intface.NeIDynamicColor;
import de.netronic.common.intface.NeIEntity;

import java.awt.Color;

/**
 * This class handles GANTT bar coloring based on an attribute value of
 * the entity displayed as bar.
 * <p>
 * It gets the color as an integer attribute of the entity.
 * The name of the attribute is given by
 * <A>NeGanttXMLNames.EL_COLOR</A>. It contains the red, green and blue
 * RGB values as 1 byte per color code like 0x00FF88
 * The color codes are specified by 2 hexadecimal digits.
 * <p>
 * For example. the following table gives some values:<pre>
 * Color		Code
 * black		0
 * white		0xFFFFFF
 * gray 		0x808080
 * magenta		0XFF00FF
 *</pre>
 *
 */

public final class StatusColor extends Color implements NeIDynamicColor {

	/**
	 * Creates a new color proxy.
	 */
    public StatusColor() {
		// The inherited colour is fixed black. The colour actually painted comes per entity from
		// getActualColor, so reading this object as a plain Color gives black.
		super(0,0,0);
	}

	/**
	 * This method returns the current color of the given entity.
	 * The current implementation expects that the attribute
	 * <A>NeGanttXMLNames.EL_COLOR</A> contains an integer whose last three
	 * bytes contain the red, green and blue values.
	 *
	 * @param refObject The entity whose color is requested.
	 * @return Color The color object that should be used for painting the
	 * specified entity.
	 */
    public Color getActualColor(Object refObject) {
		// A non-entity argument fails this cast with a ClassCastException. A null passes the cast
		// and then fails on the call below.
		NeIEntity Ent = (NeIEntity) refObject;
        // The int constructor uses only the low 24 bits and always gives full opacity. For
        // example, 0x12FF0088 yields red 255, green 0, blue 136.
        return new Color(Ent.getValueAsInt(NeGanttXMLNames.EL_COLOR));
	}

} // End of class StatusColor
