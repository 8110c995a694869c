/*
 * Declares the chart operations: its type, a registry of named complex types, accumulated
 * time-span and relation markup, and lists of tables, gantts, columns, node dates, node texts and
 * tooltips. In Chart, initNeGantt creates the collections the other methods use, so it must be
 * called first.
 */
package com.galtarel.mc.metadata.view;

import com.galtarel.mc.negantt.INeComplexType;

import java.util.Iterator;
import java.util.List;

/**
 * This interface defines the operations available to a caller of a chart object.
 */
public interface IChart extends IViewElement
{

   /**
    * @return An int containing the type of the chart.
    */
   public int getType();

   public void addComplexType(String p_Name, INeComplexType p_Type);
   public INeComplexType getComplexType(String p_Name);
   public void initNeGantt();
   public Iterator getComplexTypesIt();
   /**
    * In Chart this replaces the span text, while setBasicTimeSpans appends to it, so this call has
    * to come before any appends.
    */
   public void setNonWorkTimeSpan(String p_TimeSpan);
   public boolean hasNonWorkTimeSpan();
   public void setBasicTimeSpans(String p_TimeSpan);
   public String getBasicTimeSpans();
   public void setBasicTimeSpanRelations(String p_TimeSpanRelations);
   public String getBasicTimeSpansRelations();
   
   public void addTableList(String p_Table);
   public List getTableList();
   public void addGanttList(String p_Gantt);
   public List getGanttList();
   
   public void addColumnList(String p_Column);
   public List getColumnList();
   public void clearColumnList();
   
   public void addNodeDate(String[] p_NodeDate);
   public List getNodeDateList();
   public void clearNodeDateList();
   
   public void addNodeText(String[] p_NodeText);
   public List getNodeTextList();
   public void clearNodeTextList();
   
   public void addToolTipText(String p_ToolTip);
   public List getToolTipList();
   public void clearToolTipList();

}
