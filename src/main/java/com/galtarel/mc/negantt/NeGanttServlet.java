/*
 * Serves a chart client over HTTP: a request with a data parameter saves edited rows, and one with
 * only a panelKey returns the text NeGanttData holds under that key. A save parses the XML in data
 * with processData into rows keyed by userID, finds the session by SID and IID, lets
 * setRecordValues write changed cells into the editable list records, presses ENTER on the
 * protocol engine, then regenerates the session's XML and stops its execution. GET and POST share
 * this path.
 */
package com.galtarel.mc.negantt;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.engine.IProtocolEngine;
import com.galtarel.mc.listcontainer.IListContainer;
import com.galtarel.mc.metadata.view.IList;
import com.galtarel.mc.metadata.view.IListColumn;
import com.galtarel.mc.metadata.view.IListView;
import com.galtarel.mc.metadata.view.IViewPanel;
import com.galtarel.mc.session.ISessionInstance;
import com.galtarel.mc.session.SessionHandler;
import com.galtarel.mc.util.Cnv;
import com.galtarel.mc.util.Context;
import com.galtarel.mc.util.Cst;
import com.galtarel.mc.util.IndicatorExpression;
import com.galtarel.mc.util.ListUtils;
import com.galtarel.mc.xmlgenerator.XmlGeneratorFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class NeGanttServlet extends HttpServlet
{	
  public void init() throws ServletException
  {
  }
  
  public void doGet(HttpServletRequest p_Req, HttpServletResponse p_Res) throws ServletException, IOException
  {
    doTask(p_Req, p_Res);
  }
  
  public void doPost(HttpServletRequest p_Req, HttpServletResponse p_Res) throws ServletException, IOException
  {
    doTask(p_Req, p_Res);    
  }
  
  private void doTask(HttpServletRequest p_Request, HttpServletResponse p_Response) throws IOException
  {    
    String instanceIDStr;
    String sessionID;
    String contentType;
    Map.Entry mapEntry;
    String[] value;
    Map oldReq;
    Map newReq = new HashMap();
    String data;
    String panelKey;
    Map changedRows = new HashMap();
    ISessionInstance sessionInstance = null;
    IProtocolEngine engine = null;
    IListContainer listContainer = null;
    Map viewPanels = null;
    List activeFormats = null;
    String errorMsg = null;
    NeGanttData neData;
    PrintWriter out;
    
    neData = new NeGanttData();
    
    String encoding = p_Request.getCharacterEncoding();
		// The UTF-8 default has to be set before getParameterMap, because parameters are decoded
		// with the encoding in force when they are first read; an unsupported encoding is ignored.
		if(encoding == null)
			try{p_Request.setCharacterEncoding("UTF-8");
			}catch(UnsupportedEncodingException uee){}
    
    oldReq = p_Request.getParameterMap();
    
    Set mapEntries = oldReq.entrySet();
    Iterator counter = mapEntries.iterator();
    
    // Each parameter is reduced to one string in newReq: data takes its second submitted value,
    // every other name its first.
    while(counter.hasNext())
    {
      mapEntry = (Map.Entry)counter.next();      
      value = (String[])mapEntry.getValue();
      
      if(((String)mapEntry.getKey()).equals("data"))
        newReq.put((String)mapEntry.getKey(), value[1]); // data
      else
        newReq.put((String)mapEntry.getKey(), value[0]);
    }
    
    // CTYPE sets the content type of a read and defaults to text/xml.
    contentType = (String)newReq.get("CTYPE");
    if(contentType == null)
      contentType = "text/xml";
          
    data = (String)newReq.get("data");
    panelKey = (String)newReq.get("panelKey");
    
    // Saving changes
    if(data != null && data.length() > 0)
    {
      // The stored text for this panel is dropped before the save, so until new text is stored
      // under the same key a read for it gets 404.
      neData.clearNeGanttData(panelKey);
      
      try
      {
      	System.out.println("Data: " + data);
        
        // Anything before the XML declaration is skipped; without a declaration nothing is parsed
        // and changedRows stays empty, so no record changes, yet the session is still looked up
        // and ENTER is still pressed.
        if (data.indexOf("<?xml") != -1)
        {
          StringReader sr = new StringReader(data.substring(data.indexOf("<?xml")));
          XmlPullParserFactory factory = XmlPullParserFactory.newInstance
                                                                (System.getProperty(XmlPullParserFactory.PROPERTY_NAME), null);
          factory.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
          XmlPullParser xpp = factory.newPullParser();
          xpp.setInput(sr);          
                    
          changedRows = processData(xpp);                            
        }
        
        instanceIDStr = (String)newReq.get("IID");
        sessionID = (String)newReq.get("SID");
        
        sessionInstance = SessionHandler.get(sessionID, instanceIDStr);
        
        engine = sessionInstance.getProtocolEngine();
        listContainer = engine.getListContainer();
        viewPanels = engine.getViewPanels();
        activeFormats = engine.getActiveFormats();
        setRecordValues(sessionInstance, newReq, changedRows);
        
        if (changedRows == null || changedRows.isEmpty())
        {
          // No rows had been changed
          System.out.println("No rows has been changed");  
        }        
        
        try {
          engine.pressKey("ENTER");
        }
        catch(Exception e) {
          Context.getMsg(sessionInstance.getParent().getLanguage());
        }        
      }
      catch(XmlPullParserException xppe)
      {
        errorMsg = "fel";
      }
      catch(IOException ioe)
      {
        errorMsg = "fel";
      }
      
      // A malformed document or a read failure gives a 400 response, and then the session is
      // neither regenerated nor stopped.
      if(errorMsg != null)
        p_Response.sendError(HttpServletResponse.SC_BAD_REQUEST, errorMsg);
      else
      {
        XmlGeneratorFactory.create().generate(sessionInstance, activeFormats, viewPanels);      
        sessionInstance.stopExecuting();
      }
    }
    else if(panelKey != null && panelKey.length() > 0)
    {                     
      try
      {
				// Content type and the nosniff and sandbox headers are set before getWriter so
				// they go out with the body.
				p_Response.setContentType(contentType);
        p_Response.setHeader("X-Content-Type-Options", "nosniff");
        p_Response.setHeader("Content-Security-Policy", "sandbox");
        // Reading does not remove the entry, so repeated reads return the same text until a save
        // for this key clears it.
        String stored = neData.getNeGanttData(panelKey);
        if(stored == null)
        {
          p_Response.sendError(HttpServletResponse.SC_NOT_FOUND);
          return;
        }
        out = p_Response.getWriter();
        String line;
        
        BufferedReader in = new BufferedReader(new StringReader(stored));
        System.out.println("Sending data to applet");
        
        // Copied line by line, so each line ends with the writer's line separator whatever the
        // stored text used.
        while( (line = in.readLine()) != null)
          out.println(line);
          
        System.out.println("Data has been sent to the servlet");
        
        in.close();
      }
      catch(Exception e)
      {
      	// Any failure while writing is only printed to the console, not reported to the client as
      	// an error.
      	System.out.println("Error in dataServlet");
				e.printStackTrace();
			}	
    }
  }
  
  /**
   * For each active format whose view panel has visible elements, a list and editable cells,
   * compares every edit record with its submitted row and writes differing values into
   * write-enabled columns. Always returns true.
   */
  private boolean setRecordValues(ISessionInstance p_Session, Map p_Request, Map p_ChangedRows)
  {
    IProtocolEngine engine = null;
    Map viewPanels = null;
    List activeFormats = null;    
    RecordFormat rec = null;
    List recList = null;
    String formatName = null;
    IViewPanel viewPanel = null;
    
    engine = p_Session.getProtocolEngine();
    viewPanels = engine.getViewPanels();
    activeFormats = engine.getActiveFormats();
    
    int count = activeFormats.size();

    for(int i=0; i<count;i++)
    {
      recList = (List)activeFormats.get(i);
      // Each activeFormats entry is a list whose first RecordFormat supplies the format name that
      // keys viewPanels.
      rec = (RecordFormat)recList.get(0);
      formatName = rec.getFormatName();
      
      viewPanel = (IViewPanel)viewPanels.get(formatName);      
      
      if(viewPanel.hasVisibleElements())
      {
        IList list = viewPanel.getList();
        
        if(list != null)
        {
          IListColumn[] columns = null;
          IListView listView = null;
          IListContainer listContainer = null;
          IndicatorExpression exp = new IndicatorExpression();
          listContainer = engine.getListContainer();
          listView = ListUtils.getActiveListView(list, listContainer, engine.getIndicators(), exp);
          
          if(listContainer.hasEditableCells())  
          {
            int maxRows = 0;
            int rowsLeft = 0;
            boolean changed = false;
            IListColumn column = null;
            maxRows = listContainer.getRowCount();
            boolean useRowType = ListUtils.isRowType(list, listView);

            for(int rowIndex = 0; rowIndex < maxRows; rowIndex++)
            {
              rec = listContainer.getRecordForEdit(rowIndex);
              if(rec != null)
              {                
                Map changedRow;                
                String identifier = rec.get("S0RNUM");
                
                // Rows match on R followed by the record's S0RNUM, e.g. S0RNUM 12 looks up R12, so
                // a submitted userID in any other form is ignored.
                changedRow = (HashMap)p_ChangedRows.get("R" + identifier);
                
                if(changedRow != null) // The content of this row has been changed.              
                {
                  if (useRowType)
                  {
                    String rowTypeValue = rec.get(list.getRowTypeField());
                    // The row type field holds a 1-based number, e.g. "2" selects column set 1; a
                    // type with no column set falls back to the view's default columns.
                    int rowType = Integer.parseInt(rowTypeValue) - 1;
                    columns = listView.getListColumns(rowType);
                    if(columns == null)
                      columns = listView.getListColumns();
                  }
                  else
                    columns = listView.getListColumns();                
              
                  if(columns != null)
                  {                    
                    for(int index = 0; index < columns.length; index++)
                    {
                      column = columns[index];
                      // Only columns that the indicator expression and the record's X0INDI value
                      // make write-enabled are updated.
                      if (Cnv.getAccess(exp, column, rec.get("X0INDI")) == Cst.ACCESS_WRITEENABLED)
                      {
                        String fieldName = column.getSplitField();
                        String fieldValue = (String)changedRow.get(fieldName);
                                            
                        // A column absent from the submitted row counts as empty, so a non-empty
                        // old value is replaced by an empty one.
                        if(fieldValue == null)
                          fieldValue = "";                                          
                        String oldValue = rec.get(fieldName);
                        // Suppress all-blank value if 0 is supressed...
                        if("0".equals(oldValue) && column.getSupressZero())
                          oldValue = "";                                          
                        // Right-justified values are compared trimmed, so padding alone is no
                        // change, e.g. old "  42" against submitted "42" leaves the record alone;
                        // such values are written with setRight.
                        if (column.getJustification() == Cst.JUSTIFICATION_RIGHT)  // Right just fields
                          oldValue = oldValue.trim(); 
                        if(!fieldValue.equals(oldValue))
                        {
                          if (column.getJustification() == Cst.JUSTIFICATION_RIGHT) // Right just fields
                            rec.setRight(fieldName, fieldValue);
                          else
                            rec.set(fieldName, fieldValue);                                                                                                       
                          changed = true;
                        }
                      }
                    }
                  }
                  // A row is marked changed once if any column differed; resetting the flag keeps
                  // the next row from inheriting it.
                  if(changed)
                  {
                    listContainer.setRecordChanged(rowIndex);
                    changed = false;
                  }
                }
              }
            }
          }
        }
      }
    }
    return true;
  }
  
  /**
   * Applies a comma-separated selection string to the engine's list container, returning false
   * only when there is no container. A null string with p_Page clears every selection; without
   * p_Page, selectedIndexes stays null and the final loop deselects every row.
   */
  public boolean selectListRows(String p_SelectedRows, IProtocolEngine p_Engine, Map p_Request, boolean p_Page)
  {
    int index = 0;
    int count = 0;
    int i = 0;    
    int[] selectedIndexes = null;
    String indexStr = null;
    StringTokenizer tok = null;
    IListContainer listContainer = null; 
    
    listContainer = p_Engine.getListContainer();
    
    if(listContainer == null)
      return false;

    // Selected list rows
    if(p_SelectedRows != null)
    {
      tok = new StringTokenizer(p_SelectedRows, ",");
      count = tok.countTokens();
  
      // Toggle selected rows
      if(p_SelectedRows.charAt(0) == 'A')
      {         
        if(p_SelectedRows.charAt(1) == 'C')
          listContainer.deselectAllRows();
        
        tok.nextToken();
        count--;
      }
      else
      {
        listContainer.deselectAllRows();
        if(p_Page)  // Page key has been pressed. Selected rows can be ignored now!
          return true;
      }
      
      selectedIndexes = new int[count];
      
      while(tok.hasMoreTokens())
      {
        try
        {
          indexStr = tok.nextToken();
          // The first character of each token is dropped and the rest read as a 1-based row
          // number, e.g. R3 gives index 2; a token that does not parse is skipped.
          indexStr = indexStr.substring(1);
          index = Integer.parseInt(indexStr) - 1;
          selectedIndexes[i] = index;
          i++;
        }
        catch(NumberFormatException nfe)
        {
          // Should never occur. If it does, just ignore...
        }
      }
    }
    else if(p_Page)// None rows are selected
    {
      listContainer.deselectAllRows();
      return true;
    }
 
    int endIndex = listContainer.getRowCount() - 1;
    int selIndex = 0;
    
    // Every row is set explicitly in one pass; indexes are matched in the order given, so they
    // must be ascending for all of them to match.
    for(int rowIndex = 0;  rowIndex <= endIndex; rowIndex++)
    {
      if(selectedIndexes != null && selIndex < count && selectedIndexes[selIndex] == rowIndex)
      {
        listContainer.selectRow(rowIndex, true);
        selIndex++;
      }
      else
        listContainer.selectRow(rowIndex, false);
    }
    return true;      
  }
  
  /**
   * Maps each row element's userID to a map of its op attribute and child texts, e.g. <Row
   * userID="R3" op="update"><F>x</F></Row> gives R3 mapped to op=update and F=x. A row is stored
   * at its end tag, and a later row with the same userID replaces an earlier one.
   */
  private Map processData(XmlPullParser xpp) throws XmlPullParserException, IOException
  {
    String action = null;
    String tagName = null;
    String value = null;   
    String identifier = null;
    String nodeTag = null;
    Map row = null;
    Map rows = new HashMap();
    int eventType = xpp.getEventType();
                        
    do 
    {      
      // The first start tag other than AppData or Data names the row element; the inner loop then
      // runs to the end of the document, so that name holds for every row.
      if(eventType == XmlPullParser.START_TAG && !xpp.getName().equals("AppData") && !xpp.getName().equals("Data")) // tags for data ("Row(S)")
      {        
        nodeTag = xpp.getName();
        
        do
        {         
          if (eventType == XmlPullParser.START_TAG) 
          {
            tagName = xpp.getName();
            
            if(tagName.equals(nodeTag)) // tags for action and identifier
            {
              row = new HashMap();              
              
              for(int i = 0; i < xpp.getAttributeCount(); i++)
              {
                // Only op goes into the row map and userID becomes the key; other attributes are
                // ignored.
                if("op".equals(xpp.getAttributeName(i)))
                  row.put(xpp.getAttributeName(i), xpp.getAttributeValue(i));
                else if("userID".equals(xpp.getAttributeName(i)))
                  identifier = xpp.getAttributeValue(i);
              }
            }
            else 
            {                      
              // nextText leaves the parser on the child's end tag and throws on a child holding
              // elements of its own, which ends as a 400 response.
              value = xpp.nextText(); // We have the value of the current node!!!                
              
              if(value != null)
                row.put(tagName, value);
              else
                row.put(tagName, "");                  
            }            
          }
          else if(eventType == XmlPullParser.END_TAG && xpp.getName().equals(nodeTag))        	  
            rows.put(identifier, row);
          eventType = xpp.next();
        }
        while (eventType != XmlPullParser.END_DOCUMENT);
      }
      else
        eventType = xpp.next();
        
    } 
    while (eventType != XmlPullParser.END_DOCUMENT);
      
    return rows; 
  }    
}
