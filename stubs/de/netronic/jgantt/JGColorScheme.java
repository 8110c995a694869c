// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// the colours of the bars or of the diagram rows. A colour that is a NeIDynamicColor is asked
// for the colour of each entity when it is painted.
package de.netronic.jgantt;

import java.awt.Color;

public class JGColorScheme {
    Color i_Color;
    Color i_AlternateColor;
    Color i_BorderColor;
    Color i_TextColor;

    // The marked and selected colours are not used by the plain drawing: a marked bar gets a frame.
    public JGColorScheme(Color p_Color, Color p_AlternateColor, Color p_MarkedColor,
            Color p_SelectedColor, Color p_BorderColor, Color p_TextColor) {
        i_Color = p_Color;
        i_AlternateColor = p_AlternateColor;
        i_BorderColor = p_BorderColor;
        i_TextColor = p_TextColor;
    }

    public Color getAlternateColor() {
        return i_AlternateColor;
    }

    public void setAlternateColor(Color p_Color) {
        i_AlternateColor = p_Color;
    }
}
