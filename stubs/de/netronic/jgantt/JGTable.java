// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// the table left of the diagram.
package de.netronic.jgantt;

public class JGTable {
    private JGContentsDefinition i_ContentsDefinition = new JGContentsDefinition();

    public JGContentsDefinition getContentsDefinition() {
        return i_ContentsDefinition;
    }
}
