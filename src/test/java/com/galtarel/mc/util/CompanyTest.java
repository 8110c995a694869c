/*
 * Opens the ERP server on a free port for each test and asks Company for the test user's companies
 * and divisions, as XML and as a list of four-string rows, one per division. After the calls it
 * reads SessionHandler's private static i_Sessions map by reflection and expects it empty. The
 * refused cases check the error XML form, a null list for an unknown user, and that a port with no
 * server gives the same error text as a wrong password.
 */
package com.galtarel.mc.util;

import static org.junit.Assert.*;

import com.galtarel.mc.session.SessionHandler;

import erpserver.ErpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CompanyTest {
  private ServerSocket i_Server;

  @Before
  public void startServer() throws Exception {
    i_Server = ErpServer.start(0, new File("stubs/erpserver/data"));
  }

  @After
  public void stopServer() throws Exception {
    i_Server.close();
  }

  private static Map sessions() throws Exception {
    Field field = SessionHandler.class.getDeclaredField("i_Sessions");
    field.setAccessible(true);
    return (Map)field.get(null);
  }

  @Test
  public void companiesOfTheServer() throws Exception {
    Company company = new Company();
    String xml = company.getCompanies("127.0.0.1", i_Server.getLocalPort(), "ANNA", "secret");
    assertTrue(xml, xml.endsWith("<Root><Cmp id=\"100\" name=\"Galtarel Trading\"><Divi id=\"AAA\" name=\"Main division\"/>"
      + "<Divi id=\"BBB\" name=\"North division\"/></Cmp><Cmp id=\"200\" name=\"Galtarel Services\">"
      + "<Divi id=\"CCC\" name=\"Service division\"/></Cmp></Root>"));
    List list = company.getCompaniesList("127.0.0.1", i_Server.getLocalPort(), "ANNA", "secret");
    // Three rows, one per division; the third holds the second company's only division.
    assertEquals(3, list.size());
    assertArrayEquals(new String[] {"200", "Galtarel Services", "CCC", "Service division"}, (String[])list.get(2));
    assertTrue(sessions().isEmpty());
  }

  @Test
  public void refusedLogon() throws Exception {
    Company company = new Company();
    String error = company.getCompanies("127.0.0.1", i_Server.getLocalPort(), "ANNA", "wrong");
    assertTrue(error, error.matches("<error><message value=\"[^\"]+\" /></error>"));
    assertNull(company.getCompaniesList("127.0.0.1", i_Server.getLocalPort(), "NOBODY", "secret"));
    // no server on the port
    ServerSocket closed = new ServerSocket(0);
    closed.close();
    assertEquals(error, company.getCompanies("127.0.0.1", closed.getLocalPort(), "ANNA", "secret"));
    assertTrue(sessions().isEmpty());
  }
}
