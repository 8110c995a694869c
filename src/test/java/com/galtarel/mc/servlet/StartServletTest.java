/*
 * Tests drive the start servlet through TestContainer, logging the test user on to the sample
 * program POS015 on an ERP server that the @Before method opens on a free port, then posting
 * commands with the returned SID and IID and matching the XML page text. Most tests go through
 * send, which logs on at its first call and reuses the ids in i_Ids for every later command, so
 * each test's steps run in order against one session. developmentLogon writes an edited copy of
 * the shipped view definition and a user properties file, points DevConfigPath at them for one
 * logon, and then restores the properties. The last test builds a panel and record by hand and
 * calls the chart builder directly, with no post.
 */
package com.galtarel.mc.servlet;

import static org.junit.Assert.*;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.engine.IProtocolEngine;
import com.galtarel.mc.metadata.field.FieldFactory;
import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.metadata.panel.PanelFactory;
import com.galtarel.mc.metadata.view.Chart;
import com.galtarel.mc.metadata.view.ViewPanel;
import com.galtarel.mc.session.ISessionInstance;
import com.galtarel.mc.session.SessionHandler;
import com.galtarel.mc.util.Context;
import com.galtarel.mc.util.TestWebapp;
import com.galtarel.mc.xmlgenerator.IXmlGenerator;
import com.galtarel.mc.xmlgenerator.XmlChart;
import com.galtarel.mc.xmlgenerator.XmlGeneratorFactory;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StartServletTest {
  /**
   * Opened before and closed after every test, so no server stays listening between tests.
   */
  private ServerSocket i_Server;
  private StartServlet i_Servlet = new StartServlet();
  private TestContainer i_Container = new TestContainer();

  @Before
  public void start() throws Exception {
    // Initialises the servlet with the container's proxy and sets MvxPort to this server's port,
    // so the servlet's logons reach it.
    i_Server = i_Container.start(i_Servlet);
  }

  @After
  public void stop() throws Exception {
    i_Server.close();
  }

  /**
   * Each call replaces the container's parameters and answer buffer, so the text returned belongs
   * to this post alone.
   */
  private String request(String[] p_Parameters) throws Exception {
    return i_Container.post(i_Servlet, p_Parameters);
  }

  private static int rows(String p_Xml) {
    // Counts list rows by splitting on "<LR ": a page with rows R1 and R2 splits into three
    // pieces, giving 2.
    return p_Xml.split("<LR ").length - 1;
  }

  private static String value(String p_Xml, String p_Tag) {
    return TestContainer.value(p_Xml, p_Tag);
  }

  /**
   * Parameter pairs SID, IID, CMDTP, CMDVAL; slots 5 and 7 take each command's type and value.
   * Null until the first send, and since JUnit makes a new instance for each test method, every
   * test logs on once.
   */
  private String[] i_Ids;

  /**
   * ANNA's logon to the sample program in development mode (DEV=true), with its view definition
   * the shipped one in which each text p_Replace[i] is replaced by p_Replace[i + 1].
   */
  static String developmentLogon(TestContainer p_Container, StartServlet p_Servlet, String[] p_Replace) throws Exception {
    // Written under the webapp root so the servlet's development configuration can find it there.
    File views = new File(TestWebapp.root(), "devviews");
    String view = new String(Files.readAllBytes(new File(TestWebapp.root(), "WEB-INF/ViewDefinitions/MVXD/PO/POS015.xml").toPath()), "UTF-8");
    // Pairs are applied in order, each replacing every occurrence; an odd-length array fails at
    // p_Replace[i + 1] with an index exception.
    for(int i = 0; i < p_Replace.length; i += 2)
      view = view.replace(p_Replace[i], p_Replace[i + 1]);
    // Creates DEVL/PO first so that the write below has its directory; DEVL is the viewpath named
    // in the properties file.
    new File(views, "DEVL/PO").mkdirs();
    Files.write(new File(views, "DEVL/PO/POS015.xml").toPath(), view.getBytes("UTF-8"));
    // Named after the user who logs on, with the view root and the folder to read views from.
    Files.write(new File(views, "ANNA.properties").toPath(), ("rootviewpath=" + views.getPath() + "\nviewpath=DEVL\n").getBytes("UTF-8"));
    // initProperties must follow the change, or the logon would not see DevConfigPath.
    Context.getProperties().setProperty("DevConfigPath", views.getPath());
    Context.initProperties();
    try {
      return p_Container.post(p_Servlet, new String[] {"UID", "ANNA", "PWD", "secret", "PGM", "POS015", "DEV", "true"});
    }
    finally {
      // Runs even when the logon throws, as chartOfATypeWithoutParent expects it to, so later
      // logons in the same JVM fall back to the shipped views.
      Context.getProperties().remove("DevConfigPath");
      Context.initProperties();
    }
  }

  /**
   * The command to the sample program POS015 (started at the first call) with more parameters.
   */
  private String send(String p_Type, String p_Value, String... p_More) throws Exception {
    // The first call logs on without a command and keeps the session and instance ids for all
    // later calls.
    if(i_Ids == null) {
      String xml = request(new String[] {"UID", "ANNA", "PWD", "secret", "PGM", "POS015"});
      i_Ids = new String[] {"SID", value(xml, "SID"), "IID", value(xml, "IID"), "CMDTP", null, "CMDVAL", null};
    }
    i_Ids[5] = p_Type;
    i_Ids[7] = p_Value;
    // copyOf pads the array with nulls that arraycopy then fills: the eight id entries plus
    // "SELROWS", "R2" make ten entries. A null p_Value is posted as a null CMDVAL.
    String[] parameters = Arrays.copyOf(i_Ids, i_Ids.length + p_More.length);
    System.arraycopy(p_More, 0, parameters, i_Ids.length, p_More.length);
    return request(parameters);
  }

  @Test
  public void logonRunProgramAndPressKeys() throws Exception {
    String xml = request(new String[] {"UID", "ANNA", "PWD", "secret", "PGM", "POS015"});
    assertTrue(xml, xml.contains("<Cap><Pos l=\"1\" t=\"1\" w=\"10\"/>Customer</Cap>"));
    assertTrue(xml, xml.contains("<Constr maxL=\"10\" type=\"CHAR\"/>C1001</EFld>"));
    assertTrue(xml, xml.contains("<LR name=\"R3\"><LC name=\"R3C1\">B-330</LC><LC name=\"R3C2\">Hinge</LC><LC name=\"R3C3\" just=\"R\">12.00</LC><LC name=\"R3C4\">1710144000000</LC>"));
    assertTrue(xml, xml.contains("<FKey val=\"F3\">Exit</FKey>"));
    // The ampersand of the link's query comes out as the character reference &#x26; in the page.
    assertTrue(xml, xml.contains("<DL url=\"http://127.0.0.1:8080/documents/item?company=100&#x26;user=ANNA\""));

    String sid = value(xml, "SID");
    String iid = value(xml, "IID");
    // Entering customer C2002 reloads the list; the missing R3 shows that this customer's list is
    // shorter.
    xml = request(new String[] {"SID", sid, "IID", iid, "CMDTP", "KEY", "CMDVAL", "ENTER", "WWCUNO", "C2002"});
    assertTrue(xml, xml.contains(">C2002</EFld>"));
    assertTrue(xml, xml.contains("<LC name=\"R2C1\">C-020</LC>"));
    assertFalse(xml, xml.contains("R3"));

    // F3 leaves the program and returns the start page with no panels.
    xml = request(new String[] {"SID", sid, "IID", iid, "CMDTP", "KEY", "CMDVAL", "F3"});
    assertTrue(xml, xml.contains("<StartPage />"));
    assertFalse(xml, xml.contains("<Panels>"));

    // RUN without an IID starts the program again in the same session, which must give a new
    // instance id.
    xml = request(new String[] {"SID", sid, "CMDTP", "RUN", "CMDVAL", "POS015"});
    assertTrue(xml, xml.contains("<LC name=\"R3C1\">B-330</LC>"));
    assertFalse(iid, iid.equals(value(xml, "IID")));
  }

  @Test
  public void logonWithoutProgramShowsStartPage() throws Exception {
    String xml = request(new String[] {"UID", "ANNA", "PWD", "secret"});
    assertTrue(xml, xml.contains("<StartPage />"));
    assertFalse(xml, xml.contains("<Msg>"));
  }

  @Test
  public void pageStylesheetMakesForm() throws Exception {
    String xml = request(new String[] {"UID", "ANNA", "PWD", "secret", "PGM", "POS015"});
    StringWriter html = new StringWriter();
    // The stylesheet path is relative to the working directory, so the test must run from the
    // project root.
    TransformerFactory.newInstance().newTransformer(new StreamSource(new File("src/main/webapp/xsl/mne.xsl")))
      .transform(new StreamSource(new StringReader(xml)), new StreamResult(html));
    String page = html.toString();
    assertTrue(page, page.contains("<form method=\"POST\" action=\"http://localhost:8080/servlet/MvxMCSvt\">"));
    assertTrue(page, page.contains("name=\"SID\" value=\"" + value(xml, "SID") + "\""));
    assertTrue(page, page.contains("name=\"IID\" value=\"" + value(xml, "IID") + "\""));
    assertTrue(page, page.contains("name=\"WWCUNO\" value=\"C1001\""));
    // Counts the elements named SELROWS in the HTML: splitting on the name gives one more piece
    // than there are matches.
    assertEquals(3, page.split("name=\"SELROWS\"").length - 1);
    assertTrue(page, page.contains("<td>Hinge</td>"));
  }

  @Test
  public void optionsDisplayAndChangeOfTheSelectedRow() throws Exception {
    // %s takes the access code: WD where the display option protects the field, WE where the
    // change option lets it be edited.
    String quantity = "<EFld name=\"WSORQT\" acc=\"%s\" just=\"R\"><Pos l=\"12\" t=\"3\" w=\"9\"/><Constr maxL=\"9\" type=\"CHAR\"/>500.50</EFld>";
    String xml = send("LSTOPT", "5", "SELROWS", "R2");
    // IN41 of the display protects the field
    assertTrue(xml, xml.contains(String.format(quantity, "WD")) && xml.contains(">A-210</EFld>"));
    // F12 leaves the display and returns to the list with the quantity unchanged.
    assertTrue(send("KEY", "F12").contains("<LC name=\"R2C3\" just=\"R\">500.50</LC>"));
    assertTrue(send("LSTOPT", "2", "SELROWS", "R2").contains(String.format(quantity, "WE")));
    // ENTER with a new quantity stores it; the list shows 77 with two decimals.
    xml = send("KEY", "ENTER", "WSORQT", "77");
    assertTrue(xml, xml.contains("<LC name=\"R2C3\" just=\"R\">77.00</LC>"));
  }

  @Test
  public void deleteAfterTheConfirm() throws Exception {
    // Option 4 first shows a confirm dialog; F12 cancels it and the row stays, ENTER confirms and
    // R3 is gone.
    String xml = send("LSTOPT", "4", "SELROWS", "R3");
    assertTrue(xml, xml.contains(">Delete the order line of item B-330?</Cap><Btn name=\"dbtnok\""));
    assertTrue(send("KEY", "F12").contains("<LR name=\"R3\">"));
    send("LSTOPT", "4", "SELROWS", "R3");
    xml = send("KEY", "ENTER");
    assertTrue(xml, xml.contains("<LR name=\"R2\">") && !xml.contains("R3"));
  }

  @Test
  public void clipboardOfTheSelectedRows() throws Exception {
    // Two SELROWS values are posted as one parameter with two values; the answer is a CTC root
    // rather than a page.
    String xml = send("CTC", null, "SELROWS", "R1", "SELROWS", "R3");
    assertTrue(xml, xml.startsWith("<Root><CTC>") && xml.contains("<LR name=\"R3\" sel=\"true\"><LC name=\"R3C1\">B-330</LC>"));
    assertEquals(4, xml.split("<LR ").length - 1);
  }

  @Test
  public void refusedLogon() throws Exception {
    String xml = request(new String[] {"UID", "ANNA", "PWD", "wrong", "PGM", "POS015"});
    assertEquals("107", value(xml, "Result"));
    assertTrue(xml, value(xml, "Msg").startsWith("User ANNA: Invalid password."));
  }

  @Test
  public void browseInItsModes() throws Exception {
    // F4 opens the browse; POS positions it, F17 gives the range fields, F13 another panel, F12
    // goes back, and option 1 takes the chosen value back to the order panel.
    String xml = send("KEY", "F4");
    assertEquals(4, rows(xml));
    assertEquals(3, rows(send("KEY", "ENTER", "POS", "C2")));
    assertTrue(send("KEY", "F17").contains("<EFld name=\"TO0\""));
    xml = send("KEY", "ENTER", "FROM0", "", "TO0", "C3003");
    assertTrue(xml, rows(xml) == 2 && xml.contains(">C3003</LC>"));
    assertTrue(send("KEY", "F13").contains("<Constr maxL=\"6\" maxD=\"-1\"/>100</EFld>"));
    assertEquals(2, rows(send("KEY", "F12")));
    xml = send("CTC", "", "SELROWS", "R2");
    assertTrue(xml, xml.startsWith("<Root><CTC>") && rows(xml) == 1 && xml.contains("<LR name=\"R2\"><LC name=\"R2C0\" acc=\"WD\">C3003</LC>"));

    xml = send("LSTOPT", "1", "SELROWS", "R1");
    assertTrue(xml, xml.contains(">C2002</EFld>") && rows(xml) == 2);
    // Opening the browse again and leaving it with F12 must keep the customer chosen before.
    send("KEY", "F4");
    xml = send("KEY", "F12");
    assertTrue(xml, xml.contains(">C2002</EFld>") && rows(xml) == 2);
  }

  @Test
  public void copyInGenericDialog() throws Exception {
    // Option 3 opens a generic dialog; F12 cancels it with the three rows kept, while ENTER with
    // FIELD1 copies the line to customer C2002.
    String xml = send("LSTOPT", "3", "SELROWS", "R1");
    assertTrue(xml, xml.contains("<Cap><Pos t=\"5\" l=\"20\" h=\"1\" w=\"20\"/>To customer</Cap><EFld name=\"FIELD1\" acc=\"WE\""));
    assertTrue(xml, xml.contains("<Head>Copy</Head><Sts>Copy the order line of item A-100</Sts>"));
    assertEquals(3, rows(send("KEY", "F12")));
    send("LSTOPT", "3", "SELROWS", "R1");
    send("KEY", "ENTER", "FIELD1", "C2002");
    xml = send("KEY", "ENTER", "WWCUNO", "C2002");
    assertTrue(xml, rows(xml) == 3 && xml.contains("<LC name=\"R3C1\">A-100</LC>"));
  }

  @Test
  public void textBlocksInTextDialog() throws Exception {
    // Option 11 lists the line's text blocks; options 2 and 5 change and display a block, 1
    // creates one, 4 with ENTER deletes it, and F3 returns to the order list.
    String xml = send("LSTOPT", "11", "SELROWS", "R1");
    assertTrue(xml, rows(xml) == 2 && xml.contains("<LC name=\"R2C1\" acc=\"WD\">SE</LC>"));
    assertTrue(send("LSTOPT", "2", "SELROWS", "R1").contains("acc=\"WE\" tab=\"322\"><Pos t=\"5\" l=\"2\" h=\"-1\" w=\"-1\"/>Pack in boxes of 50.\nKeep dry.</TextArea>"));
    send("KEY", "ENTER", "TX60", "Pack in boxes of 20.\nKeep dry.");
    xml = send("LSTOPT", "5", "SELROWS", "R1");
    assertTrue(xml, xml.contains("acc=\"WD\" tab=\"322\"><Pos t=\"5\" l=\"2\" h=\"-1\" w=\"-1\"/>Pack in boxes of 20.\nKeep dry.</TextArea>"));
    assertEquals(2, rows(send("KEY", "F12")));

    assertTrue(send("LSTOPT", "1").contains("<EFld name=\"TxvrTo\""));
    xml = send("KEY", "ENTER", "TxvrTo", "NOTE", "LncdTo", "GB");
    assertTrue(xml, rows(xml) == 3 && xml.contains("<LC name=\"R3C0\" acc=\"WD\">NOTE</LC>"));
    assertEquals(1, rows(send("LSTOPT", "4", "SELROWS", "R3")));
    assertEquals(2, rows(send("KEY", "ENTER")));
    xml = send("KEY", "F3");
    assertTrue(xml, xml.contains(">C1001</EFld>") && rows(xml) == 3);
  }

  @Test
  public void pageOfADevelopmentView() throws Exception {
    // The pairs add two dynamic menu options, a caption before the function keys, and a COM
    // element to the customer field.
    String xml = developmentLogon(i_Container, i_Servlet, new String[] {
      "<MenuItem value=\"11\">Text</MenuItem>", "<MenuItem value=\"11\">Text</MenuItem><MenuItem value=\"2\" dynamic=\"true\" recordFormat=\"POA015BC\" name=\"WWCUNO\"/><MenuItem value=\"5\" dynamic=\"true\" recordFormat=\"POA015E0\" name=\"WSITNO\"/>",
      "<FunctionKeys value=\"0001110000000000000000000\">", "<Caption><Position left=\"1\" top=\"14\" width=\"20\"/>Start &amp; stop</Caption><FunctionKeys value=\"0001110000000000000000000\">",
      "<EntryField name=\"WWCUNO\"><Position left=\"12\" top=\"1\" width=\"10\"/>", "<EntryField name=\"WWCUNO\"><Position left=\"12\" top=\"1\" width=\"10\"/><COM progId=\"Mne.Customer\"/>"});
    // a dynamic option whose field holds no '=' is the caption of the item's value; one of a
    // record that the screen does not show is left out
    assertTrue(xml, xml.contains("<BO val=\"11\">Text</BO><BO val=\"2\">C1001</BO></BasicOpts>"));
    // The &amp; of the view's caption is written as &#x26; in the page.
    assertTrue(xml, xml.contains("w=\"20\"/>Start &#x26; stop</Cap>"));

    // one generator for two pages: the second names the field's object once
    ISessionInstance instance = SessionHandler.get(value(xml, "SID"), value(xml, "IID"));
    // Calls the generator twice on the same session state; the object of the COM element must
    // appear once in the second result.
    IProtocolEngine engine = instance.getProtocolEngine();
    IXmlGenerator generator = XmlGeneratorFactory.create();
    generator.generate(instance, engine.getActiveFormats(), engine.getViewPanels());
    xml = generator.generate(instance, engine.getActiveFormats(), engine.getViewPanels());
    assertEquals(xml, 1, xml.split("<MNEAIObj>").length - 1);
  }

  @Test
  public void barChartOfBlankMaximumAndTicks() {
    // Each field is 5 long at offset 5 * i, so the nine fields cover offsets 0 to 40 and fill the
    // 45-byte record.
    IPanel panel = PanelFactory.create("GRAFMT");
    String[] names = {"Z4HEAD", "Z4LHEA", "Z4UHEA", "Z4MAXY", "Z4NTIC", "Z4TYPE", "Z4NCOL", "Z4NSER", "Z4DF01"};
    for(int i = 0; i < names.length; i++)
      panel.add(names[i], FieldFactory.create(names[i], i < 6 ? 0 : 1, 5, 5 * i, 0));
    panel.setRecordLength(45);
    RecordFormat record = new RecordFormat(panel);
    // One type, one column, one series and a single value 40, with Z4MAXY and Z4NTIC left blank.
    record.set("Z4TYPE", "1");
    record.set("Z4NCOL", "1");
    record.set("Z4NSER", "1");
    record.set("Z4DF01", "40");
    ViewPanel view = new ViewPanel();
    view.setChart(new Chart());
    // blank maximum and ticks: the highest bar is the maximum, and 5 ticks divide it
    StringBuffer chart = new StringBuffer();
    // The first argument is passed as null; the builder appends its XML to the buffer.
    XmlChart.handleGRAFMT(null, record, view, chart);
    assertTrue(chart.toString(), chart.indexOf(" cmaxY=\"40.0\" cminY=\"0.0\" cnTic=\"5.0\"") > 0);
    // with a blank maximum the ticks given stay
    record.set("Z4NTIC", "4");
    chart = new StringBuffer();
    XmlChart.handleGRAFMT(null, record, view, chart);
    assertTrue(chart.toString(), chart.indexOf(" cmaxY=\"40.0\" cminY=\"0.0\" cnTic=\"4.0\"") > 0);
  }
}
