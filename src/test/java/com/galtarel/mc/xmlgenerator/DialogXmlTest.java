/*
 * Drives the XML generator's dialog outputs (start page, silent logon and container results,
 * browse, confirm, generic dialog, text panels and clipboard) for a session running POS015. The
 * XML is read back with the XPath helpers x and count. The dialog interfaces are built by small
 * nested classes that return fixed values, so each expected value traces back to a getter here.
 * The session, instance and server are shared by all tests in the class: startProgram opens them
 * once, and stop finishes execution, destroys the session and closes the server. Key presses on
 * the engine change that shared state.
 */
package com.galtarel.mc.xmlgenerator;

import static com.galtarel.mc.xmlgenerator.TestXml.*;
import static org.junit.Assert.*;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.dlg.browse.IBrowse;
import com.galtarel.mc.dlg.browse.IBrowseProperties;
import com.galtarel.mc.dlg.browse.IBrowseSelection;
import com.galtarel.mc.dlg.confirm.Confirm;
import com.galtarel.mc.dlg.generic.IGenericDialog;
import com.galtarel.mc.dlg.text.IText;
import com.galtarel.mc.engine.IProtocolEngine;
import com.galtarel.mc.listcontainer.IListContainer;
import com.galtarel.mc.session.ISession;
import com.galtarel.mc.session.ISessionInstance;
import com.galtarel.mc.session.SessionHandler;
import com.galtarel.mc.util.Context;
import com.galtarel.mc.util.Cst;
import com.galtarel.mc.util.DevUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The dialog, result and clipboard XML of the generator for a session of the ERP server stand-in
 * running the sample program POS015; the dialogs are built here as a caller would.
 */
public class DialogXmlTest {
  /**
   * Shared by every test in the class; set up once in startProgram.
   */
  private static ISession i_Session;
  private static ISessionInstance i_Instance;
  /**
   * JUnit makes a new test object per test, so each test gets its own generator.
   */
  private IXmlGenerator i_Gen = XmlGeneratorFactory.create();

  @BeforeClass
  public static void startProgram() throws Exception {
    start();
    i_Session = logon();
    DevUtils.initialize(new HashMap(), i_Session, null);
    i_Instance = i_Session.startProgram("POS015");
  }

  @AfterClass
  public static void stop() throws Exception {
    // Execution is finished before the session is destroyed, and the server is closed last.
    i_Session.getMvxServer().finishExecute();
    SessionHandler.destroy(i_Session.getSessionID());
    i_Server.close();
  }

  /**
   * Reads the GB constants, so expected texts follow the shipped language file.
   */
  private static String cst(String p_Key) {
    return Context.getCst("GB").getAt(p_Key);
  }

  /**
   * Holds the focus name and the first and last tab names behind the setters and getters; the
   * dialog classes extend it, and the values show up in //Focus, //TMin and //TMax.
   */
  static class Tabs {
    String i_Focus, i_Min, i_Max;
    public String getFocus() { return i_Focus; }
    public void setFocus(String p_Focus) { i_Focus = p_Focus; }
    public String getMinTabIndexName() { return i_Min; }
    public void setMinTabIndexName(String p_Name) { i_Min = p_Name; }
    public String getMaxTabIndexName() { return i_Max; }
    public void setMaxTabIndexName(String p_Name) { i_Max = p_Name; }
  }

