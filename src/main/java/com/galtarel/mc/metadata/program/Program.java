package com.galtarel.mc.metadata.program;

import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.metadata.programloader.IProgramLoader;
import com.galtarel.mc.metadata.view.IViewPanel;
import com.galtarel.mc.util.CstSys;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class represents a program. A program is a set of panels.
 */
final class Program implements IProgram, Serializable {
	private static final int LANG_TABLE_SIZE = 10;
	/**
	 * Initial capacity of each per-language view panel map created by add.
	 */
	private static final int PANEL_TABLE_SIZE = 20;
	/**
	 * Used in place of a null language by add, setViewPanels and getViewPanels(String), and by the
	 * one-argument getViewPanel.
	 */
	private static final String DEFAULT_LANGUAGE = "GB";
	private IProgramLoader i_ProgramLoader;
	/**
	 * Built once by getPanelNames; later add, remove or setPanels calls do not change it.
	 */
	private volatile String[] i_PanelNames;

	Map i_Panels;
	/**
	 * Each value is a map from panel name to IViewPanel for that language.
	 */
	Map i_Languages = new HashMap(); // language -> View panels

	String i_ProgramName;

	int i_AccessCount; // Number of times this program was requested.
	/**
	 * Refreshed on every exist() call, and so on every add().
	 */
	Calendar i_LastExistDate; // When it was last requested

	// Library where this program originates from
	private String i_Library;

	private String i_Version;
	private String i_Creation; // Creation time for the program if available.
	                           // May be null.

	/**
	 * Constructor for Program.
	 */
	public Program(String p_ProgramName, IProgramLoader p_ProgramLoader) {
		super();

		// Access count starts at 0; the container increments it on the first load, so a cached
		// program starts at 1.
		i_Panels = new HashMap();
		i_ProgramName = p_ProgramName;
		i_ProgramLoader = p_ProgramLoader;
		i_AccessCount = 0;
		i_LastExistDate = Calendar.getInstance();
	}

	/**
	 * Adds a panel to this program.
	 * 
	 * @param p_PanelName
	 *            The name of the panel to add
	 * @param p_Panel
	 *            The object that represents the panel.
	 */
	public void add(String p_PanelName, IPanel p_Panel) {
		// A duplicate name is ignored, so the first panel added under a name is kept.
		if (!exist(p_PanelName)) {
			i_LastExistDate = Calendar.getInstance();
			i_Panels.put(p_PanelName, p_Panel);
		}
	}

	/**
	 * Adds a view panel to the program
	 * @param	p_PanelName. Name of panel.
	 * @param	p_ViewPanel. View panel
	 * @param	p_Language. The language for the view panel
	 */
	public void add(String p_PanelName, IViewPanel p_ViewPanel,
			String p_Language) {
		Map viewPanels = null;

		if (p_Language == null) p_Language = DEFAULT_LANGUAGE;

		viewPanels = (Map) i_Languages.get(p_Language);

		// The map for a language is created on first use and then reused for later panels.
		if (viewPanels == null) {
			viewPanels = new HashMap(PANEL_TABLE_SIZE);
			i_Languages.put(p_Language, viewPanels);
		}

		viewPanels.put(p_PanelName, p_ViewPanel);
	}

	/**
	 * Does a panel exist in this program?
	 * 
	 * @param p_PanelName
	 *            The name of the panel.
	 * @return true if the panel exists, otherwise false.
	 */
	public boolean exist(String p_PanelName) {
		i_LastExistDate = Calendar.getInstance();
		return i_Panels.containsKey(p_PanelName);
	}

	/**
	 * Retrieve a panel from the program.
	 * 
	 * @param p_PanelName
	 *            The name of the panel you are looking for.
	 * @return The panel object.
	 */
	public IPanel get(String p_PanelName) {
		return (IPanel) i_Panels.get(p_PanelName);
	}

	public int getAccessCount() {
		return i_AccessCount;
	}

	public Iterator getFieldKeys() {
		return i_Panels.keySet().iterator();
	}

	public String getName() {
		return i_ProgramName;
	}

	/**
	 * Get view panel in default language
	 * @param	p_PanelName. Name of panel.
	 * @return	The view panel or null.
	 */
	public IViewPanel getViewPanel(String p_PanelName) {
		return getViewPanel(p_PanelName, DEFAULT_LANGUAGE);
	}

