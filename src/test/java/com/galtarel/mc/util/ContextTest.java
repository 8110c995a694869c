/*
 * Exercises Context on the tree copied by TestWebapp.root(). It covers loading settings and
 * picking up edits through a file watch, language constant and message lookups, writing the client
 * language scripts, loading the properties meta, the FileScanner listener path and the server
 * system list. Each test calls TestWebapp.root() first, so Context points at the shared copy
 * whichever test runs first. Tests that edit shared files put the original bytes back so later
 * tests see the shipped values. Waiting is done with fixed sleeps or with polling loops of at most
 * 100 steps of 100 ms.
 */
package com.galtarel.mc.util;

import com.galtarel.mc.language.IMvxLangHeader;
import com.galtarel.mc.mvxsystem.IMvxSys;
import com.galtarel.mc.util.prop.PropertiesFile;
import com.galtarel.mc.util.prop.PropertiesGroup;
import com.galtarel.mc.util.prop.PropertiesMetaLoader;
import com.galtarel.mc.util.prop.Property;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Context on a copy of the shipped tree: settings, reload, language texts, client language
 * files, properties meta and the system list.
 */
public class ContextTest {

  @Test
  public void settingsLoadAndReloadWhenTheFileChanges() throws Exception {
    // Points Context at the copied tree; the initProperties call below then runs again with the
    // appender attached.
    TestWebapp.root();
    // Collects the rendered messages of events at ERROR or above that are logged through the
    // Context logger during initProperties.
    final List errors = new ArrayList();
    // Events below ERROR are dropped, and requiresLayout returns false because only the rendered
    // message is kept.
    AppenderSkeleton appender = new AppenderSkeleton() {
      protected void append(LoggingEvent p_Event) {
        if (p_Event.getLevel().isGreaterOrEqual(Level.ERROR))
          errors.add(p_Event.getRenderedMessage());
      }
      public void close() {}
      public boolean requiresLayout() { return false; }
    };
    Logger.getLogger(Context.class).addAppender(appender);
    try {
      assertTrue(Context.initProperties());
    } finally {
      Logger.getLogger(Context.class).removeAppender(appender);
    }
    // Comparing with an empty list makes a failure print the logged errors themselves.
    assertEquals(new ArrayList(), errors);
    assertEquals(Arrays.asList(new String[] {"GB"}), Arrays.asList(Context.getLanguages()));
    assertEquals("1", Context.getVersion());
    assertEquals("http://localhost:8080/servlet/MvxMCSvt", Context.getURL());
    assertEquals("POST", Context.getFormMethod());
    assertEquals(5, Context.getMaxPrograms());
    // indexOf > 0 requires the ending text to be found past the first character of the file
    // contents.
    assertTrue(Context.getContainerEndProgramFile().indexOf("The program has ended.") > 0);

    File file = new File(Context.getPropertiesFilename());
    // ISO-8859-1 is used for reading and for both writes, so the restored bytes match the
    // original.
    String text = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
    Thread.sleep(1100); // the watch takes its first look before it reports changes
    // replaceFirst changes only the first "MaxPrograms=5"; if the text is not present the file is
    // rewritten unchanged, the loop runs out after about 10 s and the assert fails.
    Files.write(file.toPath(), text.replaceFirst("MaxPrograms=5", "MaxPrograms=12").getBytes("ISO-8859-1"));
    // Polls at most 100 times, 100 ms apart, so the watch has about 10 s to reload.
    for (int i = 0; i < 100 && Context.getMaxPrograms() != 12; i++)
      Thread.sleep(100);
    assertEquals(12, Context.getMaxPrograms());
    // Writes back the original text and waits for 5 again, so later tests read the shipped value.
    Files.write(file.toPath(), text.getBytes("ISO-8859-1"));
    for (int i = 0; i < 100 && Context.getMaxPrograms() != 5; i++)
      Thread.sleep(100);
    assertEquals(5, Context.getMaxPrograms());
  }

  @Test
  public void settingsStayWhileTheFileIsMissing() throws Exception {
    TestWebapp.root();
    File file = new File(Context.getPropertiesFilename());
    byte[] text = Files.readAllBytes(file.toPath());
    Thread.sleep(1100); // the watch takes its first look before it reports changes
    file.delete();
    try {
      Thread.sleep(2500); // the watch reports the missing file
      // While the file is gone the last loaded value is still returned, as the String "5".
      assertEquals("5", Context.getPropertyByName("MaxPrograms"));
    } finally {
      // The file is restored in finally, and the wait after it gives the watch time to reload
      // before other tests read settings.
      Files.write(file.toPath(), text);
      Thread.sleep(2500); // the watch reloads the file
    }
  }

  @Test
  public void languageTexts() throws Exception {
    TestWebapp.root();
    IMvxLangHeader constants = Context.getCst("GB");
    assertEquals("OK", constants.getAt("XO_0041"));
    assertEquals("Version changed.", constants.getAt("XT_0035"));
    // A key with no text comes back as the key itself.
    assertEquals("NO_0001", constants.getAt("NO_0001"));
    assertEquals("General error.", Context.getMsg("GB").getAt("XT_0002"));
    // An unknown language yields null both for constants and for messages.
    assertNull(Context.getCst("XX"));
    assertNull(Context.getMsg("XX"));
  }