  static class Browse extends Tabs implements IBrowse {
    /**
     * 0 by default; browseKeysAndFields sets it to 1 to get the selection panel.
     */
    int i_Mode;
    Selection i_Sel = new Selection();
    BrowseProps i_Props = new BrowseProps();
    public int getMode() { return i_Mode; }
    public String getMessage() { return "Browse <message>"; }
    public IBrowseSelection getBrowseSelection() { return i_Sel; }
    public IBrowseProperties getBrowseProperties() { return i_Props; }
    public int getColumnCount() { return 2; }
    public String[] getColumnHeaders() { return new String[] {"Customer", "Name"}; }
    public int[] getColumnSizes() { return new int[] {10, 30}; }
    /**
     * The first element of each row is "" or "s". The padded name with & and the null name test
     * escaping and empty values.
     */
    public List getRows() { return Arrays.asList(new String[][] {{"", "C1001", " Anna & Co "}, {"s", "C2002", "Olof"}, {"s", "C3003", null}}); }
    public String getInfoViewValue() { return "1"; }
    public String getPositionValue() { return "C2"; }
    public int getPositionMaxLength() { return 10; }
    public boolean isPositionVisible() { return true; }
    public boolean isPositionNumeric() { return false; }
    public boolean isPositionUppercase() { return true; }
    public String getSelectEqualCaption() { return "Equal"; }
    public String getSelectEqualValue() { return "X"; }
    public int getSelectEqualMaxLength() { return 5; }
    public boolean isSelectEqualVisible() { return true; }
    public boolean isInfoViewVisible() { return true; }
    public boolean isOpenVisible() { return true; }
    public boolean isPropertiesVisible() { return true; }
    public boolean isSelectionVisible() { return true; }
    public boolean isPageUpEnabled() { return false; }
    public boolean isPageDownEnabled() { return true; }
    public boolean isReturnBrowseValueAllowed() { return true; }
    public void selectRow(int p_Row, boolean p_Select) { }
    public void deselectAllRows() { }
  }

  static class Selection extends Tabs implements IBrowseSelection {
    public String getMessage() { return "Sel <msg>"; }
    public String[] getHeaders() { return new String[] {"Customer", "Item"}; }
    public String[] getFromValues() { return new String[] {"C1", "A"}; }
    public String[] getToValues() { return new String[] {"C9", "Z"}; }
    public int getNoOfVisibleFields() { return 2; }
    public int[] getMaxLengths() { return new int[] {10, 35}; }
  }

  static class BrowseProps extends Tabs implements IBrowseProperties {
    public String getMessage() { return ""; }
    public String getMaxRecords() { return "500"; }
    public String getDateFormat() { return "YMD"; }
  }

  @Test
  public void startPageAndResults() throws Exception {
    Map data = new HashMap();
    data.put("MSG_ERROR", "Wrong <user> & \"pw\"");
    Document doc = parse(i_Gen.generate(i_Session, data));
    assertEquals(i_Session.getSessionID(), x(doc, "/Root/SessionData/SID"));
    assertEquals("Wrong <user> & \"pw\"", x(doc, "//ControlData/Msg"));
    assertEquals("Anna Berg", x(doc, "//ControlData/User"));
    assertEquals(1, count(doc, "/Root/StartPage"));

    doc = parse(i_Gen.generateSilentLogonResult(i_Session, 401, "a & <b>"));
    assertEquals(i_Session.getSessionID() + " 401 GB a & <b>",
      x(doc, "//SID") + " " + x(doc, "//Result") + " " + x(doc, "//Lng") + " " + x(doc, "//Msg"));
    doc = parse(i_Gen.generateSilentLogonResult(null, 107, null));
    assertEquals("107", x(doc, "//Result") + x(doc, "//SID") + x(doc, "//Lng"));
    assertEquals(0, count(doc, "//Msg"));

    doc = parse(i_Gen.generateContainerResult(3, "x<y"));
    assertEquals("3 x<y", x(doc, "/Root/Result") + " " + x(doc, "/Root/Msg"));
    assertEquals(0, count(parse(i_Gen.generateContainerResult(0, null)), "//Msg"));
  }

  /**
   * The branches that the program's browse (StartServletTest) does not show: select equal, info
   * view, page down, a message; a long selection field.
   */
  @Test
  public void browseKeysAndFields() throws Exception {
    Browse browse = new Browse();
    // Mode 0 with the fixed values above.
    Document doc = parse(i_Gen.generateBrowse(i_Instance, browse));
    // F4 F5 F7 F8 F10 F12 F13 F17
    assertEquals("000110110101100010000000", x(doc, "//FKeys/@val"));
    assertEquals("2", x(doc, "//List/@scroll"));
    // INFVIEW comes first in the tab range because the info view is visible.
    assertEquals("INFVIEW dbtncnl Browse <message>", x(doc, "//TMin") + " " + x(doc, "//TMax") + " " + x(doc, "//ControlData/Msg"));

    browse.i_Mode = 1;
    doc = parse(i_Gen.generateBrowse(i_Instance, browse));
    // shown 20 wide, takes 35
    assertEquals("20 35", x(doc, "//EFld[@name='TO1']/Pos/@w") + " " + x(doc, "//EFld[@name='TO1']/Constr/@maxL"));
    assertEquals(1, count(doc, "//Cap[.='Sel <msg>']"));
  }

