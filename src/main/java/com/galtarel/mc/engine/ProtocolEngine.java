package com.galtarel.mc.engine;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.dlg.browse.Browse;
import com.galtarel.mc.dlg.browse.IBrowse;
import com.galtarel.mc.dlg.confirm.Confirm;
import com.galtarel.mc.dlg.confirm.IConfirm;
import com.galtarel.mc.dlg.generic.GenericDialog;
import com.galtarel.mc.dlg.generic.IGenericDialog;
import com.galtarel.mc.dlg.text.IText;
import com.galtarel.mc.dlg.text.Text;
import com.galtarel.mc.language.LangUtils;
import com.galtarel.mc.listcontainer.IListContainer;
import com.galtarel.mc.listcontainer.ListContainer;
import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.metadata.programcontainer.IProgramContainer;
import com.galtarel.mc.metadata.view.IList;
import com.galtarel.mc.metadata.view.IViewPanel;
import com.galtarel.mc.mvxserver.MvxReply;
import com.galtarel.mc.session.ISession;
import com.galtarel.mc.util.Cst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The protocol engine of one program running on the ERP server of a session. It keeps the screen
 * that the server sent last: the control records (laid out by the record panels of the session's
 * program container), the list rows, the indicators, the message and a confirm that the server
 * asks for. Keys and list options go to the server with the records. A screen without control
 * records means that the program has ended (or could not start). A dialog that the server opens
 * over the screen (lines BRW..., GEN..., TXT...) is kept while the server sends it.
 */
public class ProtocolEngine implements IProtocolEngine {
  private ISession i_Session;
  private List i_ActiveFormats = new ArrayList();
  private Map i_ViewPanels = new HashMap();
  private ListContainer i_ListContainer;
  private String i_Indicators = Cst.INDICATORS_ZERO;
  private String i_Message;
  private String i_FocusField;
  private boolean i_ColByName;
  private int i_SubfileRow;
  private String i_MomUrl;
  private IConfirm i_Confirm;
  private Browse i_Browse;
  private GenericDialog i_GenericDialog;
  private Text i_Text;
  private List i_DialogFields = new ArrayList();

  public ProtocolEngine(ISession p_Session) {
    i_Session = p_Session;
  }

  /**
   * Asks the server to start the program and takes its first screen in.
   */
  public void start(String p_Program) {
    takeScreen(i_Session.getMvxServer().execute("START", new String[] {p_Program}, null));
  }

  /**
   * Sends the key with the control records and the rows marked changed, and takes the next screen
   * in (none after F3: the program has ended).
   */
  public void pressKey(String p_Key) {
    List lines = records();
    if(i_Browse != null || i_Text != null)
      selectedRows(lines);
    takeScreen(i_Session.getMvxServer().execute("KEY", new String[] {p_Key}, lines));
  }

  /**
   * Sends a list option like a key, with one line "SEL index" for each selected row.
   */
  public void pressOption(String p_Option) {
    List lines = records();
    selectedRows(lines);
    takeScreen(i_Session.getMvxServer().execute("OPT", new String[] {p_Option}, lines));
  }

  /**
   * The value of an open dialog's field, sent with the next key or option ("FLD name value"; the
   * lines of a text are further values).
   */
  public void setDialogField(String p_Name, String p_Value) {
    String[] values = p_Value.replace('\t', ' ').split("\r?\n", -1);
    String[] line = new String[values.length + 2];
    line[0] = "FLD";
    line[1] = p_Name;
    System.arraycopy(values, 0, line, 2, values.length);
    i_DialogFields.add(line);
  }

  /**
   * Adds a line "SEL index" for each selected row of the open browse or text dialog, else of the
   * list.
   */
  private void selectedRows(List p_Lines) {
    int rows = i_Browse != null ? i_Browse.getRows().size() : i_Text != null ? i_Text.getRows().size() : i_ListContainer != null ? i_ListContainer.getRowCount() : 0;
    for(int i = 0; i < rows; i++)
      if(i_Browse != null ? i_Browse.isSelected(i) : i_Text != null ? i_Text.isSelected(i) : i_ListContainer.isSelected(i))
        p_Lines.add(new String[] {"SEL", String.valueOf(i)});
  }

  /**
   * @return the lines "FMT format record" of the control records, "SFL row record" of the rows
   *         marked changed and "FLD name value..." of the open dialog's fields
   */
  private List records() {
    List lines = new ArrayList();
    for(int i = 0; i < i_ActiveFormats.size(); i++) {
      RecordFormat record = (RecordFormat)((List)i_ActiveFormats.get(i)).get(0);
      lines.add(new String[] {"FMT", record.getFormatName(), new String(record.buffer)});
    }
    if(i_ListContainer != null) {
      List changed = i_ListContainer.getChangedRows();
      for(int i = 0; i < changed.size(); i++) {
        int row = ((Integer)changed.get(i)).intValue();
        lines.add(new String[] {"SFL", String.valueOf(row), new String(i_ListContainer.getRow(row).buffer)});
      }
    }
    lines.addAll(i_DialogFields);
    i_DialogFields.clear();
    return lines;
  }

