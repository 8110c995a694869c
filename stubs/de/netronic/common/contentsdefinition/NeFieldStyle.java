// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// font and colours of a table field.
package de.netronic.common.contentsdefinition;

import java.awt.Color;
import java.awt.Font;

public class NeFieldStyle {
    public Font i_Font;
    public Color i_Foreground;
    public Color i_Background;

    // p_Alignment is not used by the plain drawing: text is drawn left aligned.
    public NeFieldStyle(Font p_Font, int p_Alignment, Color p_Foreground, Color p_Background) {
        i_Font = p_Font;
        i_Foreground = p_Foreground;
        i_Background = p_Background;
    }
}