  /**
   * Joins name=val of each Btn. //Btn[i] takes the i-th Btn within its parent, so the order holds
   * while all buttons share one parent.
   */
  private String buttons(Document p_Doc) throws Exception {
    StringBuffer names = new StringBuffer();
    for (int i = 1; i <= count(p_Doc, "//Btn"); i++)
      names.append(x(p_Doc, "//Btn[" + i + "]/@name")).append('=').append(x(p_Doc, "//Btn[" + i + "]/@val")).append(' ');
    return names.toString().trim();
  }

  @Test
  public void confirmTypes() throws Exception {
    String text = "Delete <this> & that?";
    // Type 1 gives OK and Cancel, type 2 gives Yes (1), No (0) and Cancel, and type 3 adds the
    // input field WWCNF3, which takes the focus.
    Document doc = parse(i_Gen.generateConfirm(i_Instance, new Confirm(1, text)));
    assertEquals(text, x(doc, "//Cap"));
    assertEquals("dbtnok=ENTER dbtncnl=F12", buttons(doc));
    assertEquals("dbtnok dbtnok dbtncnl", x(doc, "//Focus") + " " + x(doc, "//TMin") + " " + x(doc, "//TMax"));
    doc = parse(i_Gen.generateConfirm(i_Instance, new Confirm(2, text)));
    assertEquals("dbtnyes=1 dbtnno=0 dbtncnl=F12", buttons(doc));
    assertEquals("dbtnyes", x(doc, "//Focus"));
    doc = parse(i_Gen.generateConfirm(i_Instance, new Confirm(3, text)));
    // With a short text the field sits at 12, the buttons at 14, and the window is 9 high.
    assertEquals("12 14 9", x(doc, "//EFld[@name='WWCNF3']/Pos/@t") + " " + x(doc, "//Btn[1]/Pos/@t") + " " + x(doc, "//Wnd/Pos/@h"));
    assertEquals("WWCNF3", x(doc, "//Focus"));

    // a long message goes on lines of at most 99 characters, each ending after a space or comma;
    // the field and the buttons move down below them
    StringBuffer words = new StringBuffer();
    // Each "Word number i, " is 15 characters for i up to 9 and 16 for 10 to 17, 278 in all, which
    // needs three lines of at most 99.
    for (int i = 0; i < 18; i++)
      words.append("Word number ").append(i).append(", ");
    doc = parse(i_Gen.generateConfirm(i_Instance, new Confirm(3, words.toString())));
    assertEquals(3, count(doc, "//Cap"));
    assertEquals(words.toString(), x(doc, "//Cap[1]") + x(doc, "//Cap[2]") + x(doc, "//Cap[3]"));
    assertTrue(x(doc, "//Cap[1]").length() <= 99 && x(doc, "//Cap[1]").endsWith(" "));
    assertEquals("12 15 17 12 80", x(doc, "//Cap[3]/Pos/@t") + " " + x(doc, "//EFld/Pos/@t") + " " + x(doc, "//Btn[1]/Pos/@t")
      + " " + x(doc, "//Wnd/Pos/@h") + " " + x(doc, "//Wnd/Pos/@w"));
  }

