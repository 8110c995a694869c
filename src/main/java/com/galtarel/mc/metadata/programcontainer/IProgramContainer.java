package com.galtarel.mc.metadata.programcontainer;

import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.metadata.program.IProgram;
import com.galtarel.mc.metadata.view.IViewPanel;

import java.util.List;

/**
 * Implemented by ProgramContainer and obtained from ProgramContainerFactory. Programs are cached
 * per library, and the library list given to each lookup decides which library a program comes
 * from.
 */
public interface IProgramContainer 
{	
	/**
	 * Get a program.
	 */
	public IProgram   get(String p_ProgramName, List p_Paths);

	/**
	 * Get a panel.
	 * @param p_PanelName. Name of panel to get.
	 */
	public IPanel getPanel(String p_PanelName, List p_Paths);

	/**
	 * Get a version of one of 3 special panels.
	 * @param p_PanelName. One of MEAFMT, MEACON, MEAFOT.
	 * @return IPanel. Return the panel or null if p_PanelName is incorrect.
	 */	
	public IPanel getSpecialPanel(String p_PanelName);


	/**
	 * Get a view panel.
	 * @param p_PanelName. Name of panel to get.
	 * @return IViewPanel. Return the view panel or null if not found.
	 */
	public IViewPanel getViewPanel(String p_PanelName, List p_Paths, String p_Language);

	/**
	 * Clears all programs from container maintained in memory.
	 */
	public void clearCache();
	
	/**
	 * Get number of programs in container.
	 */
	public int getProgramCount();

	/**
	 * Remove a program from the cache for each of the given libraries.
	 */
	public void remove(String p_ProgramName, String[] p_Libraries);

	/**
	 * Provide a human readable string.
	 */
	public String toString();
	
	/**
	 * Get array of programs from container maintained in memory.
	 */
	public Object[] getProgramArray();
}
