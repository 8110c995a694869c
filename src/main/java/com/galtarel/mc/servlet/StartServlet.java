package com.galtarel.mc.servlet;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.dlg.browse.IBrowse;
import com.galtarel.mc.dlg.text.IText;
import com.galtarel.mc.engine.IProtocolEngine;
import com.galtarel.mc.language.LangUtils;
import com.galtarel.mc.listcontainer.IListContainer;
import com.galtarel.mc.session.ISession;
import com.galtarel.mc.session.ISessionInstance;
import com.galtarel.mc.session.SessionHandler;
import com.galtarel.mc.util.AppInit;
import com.galtarel.mc.util.Context;
import com.galtarel.mc.util.Cst;
import com.galtarel.mc.util.DevUtils;
import com.galtarel.mc.xmlgenerator.IXmlGenerator;
import com.galtarel.mc.xmlgenerator.XmlGeneratorFactory;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The start of the web client. UID, PWD and PGM log on to the ERP server (the settings MvxHost and
 * MvxPort) and start the program; SID, IID, CMDTP=KEY and CMDVAL=key put the posted values of the
 * page's active fields into the control records and press the key (CMDTP=LSTOPT: send the list
 * option CMDVAL for the rows posted as selected; CMDTP=CTC: answer their clipboard XML); SID,
 * CMDTP=RUN and CMDVAL=program start a program from the start page. The answer is the page XML of
 * the program's screen, the confirm that the server asks for, the start page when the program has
 * ended (or the logon names none), or the silent logon result when the logon is refused. While the
 * server keeps a dialog open the answer is its XML, and the other posted values are its fields.
 */
public class StartServlet extends HttpServlet {
  private static final List REQUEST_KEYS = Arrays.asList(new String[] {Cst.KEY_SESSION_ID, Cst.KEY_INSTANCE_ID,
    Cst.KEY_COMMAND_TYPE, Cst.KEY_COMMAND_VALUE, Cst.KEY_SELECTED_ROWS, Cst.KEY_FOCUS});

  /**
   * AppInit first: Context initializes itself at class load unless the application has.
   */
  public void init() {
    AppInit.initialize();
    Context.setPath(getServletContext().getRealPath("/"), null);
    Context.initProperties();
  }

  protected void doGet(HttpServletRequest p_Request, HttpServletResponse p_Response) throws IOException {
    doPost(p_Request, p_Response);
  }