  static class Generic extends Tabs implements IGenericDialog {
    int i_Type, i_Buttons;
    Generic(int p_Type, int p_Buttons) { i_Type = p_Type; i_Buttons = p_Buttons; }
    public int getDlgType() { return i_Type; }
    public int getButtonType() { return i_Buttons; }
    public boolean isHeaderVisible() { return true; }
    public String getHeaderValue() { return "XO_0084"; }
    public boolean isMessageVisible() { return true; }
    public String getMessageValue() { return "Gen <msg> & more"; }
    // rows 1, 2 and 4 are used: an editable field with prompt, a display field, a decimal field
    public String getFieldCaption(int p_Index) { return p_Index == 1 ? "Name" : p_Index == 2 ? "XO_0094" : p_Index == 4 ? "Qty" : ""; }
    /**
     * Only caption 2 is a language code, so it is shown as the constant text of XO_0094.
     */
    public boolean isCaptionLngCode(int p_Index) { return p_Index == 2; }
    public int getFieldLength(int p_Index) { return p_Index == 1 ? 10 : p_Index == 2 ? 5 : p_Index == 4 ? 6 : 0; }
    public int getFieldType(int p_Index) { return p_Index == 4 ? 2 : 1; }
    public int getFieldAttr(int p_Index) { return p_Index == 2 ? 1 : p_Index == 1 || p_Index == 4 ? 2 : 0; }
    /**
     * Each value ends in '<' to check escaping in the field content.
     */
    public String getFieldValue(int p_Index) { return "v" + p_Index + "<"; }
    public boolean isPromptAllowed(int p_Index) { return p_Index == 1; }
    public boolean isOkVisible() { return true; }
    public boolean isCancelVisible() { return false; }
    public boolean isExitVisible() { return true; }
    public boolean isRefreshVisible() { return false; }
    public boolean isButton1Visible() { return true; }
    public boolean isButton1LngCode() { return false; }
    public String getButton1Caption() { return "B1 & x"; }
    public boolean isButton2Visible() { return true; }
    public boolean isButton2LngCode() { return true; }
    public String getButton2Caption() { return "XO_0033"; }
  }

  @Test
  public void genericMessageAndForm() throws Exception {
    String[] expected = {"dbtnok=ENTER", "dbtnok=ENTER dbtncnl=F12", "dbtnyes=YES dbtnno=NO", "dbtnyes=YES dbtnno=NO dbtncnl=F12"};
    for (int type = 0; type < 4; type++) {
      Document doc = parse(i_Gen.generateGenericDialog(i_Instance, new Generic(0, type)));
      assertEquals(expected[type], buttons(doc));
      assertEquals(cst("XO_0084") + " Gen <msg> & more", x(doc, "//EFld[@name='HEADER']") + " " + x(doc, "//EFld[@name='MESSAGE']"));
      assertEquals("Gen <msg> & more", x(doc, "//ControlData/Msg"));
      // The focus goes to the first button for every button set.
      assertEquals(x(doc, "//Btn[1]/@name"), x(doc, "//Focus"));
    }
    Document doc = parse(i_Gen.generateGenericDialog(i_Instance, new Generic(1, 0)));
    assertEquals("Name " + cst("XO_0094") + " Qty", x(doc, "//Cap[1]") + " " + x(doc, "//Cap[2]") + " " + x(doc, "//Cap[3]"));
    assertEquals("WE 10 v1<", x(doc, "//EFld[@name='FIELD1']/@acc") + " " + x(doc, "//EFld[@name='FIELD1']/@tab") + " " + x(doc, "//EFld[@name='FIELD1']"));
    // Tab order runs FIELD1 10, its prompt button 11 and FIELD4 12; the prompt button sits at left
    // 51.
    assertEquals("11 51", x(doc, "//BBtn[@name='PROMPTBUTTON1']/@tab") + " " + x(doc, "//BBtn/Pos/@l"));
    // The access and tab values are joined without a space, so "WD v2<" shows that the display
    // field has no tab value.
    assertEquals("WD v2<", x(doc, "//EFld[@name='FIELD2']/@acc") + x(doc, "//EFld[@name='FIELD2']/@tab") + " " + x(doc, "//EFld[@name='FIELD2']"));
    // the empty row 3 leaves one blank line
    assertEquals("8 DECIMAL 12", x(doc, "//EFld[@name='FIELD4']/Pos/@t") + " " + x(doc, "//EFld[@name='FIELD4']/Constr/@type") + " " + x(doc, "//EFld[@name='FIELD4']/@tab"));
    // OK and Exit are visible; Cancel and Refresh are not, and Exit is bound to F03.
    assertEquals("dbtnok=ENTER dbtnexit=F03 dbtn1=BUTTON1 dbtn2=BUTTON2", buttons(doc));
    assertEquals("B1 & x " + cst("XO_0033"), x(doc, "//Btn[@name='dbtn1']") + " " + x(doc, "//Btn[@name='dbtn2']"));
    // The last visible button, dbtn2, ends the tab range.
    assertEquals("FIELD1 FIELD1 dbtn2", x(doc, "//Focus") + " " + x(doc, "//TMin") + " " + x(doc, "//TMax"));
    assertEquals(cst("XO_0084") + " Gen <msg> & more", x(doc, "//Wnd/Head") + " " + x(doc, "//Wnd/Sts"));
  }

