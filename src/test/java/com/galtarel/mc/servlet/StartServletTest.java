package com.galtarel.mc.servlet;

import static org.junit.Assert.*;

import com.galtarel.mc.util.Context;
import com.galtarel.mc.util.TestWebapp;

import erpserver.ErpServer;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StartServletTest {
  private ServerSocket i_Server;
  private StartServlet i_Servlet = new StartServlet();
  private Map i_Parameters = new HashMap();
  private StringWriter i_Answer;

  /**
   * One stand-in for the servlet container's objects: config, context, request and response.
   */
  private Object i_Container = Proxy.newProxyInstance(getClass().getClassLoader(),
    new Class[] {ServletConfig.class, ServletContext.class, HttpServletRequest.class, HttpServletResponse.class},
    new InvocationHandler() {
      public Object invoke(Object p_Proxy, Method p_Method, Object[] p_Args) throws Exception {
        String name = p_Method.getName();
        if("getServletContext".equals(name))
          return p_Proxy;
        if("getRealPath".equals(name))
          return TestWebapp.root().getPath();
        if("getParameter".equals(name))
          return i_Parameters.get(p_Args[0]);
        if("getParameterMap".equals(name)) {
          Map map = new HashMap();
          for(Iterator it = i_Parameters.keySet().iterator(); it.hasNext();) {
            Object key = it.next();
            map.put(key, new String[] {(String)i_Parameters.get(key)});
          }
          return map;
        }
        if("getWriter".equals(name))
          return new PrintWriter(i_Answer = new StringWriter());
        return null;
      }
    });

  @Before
  public void start() throws Exception {
    i_Server = ErpServer.start(0, new File("stubs/erpserver/data"));
    i_Servlet.init((ServletConfig)i_Container);
    Context.getProperties().setProperty("MvxPort", String.valueOf(i_Server.getLocalPort()));
  }

  @After
  public void stop() throws Exception {
    i_Server.close();
  }

  private String request(String[] p_Parameters) throws Exception {
    i_Parameters.clear();
    for(int i = 0; i < p_Parameters.length; i += 2)
      i_Parameters.put(p_Parameters[i], p_Parameters[i + 1]);
    i_Servlet.doPost((HttpServletRequest)i_Container, (HttpServletResponse)i_Container);
    return i_Answer.toString();
  }

  private static String value(String p_Xml, String p_Tag) {
    return p_Xml.substring(p_Xml.indexOf("<" + p_Tag + ">") + p_Tag.length() + 2, p_Xml.indexOf("</" + p_Tag + ">"));
  }

  @Test
  public void logonRunProgramAndPressKeys() throws Exception {
    String xml = request(new String[] {"UID", "ANNA", "PWD", "secret", "PGM", "POS015"});
    assertTrue(xml, xml.contains("<Cap><Pos l=\"1\" t=\"1\" w=\"10\"/>Customer</Cap>"));
    assertTrue(xml, xml.contains("<Constr maxL=\"10\" type=\"CHAR\"/>C1001</EFld>"));
    assertTrue(xml, xml.contains("<LR name=\"R3\"><LC name=\"R3C1\">B-330</LC><LC name=\"R3C2\">Hinge</LC><LC name=\"R3C3\" just=\"R\">12.00</LC></LR></LRows>"));
    assertTrue(xml, xml.contains("<FKey val=\"F3\">Exit</FKey>"));
    assertTrue(xml, xml.contains("<DL url=\"http://127.0.0.1:8080/documents/item?company=100&#x26;user=ANNA\""));

    String sid = value(xml, "SID");
    String iid = value(xml, "IID");
    xml = request(new String[] {"SID", sid, "IID", iid, "CMDTP", "KEY", "CMDVAL", "ENTER", "WWCUNO", "C2002"});
    assertTrue(xml, xml.contains(">C2002</EFld>"));
    assertTrue(xml, xml.contains("<LC name=\"R2C1\">C-020</LC>"));
    assertFalse(xml, xml.contains("R3"));

    xml = request(new String[] {"SID", sid, "IID", iid, "CMDTP", "KEY", "CMDVAL", "F3"});
    assertTrue(xml, xml.contains("<StartPage />"));
    assertFalse(xml, xml.contains("<Panels>"));
  }

  @Test
  public void refusedLogon() throws Exception {
    String xml = request(new String[] {"UID", "ANNA", "PWD", "wrong", "PGM", "POS015"});
    assertEquals("107", value(xml, "Result"));
    assertTrue(xml, value(xml, "Msg").startsWith("User ANNA: Invalid password."));
  }
}
