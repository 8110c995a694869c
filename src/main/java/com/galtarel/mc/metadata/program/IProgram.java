package com.galtarel.mc.metadata.program;

import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.metadata.view.IViewPanel;

import java.util.Iterator;
import java.util.Map;

/**
 * Interface for a program, which is a collection of mc panels.
 * The program wraps operations that work on a program, i.e.
 * get the size of a program, get the nth panel etc.
 */
public interface IProgram 
{	
	/**
	 * Adds a panel to this program.
	 *
	 * @param	p_PanelName		The name of the panel to add
	 * @param	p_Panel			The object that represents the panel.
	 */
	public void add(String p_PanelName, IPanel p_Panel);

	/**
	 * Does a panel exist in this program?
	 * @param      p_PanelName  The name of the panel.
	 * @return		true if the panel exists, otherwise false.
	 */
 	public boolean exist(String p_PanelName);

	/**
	 * Retrieve a panel from the program.
	 *
	 * @param	p_PanelName		The name of the panel you are looking for.
	 * @return	The panel object.
	 */
	public IPanel get(String p_PanelName);

	/**
	 * Get access count for this program.
	 */
	public int getAccessCount();

	/**
	 * Get the collection of all panel names that comprise this program.
	 *
	 * @return		An iterator through a list of strings that represent the names of the panels in this program.
	 */
	public Iterator getFieldKeys();
	
	/**
	 * Get the name of this program.
	 *
	 * @return		The name of this program.
	 */
	public String getName();

	/**
	 * Get a view panel from the program
	 * @param		p_PanelName		The name of the panel you are looking for.
	 * @return		The panel or null if it does not exist.
	 */
	public IViewPanel getViewPanel(String p_PanelName);
	/**
	 * Get a view panel from the program
	 * @param		p_PanelName		The name of the panel you are looking for.
	 * @param		p_Language		The language of the view panel.
	 * @return		The panel or null if it does not exist.
	 */
	public IViewPanel getViewPanel(String p_PanelName, String p_Language);

	/**
	 * Get an iterator to iterate through all the view panels in the program.
	 * These are iterated in the default languge.
	 */
	public Iterator getViewPanels();

	/**
	 * Get an iterator to iterate through all the view panels in the program.
	 */
	public Iterator getViewPanels(String p_Language);
	
	/**
	 * Increase access count with one.
	 *
	 */
	public void incAccessCount();

	/**
	 * Remove a panel.
	 *
	 * @param		p_PanelName		The name of the panel to remove
	 */
	public void remove(String p_PanelName);

	/**
	 * Set the name of this program.
	 * param p_ProgramName The name of this program
	 */
	public void setName(String p_ProgramName);
	
	/*
	 * Set the collection of panels that comprise this program.
	 * param p_Panels A collection of panel objects.
	 */
	public void setPanels(Map p_Panels);

	/*
	 * Set views, program / language.
	 * param p_ViewPanels A collection of view panel objects.
	 * param p_Language. Language used for the view panels.
	 */
	public void setViewPanels(Map p_ViewPanels, String p_Language);
	
	/*
	 * Get the collection of panels that comprise this program.
	 * @return	A collection of panels in this program.
	 */
	public Object[]    getPanelArray();
	
	/**
	 * Library the program was loaded from. Program passes it to the loader when fetching more view
	 * languages, and the container sets it after a successful first load. ProgramCompare in
	 * library mode calls compareToIgnoreCase on it, so every program sorted that way needs a
	 * library set.
	 */
	String getLibrary();

	/**
	 * Set this before any view panel lookup that can reach the loader, since that lookup passes
	 * the library along.
	 */
	void setLibrary(String p_Library);
	
	/**
	 * Get the names of the panels in this program.
	 *
	 * @return All the panel names.
	 */
	public String[] getPanelNames();

	/**
	 * Get the version of the program.
	 */
	public String getVersion();
	
	/**
	 * Get the date of creation time for this program.
	 *
	 */
	public String getCreation();
	
	/**
	 * Set the version of this program.
	 * @param	p_Version. The version.
	 */
	public void setVersion(String p_Version);
	
	/**
	 * Set the creation time for this program.
	 * @param	p_Creation. The creation time.
	 */
	public void setCreation(String p_Creation);
	
	/**
	 * Provide a human readable view of the program
	 */	
	public String toString();
}