  /**
   * pressKey appends each key to i_Keys and resets the offset to 0.
   */
  static class Text extends Tabs implements IText {
    char i_Panel;
    int i_Type, i_Offset;
    List i_Rows;
    String i_Keys = "";
    Text(char p_Panel, int p_Type, int p_Offset, String[][] p_Rows) { i_Panel = p_Panel; i_Type = p_Type; i_Offset = p_Offset; i_Rows = Arrays.asList(p_Rows); }
    public char getActivePanel() { return i_Panel; }
    public int getDialogType() { return i_Type; }
    public String getIndicators() { return Cst.INDICATORS_ZERO; }
    public String getMessage() { return "Text <msg>"; }
    public List getRows() { return i_Rows; }
    public int getRowOffset() { return i_Offset; }
    public int getNoOfRows() { return 2; }
    public String getTXVR() { return "TB&1"; }
    public String getLNCD() { return "GB"; }
    public String getTX40() { return "Desc"; }
    public int getTXEI() { return 1; }
    public String getCpTxvr() { return "TB2"; }
    public String getCpLncd() { return "SE"; }
    public String getRecInfo() { return "changed by ANNA"; }
    public void pressKey(String p_Key) { i_Keys += p_Key; i_Offset = 0; }
    public void selectRow(int p_Row, boolean p_Select) { }
    public void deselectAllRows() { }
  }