  @Test
  public void clientLanguageFile() throws Exception {
    File root = TestWebapp.root();
    Context.createClientLanguageFiles(true);
    // The script is read as UTF-8 from javascripts/lang_GB.js under the copied root.
    String js = new String(Files.readAllBytes(new File(root, "javascripts/lang_GB.js").toPath()), "UTF-8");
    // Each text appears as a var LNG_ statement whose value is wrapped in unescape("...").
    assertTrue(js, js.indexOf("var LNG_OK = unescape(\"OK\");") >= 0);
    // two patterns on one line, with a ';' between them
    assertTrue(js, js.indexOf("var LNG_YES = unescape(\"Yes\"); var LNG_NO = unescape(\"No\");") >= 0);
    // Message texts are written into the same script as the constants.
    assertTrue(js, js.indexOf("unescape(\"General error.\")") >= 0);
  }

  @Test
  public void propertiesMeta() throws Exception {
    TestWebapp.root();
    PropertiesFile file = Context.getPropertiesFile();
    assertEquals("The settings of mne.properties", file.getComment());
    List groups = file.getPropertiesGroups();
    assertEquals(3, groups.size());
    PropertiesGroup group = (PropertiesGroup)groups.get(1);
    assertEquals("Communication", group.getName());
    Property port = (Property)group.getProperties().get(1);
    assertEquals("BasePort", port.getName());
    assertEquals("HTTP port", port.getCaption());
    assertEquals(1, port.getType());
    assertEquals(5, port.getMaxLength());
    assertEquals(2, ((Property)group.getProperties().get(2)).getType());
  }

  @Test
  public void propertiesMetaWithAnotherElement() throws Exception {
    // A minimal meta file whose single property has a Comment element and no caption, type or
    // length.
    File meta = File.createTempFile("propertiesMeta", ".xml");
    Files.write(meta.toPath(), ("<PropertiesFile><PropertiesGroup><Name>Sessions</Name><Properties><Property>"
      + "<Name>MaxPrograms</Name><Default>5</Default><Comment>Programs a session</Comment>"
      + "</Property></Properties></PropertiesGroup></PropertiesFile>").getBytes("UTF-8"));
    PropertiesFile file = PropertiesMetaLoader.load(meta.getPath());
    // The file is deleted right after load, so the checks below read only what load kept in
    // memory.
    meta.delete();
    assertEquals(1, file.getPropertiesGroups().size());
    List properties = ((PropertiesGroup)file.getPropertiesGroups().get(0)).getProperties();
    assertEquals(1, properties.size());
    assertEquals("Programs a session", ((Property)properties.get(0)).getComment());
  }

  /**
   * The 20 s timeout fails the test if the scanner hangs while a listener unobserves itself from
   * inside its own callback.
   */
  @Test(timeout = 20000)
  public void listenerUnobservesItsFileWhenItChanges() throws Exception {
    final File file = File.createTempFile("watched", ".txt");
    final FileScanner scanner = FileScanner.getInstance();
    final List changes = new ArrayList();
    // The listener records the change and then unobserves its file while the scanner is still
    // calling it.
    scanner.observeFile(file, new FileChangeListener() {
      public void fileChanged(File p_File) {
        changes.add(p_File);
        scanner.unobserveFile(p_File, this);
      }
    });
    Thread.sleep(1100); // the watch takes its first look before it reports changes
    Files.write(file.toPath(), "changed".getBytes("ISO-8859-1"));
    for (int i = 0; i < 100 && changes.isEmpty(); i++)
      Thread.sleep(100);
    // After unobserving, the file no longer appears among the observed files.
    assertFalse(scanner.getObservedFiles().contains(file));
    // Exactly one change is recorded, so no later scan called the listener again.
    assertEquals(1, changes.size());
    file.delete();
  }

  @Test
  public void systemList() throws Exception {
    TestWebapp.root();
    Context.refreshSystemList();
    // Each entry is a String[] of description, id and an empty third element.
    assertEquals("[Local ERP test server, SYS1, ]", systems());
    // Adding puts the new system at the end of the list.
    Context.addServerConfiguration(system("SYS2", "Second"));
    assertEquals("[Local ERP test server, SYS1, ][Second, SYS2, ]", systems());
    // Removal matches on the id alone; the description passed here is null.
    Context.removeServerConfiguration(system("SYS1", null));
    assertEquals("[Second, SYS2, ]", systems());
    File added = new File(Context.getMvxSysPath(), "SYS3.properties");
    Files.write(added.toPath(), "Description=Third\n".getBytes("ISO-8859-1"));
    Context.refreshSystemList();
    assertEquals("[Local ERP test server, SYS1, ][Third, SYS3, ]", systems());
    added.delete();
    // Refreshing after the delete puts the list back to the shipped file set for other tests.
    Context.refreshSystemList();
  }

  /**
   * Joins the list of each entry as printed by Arrays.asList, so {"Second","SYS2",""} becomes
   * "[Second, SYS2, ]".
   */
  private static String systems() {
    StringBuffer buffer = new StringBuffer();
    List list = Context.getMvxSysList();
    for (int i = 0; i < list.size(); i++)
      buffer.append(Arrays.asList((String[])list.get(i)));
    return buffer.toString();
  }

  /**
   * Minimal IMvxSys that carries only an id and a description.
   */
  private static IMvxSys system(final String p_Id, final String p_Description) {
    return new IMvxSys() {
      public String getId() { return p_Id; }
      public String getDescription() { return p_Description; }
    };
  }
}
