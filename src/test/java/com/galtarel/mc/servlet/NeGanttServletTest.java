package com.galtarel.mc.servlet;

import static org.junit.Assert.*;

import com.galtarel.mc.negantt.DateString;
import com.galtarel.mc.negantt.NeGanttServlet;
import com.galtarel.mc.xmlgenerator.XmlGeneratorException;

import java.net.ServerSocket;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The chart data of the sample program's list, served to the Gantt window, and the changes that
 * the window posts back: through the start servlet, NeGanttServlet and the ERP server stand-in.
 */
public class NeGanttServletTest {
  private static final String MOVED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><AppData><Data>"
    + "<Lines op=\"update\" userID=\"R3\"><WSSTRT>1710230400000</WSSTRT><WSSTOP>1710345600000</WSSTOP></Lines></Data></AppData>";
  private ServerSocket i_Server;
  private StartServlet i_Start = new StartServlet();
  private NeGanttServlet i_Gantt = new NeGanttServlet();
  private TestContainer i_Container = new TestContainer();

  @Before
  public void start() throws Exception {
    i_Server = i_Container.start(i_Start);
  }

  @After
  public void stop() throws Exception {
    i_Server.close();
  }

  private String page(String[] p_Parameters) throws Exception {
    return i_Container.post(i_Start, p_Parameters);
  }

  private String chart(String[] p_Parameters) throws Exception {
    i_Gantt.doPost(i_Container.request(p_Parameters), i_Container.response());
    return i_Container.answer();
  }

  private static String row(String p_Chart, String p_Row) {
    int start = p_Chart.indexOf("<Lines userID=\"" + p_Row + "\"");
    return start < 0 ? null : p_Chart.substring(start, p_Chart.indexOf("</Lines>", start));
  }

  private static String date(long p_Time) {
    return DateString.date2string(new Date(p_Time));
  }

  @Test
  public void chartOfTheListAndItsChanges() throws Exception {
    String page = page(new String[] {"UID", "ANNA", "PWD", "secret", "PGM", "POS015"});
    String sid = TestContainer.value(page, "SID");
    String iid = TestContainer.value(page, "IID");
    String key = sid + iid + "POA015GC";
    assertTrue(page, page.contains("<JGanttData name=\"" + key + "\">"));

    String chart = chart(new String[] {"panelKey", key});
    assertNull(row(chart, "R4"));
    assertTrue(chart, row(chart, "R3").contains("<WSSTRT>" + date(1710144000000L) + "</WSSTRT>"));
    assertTrue(chart, chart.contains("<config userID=\"SID\" op=\"insert\"><stringValue>" + sid + "</stringValue>"));
    assertTrue(chart, chart.contains("<config userID=\"IID\" op=\"insert\"><stringValue>" + iid + "</stringValue>"));
    assertTrue(chart, chart.contains("<config userID=\"Start\" op=\"insert\"><stringValue>WSSTRT</stringValue>"));
    String first = row(chart, "R1");

    // the Gantt window's post: the change log is the second value of data
    assertEquals("", chart(new String[] {"panelKey", key, "SID", sid, "IID", iid, "data", "", "data", MOVED}));
    chart = chart(new String[] {"panelKey", key});
    assertTrue(chart, row(chart, "R3").contains("<WSSTRT>" + date(1710230400000L) + "</WSSTRT><WSSTOP>" + date(1710345600000L) + "</WSSTOP>"));
    assertEquals(first, row(chart, "R1"));

    // the server kept the change: the next page shows it
    page = page(new String[] {"SID", sid, "IID", iid, "CMDTP", "KEY", "CMDVAL", "ENTER", "WWCUNO", "C1001"});
    assertTrue(page, page.contains("<LC name=\"R3C4\">1710230400000</LC><LC name=\"R3C5\">1710345600000</LC>"));
  }

  @Test
  public void unknownChartAndPostWithoutChanges() throws Exception {
    assertEquals("", chart(new String[] {"panelKey", "NOSUCHKEY"}));
    String page = page(new String[] {"UID", "ANNA", "PWD", "secret", "PGM", "POS015"});
    String sid = TestContainer.value(page, "SID");
    String iid = TestContainer.value(page, "IID");
    String key = sid + iid + "POA015GC";
    String chart = chart(new String[] {"panelKey", key});
    // a log that is no XML changes nothing, and the chart is stored again
    chart(new String[] {"panelKey", key, "SID", sid, "IID", iid, "data", "", "data", "nothing"});
    assertEquals(chart, chart(new String[] {"panelKey", key}));
    // a log that is broken XML is refused
    assertEquals("", chart(new String[] {"panelKey", key, "SID", sid, "IID", iid, "data", "", "data", "<?xml version=\"1.0\"?><AppData><Data>"}));
  }

  @Test
  public void chartOfATypeWithoutParent() throws Exception {
    // the rows' type Lines with no parent, as the table type JGanttTable of shared/reference
    String page = StartServletTest.developmentLogon(i_Container, i_Start, new String[] {"<complexType name=\"Lines\" parent=\"JGanttNode\">", "<complexType name=\"Lines\">"});
    String chart = chart(new String[] {"panelKey", TestContainer.value(page, "SID") + TestContainer.value(page, "IID") + "POA015GC"});
    assertTrue(chart, chart.contains("<calProfile>base</calProfile></Lines><ProfileTimeSpanRelations userID=\"\" op=\"insert\"><profile>base</profile><timespan>nonWork</timespan>"));
    assertNotNull(chart, row(chart, "R3"));

    // a date that the rows do not hold: the chart and its page fail
    try {
      StartServletTest.developmentLogon(i_Container, i_Start, new String[] {"<element name=\"color\"", "<element name=\"WSDLDT\" type=\"timePeriod\" field=\"WSDLDT\"/><element name=\"color\""});
      fail();
    }
    catch(XmlGeneratorException e) {
    }
  }
}