  @Test
  public void textPanels() throws Exception {
    String[][] blocks = {{"TB1", "GB", "First & one", "0"}, {"TB2", "SE", "Second <two>", "1"}, {"TB3", "GB", "Third", "2"}, {"TB4", "GB", "Fourth", "0"}};
    // B: the page of two rows from offset 1
    Document doc = parse(i_Gen.generateText(i_Instance, new Text('B', 2, 1, blocks)));
    // Offset 1 with two rows a page shows blocks[1] and blocks[2], named with 1-based numbers R2
    // and R3.
    assertEquals("R2 R3", x(doc, "//LR[1]/@name") + " " + x(doc, "//LR[2]/@name"));
    assertEquals(2, count(doc, "//LR"));
    assertEquals("Second <two> " + cst("XO_1004"), x(doc, "//LC[@name='R2C2']") + " " + x(doc, "//LC[@name='R2C3']"));
    assertEquals("TB&1 GB", x(doc, "//EFld[@name='Txvr']") + " " + x(doc, "//EFld[@name='Lncd']"));
    assertEquals("Txvr Txvr dbtnrfr Text <msg>", x(doc, "//Focus") + " " + x(doc, "//TMin") + " " + x(doc, "//TMax") + " " + x(doc, "//ControlData/Msg"));
    assertEquals(6, count(doc, "//BO"));
    // Offset 4 is past the four rows. The generator presses ROLLDOWN once, and pressKey resets the
    // offset.
    Text past = new Text('B', 1, 4, blocks);
    i_Gen.generateText(i_Instance, past);
    assertEquals("ROLLDOWN", past.i_Keys);
    // C: copy from one block to another
    doc = parse(i_Gen.generateText(i_Instance, new Text('C', 1, 0, blocks)));
    // Panel C shows the source block as display only; the target block and language are editable.
    assertEquals("WD TB&1 WE TB2 WE SE", x(doc, "//EFld[@name='Txvr']/@acc") + " " + x(doc, "//EFld[@name='Txvr']") + " "
      + x(doc, "//EFld[@name='TxvrTo']/@acc") + " " + x(doc, "//EFld[@name='TxvrTo']") + " "
      + x(doc, "//EFld[@name='LncdTo']/@acc") + " " + x(doc, "//EFld[@name='LncdTo']"));
    assertEquals("TxvrTo dbtnexit " + cst("XO_0032"), x(doc, "//Focus") + " " + x(doc, "//TMax") + " " + x(doc, "//PHead"));
    // D: every row
    doc = parse(i_Gen.generateText(i_Instance, new Text('D', 1, 0, blocks)));
    // Panel D lists all four rows even though getNoOfRows is 2.
    assertEquals(4, count(doc, "//LR"));
    assertEquals("dbtnent dbtncnl dbtnfns", x(doc, "//Focus") + " " + x(doc, "//TMin") + " " + x(doc, "//TMax"));
    // E: the text of a block in a text area of 11 rows of 60 characters
    String[][] lines = {{"", ""}, {"Line <1> & a   ", ""}, {"line 2", ""}};
    doc = parse(i_Gen.generateText(i_Instance, new Text('E', 2, 0, lines)));
    // The text area joins the first element of each row with newlines; the trailing spaces of the
    // second row are dropped.
    assertEquals("\n\nLine <1> & a\nline 2", x(doc, "//TextArea[@name='TX60']"));
    assertEquals("11 60 WE", x(doc, "//TextArea/@rows") + " " + x(doc, "//TextArea/@cols") + " " + x(doc, "//TextArea/@acc"));
    assertEquals("WD WE 1 changed by ANNA", x(doc, "//EFld[@name='Txvr']/@acc") + " " + x(doc, "//EFld[@name='Tx40']/@acc") + " "
      + x(doc, "//CBox[@name='Txei']/CBV[@sel='true']/@val") + " " + x(doc, "//EFld[@name='CHGDTA']"));
    assertEquals("TX60 dbtnprv dbtnf6", x(doc, "//Focus") + " " + x(doc, "//TMin") + " " + x(doc, "//TMax"));
    // Type 5 makes the text area and both key fields display only, and the focus moves to dbtnent.
    doc = parse(i_Gen.generateText(i_Instance, new Text('E', 5, 0, lines)));
    assertEquals("WD WD WD dbtnent", x(doc, "//TextArea/@acc") + " " + x(doc, "//EFld[@name='Txvr']/@acc") + " "
      + x(doc, "//EFld[@name='Tx40']/@acc") + " " + x(doc, "//Focus"));
    // a new block (one blank row) takes its key
    doc = parse(i_Gen.generateText(i_Instance, new Text('E', 1, 0, new String[][] {{"  "}})));
    assertEquals("WE WE", x(doc, "//EFld[@name='Txvr']/@acc") + " " + x(doc, "//EFld[@name='Lncd']/@acc"));
    assertEquals("", x(doc, "//TextArea"));
  }

  @Test
  public void clipboardOfSelectedRows() throws Exception {
    IProtocolEngine engine = i_Instance.getProtocolEngine();
    // First record of the first active format group, where the customer is set.
    RecordFormat control = (RecordFormat)((List)engine.getActiveFormats().get(0)).get(0);
    control.set("WWCUNO", "C1001");
    engine.pressKey("ENTER");
    IListContainer list = engine.getListContainer();
    // Customer C1001 gives three list rows.
    assertEquals(3, list.getRowCount());
    Document doc = parse(i_Gen.generateXmlToClipboard(i_Instance, engine.getActiveFormats(), engine.getViewPanels()));
    // the columns of the chart's list (2) and of the list (5)
    assertEquals(7, count(doc, "/Root/CTC/LCols/LCol"));
    // Before any selection no list rows are copied.
    assertEquals(0, count(doc, "//LR"));
    // Rows 0 and 2 (0-based) come back as R1 and R3.
    list.selectRow(0, true);
    list.selectRow(2, true);
    doc = parse(i_Gen.generateXmlToClipboard(i_Instance, engine.getActiveFormats(), engine.getViewPanels()));
    assertEquals("R1 R3 R3C1 R3C2", x(doc, "//LR[1]/@name") + " " + x(doc, "//LR[2]/@name") + " "
      + x(doc, "//LC[.='B-330']/@name") + " " + x(doc, "//LC[.='Hinge']/@name"));
    assertEquals(4, count(doc, "//LR[@sel='true']"));

    // the engine opens no browse: nothing to copy
    assertEquals("", i_Gen.generateXmlToClipboardInBrowse(i_Instance));
  }
}
