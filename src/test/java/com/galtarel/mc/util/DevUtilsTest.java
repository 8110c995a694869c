/*
 * Runs DevUtils.initialize against a temporary DevConfigPath folder that holds per-user property
 * files and a copy of a sample view, then checks the session's development state, IDS settings,
 * help URL and field help load script. setUp starts the server through TestXml.start, points
 * DevConfigPath at the temporary folder and runs initProperties again. Each test writes the user
 * file before logon() and DevUtils.initialize, so the file's content at that moment decides the
 * outcome. tearDown closes the server and deletes the folder deepest first.
 */
package com.galtarel.mc.util;

import static com.galtarel.mc.xmlgenerator.TestXml.*;
import static org.junit.Assert.*;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.engine.IProtocolEngine;
import com.galtarel.mc.listcontainer.IListContainer;
import com.galtarel.mc.metadata.programcontainer.ProgramContainerFactory;
import com.galtarel.mc.mvxserver.MvxServer;
import com.galtarel.mc.session.ISession;
import com.galtarel.mc.session.ISessionInstance;
import com.galtarel.mc.xmlgenerator.IXmlGenerator;
import com.galtarel.mc.xmlgenerator.XmlGeneratorFactory;


import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Development mode from the per-user file under the DevConfigPath setting, and the field help
 * script of a list on a development view.
 */
public class DevUtilsTest {
  /**
   * Temporary DevConfigPath folder; the per-user files are written directly into it.
   */
  private static File i_Dev;
  /**
   * View root under i_Dev, holding libraries such as DEVL.
   */
  private static File i_Views;

  private static void write(File p_File, String p_Text) throws Exception {
    // mkdirs creates nested folders such as DEVL/PO before writing.
    p_File.getParentFile().mkdirs();
    Files.write(p_File.toPath(), p_Text.getBytes("UTF-8"));
  }

  @BeforeClass
  public static void setUp() throws Exception {
    start();
    i_Dev = Files.createTempDirectory("devconfig").toFile();
    i_Views = new File(i_Dev, "views");
    // The setting is changed in the live properties, and initProperties then runs again.
    Context.getProperties().setProperty("DevConfigPath", i_Dev.getPath());
    assertTrue(Context.initProperties());
    // the sample program in library DEVL of the development views, its Name column the field help
    String view = new String(Files.readAllBytes(new File(TestWebapp.root(), "WEB-INF/ViewDefinitions/MVXD/PO/POS015.xml").toPath()), "UTF-8");
    // replaceFirst gives a langId only to the first <Caption>Name</Caption> of the copied view.
    write(new File(i_Views, "DEVL/PO/POS015.xml"), view.replaceFirst("<Caption>Name</Caption>", "<Caption langId=\"WOB0CC0\">Name</Caption>"));
  }

  @AfterClass
  public static void tearDown() throws Exception {
    i_Server.close();
    // Sorting in reverse order deletes files before their folders, since Files.delete fails on a
    // non-empty folder.
    List files = Files.walk(i_Dev.toPath()).sorted(Comparator.reverseOrder()).collect(Collectors.toList());
    for (int i = 0; i < files.size(); i++)
      Files.delete((Path)files.get(i));
  }

  @Test
  public void developmentModeFromTheUserFile() throws Exception {
    write(new File(i_Dev, "ANNA.properties"), "rootviewpath=" + i_Views.getPath() + "\nviewpath= DEVL;MVXD \n");
    ISession session = logon();
    Map request = new HashMap();
    request.put("SRVLOC", "Central");
    assertTrue(DevUtils.initialize(request, session, "true"));
    assertTrue(session.isDEVMode());
    assertEquals(Arrays.asList(new String[] {"DEVL", "MVXD"}), session.getLibraries());
    assertNotSame(ProgramContainerFactory.create(), session.getProgramContainer());
    assertEquals("POS015", session.getProgramContainer().get("POS015", Arrays.asList(new String[] {"DEVL"})).getName());
    assertNull(session.getIdsSystem());
    MvxServer server = (MvxServer)session.getServerAPI();
    assertTrue(server.isDEVMode() && server.isCentral());

    // an IDS system reads the user's folder; its help lies under the view root
    write(new File(i_Dev, "ANNA/MNE.properties"), "rootviewpath=" + i_Views.getPath() + "\nviewpath=DEVL\n");
    session = logon();
    // A value other than "true" is taken as the IDS system name, here PP1.
    assertTrue(DevUtils.initialize(new HashMap(), session, "PP1"));
    assertEquals("PP1 " + i_Views.getPath() + " [DEVL]", session.getIdsSystem() + " " + session.getIdsRootPath() + " " + session.getLibraries());
    String page = XmlGeneratorFactory.create().generate(session, new HashMap());
    // The help URL is built as view root, system, Help and language: root/PP1/Help/GB.
    assertEquals(i_Views.getPath() + "/PP1/Help/GB", x(parse(page), "//HelpURL"));

    // both paths are needed
    write(new File(i_Dev, "ANNA.properties"), "rootviewpath=" + i_Views.getPath() + "\nviewpath=  \n");
    session = logon();
    assertFalse(DevUtils.initialize(new HashMap(), session, "true"));
    assertFalse(session.isDEVMode());
    assertSame(ProgramContainerFactory.create(), session.getProgramContainer());
  }

  @Test
  public void fieldHelpOfTheSelectedRow() throws Exception {
    write(new File(i_Dev, "ANNA.properties"), "rootviewpath=" + i_Views.getPath() + "\nviewpath=DEVL\n");
    ISession session = logon();
    assertTrue(DevUtils.initialize(new HashMap(), session, "true"));
    ISessionInstance instance = session.startProgram("POS015");
    IProtocolEngine engine = instance.getProtocolEngine();
    ((RecordFormat)((List)engine.getActiveFormats().get(0)).get(0)).set("WWCUNO", "C1001");
    engine.pressKey("ENTER");
    IXmlGenerator generator = XmlGeneratorFactory.create();
    generator.generate(instance, engine.getActiveFormats(), engine.getViewPanels());
    IListContainer list = engine.getListContainer();
    // Row index 2 is the third row; its value holds a quote and a backslash, so escaping can be
    // checked.
    list.getRow(2).set("WSITDS", "It's a\\b");

    // A null selection leaves no load script.
    SpecialCase.handleFieldHelp(instance, list, null);
    assertNull(instance.getLoadScript());
    // the first selected row (1-based) counts; quotes and backslashes are escaped for the script
    SpecialCase.handleFieldHelp(instance, list, new int[] {3, 1});
    // Selection {3, 1} takes 3, which is the third row and its value It's a\b; the quote and the
    // backslash each get a backslash in the script.
    assertEquals("openFieldHelp('It\\'s a\\\\b');", instance.getLoadScript());
    String page = generator.generate(instance, engine.getActiveFormats(), engine.getViewPanels());
    assertEquals("openFieldHelp('It\\'s a\\\\b');", x(parse(page), "//ControlData/OnLoad"));
    // Generating the page consumes the script, so it is emitted once only.
    assertNull(instance.getLoadScript());
  }
}
