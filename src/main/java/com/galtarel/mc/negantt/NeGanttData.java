package com.galtarel.mc.negantt;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Keeps the data to send to the applet in a map shared by all instances
public final class NeGanttData
{
  private static Map i_NeGanttData;
  
  static
  {
  	i_NeGanttData = Collections.synchronizedMap(new HashMap());
  }
  
  public void setNeGanttData(String p_Subfile, String p_Data)
  {
    i_NeGanttData.put(p_Subfile, p_Data);
  }
  
  public String getNeGanttData(String p_Key)
  {    
    return (String)i_NeGanttData.get(p_Key);
  }
  
  public void clearNeGanttData(String p_Key)
  {
    i_NeGanttData.remove(p_Key);
  }
  
  public static void main(String[] arg)
  {  	
    new NeGanttData();
  }

}