	/**
	 * Get view panel in the given language.
	 * @param	p_PanelName. Name of panel.
	 * @param	p_Language. Language to use
	 * @return	The view panel or null.
	 */
	public IViewPanel getViewPanel(String p_PanelName, String p_Language) {
		Map viewPanels = null;
		IViewPanel viewPanel = null;
		boolean result = false;

		// On a miss, the loader is asked to add this language to the program. The false flag here
		// differs from the container's initial load, which passes true.
		viewPanels = (Map) i_Languages.get(p_Language);

		if (viewPanels != null) {
			viewPanel = (IViewPanel) viewPanels.get(p_PanelName);
			if (viewPanel != null) return viewPanel;
		}

		// Try to load additional languages for this program.
		result = i_ProgramLoader.loadProgram(this, i_Library, p_Language, false);

		// If the loader reports success but did not register the panel, null is still returned
		// below.
		if (!result) return null;

		// It should exist now.
		viewPanels = (Map) i_Languages.get(p_Language);

		if (viewPanels != null) {
			viewPanel = (IViewPanel) viewPanels.get(p_PanelName);
		}

		return viewPanel;
	}

	/**
	 * Get view panels in default language
	 * @return	An iterator over the view panels or null.
	 */
	public Iterator getViewPanels() {
		return getViewPanels(DEFAULT_LANGUAGE);
	}

	/**
	 * Get view panels in the given language.
	 * @param	p_Language. Language to use
	 * @return	An iterator over the view panels or null.
	 */
	public Iterator getViewPanels(String p_Language) {
		Map viewPanels = null;
		boolean result = false;

		if (p_Language == null) p_Language = DEFAULT_LANGUAGE;

		viewPanels = (Map) i_Languages.get(p_Language);

		// The iterator runs over the stored map itself, not a copy.
		if (viewPanels != null) return viewPanels
				.values().iterator();

		// Try to load additional languages for this program.
		result = i_ProgramLoader.loadProgram(this, i_Library, p_Language, false);

		if (!result) return null; // Could not find any view panels for this

		// language.
		// It should exist now.
		viewPanels = (Map) i_Languages.get(p_Language);

		if (viewPanels != null) return viewPanels
				.values().iterator();

		return null;
	}

	public void incAccessCount() {
		i_AccessCount++;
	}

	public void remove(String p_PanelName) {
		i_Panels.remove(p_PanelName);
	}

	public void setName(String p_ProgramName) {
		i_ProgramName = p_ProgramName;
	}

	/**
	 * Stores the given map itself, so later changes by the caller show up here.
	 */
	public void setPanels(Map p_Panels) {
		i_Panels = p_Panels;
	}

	/**
	 * Set view panels
	 * @param	p_ViewPanels. View panels.
	 * @param	p_Language. Language
	 */
	public void setViewPanels(Map p_ViewPanels, String p_Language) {
		if (p_Language == null) p_Language = DEFAULT_LANGUAGE;

		i_Languages.put(p_Language, p_ViewPanels);
	}

	public String getLibrary() {
		return i_Library;
	}

	/**
	 * @param p_Library
	 *            The library where this program originates from.
	 */
	public void setLibrary(String p_Library) {
		i_Library = p_Library;
	}

	public Object[] getPanelArray() {
		return i_Panels.values().toArray();
	}

	/**
	 * Get the names of the panels in this program.
	 * 
	 * @return All the panel names.
	 */
	public String[] getPanelNames() {

		if (i_PanelNames == null)
			synchronized (this) {
				// Use double pattern here since many threads may try to assign
				// to i_PanelNames.
				if (i_PanelNames == null) {
					String[] names = null;
					int i = 0;

					// The array is sized from the map, and the loop fills it in key iteration
					// order.
					names = new String[i_Panels.size()];

					for (Iterator keys = getFieldKeys(); keys.hasNext(); i++)
						names[i] = (String) keys.next();

					i_PanelNames = names;
				}
			}

		return i_PanelNames;
	}
	
	/**
	 * Get the version of the program.
	 */
	public String getVersion() {
		return i_Version;
	}
	
	/**
	 * Get the time of creation for this program.
	 */
	public String getCreation() {
		return i_Creation;
	}
	
	/**
	 * Set the version of the program.
	 */
	public void setVersion(String p_Version) {
		i_Version = p_Version;
	}

	/**
	 * Set the time of creation for this program.
	 */
	public void setCreation(String p_Creation) {
		i_Creation = p_Creation;
	}
	

	/**
	 * toString.
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer buffer = null;
		String key = null;
		String value = null;

		buffer = new StringBuffer(i_ProgramName);
		buffer.append(CstSys.NL);
		buffer.append(CstSys.NL);

		for (Iterator keys = getFieldKeys(); keys.hasNext();) {
			key = (String) keys.next();

			value = get(key).toString();
			buffer.append(value);
			buffer.append(CstSys.NL);
		}

		return buffer.toString();
	}
}
