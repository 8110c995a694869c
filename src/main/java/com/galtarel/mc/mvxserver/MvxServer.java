package com.galtarel.mc.mvxserver;

import com.galtarel.mc.util.Cst;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The connection to the ERP server at host:port, opened by the first command. Each message, either
 * way, is a header line of tab separated values whose last value counts the lines that follow;
 * an answer's header holds the return code (util/Cst) and that count.
 */
public class MvxServer implements IMvxServer {
  private static final Logger logger = Logger.getLogger(MvxServer.class);
  private String i_Host;
  private int i_Port;
  private Socket i_Socket;
  private BufferedReader i_In;
  private Writer i_Out;
  private Map i_LogonData = new HashMap();
  private boolean i_DEVMode;
  private boolean i_Central;

  public MvxServer(String p_Host, int p_Port) {
    i_Host = p_Host;
    i_Port = p_Port;
  }

  /**
   * @return 401 when the server accepts user and password, else its refusal code
   */
  public int logon(String p_User, String p_Password) {
    MvxReply reply = execute("LOGON", new String[] {p_User, p_Password}, null);
    if(reply.i_Rc == Cst.MVXVERIFIED || reply.i_Rc == Cst.MVXVERIFIED_SERVERVERSION) {
      for(int i = 0; i < reply.i_Lines.size(); i++) {
        String[] line = (String[])reply.i_Lines.get(i);
        i_LogonData.put(line[0], line[1]);
      }
    }
    return reply.i_Rc;
  }

  public Map getLogonData() {
    return i_LogonData;
  }

  /**
   * Ends the conversation and closes the connection.
   */
  public void finishExecute() {
    if(i_Socket == null)
      return;
    execute("END", new String[0], null);
    try {
      i_Socket.close();
    }
    catch(IOException e) {
      logger.error("MvxServer.finishExecute: " + e);
    }
    i_Socket = null;
  }

  /**
   * Development mode of the session: with p_Central the programs run on the central server.
   */
  public void setDEVMode(boolean p_DEVMode, boolean p_Central) {
    i_DEVMode = p_DEVMode;
    i_Central = p_Central;
  }

  public boolean isDEVMode() {
    return i_DEVMode;
  }

  public boolean isCentral() {
    return i_Central;
  }

  /**
   * @return the answer; return code Cst.MVX_CONNECTION_FAILED when the server cannot be reached
   */
  public synchronized MvxReply execute(String p_Command, String[] p_Args, List p_Lines) {
    MvxReply reply = new MvxReply();
    try {
      if(i_Socket == null) {
        i_Socket = new Socket(i_Host, i_Port);
        i_In = new BufferedReader(new InputStreamReader(i_Socket.getInputStream(), "UTF-8"));
        i_Out = new OutputStreamWriter(i_Socket.getOutputStream(), "UTF-8");
      }
      StringBuffer message = new StringBuffer(p_Command);
      for(int i = 0; i < p_Args.length; i++)
        message.append('\t').append(p_Args[i]);
      message.append('\t').append(p_Lines == null ? 0 : p_Lines.size()).append('\n');
      for(int i = 0; p_Lines != null && i < p_Lines.size(); i++) {
        String[] line = (String[])p_Lines.get(i);
        for(int j = 0; j < line.length; j++)
          message.append(j == 0 ? "" : "\t").append(line[j]);
        message.append('\n');
      }
      i_Out.write(message.toString());
      i_Out.flush();
      String[] header = i_In.readLine().split("\t");
      reply.i_Rc = Integer.parseInt(header[0]);
      int count = Integer.parseInt(header[1]);
      for(int i = 0; i < count; i++)
        reply.i_Lines.add(i_In.readLine().split("\t", -1));
    }
    catch(Exception e) {
      logger.error(new StringBuffer("MvxServer.execute: ").append(p_Command).append(" on ").append(i_Host).append(':').append(i_Port).append(": ").append(e).toString());
      reply.i_Rc = Cst.MVX_CONNECTION_FAILED;
    }
    return reply;
  }
}
