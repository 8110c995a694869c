package com.galtarel.mc.metadata.view;

import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.util.CstSys;

/**
 * This class represents a panel in a view definition.
 */
public final class ViewPanel implements IViewPanel
{
	private boolean i_HasVisibleElements;
	private IPanel i_Panel;
	private int i_Type;
	private IEntryField[] i_EntryFields;
	private ICaption[] i_Captions;
	private ICheckBox[] i_CheckBoxes;
	private IComboBox[] i_ComboBoxes;
	private IButton[] i_Buttons;
	private IChart i_Chart;
	private String i_Name;
	private String i_PanelHeader;
	private String i_PanelDescription;
	private String i_UnknownObjectElement;
	private IList i_List;
	private IFunctionKey[] i_FunctionKeys;
	private String i_EnabledFunctionKeys;
	private String i_BrowsePanelField;
	private String i_BrowseFieldField;
	private String i_ModDateField;
	private String i_RegDateField;
	private String i_ChangedByField;
	private IMenuItem[] i_Options;
	private IMenuItem[] i_MoreOptions;
	private IPluggable[] i_Pluggables;

	/**
	 * Constructor.
	 */
	public ViewPanel()
	{
	}

	public void setPanelHeader(String p_Header)
	{
		i_PanelHeader = p_Header;
	}

	public void setPanelDescription(String p_Description)
	{
		i_PanelDescription = p_Description;
	}

	public void clearChart()
	{
		i_Chart = null;
	}

	public ICaption[] getCaptions()
	{
		return i_Captions;
	}

	public void setCaptions(ICaption[] p_Captions)
	{
		i_Captions = p_Captions;
	}

	public IChart getChart()
	{
		return i_Chart;
	}

	public void setChart(IChart p_Chart)
	{
		i_Chart = p_Chart;
	}

	public ICheckBox[] getCheckBoxes()
	{
		return i_CheckBoxes;
	}

	public void setCheckBoxes(ICheckBox[] p_CheckBoxes)
	{
		i_CheckBoxes = p_CheckBoxes;
	}

	public IComboBox[] getComboBoxes()
	{
		return i_ComboBoxes;
	}

	public void setComboBoxes(IComboBox[] p_ComboBoxes)
	{
		i_ComboBoxes = p_ComboBoxes;
	}

	public String getEnabledFunctionKeys()
	{
		return i_EnabledFunctionKeys;
	}

	public void setEnabledFunctionKeys(String p_Keys)
	{
		i_EnabledFunctionKeys = p_Keys;
	}

	public IEntryField[] getEntryFields()
	{
		return i_EntryFields;
	}

	public void setEntryFields(IEntryField[] p_EntryFields)
	{
		i_EntryFields = p_EntryFields;
	}

	public IFunctionKey[] getFunctionKeys()
	{
		return i_FunctionKeys;
	}

	public void setFunctionKeys(IFunctionKey[] p_Keys)
	{
		i_FunctionKeys = p_Keys;
	}

	public IList getList()
	{
		return i_List;
	}

	public void setList(IList p_List)
	{
		i_List = p_List;
	}

	public String getName()
	{
		return i_Name;
	}

	public void setName(String p_Name)
	{
		i_Name = p_Name;
	}

	public IPanel getPanel()
	{
		return i_Panel;
	}

	public void setPanel(IPanel p_Panel)
	{
		i_Panel = p_Panel;
	}

	public String getPanelDescription()
	{
		return i_PanelDescription;
	}

	public String getPanelHeader()
	{
		return i_PanelHeader;
	}

	public int getType()
	{
		return i_Type;
	}

	public void setType(int p_Type)
	{
		i_Type = p_Type;
	}

	public String getUnknownObjectElement()
	{
		return i_UnknownObjectElement;
	}

	/**
	 * Reports only the stored flag. Nothing here derives it from the panel's elements.
	 */
	public boolean hasVisibleElements()
	{
		return i_HasVisibleElements;
	}

	public void setHasVisibleElements(boolean p_HasVisibleElements)
	{
		i_HasVisibleElements = p_HasVisibleElements;
	}

	public IButton[] getButtons()
	{
		return i_Buttons;
	}

	public void setButtons(IButton[] p_Buttons)
	{
		i_Buttons = p_Buttons;
	}

	public String getBrowsePanelField()
	{
		return i_BrowsePanelField;
	}

	public String getBrowseFieldField()
	{
		return i_BrowseFieldField;
	}

	public String getModDateField()
	{
		return i_ModDateField;
	}

	public String getRegDateField()
	{
		return i_RegDateField;
	}

	public String getChangedByField()
	{
		return i_ChangedByField;
	}

	public void setBrowsePanelField(String p_Field)
	{
		i_BrowsePanelField = p_Field;
	}

	public void setBrowseFieldField(String p_Field)
	{
		i_BrowseFieldField = p_Field;
	}

	public void setModDateField(String p_Field)
	{
		i_ModDateField = p_Field;
	}

	public void setRegDateField(String p_Field)
	{
		i_RegDateField = p_Field;
	}

	public void setChangedByField(String p_Field)
	{
		i_ChangedByField = p_Field;
	}

	public IMenuItem[] getOptions()
	{
		return i_Options;
	}

