package com.galtarel.mc.engine;

import static org.junit.Assert.*;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.listcontainer.IListContainer;
import com.galtarel.mc.session.ISession;
import com.galtarel.mc.session.SessionHandler;
import com.galtarel.mc.util.DevUtils;
import com.galtarel.mc.util.TestWebapp;

import erpserver.ErpServer;

import java.io.File;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ProtocolEngineTest {

  private static RecordFormat control(IProtocolEngine p_Engine) {
    return (RecordFormat)((List)p_Engine.getActiveFormats().get(0)).get(0);
  }

  @Test
  public void screensKeysAndEnd() throws Exception {
    TestWebapp.root();
    ServerSocket server = ErpServer.start(0, new File("stubs/erpserver/data"));
    try {
      ISession session = SessionHandler.create("127.0.0.1", server.getLocalPort(), 4, null);
      assertEquals(401, session.getMvxServer().logon("ANNA", "secret"));
      DevUtils.initialize(new HashMap(), session, null);
      String iid = session.startProgram("POS015").getInstanceID();
      IProtocolEngine engine = SessionHandler.get(session.getSessionID(), iid).getProtocolEngine();

      // the screen: control record and rows laid out by the record panels, the view panel
      assertTrue(control(engine).validate());
      assertEquals("C1001", control(engine).get("WWCUNO"));
      assertNotNull(engine.getViewPanels().get("POA015BC"));
      IListContainer list = engine.getListContainer();
      assertEquals("POA015BS", list.getSubfileName());
      assertEquals(3, list.getRowCount());
      assertEquals("2", list.getRow(1).get("S0RNUM"));

      // only the rows marked changed go back to the server
      list.getRow(1).set("WSORQT", "7");
      list.setRecordChanged(1);
      list.getRow(2).set("WSORQT", "99");
      engine.pressKey("ENTER");
      assertEquals("7.00", engine.getListContainer().getRow(1).get("WSORQT"));
      assertEquals("12.00", engine.getListContainer().getRow(2).get("WSORQT"));

      // the control record goes with the key; a screen without rows has a message
      control(engine).set("WWCUNO", "C9999");
      engine.pressKey("ENTER");
      assertEquals(0, engine.getListContainer().getRowCount());
      assertEquals("No order lines for customer C9999", engine.getMessage());

      // F3 ends the program
      engine.pressKey("F3");
      assertTrue(engine.getActiveFormats().isEmpty());
      assertNull(engine.getListContainer());
      assertNull(engine.getMessage());

      // a program that the server does not have: no screen, the start error
      engine = session.startProgram("POS999").getProtocolEngine();
      assertTrue(engine.getActiveFormats().isEmpty());
      assertEquals("General error.", engine.getMessage());
      assertNull(SessionHandler.get(session.getSessionID(), "9"));
      session.getMvxServer().finishExecute();
      SessionHandler.destroy(session.getSessionID());
    }
    finally {
      server.close();
    }
  }
}
