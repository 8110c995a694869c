/*
 * Collects the data for a chart view: a map of named complex types, time-span and relation markup
 * built up in string buffers, and lists of table, gantt, column, node-date, node-text and tooltip
 * entries. initNeGantt must run first, because it creates every collection; until then the list
 * and map methods throw on null fields. Only the column, node-date, node-text and tooltip lists
 * can be cleared. Getters hand back the live lists, so callers see later additions and can change
 * them directly.
 */
package com.galtarel.mc.metadata.view;

import com.galtarel.mc.negantt.INeComplexType;
import com.galtarel.mc.negantt.NeComplexType;
import com.galtarel.mc.negantt.NeElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class holds information about a chart.
 */
public final class Chart extends ViewElement implements IChart
{
   
   /**
    * Chart type exactly as passed to setType; no range is checked.
    */
   private int i_Type;
   
   /**
    * Maps a name to its complex type; initNeGantt creates it and seeds it with four entries.
    */
   private HashMap i_NeComplexTypes;

   /**
    * False until initNeGantt runs; both branches of setNonWorkTimeSpan set it to true.
    */
   private boolean i_NonWorkTimeSpan = false;
   private StringBuffer i_BasicTimeSpans;
   private StringBuffer i_BasicTimeSpanRelations;

   private List i_TableList;
   private List i_GanttList;
   private List i_ColumnList;
   private List i_NodeDateList;
   private List i_NodeTextList;
   private List i_ToolTipList;

   public void initNeGantt()
   {
      // Resets all state, so a second call discards everything added before. The time-span buffer
      // must exist before setNonWorkTimeSpan(null) runs, because that call clears and refills it.
      i_NeComplexTypes = new HashMap();
      i_BasicTimeSpans = new StringBuffer();
      i_BasicTimeSpanRelations = new StringBuffer();
      setNonWorkTimeSpan(null);
      i_TableList = new ArrayList();
      i_GanttList = new ArrayList();
      i_ColumnList = new ArrayList();
      i_NodeDateList = new ArrayList();
      i_NodeTextList = new ArrayList();
      i_ToolTipList = new ArrayList();
      createBasicComplexTypes();
   }
   
   public void addColumnList(String p_Column)
   {
      i_ColumnList.add(p_Column);
   }
   
   public List getColumnList()
   {
      return i_ColumnList;
   }
   
   public void clearColumnList()
   {
      i_ColumnList.clear();
   }
   
   /**
    * Stores the array reference as given, one list entry per call.
    */
   public void addNodeDate(String[] p_NodeDate)
   {
      i_NodeDateList.add(p_NodeDate);
   }
   
   public List getNodeDateList()
   {
      return i_NodeDateList;
   }
   
   public void clearNodeDateList()
   {
      i_NodeDateList.clear();
   }
   
   public void addToolTipText(String p_ToolTip)
   {
      i_ToolTipList.add(p_ToolTip);
   }
   
   public List getToolTipList()
   {
      return i_ToolTipList;
   }
   
   public void clearToolTipList()
   {
      i_ToolTipList.clear();
   }
   
   public void addNodeText(String[] p_NodeText)
   {
      i_NodeTextList.add(p_NodeText);
   }
   
   public List getNodeTextList()
   {
      return i_NodeTextList;
   }
   
   public void clearNodeTextList()
   {
      i_NodeTextList.clear();
   }
   
   public void addTableList(String p_Table)
   {
      i_TableList.add(p_Table);
   }
   
   public List getTableList()
   {
      return i_TableList;
   }
   
   public void addGanttList(String p_Gantt)
   {
      i_GanttList.add(p_Gantt);
   }
   
   public List getGanttList()
   {
      return i_GanttList;
   }
   
   /**
    * 
    * @see com.galtarel.mc.metadata.view.IChart#getType()
    */
   public int getType()
   {
      return i_Type;
   }
   
   /**
    *  
    * @param p_Type
    *       Defines the chart type.
    */
   public void setType(int p_Type)
   {
      i_Type = p_Type;
   }
   
   public void addComplexType(String p_Name, INeComplexType p_Type)
   {
      // A second type under the same name replaces the first, including the built-in ones.
      i_NeComplexTypes.put(p_Name, p_Type);
   }
   
   public INeComplexType getComplexType(String p_Name)
   {
      return (INeComplexType)i_NeComplexTypes.get(p_Name);
   }
   
   public Iterator getComplexTypesIt()
   {
      // Yields Map.Entry pairs of name and type in HashMap order, which is not insertion order.
      return i_NeComplexTypes.entrySet().iterator();
   }
   
   public void setNonWorkTimeSpan(String p_TimeSpan)
   {
      // Clears the buffer first, so spans appended earlier through setBasicTimeSpans are lost;
      // call this before adding further spans.
      i_BasicTimeSpans.delete(0, i_BasicTimeSpans.length());
      if (p_TimeSpan == null)
      {
         // A null argument stores the built-in non-work span entry instead.
         i_BasicTimeSpans.append("<TimeSpans userID=\"nonWork\" op=\"insert\"><activity>0</activity><id>4</id><description>*.*.*</description></TimeSpans>");
         i_NonWorkTimeSpan = true;
      }
      else
      {
         i_BasicTimeSpans.append(p_TimeSpan);
         i_NonWorkTimeSpan = true;
      }
   }

   public boolean hasNonWorkTimeSpan()
   {
      return i_NonWorkTimeSpan;
   }

   public void setBasicTimeSpans(String p_TimeSpan)
   {
      // Appends rather than replaces, so repeated calls concatenate their markup.
      i_BasicTimeSpans.append(p_TimeSpan);
   }

   public String getBasicTimeSpans()
   {
      return i_BasicTimeSpans.toString();
   }

   public void setBasicTimeSpanRelations(String p_TimeSpanRelations)
   {
      i_BasicTimeSpanRelations.append(p_TimeSpanRelations);
   }

   public String getBasicTimeSpansRelations()
   {
      return i_BasicTimeSpanRelations.toString();
   }

   private void createBasicComplexTypes()
   {
      INeComplexType l_Type;
      // Each type is built as a template with string elements and then registered as a new
      // NeComplexType made from it, under the template's name. BasicOption and MoreOption have the
      // same two elements.
      l_Type = new NeComplexType("Profiles", null);
      l_Type.addElement(new NeElement("name", "string"));
      addComplexType(l_Type.getName(), new NeComplexType(l_Type));
      l_Type = new NeComplexType("ProfileTimeSpanRelations", null);
      l_Type.addElement(new NeElement("profile", "string"));
      l_Type.addElement(new NeElement("timespan", "string"));
      addComplexType(l_Type.getName(), new NeComplexType(l_Type));
      l_Type = new NeComplexType("BasicOption", null);
      l_Type.addElement(new NeElement("optTxt", "string"));
      l_Type.addElement(new NeElement("optVal", "string"));
      addComplexType(l_Type.getName(), new NeComplexType(l_Type));
      l_Type = new NeComplexType("MoreOption", null);
      l_Type.addElement(new NeElement("optTxt", "string"));
      l_Type.addElement(new NeElement("optVal", "string"));
      addComplexType(l_Type.getName(), new NeComplexType(l_Type));
   }
   
}
