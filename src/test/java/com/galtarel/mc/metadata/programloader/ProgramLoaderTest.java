package com.galtarel.mc.metadata.programloader;

import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.metadata.program.IProgram;
import com.galtarel.mc.metadata.program.ProgramFactory;
import com.galtarel.mc.metadata.programcontainer.IProgramContainer;
import com.galtarel.mc.metadata.programcontainer.ProgramContainerFactory;
import com.galtarel.mc.metadata.view.IListColumn;
import com.galtarel.mc.metadata.view.IViewPanel;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Loads the shipped sample program POS015 of library MVXD.
 */
public class ProgramLoaderTest {
  static final String PATH = "src/main/webapp/WEB-INF/ViewDefinitions";

  @Test
  public void loadProgramWithItsPanels() {
    IProgramLoader loader = ProgramLoaderFactory.create(PATH);
    IProgram program = ProgramFactory.create("POS015", loader);
    assertTrue(loader.loadProgram(program, "MVXD", "GB", true));
    IPanel panel = program.get("POA015BC");
    assertNotNull("the record panel ends with the Panel element", panel);
    assertEquals(10, panel.get("WWCUNO").getLength());
    assertNotNull(program.getViewPanel("POA015BC", "GB"));

    assertTrue(loader.findProgram("POS015", "MVXD"));
    assertFalse(loader.findProgram("POS999", "MVXD"));
    assertFalse(loader.findProgram("POS015", "NOLIB"));
  }

  @Test
  public void programContainerGivesTheViewPanel() {
    IProgramContainer container = ProgramContainerFactory.create(PATH);
    List libraries = Collections.singletonList("MVXD");
    IViewPanel viewPanel = container.getViewPanel("POA015BC", libraries, "GB");
    assertEquals("POS015/B", viewPanel.getPanelHeader());
    assertEquals("Customer", viewPanel.getCaptions()[0].getCaption());
    assertEquals("WWCUNO", viewPanel.getEntryFields()[0].getName());
    assertEquals("F3", viewPanel.getFunctionKeys()[0].getFKey());
    IListColumn[] columns = viewPanel.getList().getListViews()[0].getListColumns();
    assertEquals("WSITNO", columns[0].getName());
    assertEquals(10, container.getPanel("POA015BC", libraries).getRecordLength());
  }
}
