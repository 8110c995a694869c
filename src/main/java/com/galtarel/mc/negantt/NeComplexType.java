/*
 * Describes a named type with a parent name and separate lists of attributes, elements and color
 * conditions; it extends ViewElement and implements INeComplexType. Building from a name and
 * parent seeds default entries, while the copy constructor takes the source's lists as they are.
 */
package com.galtarel.mc.negantt;

import com.galtarel.mc.metadata.view.ViewElement;

import java.util.ArrayList;
import java.util.List;

public class NeComplexType extends ViewElement implements INeComplexType 
{
  private List i_Attributes;
  private List i_Elements;
  private String i_Name;
  private String i_Parent;
  private List i_ColorConditions;
    
  public NeComplexType(String p_Name, String p_Parent)
  {
    i_Name = p_Name;
    i_Parent = p_Parent;
    i_Attributes = new ArrayList();
    i_Elements = new ArrayList();
    i_ColorConditions = new ArrayList();
    // Every type built this way gets userID and op string attributes, the two attributes
    // NeGanttServlet.processData reads from each submitted row element.
    createDefaultAttributes();
    createDefaultElements(i_Name);
  }
  
  /**
   * Default creation is skipped because the source lists already hold any defaults; the new lists
   * refer to the same attribute, element and condition objects.
   */
  public NeComplexType(INeComplexType p_Type)
  {
    i_Name = p_Type.getName();
    i_Parent = p_Type.getParentName();
    i_Attributes = new ArrayList();
    i_Attributes.addAll(p_Type.getAllAttributes());
    i_Elements = new ArrayList(p_Type.getAllElements());
    i_ColorConditions = new ArrayList(p_Type.getColorConditions());
  }
  
  public void addAttribute(NeAttribute p_Attr)
  {   
    i_Attributes.add(p_Attr);
  }
  
  public void addElement(NeElement p_Element)
  {
    i_Elements.add(p_Element);
  }
  
  /**
   * Returns the live list, so a caller's changes show up here.
   */
  public List getAllAttributes()
  {
    return i_Attributes;  
  }
  
  public List getAllElements()
  {
    return i_Elements;
  }
  
  public String getName()
  {
    return i_Name;  
  }
  
  public String getParentName()
  {
    return i_Parent;
  }
  
  public List getColorConditions()
  {
    return i_ColorConditions;
  }
  
  public void addColorCondition(NeColorCondition p_CCond)
  {
    i_ColorConditions.add(p_CCond);
  }
  // Adds default elements and attributes...
  private void createDefaultAttributes()
  {
    addAttribute(new NeAttribute("userID", "string"));    
    addAttribute(new NeAttribute("op", "string"));
  }
  
  private void createDefaultElements(String p_Name)
  {
    // Only a type named exactly config, compared case-sensitively, gets the five typed value
    // elements; a null name throws here.
    if (p_Name.equals("config")) // default elements for config
    {
      addElement(new NeElement("doubleValue","double"));
      addElement(new NeElement("booleanValue","boolean"));
      addElement(new NeElement("stringValue","string"));
      addElement(new NeElement("dateValue","timePeriod"));
      addElement(new NeElement("longValue","long"));      
    }
  }
}
