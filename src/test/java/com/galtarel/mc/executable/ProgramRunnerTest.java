package com.galtarel.mc.executable;

import static org.junit.Assert.*;

import com.galtarel.mc.session.ISession;
import com.galtarel.mc.session.SessionHandler;

import erpserver.ErpServer;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;

public class ProgramRunnerTest {

  private static void write(File p_Folder, String p_Name, String p_Text) throws Exception {
    FileWriter out = new FileWriter(new File(p_Folder, p_Name));
    out.write(p_Text);
    out.close();
  }

  /**
   * Divisions go under their company, names are escaped, no company gives an empty root.
   */
  @Test
  public void companiesXml() throws Exception {
    File data = Files.createTempDirectory("erpdata").toFile();
    // Logon below uses the first two columns, U and P.
    write(data, "users.txt", "U\tP\tUser\t1\tD1\tGB\tMVXD\n");
    write(data, "companies.txt", "1\tA & B <Ltd>\n2\tSecond\n");
    // The first column is the company id: D1 and D2 belong to company 1, and D3 to company 2.
    write(data, "divisions.txt", "1\tD1\tOne\n1\tD2\t\"Two\"\n2\tD3\tThree\n");
    ServerSocket server = ErpServer.start(0, data);
    try {
      ISession session = SessionHandler.create("127.0.0.1", server.getLocalPort(), 4, null);
      assertEquals(401, session.getMvxServer().logon("U", "P"));
      String xml = ProgramRunnerFactory.create().getCompanies(session);
      // Divisions are nested in their company. The characters &, <, > and " in names become
      // hexadecimal character references.
      assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" ?><Root><Cmp id=\"1\" name=\"A &#x26; B &#x3C;Ltd&#x3E;\">"
        + "<Divi id=\"D1\" name=\"One\"/><Divi id=\"D2\" name=\"&#x22;Two&#x22;\"/></Cmp>"
        + "<Cmp id=\"2\" name=\"Second\"><Divi id=\"D3\" name=\"Three\"/></Cmp></Root>", xml);
      write(data, "divisions.txt", "");
      // The emptied divisions file gives no Cmp element at all, though companies.txt still lists
      // two companies.
      assertTrue(ProgramRunnerFactory.create().getCompanies(session).endsWith("<Root></Root>"));
      // The server session is ended and the session forgotten before the socket closes.
      session.getMvxServer().finishExecute();
      SessionHandler.destroy(session.getSessionID());
    }
    finally {
      server.close();
      // The files go first because a folder is deleted only when it is empty.
      new File(data, "users.txt").delete();
      new File(data, "companies.txt").delete();
      new File(data, "divisions.txt").delete();
      data.delete();
    }
  }
}