  private void takeScreen(MvxReply p_Reply) {
    IProgramContainer container = i_Session.getProgramContainer();
    List libraries = i_Session.getLibraries();
    String language = i_Session.getLanguage();
    List rows = new ArrayList();
    IList list = null;
    // The same collections, refilled: a caller that holds them sees the new screen.
    i_ActiveFormats.clear();
    i_ViewPanels.clear();
    i_ListContainer = null;
    i_Message = null;
    i_Indicators = Cst.INDICATORS_ZERO;
    i_Confirm = null;
    i_Browse = null;
    i_GenericDialog = null;
    i_Text = null;
    if(p_Reply.i_Rc != Cst.MVX_OK) {
      if(p_Reply.i_Rc != Cst.MVX_ENDTP)
        i_Message = LangUtils.getStartErrorMessage(p_Reply.i_Rc, 0, language);
      return;
    }
    for(int i = 0; i < p_Reply.i_Lines.size(); i++) {
      String[] line = (String[])p_Reply.i_Lines.get(i);
      if("FMT".equals(line[0])) {
        List format = new ArrayList();
        format.add(new RecordFormat(container.getPanel(line[1], libraries), line[2]));
        i_ActiveFormats.add(format);
        IViewPanel viewPanel = container.getViewPanel(line[1], libraries, language);
        i_ViewPanels.put(line[1], viewPanel);
        if(viewPanel.getList() != null)
          list = viewPanel.getList();
      }
      else if("SFL".equals(line[0]))
        rows.add(line[1]);
      else if("MSG".equals(line[0]))
        i_Message = line[1];
      else if("IND".equals(line[0]))
        i_Indicators = line[1];
      else if("CFM".equals(line[0]))
        i_Confirm = new Confirm(Integer.parseInt(line[1]), line[2]);
      else
        takeDialogLine(line);
    }
    if(list != null) {
      IPanel panel = container.getPanel(list.getSubfile(), libraries);
      List records = new ArrayList();
      for(int i = 0; i < rows.size(); i++)
        records.add(new RecordFormat(panel, (String)rows.get(i)));
      i_ListContainer = new ListContainer(list.getSubfile(), panel, records, 0, records.size());
    }
  }

  /**
   * A line of a dialog: BRW... of a browse, GEN... of a generic dialog, TXT... of a text dialog.
   */
  private void takeDialogLine(String[] p_Line) {
    if(p_Line[0].startsWith("BRW")) {
      if(i_Browse == null)
        i_Browse = new Browse();
      i_Browse.add(p_Line);
    }
    else if(p_Line[0].startsWith("GEN")) {
      if(i_GenericDialog == null)
        i_GenericDialog = new GenericDialog();
      i_GenericDialog.add(p_Line);
    }
    else if(p_Line[0].startsWith("TXT")) {
      if(i_Text == null)
        i_Text = new Text();
      i_Text.add(p_Line);
    }
  }

  public IListContainer getListContainer() {
    return i_ListContainer;
  }

  public Map getViewPanels() {
    return i_ViewPanels;
  }

  public List getActiveFormats() {
    return i_ActiveFormats;
  }

  public String getIndicators() {
    return i_Indicators;
  }

  public String getFocusField() {
    return i_FocusField;
  }

  public void setFocusField(String p_Field) {
    i_FocusField = p_Field;
  }

  public int getFocusX() {
    return 0;
  }

  public int getFocusY() {
    return 0;
  }

  public boolean isColByName() {
    return i_ColByName;
  }

  public void setColByName(boolean p_ColByName) {
    i_ColByName = p_ColByName;
  }

  public int getSubfileRow() {
    return i_SubfileRow;
  }

  public void setSubfileRow(int p_Row) {
    i_SubfileRow = p_Row;
  }

  public int getSubfileCol() {
    return 0;
  }

  public String getMessage() {
    return i_Message;
  }

  public String getMomUrl() {
    return i_MomUrl;
  }

  public void setMomUrl(String p_Url) {
    i_MomUrl = p_Url;
  }

  /**
   * @return the confirm dialog that the server asks for with the current screen, else null
   */
  public IConfirm getConfirm() {
    return i_Confirm;
  }

  public IBrowse getBrowse() {
    return i_Browse;
  }

  public IGenericDialog getGenericDialog() {
    return i_GenericDialog;
  }

  public IText getText() {
    return i_Text;
  }
}