  protected void doPost(HttpServletRequest p_Request, HttpServletResponse p_Response) throws IOException {
    IXmlGenerator generator = XmlGeneratorFactory.create();
    ISessionInstance instance = null;
    String xml = null;
    p_Request.setCharacterEncoding(Cst.ENC_UTF8);
    String command = p_Request.getParameter(Cst.KEY_COMMAND_TYPE);
    if(Cst.COMMAND_KEY.equals(command) || Cst.COMMAND_LSTOPT.equals(command) || Cst.COMMAND_CTC.equals(command)) {
      instance = SessionHandler.get(p_Request.getParameter(Cst.KEY_SESSION_ID), p_Request.getParameter(Cst.KEY_INSTANCE_ID));
      selectRows(p_Request, instance.getProtocolEngine());
      setDialogFields(p_Request, instance.getProtocolEngine());
      List formats = instance.getProtocolEngine().getActiveFormats();
      Iterator names = instance.getActiveFields().keySet().iterator();
      while(names.hasNext()) {
        String name = (String)names.next();
        String value = p_Request.getParameter(name);
        for(int i = 0; value != null && i < formats.size(); i++) {
          RecordFormat record = (RecordFormat)((List)formats.get(i)).get(0);
          if(record.getPanel().exist(name))
            record.set(name, value);
        }
      }
      if(Cst.COMMAND_LSTOPT.equals(command))
        instance.getProtocolEngine().pressOption(p_Request.getParameter(Cst.KEY_COMMAND_VALUE));
      else if(Cst.COMMAND_CTC.equals(command))
        xml = clipboard(generator, instance);
      else
        instance.getProtocolEngine().pressKey(p_Request.getParameter(Cst.KEY_COMMAND_VALUE));
    }
    else if(Cst.COMMAND_RUN.equals(command))
      instance = SessionHandler.get(p_Request.getParameter(Cst.KEY_SESSION_ID)).startProgram(p_Request.getParameter(Cst.KEY_COMMAND_VALUE));
    else {
      String user = p_Request.getParameter(Cst.KEY_USER_ID);
      ISession session = SessionHandler.create(Context.getPropertyByName("MvxHost"), Integer.parseInt(Context.getPropertyByName("MvxPort")), Cst.MVX_TCPIP_MODE, null);
      session.setUserID(user);
      int rc = session.getMvxServer().logon(user, p_Request.getParameter(Cst.KEY_PASSWORD));
      if(rc == Cst.MVXVERIFIED || rc == Cst.MVXVERIFIED_SERVERVERSION) {
        Map request = new HashMap();
        Iterator entries = p_Request.getParameterMap().entrySet().iterator();
        while(entries.hasNext()) {
          Map.Entry entry = (Map.Entry)entries.next();
          request.put(entry.getKey(), ((String[])entry.getValue())[0]);
        }
        DevUtils.initialize(request, session, p_Request.getParameter(Cst.KEY_DEVELOPMENT));
        String program = p_Request.getParameter(Cst.KEY_PGM);
        if(program == null || program.length() == 0)
          xml = generator.generate(session, new HashMap());
        else
          instance = session.startProgram(program);
      }
      else {
        session.getMvxServer().finishExecute();
        SessionHandler.destroy(session.getSessionID());
        xml = generator.generateSilentLogonResult(null, rc, LangUtils.getLogonErrorMessage(rc, 0, user, Context.getDefaultLanguage(), null));
      }
    }
    if(instance != null && xml == null) {
      IProtocolEngine engine = instance.getProtocolEngine();
      if(engine.getConfirm() != null)
        xml = generator.generateConfirm(instance, engine.getConfirm());
      else if(engine.getActiveFormats().isEmpty()) {
        Map data = new HashMap();
        data.put(Cst.KEY_MSG_ERROR, engine.getMessage());
        xml = generator.generate(instance.getParent(), data);
      }
      else if(engine.getGenericDialog() != null)
        xml = generator.generateGenericDialog(instance, engine.getGenericDialog());
      else if(engine.getText() != null)
        xml = generator.generateText(instance, engine.getText());
      else if(engine.getBrowse() != null)
        xml = generator.generateBrowse(instance, engine.getBrowse());
      else
        xml = generator.generate(instance, engine.getActiveFormats(), engine.getViewPanels());
    }
    p_Response.setContentType("text/xml; charset=UTF-8");
    p_Response.getWriter().write(xml);
  }

  /**
   * The rows checked on the page (SELROWS: their names R1, R2 ...) become the selected rows of the
   * open browse or text dialog, else of the list.
   */
  private static void selectRows(HttpServletRequest p_Request, IProtocolEngine p_Engine) {
    String[] names = p_Request.getParameterValues(Cst.KEY_SELECTED_ROWS);
    IBrowse browse = p_Engine.getBrowse();
    IText text = p_Engine.getText();
    IListContainer list = p_Engine.getListContainer();
    if(browse != null)
      browse.deselectAllRows();
    else if(text != null)
      text.deselectAllRows();
    else if(list != null)
      list.deselectAllRows();
    for(int i = 0; names != null && i < names.length; i++) {
      int row = Integer.parseInt(names[i].substring(1)) - 1;
      if(browse != null)
        browse.selectRow(row, true);
      else if(text != null)
        text.selectRow(row, true);
      else if(list != null)
        list.selectRow(row, true);
    }
  }

  /**
   * While a dialog is open, the posted values but those of the request go to its fields.
   */
  private static void setDialogFields(HttpServletRequest p_Request, IProtocolEngine p_Engine) {
    if(p_Engine.getBrowse() == null && p_Engine.getGenericDialog() == null && p_Engine.getText() == null)
      return;
    Iterator entries = p_Request.getParameterMap().entrySet().iterator();
    while(entries.hasNext()) {
      Map.Entry entry = (Map.Entry)entries.next();
      if(!REQUEST_KEYS.contains(entry.getKey()))
        p_Engine.setDialogField((String)entry.getKey(), ((String[])entry.getValue())[0]);
    }
  }

  /**
   * The checked rows of the open browse, else of the list.
   */
  private static String clipboard(IXmlGenerator p_Generator, ISessionInstance p_Instance) {
    IProtocolEngine engine = p_Instance.getProtocolEngine();
    if(engine.getBrowse() != null)
      return p_Generator.generateXmlToClipboardInBrowse(p_Instance);
    return p_Generator.generateXmlToClipboard(p_Instance, engine.getActiveFormats(), engine.getViewPanels());
  }
}
