// Stand-in for the commercial Gantt chart component (package de.netronic), which cannot be had:
// reads the chart XML from a URL into the entity sets, logs the changes of the entities as XML
// (an "update" element per changed entity with its changed fields, the form the chart's servlet
// reads) and posts a log to a URL as the form field "data".
package de.netronic.jgantt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class JGXMLInterface {
    private JGAppData i_AppData;
    private int i_Logging = 0;
    /** changed entity -> List of its changed fields, in the order of the changes. */
    private Map i_Changes = new LinkedHashMap();

    JGXMLInterface(JGAppData p_AppData) {
        i_AppData = p_AppData;
    }

    /**
     * Reads <schema> (complexType: its elements' types and display names) and the rows of <Data>
     * (the element name is the complexType; attribute userID; empty elements stay unset).
     */
    public void loadXML(String p_Url) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(p_Url);
        NodeList elements = doc.getElementsByTagName("element");
        for (int i = 0; i < elements.getLength(); i++) {
            Element element = (Element) elements.item(i);
            Element type = (Element) element.getParentNode();
            JGAppData.EntitySet set = i_AppData.createEntitySet(type.getAttribute("name"));
            set.i_Types.put(element.getAttribute("name"), element.getAttribute("type"));
            if (element.getAttribute("displayName").length() > 0) {
                set.i_DisplayNames.put(element.getAttribute("name"), element.getAttribute("displayName"));
            }
        }
        Node data = doc.getElementsByTagName("Data").item(0);
        for (Node row = data.getFirstChild(); row != null; row = row.getNextSibling()) {
            if (row instanceof Element) {
                JGAppData.EntitySet set = i_AppData.createEntitySet(row.getNodeName());
                JGAppData.Entity entity = new JGAppData.Entity(set, ((Element) row).getAttribute("userID"));
                for (Node field = row.getFirstChild(); field != null; field = field.getNextSibling()) {
                    if (field instanceof Element && field.getTextContent().length() > 0) {
                        entity.i_Values.put(field.getNodeName(), field.getTextContent());
                    }
                }
                set.i_Entities.add(entity);
            }
        }
    }

    /** 0: no logging; any other level logs the changes. */
    public void setXMLLogging(int p_Level) {
        i_Logging = p_Level;
    }

    void logChange(JGAppData.Entity p_Entity, String p_Field) {
        if (i_Logging == 0) {
            return;
        }
        List fields = (List) i_Changes.get(p_Entity);
        if (fields == null) {
            fields = new ArrayList();
            i_Changes.put(p_Entity, fields);
        }
        if (!fields.contains(p_Field)) {
            fields.add(p_Field);
        }
    }

    /** The logged changes as XML with the entities' current values, "" when nothing changed. */
    public String getXMLLogString() {
        if (i_Changes.isEmpty()) {
            return "";
        }
        StringBuffer buf = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?><AppData><Data>");
        Object[] entities = i_Changes.keySet().toArray();
        for (int i = 0; i < entities.length; i++) {
            JGAppData.Entity entity = (JGAppData.Entity) entities[i];
            List fields = (List) i_Changes.get(entity);
            buf.append("<" + entity.i_Set.i_Name + " op=\"update\" userID=\"" + escape(entity.i_UserID) + "\">");
            for (int f = 0; f < fields.size(); f++) {
                String field = (String) fields.get(f);
                String value = entity.getValueAsString(field);
                buf.append("<" + field + ">" + escape(value == null ? "" : value) + "</" + field + ">");
            }
            buf.append("</" + entity.i_Set.i_Name + ">");
        }
        return buf.append("</Data></AppData>").toString();
    }

    /** Empties the log of changes (the chart calls it with "" after sending the log). */
    public void setXMLLogString(String p_Log) {
        i_Changes.clear();
    }

    /** POSTs p_Data form-encoded as the field "data" to p_Url. */
    public void sendXMLData(String p_Url, String p_Data) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(p_Url).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = con.getOutputStream();
            out.write(("data=" + URLEncoder.encode(p_Data, "UTF-8")).getBytes("UTF-8"));
            out.close();
            System.out.println("sendXMLData " + p_Url + ": HTTP " + con.getResponseCode());
            InputStream in = con.getInputStream();
            while (in.read() != -1) {
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String escape(String p_Text) {
        return p_Text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\"", "&quot;");
    }
}
