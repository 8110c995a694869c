package com.galtarel.mc.xmlgenerator;

import com.galtarel.mc.session.ISession;
import com.galtarel.mc.session.SessionHandler;
import com.galtarel.mc.util.TestWebapp;

import erpserver.ErpServer;

import java.io.File;
import java.io.StringReader;
import java.net.ServerSocket;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Test helper: the ERP server stand-in on a free loopback port with Context on a copy of the
 * shipped tree, a logged on session, and the XML that the generator gives parsed and read by XPath.
 */
public final class TestXml {
  public static ServerSocket i_Server;

  public static ServerSocket start() throws Exception {
    TestWebapp.root();
    i_Server = ErpServer.start(0, new File("stubs/erpserver/data"));
    return i_Server;
  }

  /**
   * @return a session of user ANNA of the stand-in data, logged on as the start servlet does
   */
  public static ISession logon() {
    ISession session = SessionHandler.create("127.0.0.1", i_Server.getLocalPort(), 4, null);
    session.setUserID("ANNA");
    if (session.getMvxServer().logon("ANNA", "secret") != 401)
      throw new IllegalStateException("logon refused");
    return session;
  }

  /**
   * Parses the text: it must be well formed.
   */
  public static Document parse(String p_Xml) throws Exception {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(p_Xml)));
  }

  public static String x(Document p_Doc, String p_Path) throws Exception {
    return XPathFactory.newInstance().newXPath().evaluate(p_Path, p_Doc);
  }

  public static int count(Document p_Doc, String p_Path) throws Exception {
    return ((NodeList)XPathFactory.newInstance().newXPath().evaluate(p_Path, p_Doc, XPathConstants.NODESET)).getLength();
  }
}
