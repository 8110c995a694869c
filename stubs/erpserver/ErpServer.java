/*
 * Stand-in for the ERP server (the application server that util/Company and the web client log on
 * to through com.galtarel.mc.mvxserver.MvxServer). It listens on 127.0.0.1 and keeps its users,
 * companies, divisions and the screens of its programs in a data folder (stubs/erpserver/data).
 * Start: java -cp target/classes erpserver.ErpServer <port> [data folder]
 *
 * Every message, either way, is a header line of tab separated values whose last value is the
 * number of the lines that follow it. Requests: LOGON user password; COMPANIES; START program;
 * KEY key with the lines "FMT format record" and "SFL row record" (rows changed on the client)
 * and "FLD name value..." (the fields of an open dialog); OPT option with the lines of KEY and "SEL
 * row" (the selected rows of the list or the open dialog); END. Replies start with a return code of
 * util/Cst: 401 logon, 101 unknown user, 107 wrong password, 502 not logged on, 508 done, 14 no
 * such program, 6 program ended, 503 end.
 * A screen is the lines "FMT format record", "SFL record" (the list rows), "IND indicators" (0/1,
 * IN01 first), "MSG text" and "CFM type message" (a confirm that the next key answers: ENTER OK),
 * followed by the lines of a dialog that is open over it: a browse (BRW...), a generic dialog
 * (GEN...) or a text dialog (TXT...), see com.galtarel.mc.dlg.
 * Options of the program data: the detail format shows the selected row (ENTER stores its values)
 * with the indicators of the option on, or the option asks to confirm the row's deletion.
 */
package erpserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ErpServer implements Runnable {
  private static final String NEGATIVE_ZONES = "}JKLMNOPQR";
  private static File i_Data;
  private static Map i_Programs = new HashMap();   // program name -> Properties, with "rows" loaded

  private Socket i_Socket;
  private String[] i_User;         // the logged on line of users.txt
  private Properties i_Program;    // the running program
  private List i_Shown;            // the data rows (Map) of the list on the screen
  private Map i_Browse;            // the open browse: its mode and the values of its fields
  private Map i_Copy;              // the row that the open generic dialog copies
  private Map i_Text;              // the open text dialog: item, panel, option, block
  private Map i_Control;           // the control values of the list screen
  private Map i_Detail;            // the row in the detail format on the screen
  private Map i_Delete;            // the row whose deletion the confirm on the screen asks for

  private ErpServer(Socket p_Socket) {
    i_Socket = p_Socket;
  }

  public static void main(String[] p_Args) throws IOException {
    ServerSocket server = start(Integer.parseInt(p_Args[0]), new File(p_Args.length > 1 ? p_Args[1] : "stubs/erpserver/data"));
    System.out.println("ERP server stand-in on 127.0.0.1:" + server.getLocalPort() + ", data " + i_Data);
  }

  /**
   * Listens on 127.0.0.1 (port 0: a free one) and serves each connection in its own thread.
   */
  public static ServerSocket start(int p_Port, File p_Data) throws IOException {
    i_Data = p_Data;
    i_Programs.clear();
    final ServerSocket server = new ServerSocket(p_Port, 50, InetAddress.getByName("127.0.0.1"));
    Thread accept = new Thread() {
      public void run() {
        try {
          while(true)
            new Thread(new ErpServer(server.accept())).start();
        }
        catch(IOException e) {
          // closed
        }
      }
    };
    accept.start();
    return server;
  }

  public void run() {
    try {
      BufferedReader in = new BufferedReader(new InputStreamReader(i_Socket.getInputStream(), "UTF-8"));
      Writer out = new OutputStreamWriter(i_Socket.getOutputStream(), "UTF-8");
      String line;
      while((line = in.readLine()) != null) {
        String[] request = line.split("\t", -1);
        List lines = new ArrayList();
        int count = Integer.parseInt(request[request.length - 1]);
        for(int i = 0; i < count; i++)
          lines.add(in.readLine().split("\t", -1));
        List reply = new ArrayList();
        int rc = answer(request, lines, reply);
        out.write(rc + "\t" + reply.size() + "\n");
        for(int i = 0; i < reply.size(); i++)
          out.write(join((String[])reply.get(i)) + "\n");
        out.flush();
        if(rc == 503)
          break;
      }
      i_Socket.close();
    }
    catch(IOException e) {
      System.out.println("ERP server stand-in: " + e);
    }
  }

  private int answer(String[] p_Request, List p_Lines, List p_Reply) throws IOException {
    String command = p_Request[0];
    if("END".equals(command))
      return 503;
    if("LOGON".equals(command))
      return logon(p_Request[1], p_Request[2], p_Reply);
    if(i_User == null)
      return 502;
    if("COMPANIES".equals(command)) {
      Map names = new HashMap();
      List companies = read("companies.txt");
      for(int i = 0; i < companies.size(); i++) {
        String[] company = (String[])companies.get(i);
        names.put(company[0], company[1]);
      }
      List divisions = read("divisions.txt");
      for(int i = 0; i < divisions.size(); i++) {
        String[] division = (String[])divisions.get(i);
        p_Reply.add(new String[] {division[0], (String)names.get(division[0]), division[1], division[2]});
      }
      return 508;
    }
    if("START".equals(command)) {
      i_Program = program(p_Request[1]);
      if(i_Program == null)
        return 14;
      List rows = (List)i_Program.get("rows");
      String[] select = i_Program.getProperty("select").split(" ");
      Map control = new HashMap();
      control.put(select[0], rows.isEmpty() ? "" : ((Map)rows.get(0)).get(select[1]));
      screen(control, p_Reply);
      return 508;
    }
    if(("KEY".equals(command) || "OPT".equals(command)) && i_Program != null) {
      Map control = i_Control;
      Map fields = new HashMap();
      List selected = new ArrayList();
      for(int i = 0; i < p_Lines.size(); i++) {
        String[] line = (String[])p_Lines.get(i);
        if("FMT".equals(line[0]) && line[1].equals(i_Program.getProperty("control").split(" ")[0]))
          control = parse(i_Program.getProperty("control.fields"), line[2]);
        else if("FMT".equals(line[0]) && line[1].equals(i_Program.getProperty("detail")) && i_Detail != null && "ENTER".equals(p_Request[1])) {
          synchronized(i_Programs) {
            i_Detail.putAll(parse(i_Program.getProperty("detail.fields"), line[2]));
          }
        }
        else if("SEL".equals(line[0]))
          selected.add(Integer.valueOf(line[1]));
        else if("SFL".equals(line[0])) {
          Map values = parse(i_Program.getProperty("subfile.fields"), line[2]);
          values.remove(i_Program.getProperty("rownumber"));
          synchronized(i_Programs) {
            ((Map)i_Shown.get(Integer.parseInt(line[1]))).putAll(values);
          }
        }
        else if("FLD".equals(line[0]))
          fields.put(line[1], join(line, 2, "\n"));
      }
      if(i_Delete != null && "ENTER".equals(p_Request[1])) {
        synchronized(i_Programs) {
          ((List)i_Program.get("rows")).remove(i_Delete);
        }
      }
      i_Detail = null;
      i_Delete = null;
      if(browse(p_Request[1], control, fields, selected, p_Reply) || text(command, p_Request[1], control, fields, selected, p_Reply)
        || copy(command, p_Request[1], control, fields, selected, p_Reply))
        return 508;
      if("F3".equals(p_Request[1])) {
        i_Program = null;
        return 6;
      }
      if("OPT".equals(command))
        option(p_Request[1], selected.isEmpty() ? -1 : first(selected), control, p_Reply);
      else
        screen(control, p_Reply);
      return 508;
    }
    return 507;
  }

  /**
   * Option "option.N" of the program on the selected row: "confirm" asks to confirm its deletion
   * (message "confirm" naming the field "confirm.field"), else the detail format shows it with the
   * indicators of the option's value on. With no row or an unknown option the list comes again.
   */
  private void option(String p_Option, int p_Row, Map p_Control, List p_Reply) {
    String option = i_Program.getProperty("option." + p_Option);
    if(option == null || p_Row < 0 || p_Row >= i_Shown.size()) {
      screen(p_Control, p_Reply);
      p_Reply.add(new String[] {"MSG", i_Program.getProperty("nooption").replaceAll("%s", p_Option)});
    }
    else if("confirm".equals(option)) {
      Map row = (Map)i_Shown.get(p_Row);
      screen(p_Control, p_Reply);
      i_Delete = row;
      p_Reply.add(new String[] {"CFM", "1", i_Program.getProperty("confirm").replaceAll("%s", (String)row.get(i_Program.getProperty("confirm.field")))});
    }
    else {
      i_Detail = (Map)i_Shown.get(p_Row);
      p_Reply.add(new String[] {"FMT", i_Program.getProperty("detail"), record(i_Program.getProperty("detail.fields"), i_Detail)});
      p_Reply.add(new String[] {"IND", indicators(option)});
    }
  }

  /**
   * @return 99 indicators, those numbered in p_On (e.g. "41 42") on
   */
  private static String indicators(String p_On) {
    StringBuffer indicators = new StringBuffer();
    for(int i = 1; i <= 99; i++)
      indicators.append((" " + p_On + " ").indexOf(" " + i + " ") >= 0 ? '1' : '0');
    return indicators.toString();
  }

  private int logon(String p_User, String p_Password, List p_Reply) throws IOException {
    List users = read("users.txt");
    for(int i = 0; i < users.size(); i++) {
      String[] user = (String[])users.get(i);
      if(!user[0].equalsIgnoreCase(p_User))
        continue;
      if(!user[1].equals(p_Password))
        return 107;
      i_User = user;
      String company = null;
      String division = null;
      List companies = read("companies.txt");
      for(int j = 0; j < companies.size(); j++)
        if(((String[])companies.get(j))[0].equals(user[3]))
          company = ((String[])companies.get(j))[1];
      List divisions = read("divisions.txt");
      for(int j = 0; j < divisions.size(); j++)
        if(((String[])divisions.get(j))[0].equals(user[3]) && ((String[])divisions.get(j))[1].equals(user[4]))
          division = ((String[])divisions.get(j))[2];
      p_Reply.add(new String[] {"USFN", user[2]});
      p_Reply.add(new String[] {"CONO", user[3]});
      p_Reply.add(new String[] {"COFN", company});
      p_Reply.add(new String[] {"DIVI", user[4]});
      p_Reply.add(new String[] {"DIFN", division});
      p_Reply.add(new String[] {"LANC", user[5]});
      p_Reply.add(new String[] {"LIBS", user[6]});
      return 401;
    }
    return 101;
  }

  /**
   * F4 opens the browse of the values of the select field: the file of the setting browse (its
   * first line holds the column headers), with its first max records and date format. Mode 0 lists
   * the values from the position (field POS) within the selection (FROM0 to TO0), at most WWMXRE
   * of them; Enter or option 1 with a selected row puts its value into the control field and
   * closes the browse, Enter else takes the posted fields and lists again; F17 shows the selection
   * (mode 1), F13 the properties (mode 2), where Enter with a max records that is no whole number
   * answers the message browse.maxrecords; F12 goes back to the list, or closes it.
   */
  private boolean browse(String p_Key, Map p_Control, Map p_Fields, List p_Selected, List p_Reply) throws IOException {
    String[] browse = i_Program.getProperty("browse", "").split(" ");
    String mode = i_Browse == null ? null : (String)i_Browse.get("mode");
    String message = "";
    if(i_Browse == null) {
      if(!"F4".equals(p_Key) || browse.length < 3 || i_Copy != null || i_Text != null)
        return false;
      i_Browse = new HashMap();
      i_Browse.put("WWMXRE", browse[1]);
      i_Browse.put("WWDTFM", browse[2]);
      i_Browse.put("mode", "0");
    }
    else if("0".equals(mode) && ("ENTER".equals(p_Key) || "1".equals(p_Key)) && !p_Selected.isEmpty()) {
      p_Control.put(i_Program.getProperty("select").split(" ")[0], ((String[])browseRows(read(browse[0])).get(first(p_Selected)))[0]);
      i_Browse = null;
    }
    else if("0".equals(mode) && "F12".equals(p_Key))
      i_Browse = null;
    else if("2".equals(mode) && "ENTER".equals(p_Key) && p_Fields.containsKey("WWMXRE")
      && !((String)p_Fields.get("WWMXRE")).trim().matches("\\d{1,9}"))
      message = i_Program.getProperty("browse.maxrecords");
    else if("ENTER".equals(p_Key) || "F12".equals(p_Key)) {
      if("ENTER".equals(p_Key))
        i_Browse.putAll(p_Fields);
      i_Browse.put("mode", "0");
    }
    else if("F17".equals(p_Key) || "F13".equals(p_Key))
      i_Browse.put("mode", "F17".equals(p_Key) ? "1" : "2");
    screen(p_Control, p_Reply);
    if(i_Browse == null)
      return true;
    List lines = read(browse[0]);
    String[] headers = (String[])lines.get(0);
    int[] sizes = new int[headers.length];
    p_Reply.add(new String[] {"BRW", (String)i_Browse.get("mode"), value(i_Browse, "POS"), ""});
    for(int i = 0; i < headers.length; i++) {
      sizes[i] = headers[i].length();
      for(int j = 1; j < lines.size(); j++)
        sizes[i] = Math.max(sizes[i], ((String[])lines.get(j))[i].length());
      p_Reply.add(new String[] {"BRWCOL", headers[i], String.valueOf(sizes[i])});
    }
    List rows = browseRows(lines);
    for(int i = 0; i < rows.size(); i++)
      p_Reply.add(("BRWROW\t" + join((String[])rows.get(i))).split("\t", -1));
    p_Reply.add(new String[] {"BRWSEL", headers[0], value(i_Browse, "FROM0"), value(i_Browse, "TO0"), String.valueOf(sizes[0])});
    p_Reply.add(new String[] {"BRWPRP", value(i_Browse, "WWMXRE"), value(i_Browse, "WWDTFM"), message});
    return true;
  }

  /**
   * The rows of a browse file's lines listed now: from the position, within the selection, at most
   * max records of them.
   */
  private List browseRows(List p_Lines) {
    List rows = new ArrayList();
    int max = Integer.parseInt(value(i_Browse, "WWMXRE").trim());
    for(int i = 1; i < p_Lines.size() && rows.size() < max; i++) {
      String value = ((String[])p_Lines.get(i))[0];
      String to = value(i_Browse, "TO0");
      if(value.compareTo(value(i_Browse, "POS")) >= 0 && value.compareTo(value(i_Browse, "FROM0")) >= 0 && (to.length() == 0 || value.compareTo(to) <= 0))
        rows.add(p_Lines.get(i));
    }
    return rows;
  }

  /**
   * The list option of the setting copy on a selected row opens a form dialog (header copy.header, a
   * language code; message copy.message) with one field, the customer (copy.field) that the row is
   * copied to on Enter; F12 closes it.
   */
  private boolean copy(String p_Command, String p_Key, Map p_Control, Map p_Fields, List p_Selected, List p_Reply) {
    if(i_Copy == null) {
      if(!"OPT".equals(p_Command) || !p_Key.equals(i_Program.getProperty("copy")) || p_Selected.isEmpty())
        return false;
      i_Copy = (Map)i_Shown.get(first(p_Selected));
    }
    else {
      if("ENTER".equals(p_Key)) {
        Map row = new HashMap(i_Copy);
        row.put(i_Program.getProperty("select").split(" ")[1], value(p_Fields, "FIELD1"));
        synchronized(i_Programs) {
          ((List)i_Program.get("rows")).add(row);
        }
      }
      i_Copy = null;
    }
    screen(p_Control, p_Reply);
    if(i_Copy != null) {
      String message = i_Program.getProperty("copy.message").replaceAll("%s", (String)i_Copy.get(i_Program.getProperty("item")));
      p_Reply.add(new String[] {"GEN", "1", "1", i_Program.getProperty("copy.header"), message});
      p_Reply.add(new String[] {"GENFLD", i_Program.getProperty("copy.field"), i_Program.getProperty("copy.length"), "1", "2", ""});
    }
    return true;
  }

  /**
   * The list option of the setting text on a selected row opens the text blocks of its item (panel
   * B). There options 1 (create) and 3 (duplicate) go to panel C, whose Enter creates the block
   * TxvrTo in language LncdTo; 2 (open) and 5 (show) to panel E, whose Enter stores the
   * description, type and lines of an opened block; 4 (delete) to panel D, whose Enter deletes it.
   * F12 goes back to panel B, and from there closes the dialog, as F3 does. Options but 1 with no
   * block selected stay on panel B with the message nooption.
   */
  private boolean text(String p_Command, String p_Key, Map p_Control, Map p_Fields, List p_Selected, List p_Reply) {
    synchronized(i_Programs) {
      List texts = (List)i_Program.get("texts");
      String message = "";
      if(i_Text == null) {
        if(!"OPT".equals(p_Command) || !p_Key.equals(i_Program.getProperty("text")) || p_Selected.isEmpty() || i_Copy != null)
          return false;
        i_Text = new HashMap();
        i_Text.put("item", ((Map)i_Shown.get(first(p_Selected))).get(i_Program.getProperty("item")));
        i_Text.put("panel", "B");
      }
      else {
        String panel = (String)i_Text.get("panel");
        List block = (List)i_Text.get("block");
        if("F3".equals(p_Key) || "F12".equals(p_Key) && "B".equals(panel))
          i_Text = null;
        else if("F12".equals(p_Key))
          i_Text.put("panel", "B");
        else if("OPT".equals(p_Command) && "B".equals(panel) && "12345".indexOf(p_Key) >= 0 && p_Key.length() == 1) {
          if(p_Selected.isEmpty() && !"1".equals(p_Key))
            message = i_Program.getProperty("nooption").replaceAll("%s", p_Key);
          else {
            i_Text.put("option", p_Key);
            i_Text.put("panel", "CECDE".substring(Integer.parseInt(p_Key) - 1, Integer.parseInt(p_Key)));
            i_Text.put("block", "1".equals(p_Key) ? null : textBlocks().get(first(p_Selected)));
          }
        }
        else if("ENTER".equals(p_Key) && !"B".equals(panel)) {
          if("C".equals(panel)) {
            List created = new ArrayList(block == null ? Arrays.asList(new String[] {(String)i_Text.get("item"), "", "", "", "0"}) : block);
            created.set(1, value(p_Fields, "TxvrTo"));
            created.set(2, value(p_Fields, "LncdTo"));
            texts.add(created);
          }
          else if("D".equals(panel))
            texts.remove(block);
          else if("2".equals(i_Text.get("option"))) {
            if(p_Fields.containsKey("Tx40"))
              block.set(3, p_Fields.get("Tx40"));
            if(p_Fields.containsKey("Txei"))
              block.set(4, p_Fields.get("Txei"));
            if(p_Fields.containsKey("TX60")) {
              block.subList(5, block.size()).clear();
              block.addAll(Arrays.asList(((String)p_Fields.get("TX60")).split("\n")));
            }
          }
          i_Text.put("panel", "B");
        }
      }
      screen(p_Control, p_Reply);
      if(i_Text != null)
        textLines(message, p_Reply);
      return true;
    }
  }

  private void textLines(String p_Message, List p_Reply) {
    String panel = (String)i_Text.get("panel");
    List block = (List)i_Text.get("block");
    if(block == null || "B".equals(panel))
      block = Arrays.asList(new String[] {(String)i_Text.get("item"), "", "", "", "0"});
    String indicators = indicators(!"E".equals(panel) ? "" : "5".equals(i_Text.get("option")) ? "45" : "42");
    p_Reply.add(new String[] {"TXT", panel, "2", indicators, p_Message, (String)block.get(1), (String)block.get(2), (String)block.get(3), (String)block.get(4), "", "", ""});
    List rows = "B".equals(panel) ? textBlocks() : "D".equals(panel) ? Arrays.asList(new Object[] {block}) : new ArrayList();
    for(int i = 0; i < rows.size(); i++)
      p_Reply.add(new String[] {"TXTROW", (String)((List)rows.get(i)).get(1), (String)((List)rows.get(i)).get(2), (String)((List)rows.get(i)).get(3), (String)((List)rows.get(i)).get(4)});
    for(int i = 5; "E".equals(panel) && i < block.size(); i++)
      p_Reply.add(new String[] {"TXTROW", (String)block.get(i)});
  }

  /**
   * The text blocks of the open text dialog's item.
   */
  private List textBlocks() {
    List texts = (List)i_Program.get("texts");
    List blocks = new ArrayList();
    for(int i = 0; i < texts.size(); i++)
      if(((List)texts.get(i)).get(0).equals(i_Text.get("item")))
        blocks.add(texts.get(i));
    return blocks;
  }

  private static int first(List p_Selected) {
    return ((Integer)p_Selected.get(0)).intValue();
  }

  private static String value(Map p_Values, String p_Name) {
    return p_Values.get(p_Name) == null ? "" : (String)p_Values.get(p_Name);
  }

  /**
   * The control record with its values and the rows whose select field has the control value.
   */
  private void screen(Map p_Control, List p_Reply) {
    String[] select = i_Program.getProperty("select").split(" ");
    String value = p_Control.get(select[0]) == null ? "" : (String)p_Control.get(select[0]);
    String[] formats = i_Program.getProperty("control").split(" ");
    i_Control = p_Control;
    for(int i = 0; i < formats.length; i++)
      p_Reply.add(new String[] {"FMT", formats[i], record(i_Program.getProperty("control.fields"), p_Control)});
    i_Shown = new ArrayList();
    synchronized(i_Programs) {
      List rows = (List)i_Program.get("rows");
      for(int i = 0; i < rows.size(); i++) {
        Map row = (Map)rows.get(i);
        if(value.equals(row.get(select[1]))) {
          i_Shown.add(row);
          row.put(i_Program.getProperty("rownumber"), String.valueOf(i_Shown.size()));
          p_Reply.add(new String[] {"SFL", record(i_Program.getProperty("subfile.fields"), row)});
        }
      }
    }
    p_Reply.add(new String[] {"IND", indicators("")});
    if(i_Shown.isEmpty())
      p_Reply.add(new String[] {"MSG", i_Program.getProperty("empty").replaceAll("%s", value)});
  }

  /**
   * The fields "name:pos:length[:decimals]" of p_Layout laid out in a record; decimals are zoned.
   */
  private static String record(String p_Layout, Map p_Values) {
    String[] fields = p_Layout.split(" ");
    int length = 0;
    for(int i = 0; i < fields.length; i++) {
      String[] f = fields[i].split(":");
      length = Math.max(length, Integer.parseInt(f[1]) + Integer.parseInt(f[2]));
    }
    StringBuffer record = new StringBuffer();
    record.setLength(length);
    for(int i = 0; i < length; i++)
      record.setCharAt(i, ' ');
    for(int i = 0; i < fields.length; i++) {
      String[] f = fields[i].split(":");
      int pos = Integer.parseInt(f[1]);
      int len = Integer.parseInt(f[2]);
      String value = p_Values.get(f[0]) == null ? "" : (String)p_Values.get(f[0]);
      if(f.length > 3) {
        BigDecimal number = new BigDecimal(value.length() == 0 ? "0" : value).setScale(Integer.parseInt(f[3]), BigDecimal.ROUND_HALF_UP);
        StringBuffer digits = new StringBuffer(number.unscaledValue().abs().toString());
        while(digits.length() < len)
          digits.insert(0, '0');
        if(number.signum() < 0)
          digits.setCharAt(digits.length() - 1, NEGATIVE_ZONES.charAt(digits.charAt(digits.length() - 1) - '0'));
        value = digits.substring(digits.length() - len);
      }
      record.replace(pos, pos + Math.min(len, value.length()), value.substring(0, Math.min(len, value.length())));
    }
    return record.toString();
  }

  /**
   * The values of a record: character fields right trimmed, decimals as plain numbers.
   */
  private static Map parse(String p_Layout, String p_Record) {
    Map values = new HashMap();
    String[] fields = p_Layout.split(" ");
    for(int i = 0; i < fields.length; i++) {
      String[] f = fields[i].split(":");
      int pos = Integer.parseInt(f[1]);
      String value = p_Record.substring(pos, Math.min(p_Record.length(), pos + Integer.parseInt(f[2])));
      if(f.length > 3) {
        StringBuffer digits = new StringBuffer("0");
        boolean negative = false;
        for(int j = 0; j < value.length(); j++) {
          char c = value.charAt(j);
          if(NEGATIVE_ZONES.indexOf(c) >= 0) {
            negative = true;
            c = (char)('0' + NEGATIVE_ZONES.indexOf(c));
          }
          if(c >= '0' && c <= '9')
            digits.append(c);
        }
        BigDecimal number = new BigDecimal(new java.math.BigInteger(digits.toString()), Integer.parseInt(f[3]));
        value = (negative ? number.negate() : number).toPlainString();
      }
      else
        value = value.replaceAll(" +$", "");
      values.put(f[0], value);
    }
    return values;
  }

  private static Properties program(String p_Name) throws IOException {
    synchronized(i_Programs) {
      Properties program = (Properties)i_Programs.get(p_Name);
      File file = new File(i_Data, p_Name + ".properties");
      if(program == null && file.isFile()) {
        program = new Properties();
        FileInputStream in = new FileInputStream(file);
        program.load(in);
        in.close();
        List lines = read(program.getProperty("rows"));
        List rows = new ArrayList();
        String[] names = (String[])lines.get(0);
        for(int i = 1; i < lines.size(); i++) {
          Map row = new HashMap();
          for(int j = 0; j < names.length; j++)
            row.put(names[j], ((String[])lines.get(i))[j]);
          rows.add(row);
        }
        program.put("rows", rows);
        List texts = new ArrayList();
        lines = read(program.getProperty("texts"));
        for(int i = 0; i < lines.size(); i++)
          texts.add(new ArrayList(Arrays.asList((String[])lines.get(i))));
        program.put("texts", texts);
        i_Programs.put(p_Name, program);
      }
      return program;
    }
  }

  /**
   * The lines of a data file split at tabs, without the comment lines (#).
   */
  private static List read(String p_File) throws IOException {
    List lines = new ArrayList();
    BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(new File(i_Data, p_File)), "UTF-8"));
    String line;
    while((line = in.readLine()) != null)
      if(!line.startsWith("#") && line.length() > 0)
        lines.add(line.split("\t", -1));
    in.close();
    return lines;
  }

  private static String join(String[] p_Values) {
    return join(p_Values, 0, "\t");
  }

  private static String join(String[] p_Values, int p_From, String p_Separator) {
    StringBuffer line = new StringBuffer();
    for(int i = p_From; i < p_Values.length; i++)
      line.append(i == p_From ? "" : p_Separator).append(p_Values[i]);
    return line.toString();
  }
}
