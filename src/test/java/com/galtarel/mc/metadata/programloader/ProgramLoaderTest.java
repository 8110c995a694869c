/*
 * Loads the shipped POS015 metadata of library MVXD from ViewDefinitions and checks its panels,
 * view panels and program lookup. It then loads a program written to a temporary folder, and
 * checks that the field, panel and program comparators call equal items equal.
 */
package com.galtarel.mc.metadata.programloader;

import com.galtarel.mc.metadata.field.FieldCompare;
import com.galtarel.mc.metadata.field.FieldFactory;
import com.galtarel.mc.metadata.field.IField;
import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.metadata.panel.PanelCompare;
import com.galtarel.mc.metadata.panel.PanelFactory;
import com.galtarel.mc.metadata.program.IProgram;
import com.galtarel.mc.metadata.program.ProgramCompare;
import com.galtarel.mc.metadata.program.ProgramFactory;
import com.galtarel.mc.metadata.programcontainer.IProgramContainer;
import com.galtarel.mc.metadata.programcontainer.ProgramContainerFactory;
import com.galtarel.mc.metadata.view.IListColumn;
import com.galtarel.mc.metadata.view.IMenuItem;
import com.galtarel.mc.metadata.view.IViewPanel;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Loads the shipped sample program POS015 of library MVXD.
 */
public class ProgramLoaderTest {
  /**
   * Both tests of the shipped metadata read this folder.
   */
  static final String PATH = "src/main/webapp/WEB-INF/ViewDefinitions";

  @Test
  public void loadProgramWithItsPanels() {
    IProgramLoader loader = ProgramLoaderFactory.create(PATH);
    IProgram program = ProgramFactory.create("POS015", loader);
    // The arguments are program, library, language and a flag, here true.
    assertTrue(loader.loadProgram(program, "MVXD", "GB", true));
    IPanel panel = program.get("POA015BC");
    assertNotNull("the record panel ends with the Panel element", panel);
    assertEquals(10, panel.get("WWCUNO").getLength());
    assertNotNull(program.getViewPanel("POA015BC", "GB"));

    assertTrue(loader.findProgram("POS015", "MVXD"));
    assertFalse(loader.findProgram("POS999", "MVXD"));
    // A lookup needs both the program and the library: a wrong name or library fails.
    assertFalse(loader.findProgram("POS015", "NOLIB"));
  }

  @Test
  public void programContainerGivesTheViewPanel() {
    IProgramContainer container = ProgramContainerFactory.create(PATH);
    List libraries = Collections.singletonList("MVXD");
    // The view panel is looked up through the given library list, here MVXD only.
    IViewPanel viewPanel = container.getViewPanel("POA015BC", libraries, "GB");
    assertEquals("POS015/B", viewPanel.getPanelHeader());
    assertEquals("Customer", viewPanel.getCaptions()[0].getCaption());
    assertEquals("WWCUNO", viewPanel.getEntryFields()[0].getName());
    assertEquals("F3", viewPanel.getFunctionKeys()[0].getFKey());
    IListColumn[] columns = viewPanel.getList().getListViews()[0].getListColumns();
    assertEquals("WSITNO", columns[0].getName());
    // The record panel of the shipped program is 10 characters long.
    assertEquals(10, container.getPanel("POA015BC", libraries).getRecordLength());
  }

  @Test
  public void menuItemsAndListEntryFieldsOfAWrittenProgram() throws Exception {
    File dir = Files.createTempDirectory("meta").toFile();
    // The program file goes in folder XX under the library folder LIB, and the loader is pointed
    // at the temporary root.
    File file = new File(dir, "LIB/XX/XXS001.xml");
    file.getParentFile().mkdirs();
    // The XML has one panel with a 10-character record field, a context menu with a static item 5
    // and a dynamic item 1 named WWOPT, and a list whose single view has WWPOS as the entry field
    // of a column.
    Files.write(file.toPath(), ("<Root><Panels><Panel name=\"XXA001BC\"><RecordFields length=\"10\">"
        + "<RecordField name=\"WWPOS\" type=\"CHAR\" pos=\"0\" length=\"10\"/></RecordFields><Objects>"
        + "<ContextMenu><MenuItem value=\"5\">Display</MenuItem>"
        + "<MenuItem value=\"1\" dynamic=\"true\" name=\"WWOPT\">Create</MenuItem></ContextMenu>"
        + "<List name=\"L\" subfile=\"XXA001BS\"><ListView name=\"V1\"><ListColumns><ListColumn>"
        + "<EntryField name=\"WWPOS\"/></ListColumn></ListColumns></ListView></List>"
        + "</Objects></Panel></Panels></Root>").getBytes("UTF-8"));
    IProgramLoader loader = ProgramLoaderFactory.create(dir.getPath());
    IProgram program = ProgramFactory.create("XXS001", loader);
    assertTrue(loader.loadProgram(program, "LIB", "GB", true));
    IViewPanel viewPanel = program.getViewPanel("XXA001BC", "GB");
    IMenuItem[] options = viewPanel.getOptions();
    assertEquals("the item before the dynamic one stays", "5", options[0].getValue());
    assertEquals("1", options[1].getValue());
    // The dynamic item fills both the second and third slots with the same object, and the static
    // item stays first.
    assertSame(options[1], options[2]);
    assertEquals("a panel without entry fields searches its list",
        "WWPOS", viewPanel.findEntryField("WWPOS").getName());
    // Deletion goes innermost first, because a folder is deleted only when it is empty.
    file.delete();
    file.getParentFile().delete();
    file.getParentFile().getParentFile().delete();
    dir.delete();
  }

  @Test
  public void comparatorsCallEqualItemsEqual() {
    IField field = FieldFactory.create("WWCUNO", 0, 10, 0, 0);
    assertEquals(0, new FieldCompare().compare(field, field));
    IPanel panel = PanelFactory.create("POA015BC", new HashMap(), 2);
    assertEquals(0, new PanelCompare().compare(panel, panel));
    // No loader is passed, because the comparators only read the names and libraries set here.
    IProgram program = ProgramFactory.create("POS015", null);
    IProgram other = ProgramFactory.create("pos015", null);
    program.setLibrary("MVXD");
    other.setLibrary("mvxd");
    // The two programs differ only in the case of name and library, and every mode from
    // COMPARE_ACCESS to COMPARE_LIBRARY compares them as 0.
    for (int mode = ProgramCompare.COMPARE_ACCESS; mode <= ProgramCompare.COMPARE_LIBRARY; mode++)
      assertEquals("mode " + mode, 0, new ProgramCompare(mode, false).compare(program, other));
  }
}