	public IMenuItem[] getMoreOptions()
	{
		return i_MoreOptions;
	}

	public void setOptions(IMenuItem[] p_Options)
	{
		i_Options = p_Options;
	}

	public void setMoreOptions(IMenuItem[] p_Options)
	{
		i_MoreOptions = p_Options;
	}

	/**
	 * Finds the entry field with the specified name.
	 * 
	 * @param p_Name The name of the entry field, i.e. the field name (e.g.
	 *            PANR).
	 * @return IEntryField The entry field. If a matching field isn't found, a
	 *         null object is returned.
	 */
	public IEntryField findEntryField(String p_Name)
	{
		// Panel entry fields are searched before list columns, and the first name match wins.
		// p_Name must be non-null; a panel without entry fields searches its list alone.
		IEntryField ef = null;

		for (int i = 0; i_EntryFields != null && i < i_EntryFields.length; i++)
		{
			ef = i_EntryFields[i];
			if (p_Name.equals(ef.getName()))
			{
				return ef;
			}
		}

		// Without a list there is nowhere else to look.
		if (i_List == null)
		{
			return null;
		}

		IListColumn[] lcols = null;
		IListView[] lvs = null;

		// Search the entry fields of the columns in all list views
		lvs = i_List.getListViews();

		if (lvs == null)
		{
			return null;
		}

		for (int i = 0; i < lvs.length; i++)
		{
			lcols = lvs[i].getListColumns();

			// Columns are scanned view by view in array order, so an earlier view wins if the same
			// name appears twice.
			for (int j = 0; j < lcols.length; j++)
			{
				ef = lcols[j].getEntryField();
				// A list column may have no entry field, so null is skipped rather than matched.
				if (ef != null && p_Name.equals(ef.getName()))
				{
					return ef;
				}
			}
		}

		return null;
	}
	
	public IPluggable[] getPluggables()
	{
		return i_Pluggables;
	}

	public void setPluggables(IPluggable[] p_Pluggables)
	{
		i_Pluggables = p_Pluggables;
	}


	/**
	 * Returns a string representation of this object. The following members are
	 * dumped: 1. Name 2. Header 3. Description 4. Captions 5. Check boxes
	 * 6. Combo boxes 7. Entry fields 8. Function keys 9. Buttons
	 * 10. Pluggables 11. Basic options 12. More options 13. Chart 14. List
	 * 
	 * @return String 
	 */
	public String toString()
	{
		// Name, header and description are always written, even when null. The element groups that
		// follow are written only when their arrays are set.
		StringBuffer buffer = new StringBuffer(200);

		// Panel
		buffer.append("View Panel name: ");
		buffer.append(i_Name);
		buffer.append(CstSys.NL);

		buffer.append("Header: ");
		buffer.append(i_PanelHeader);
		buffer.append(CstSys.NL);

		buffer.append("Description: ");
		buffer.append(i_PanelDescription);
		buffer.append(CstSys.NL);
		// The extra line break separates the panel heading block from the element groups.
		buffer.append(CstSys.NL);

		// Element groups and options
		toString(buffer, "Captions", i_Captions);
		toString(buffer, "Check boxes", i_CheckBoxes);
		toString(buffer, "Combo boxes", i_ComboBoxes);
		toString(buffer, "Entry fields", i_EntryFields);
		toString(buffer, "Function keys", i_FunctionKeys);
		toString(buffer, "Buttons", i_Buttons);
		toString(buffer, "Pluggables", i_Pluggables);
		toString(buffer, "Basic options", i_Options);
		toString(buffer, "More options", i_MoreOptions);

		// The chart gets no underline, unlike the list and the element groups.
		if (i_Chart != null)
		{
			buffer.append("Chart");
			buffer.append(CstSys.NL);
			buffer.append(i_Chart.toString());
		}
		
		// List
		if (i_List != null)
		{
			buffer.append("List");
			buffer.append(CstSys.NL);
			buffer.append("====");
			buffer.append(CstSys.NL);

			buffer.append(i_List.toString());
			buffer.append(CstSys.NL);
		}

		return buffer.toString();
	}

	/**
	 * Common utility for dumping an array of metadata elements to the string
	 * buffer. Nothing is written if the array is null.
	 * 
	 * @param p_Buffer The string buffer.
	 * @param p_Name Name of the metadata element, in plural form.
	 * @param p_Items Array of metadata elements.
	 */
	private void toString(StringBuffer p_Buffer, String p_Name,
			Object[] p_Items)
	{
		// Null writes nothing. An empty array still writes its heading, underline and blank lines.
		// Every item must be non-null, because each one's toString is called.
		int size = 0;
		int index = 0;

		if (p_Items == null)
		{
			return;
		}

		p_Buffer.append(p_Name);
		p_Buffer.append(CstSys.NL);
		p_Buffer.append("=============");
		p_Buffer.append(CstSys.NL);
		p_Buffer.append(CstSys.NL);

		size = p_Items.length;
		for (index = 0; index < size; index++)
		{
			p_Buffer.append(p_Items[index].toString());
			p_Buffer.append(CstSys.NL);
		}

		p_Buffer.append(CstSys.NL);
	}
	

}
