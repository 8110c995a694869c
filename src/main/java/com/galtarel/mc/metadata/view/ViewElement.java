/*
 * Holds the settings shared by view elements: a name, help text, condition strings for visibility
 * and protection, a tab position, size and position numbers, a browse position, a file reference
 * and two lists of strings. Most setters store the value as given. The exceptions are setTab,
 * which also works out a numeric tab index, and the two list setters, which add to their list
 * instead of replacing it and rewrite the text first. toString lists the set fields one per line.
 */
package com.galtarel.mc.metadata.view;

import com.galtarel.mc.util.CstSys;
import com.galtarel.mc.util.Rx;

import java.util.ArrayList;

/**
 * This is a base class for all view elements, i.e. fields, buttons and check
 * boxes.
 */
public abstract class ViewElement
{
	String i_Name;
	String i_FieldHelp;
	String i_PositionElement;
	String i_InvisibleCondition;
	String i_VisibleCondition;
	String i_ProtectedCondition;
	/**
	 * Only setTab keeps this in step with i_Tab, and no setter writes it directly. It stays 0
	 * until setTab is called.
	 */
	int i_TabIndex;
	String i_Tab;
	int i_Height;
	int i_Left;
	int i_Top;
	int i_Width;
	int i_BrowsePositionLeft;
	int i_BrowsePositionTop;
	String i_File;
	/**
	 * Both lists stay null until the first call to their setter, so their getters can return null.
	 * The getters return the list itself, so a caller that changes it changes this element.
	 */
	java.util.List i_MNEAIProgId = null;	
	java.util.List i_MNEAIArg = null;

	/**
	 * Constructor.
	 */
	public ViewElement()
	{
	}

	public String getFieldHelp()
	{
		return i_FieldHelp;
	}

	public String getInvisibleCondition()
	{
		return i_InvisibleCondition;
	}

	public String getName()
	{
		return i_Name;
	}

	public String getPositionElement()
	{
		return i_PositionElement;
	}

	public String getProtectedCondition()
	{
		return i_ProtectedCondition;
	}

	public String getVisibleCondition()
	{
		return i_VisibleCondition;
	}

	public void setFieldHelp(String p_FieldHelp)
	{
		i_FieldHelp = p_FieldHelp;
	}

	public void setInvisibleCondition(String p_Condition)
	{
		i_InvisibleCondition = p_Condition;
	}

	public void setName(String p_Name)
	{
		i_Name = p_Name;
	}

	public void setPositionElement(String p_Element)
	{
		i_PositionElement = p_Element;
	}

	public void setProtectedCondition(String p_Condition)
	{
		i_ProtectedCondition = p_Condition;
	}

	public void setVisibleCondition(String p_Condition)
	{
		i_VisibleCondition = p_Condition;
	}

	public int getTabIndex()
	{
		return i_TabIndex;
	}

	public String getTab()
	{
		return i_Tab;
	}

	public void setTab(String p_Tab)
	{
		i_Tab = p_Tab;
		// For example, "3" gives 3, while "abc", " 3" or null makes parseInt throw, and the catch
		// stores -1.
		try
		{
			i_TabIndex = Integer.parseInt(p_Tab);
		}
		catch (Exception e)
		{
			i_TabIndex = -1;
		}
	}

	public int getHeight()
	{
		return i_Height;
	}
	
	public void setHeight(int p_Height)
	{
		i_Height = p_Height;
	}

	public int getLeft()
	{	
		return i_Left;
	}

	public void setLeft(int p_Left)
	{
		i_Left = p_Left;
	}

	public int getTop()
	{	
		return i_Top;
	}

	public void setTop(int p_Top)
	{
		i_Top = p_Top;
	}

	public int getWidth()
	{
		return i_Width;
	}

	public void setWidth(int p_Width)
	{
		i_Width = p_Width;
	}

	public int getBrowsePositionLeft()
	{
		return i_BrowsePositionLeft;
	}

	public void setBrowsePositionLeft(int p_Value)
	{
		i_BrowsePositionLeft = p_Value;
	}

	public int getBrowsePositionTop()
	{
		return i_BrowsePositionTop;
	}

	public void setBrowsePositionTop(int p_Value)
	{
		i_BrowsePositionTop = p_Value;
	}

	public String getFile()
	{
		return i_File;
	}
	
	public void setFile(String p_File)
	{
		i_File = p_File;
	}

	public java.util.List getMNEAIProgId()
	{
		return i_MNEAIProgId;
	}
	
	/**
	 * Each call adds exactly one entry, even for null, which is stored as an empty string. Dots
	 * become underscores, so "a.b.c" is stored as "a_b_c".
	 */
	public void setMNEAIProgId(String p_progId)
	{
		if(i_MNEAIProgId==null)
		{
			i_MNEAIProgId = new ArrayList();
		}			
		if(p_progId!=null)
		{
			i_MNEAIProgId.add(p_progId.replace('.', '_'));
		} else {
			i_MNEAIProgId.add("");
		}			
	}

	public java.util.List getMNEAIArgument()
	{
		return i_MNEAIArg;
	}

	/**
	 * Adds one entry per call, with null stored as an empty string. Non-null values first go
	 * through Rx.replace with a one-backslash string and a two-backslash string.
	 */
	public void setMNEAIArgument(String p_MNEAIArg)
	{
		if(i_MNEAIArg==null)
		{
			i_MNEAIArg = new ArrayList();
		}
		if(p_MNEAIArg!=null)
		{
			i_MNEAIArg.add(Rx.replace("\\", "\\\\", p_MNEAIArg));
		} else {
			i_MNEAIArg.add("");
		}
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// String fields that are null are skipped, but both browse positions are always written,
		// even when they are 0. Height, width, left, top, tab index, file and the two lists are
		// never included.
		StringBuffer buffer = new StringBuffer();

		if (i_Name != null)
		{
			buffer.append("Name: ");
			buffer.append(i_Name);
			buffer.append(CstSys.NL);
		}

		if (i_FieldHelp != null)
		{
			buffer.append("Field help: ");
			buffer.append(i_FieldHelp);
			buffer.append(CstSys.NL);
		}

		if (i_PositionElement != null)
		{
			buffer.append("Position element: ");
			buffer.append(i_PositionElement);
			buffer.append(CstSys.NL);
		}

		buffer.append("Browse position left: ");
		buffer.append(i_BrowsePositionLeft);
		buffer.append(CstSys.NL);

		buffer.append("Browse position top: ");
		buffer.append(i_BrowsePositionTop);
		buffer.append(CstSys.NL);

		if (i_VisibleCondition != null)
		{
			buffer.append("Visible condition: ");
			buffer.append(i_VisibleCondition);
			buffer.append(CstSys.NL);
		}

		if (i_InvisibleCondition != null)
		{
			buffer.append("Invisible condition: ");
			buffer.append(i_InvisibleCondition);
			buffer.append(CstSys.NL);
		}

		if (i_ProtectedCondition != null)
		{
			buffer.append("Protected condition: ");
			buffer.append(i_ProtectedCondition);
			buffer.append(CstSys.NL);
		}

		if (i_Tab != null)
		{
			buffer.append("Tab position: ");
			buffer.append(i_Tab);
			buffer.append(CstSys.NL);
		}

		return buffer.toString();
	}
}
