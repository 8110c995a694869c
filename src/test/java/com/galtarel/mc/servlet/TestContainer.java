/*
 * A single dynamic proxy implements the servlet config, context, request and response, all
 * answered by invoke; any method it does not handle returns null. request replaces both the
 * parameter map and the answer buffer, so answer must be read after each doPost and before the
 * next request, which post does for the start servlet. start opens the ERP server, initialises the
 * servlet with the proxy and then sets MvxPort.
 */
package com.galtarel.mc.servlet;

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
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * One stand-in for the servlet container's objects: config, context, request and response. A
 * parameter named twice has two values, as a query value and a form value of the same name.
 */
public class TestContainer implements InvocationHandler {
  /**
   * Maps each parameter name to a String array of one or two values.
   */
  private Map i_Parameters = new HashMap();
  private StringWriter i_Answer;
  final Object i_Proxy = Proxy.newProxyInstance(getClass().getClassLoader(),
    new Class[] {ServletConfig.class, ServletContext.class, HttpServletRequest.class, HttpServletResponse.class}, this);

  public Object invoke(Object p_Proxy, Method p_Method, Object[] p_Args) throws Exception {
    String name = p_Method.getName();
    if("getServletContext".equals(name))
      return p_Proxy;
    if("getRealPath".equals(name))
      return TestWebapp.root().getPath();
    if("getParameter".equals(name))
      return i_Parameters.containsKey(p_Args[0]) ? ((String[])i_Parameters.get(p_Args[0]))[0] : null;
    if("getParameterValues".equals(name))
      return i_Parameters.get(p_Args[0]);
    if("getParameterMap".equals(name))
      return i_Parameters;
    // A new buffer on each call: only text written through the last writer taken is kept.
    if("getWriter".equals(name))
      return new PrintWriter(i_Answer = new StringWriter());
    return null;
  }

  /**
   * @return the ERP server stand-in on a free port, which the started servlet logs on to
   */
  public ServerSocket start(StartServlet p_Servlet) throws Exception {
    ServerSocket server = ErpServer.start(0, new File("stubs/erpserver/data"));
    p_Servlet.init((ServletConfig)i_Proxy);
    Context.getProperties().setProperty("MvxPort", String.valueOf(server.getLocalPort()));
    return server;
  }

  public HttpServletRequest request(String[] p_Parameters) {
    i_Parameters = new HashMap();
    i_Answer = new StringWriter();
    for(int i = 0; i < p_Parameters.length; i += 2) {
      String[] old = (String[])i_Parameters.get(p_Parameters[i]);
      // A repeated name keeps its first value and takes the new one second: "data", "", "data",
      // MOVED gives {"", MOVED}; a third value replaces the second.
      String[] values = old == null ? new String[1] : new String[] {old[0], null};
      values[values.length - 1] = p_Parameters[i + 1];
      i_Parameters.put(p_Parameters[i], values);
    }
    return (HttpServletRequest)i_Proxy;
  }

  public HttpServletResponse response() {
    return (HttpServletResponse)i_Proxy;
  }

  public String answer() {
    return i_Answer.toString();
  }

  /**
   * @return the start servlet's answer to a post of the parameters
   */
  public String post(StartServlet p_Servlet, String[] p_Parameters) throws Exception {
    p_Servlet.doPost(request(p_Parameters), response());
    return answer();
  }

  public static String value(String p_Xml, String p_Tag) {
    // Takes the text between the first opening and first closing tag; the tag must have no
    // attributes. For "<SID>abc</SID>" the start is the tag's index plus 5.
    return p_Xml.substring(p_Xml.indexOf("<" + p_Tag + ">") + p_Tag.length() + 2, p_Xml.indexOf("</" + p_Tag + ">"));
  }
}
