package com.galtarel.mc.negantt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import com.galtarel.mc.servlet.StartServlet;
import com.galtarel.mc.servlet.TestContainer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class NeGanttAppletTest {

    /**
     * Builds one config entity inserted under the given userID, with its value in the typed
     * element named.
     */
    private static String config(String p_Id, String p_Element, String p_Value) {
        return "<config userID=\"" + p_Id + "\" op=\"insert\"><" + p_Element + ">" + p_Value + "</" + p_Element + "></config>";
    }

    private HttpServer i_Server;
    /**
     * It is synchronized because the HTTP handler adds posts on the server's thread while the test
     * thread polls the list.
     */
    private final List i_Posts = Collections.synchronizedList(new ArrayList());
    private String i_Chart;
    private ServerSocket i_ErpServer;
    private final StartServlet i_Start = new StartServlet();
    private final TestContainer i_Container = new TestContainer();
    private JFrame i_Frame;

    /**
     * On loopback: the chart at /mc/NeGanttServlet (GET answers i_Chart, a POST is kept in i_Posts)
     * and the web client at /mc/servlet/MvxMCSvt (the start servlet, on the ERP server stand-in).
     */
    @Before
    public void start() throws Exception {
        // A headless run skips before anything starts, which leaves i_Server and i_Frame null for
        // stop().
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        i_ErpServer = i_Container.start(i_Start);
        // Port 0 takes a free port, which open() reads back from the server address.
        i_Server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        i_Server.createContext("/mc/NeGanttServlet", new HttpHandler() {
            public void handle(HttpExchange p_Exchange) throws IOException {
                byte[] answer = new byte[0];
                if ("POST".equals(p_Exchange.getRequestMethod())) {
                    // The raw query and the body are kept as one string, joined by a space.
                    i_Posts.add(p_Exchange.getRequestURI().getRawQuery() + " "
                        + new String(p_Exchange.getRequestBody().readAllBytes(), "UTF-8"));
                } else {
                    answer = i_Chart.getBytes("UTF-8");
                }
                // The length is that of the answer: the chart for a GET, nothing for a POST.
                p_Exchange.sendResponseHeaders(200, answer.length);
                p_Exchange.getResponseBody().write(answer);
                p_Exchange.close();
            }
        });
        i_Server.createContext("/mc/servlet/MvxMCSvt", new HttpHandler() {
            public void handle(HttpExchange p_Exchange) throws IOException {
                // The limit of -1 keeps empty values, so names and values keep alternating.
                // Decoding after the split keeps an encoded & or = inside a value from splitting
                // it.
                String[] form = new String(p_Exchange.getRequestBody().readAllBytes(), "UTF-8").split("[&=]", -1);
                for (int i = 0; i < form.length; i++) {
                    form[i] = URLDecoder.decode(form[i], "UTF-8");
                }
                byte[] answer = page(form).getBytes("UTF-8");
                p_Exchange.sendResponseHeaders(200, answer.length);
                p_Exchange.getResponseBody().write(answer);
                p_Exchange.close();
            }
        });
        i_Server.start();
    }

    @After
    public void stop() throws Exception {
        if (i_Frame != null) {
            i_Frame.dispose();
        }
        // The property is cleared so that the URL does not carry into the next test.
        System.clearProperty("dataURL");
        if (i_Server != null) {
            i_Server.stop(0);
            // The ERP socket is closed only here, since a run that got past start() opened it
            // before i_Server.
            i_ErpServer.close();
        }
    }

    /**
     * The checked exceptions of the container are wrapped because HttpHandler.handle may only
     * throw IOException.
     */
    private String page(String[] p_Parameters) throws IOException {
        try {
            return i_Container.post(i_Start, p_Parameters);
        } catch (Exception exc) {
            throw new IOException(exc);
        }
    }

    /** The window as the README starts it, on the chart of the panel key. */
    private NeGanttApplet open(String p_Chart, String p_PanelKey) throws Exception {
        i_Chart = p_Chart;
        // The window reads the chart from this URL, with the panel key in the query.
        System.setProperty("dataURL", "http://127.0.0.1:" + i_Server.getAddress().getPort() + "/mc/NeGanttServlet?panelKey=" + p_PanelKey);
        NeGanttApplet.main(new String[0]);
        Frame[] frames = Frame.getFrames();
        // The last frame in Frame.getFrames is taken as the window that main opened.
        i_Frame = (JFrame) frames[frames.length - 1];
        return (NeGanttApplet) i_Frame.getContentPane().getComponent(0);
    }

    /** The window loads the chart from its dataURL; a bar dragged with the mouse posts its new dates in the servlet's form. */
    @Test
    public void dragBarPostsChange() throws Exception {
        // The bar's start in milliseconds, the base for the moved dates checked at the end.
        long start = NeGanttApplet.string2date("2005-02-16T07:00:00.000").getTime();
        // Order R1 has one operation R2 from 07:00 to 11:30 in colour -65536, which is 0xFFFF0000,
        // opaque red as ARGB. The view runs from one hour before the start to ten hours after it.
        // The config rows give the session and instance ids, the table column, the start and stop
        // elements, and the table and gantt entity names.
        String chart = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><AppData><schema><complexType name=\"Data\">"
            + "<complexType name=\"Orders\"><element name=\"NAME\" type=\"string\" displayName=\"Order\"/></complexType>"
            + "<complexType name=\"Ops\"><element name=\"NAME\" type=\"string\"/><element name=\"START\" type=\"timePeriod\"/>"
            + "<element name=\"STOP\" type=\"timePeriod\"/><element name=\"color\" type=\"int\"/></complexType>"
            + "<complexType name=\"config\"><element name=\"stringValue\" type=\"string\"/><element name=\"longValue\" type=\"long\"/>"
            + "</complexType></complexType></schema><Data>"
            + "<Orders userID=\"R1\" op=\"insert\"><NAME>Order 4711</NAME></Orders>"
            + "<Ops userID=\"R2\" op=\"insert\"><NAME>Order 4711</NAME><START>2005-02-16T07:00:00.000</START>"
            + "<STOP>2005-02-16T11:30:00.000</STOP><color>-65536</color></Ops>"
            + config("timeScaleViewStart", "longValue", String.valueOf(start - 3600000))
            + config("timeScaleViewEnd", "longValue", String.valueOf(start + 10 * 3600000))
            + config("SID", "stringValue", "S9") + config("IID", "stringValue", "3")
            + config("tcol0", "stringValue", "1NAME") + config("Start", "stringValue", "START")
            + config("Stop", "stringValue", "STOP") + config("table", "stringValue", "Orders")
            + config("gantt", "stringValue", "Ops") + "</Data></AppData>";
        NeGanttApplet applet = open(chart, "K1");
        Robot robot = new Robot();
        robot.waitForIdle();
        // The extra second gives the window time to load and paint the chart before the screen
        // capture.
        robot.delay(1000);
        // the bar is red (its colour field): find it on the screen and drag it 60 pixels right
        Point origin = applet.i_JGantt1.getLocationOnScreen();
        BufferedImage shot = robot.createScreenCapture(new Rectangle(origin, applet.i_JGantt1.getSize()));
        Point bar = null;
        for (int y = 0; bar == null && y < shot.getHeight(); y++) {
            for (int x = 0; bar == null && x < shot.getWidth(); x++) {
                if ((shot.getRGB(x, y) & 0xFFFFFF) == 0xFF0000) {
                    // The first pure red pixel, row by row, is the bar's top-left corner, and the
                    // press lands 5 pixels right and 2 down from it.
                    bar = new Point(origin.x + x + 5, origin.y + y + 2);
                }
            }
        }
        assertTrue("no red bar on the screen", bar != null);
        robot.mouseMove(bar.x, bar.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        // Moving in 10-pixel steps with pauses produces drag events all the way to 60 pixels.
        for (int dx = 10; dx <= 60; dx += 10) {
            robot.mouseMove(bar.x + dx, bar.y);
            robot.delay(50);
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // The wait for the post is up to 100 × 100 ms, which is 10 seconds.
        for (int i = 0; i < 100 && i_Posts.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, i_Posts.size());
        String post = (String) i_Posts.get(0);
        // the servlet reads the second value of "data": the query ends with an empty one, the body holds the log
        assertTrue(post, post.startsWith("panelKey=K1&SID=S9&IID=3&data= data="));
        // 6 is the length of " data=", so the substring is the encoded change log.
        String log = URLDecoder.decode(post.substring(post.indexOf(" data=") + 6), "UTF-8");
        Matcher m = Pattern.compile("<Ops op=\"update\" userID=\"R2\"><START>(\\d+)</START><STOP>(\\d+)</STOP></Ops>").matcher(log);
        assertTrue(log, log.startsWith("<?xml") && m.find());
        long moved = Long.parseLong(m.group(1)) - start;
        // The bar moved right in whole minutes, multiples of 60000 ms.
        assertTrue(log, moved > 0 && moved % 60000 == 0);
        // 16200000 ms is 4.5 hours, the 07:00 to 11:30 length, so the stop moved with the start.
        assertEquals(start + moved + 16200000, Long.parseLong(m.group(2)));
    }

    /** An option chosen on a marked bar goes to the web client as the page would post it; the window prints the answer. An arrow key is no command. */
    @Test
    public void optionOnMarkedBarRunsInWebClient() throws Exception {
        // Logs on and starts POS015 through the start servlet, and the answer page carries the SID
        // and IID.
        String page = page(new String[] {"UID", "ANNA", "PWD", "secret", "PGM", "POS015"});
        // The panel key joins session id, instance id and the panel name POA015GC.
        String key = TestContainer.value(page, "SID") + TestContainer.value(page, "IID") + "POA015GC";
        // The servlet's answer to this key becomes the chart that the window loads.
        new NeGanttServlet().doPost(i_Container.request(new String[] {"panelKey", key}), i_Container.response());
        NeGanttApplet applet = open(i_Container.answer(), key);
        applet.i_JGantt1.markEntity(applet.i_JGantt1.getAppData().getEntitySet("Lines").getEntityViaUserID("R2"), 1);
        applet.i_SelectedOption = "5";
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The window prints the web client's answer, so standard output is captured until the
        // finally block restores it.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // A released down-arrow key, which the last assertion shows sends nothing to the chart
            // path.
            applet.i_JGantt1.getKeyListeners()[0].keyReleased(new KeyEvent(applet.i_JGantt1, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
            // Saving with the marked bar and option 5 posts to the web client, and the printed
            // answer is the page of POS015/E.
            applet.saveData(applet.i_DataBase, applet.i_FileName);
        } finally {
            System.setOut(out);
        }
        String detail = printed.toString("UTF-8");
        assertTrue(detail, detail.contains("<PHead>POS015/E</PHead>"));
        assertTrue(detail, detail.contains("<EFld name=\"WSITNO\" acc=\"WD\"><Pos l=\"12\" t=\"1\" w=\"15\"/><Constr maxL=\"15\" type=\"CHAR\"/>A-210</EFld>"));
        assertTrue(i_Posts.isEmpty());
    }
}
