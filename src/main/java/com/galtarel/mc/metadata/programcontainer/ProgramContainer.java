package com.galtarel.mc.metadata.programcontainer;

import com.galtarel.mc.metadata.field.FieldFactory;
import com.galtarel.mc.metadata.field.IField;
import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.metadata.panel.PanelFactory;
import com.galtarel.mc.metadata.program.IProgram;
import com.galtarel.mc.metadata.program.ProgramFactory;
import com.galtarel.mc.metadata.programloader.IProgramLoader;
import com.galtarel.mc.metadata.programloader.ProgramLoaderFactory;
import com.galtarel.mc.metadata.view.IViewPanel;
import com.galtarel.mc.util.Cnv;
import com.galtarel.mc.util.Context;
import com.galtarel.mc.util.Cst;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class wraps a set of programs in a program container. The
 * collection is implemented using a Map object, which manages the quick
 * access to the programs.
 * Get, add to and remove from of programs can be done here.
 */
final class ProgramContainer implements IProgramContainer, Serializable 
{	
	private static final Logger logger = Logger.getLogger(ProgramContainer.class);
	private HashMap i_Programs; // Programs held by container.
	private IProgramLoader   i_ProgramLoader;  // Used to get program from file.
	private String           i_DefaultLanguage;
	/**
	 * Not a per-entry eviction. When the cache reaches this size, every cached program is dropped
	 * before the next load, e.g. with 100 cached, loading a 101st empties the cache first.
	 */
	private int						   i_MaxProgramCount;             // Maximum number of programs.

	/**
	 * Static, so every container shares these three panels. They are built once in the static
	 * initializer.
	 */
	private static IPanel    i_MEACON;
	private static IPanel    i_MEAFMT;
	private static IPanel    i_MEAFOT;

	public ProgramContainer(String p_Path) 
	{	
		i_Programs = new HashMap();
		i_ProgramLoader = ProgramLoaderFactory.create(p_Path);
		i_DefaultLanguage	= Context.getDefaultLanguage();
		i_MaxProgramCount = Context.getMaxProgramCache();
	}
	
	/**
	 * Clears all programs from container in memory
	 */
	public void clearCache()
	{
		synchronized (i_Programs) 
		{
			if (logger.isDebugEnabled())
				logger.debug("ProgramContainer.clearCache: Removing " + i_Programs.size() +  " programs.");
			
			i_Programs.clear();
		}
	}
	
	/**
	 * Get a program. If a program with p_ProgramName does not exist, try to load it.
	 * @param	p_ProgramName. Name of program.
	 * @param	p_Libraries. List of library paths to try to find program on.
	 */
	public IProgram get(String p_ProgramName, List p_Libraries) 
	{
		int libraryCount = 0;
		boolean result   = false;
		boolean found    = false;
		IProgram program = null;
		String library   = null;
		String key       = null;
		StringBuffer keyBuffer = null;
	
	  // A null or empty list fails at once with type 401.
	  if (p_Libraries == null || p_Libraries.size() <= 0)
	  {
	  	throw new ProgramContainerException(401, "Empty library list for program " + p_ProgramName);
	  }

	  // Try to locate library where program is located.		
		libraryCount = p_Libraries.size();

		// The first library in list order that holds the program wins.
		for (int i=0; i < libraryCount; i++)
		{
			library = (String) p_Libraries.get(i);
			found = i_ProgramLoader.findProgram(p_ProgramName, library);

			if (found)
				break;
		}
		
		
		if (! found)
		{
			// Built - in programs MEAFMT, MEAFOT, MEACON are handled separately in
			// getSpecialPanel().
			throw new ProgramContainerException(401, "Failed to find program '" + p_ProgramName + "' on disk. Library list=" + p_Libraries.toString());
		}		

		// Program is in library defined by variable library
		keyBuffer = new StringBuffer(library);
		// The key is library and program name joined with a slash, e.g. "LIBA" + "PGM1" gives
		// "LIBA/PGM1". remove() builds the same key.
		keyBuffer.append('/');
		keyBuffer.append(p_ProgramName);
		key = keyBuffer.toString();

		// The disk search above runs outside the lock, while the cache lookup and the load are
		// serialized on the map.
		synchronized (i_Programs) 
		{
			program = (IProgram) i_Programs.get(key);

			if (program != null) {
			  program.incAccessCount();
				// Program found, just return.
				return program;
			}

			// clearCache locks the same monitor again, which Java allows for the owning thread.
			if (i_Programs.size() >= i_MaxProgramCount) 
			{
				// Clear the complete cache.
				clearCache();
			}

			program = ProgramFactory.create(p_ProgramName, i_ProgramLoader);

			try 
			{
				result = i_ProgramLoader.loadProgram(program, library, i_DefaultLanguage, true);
			}
			catch (Exception e)
			{
				// Intercept any kind of exception and make it a McException.
				result = false;
			}
			
			if (!result) 
			{
				throw new ProgramContainerException(401, "Failed to load program '" + p_ProgramName + "'. Library list=" + p_Libraries.toString());
			}

			// Library and access count are set only after a successful load, so a failed program
			// is never cached.
			program.setLibrary(library);
			program.incAccessCount();
			i_Programs.put(key, program);
			
			// Debug information
			if (logger.isDebugEnabled())
				logger.debug("ProgramContainer.get: Loaded program " + p_ProgramName + 
				             " from library " + library + " Library list=" + p_Libraries.toString());
		}

		return program;
	}

	public IPanel getPanel(String p_PanelName, List p_Libraries) 
	{	
		String programName = null;
		IProgram program = null;
		
		// Names shorter than 3 give null. The converted name must have at least 6 characters, or
		// substring throws StringIndexOutOfBoundsException.
		if (p_PanelName.length() < 3)
			return null;
			
		programName = Cnv.convertFormatNameToWrapperName(p_PanelName).substring(0, 6);

		program = get(programName, p_Libraries);
		
		if (program == null)
			return null;
		else
			return program.get(p_PanelName);
	}
	
	public IPanel getSpecialPanel(String p_Name)
	{
		if ("MEAFMT".equals(p_Name))
			return i_MEAFMT;
		else
		if ("MEACON".equals(p_Name))
			return i_MEACON;
		else
		if ("MEAFOT".equals(p_Name))
			return i_MEAFOT;
		else
			return null;
	}

	public IViewPanel getViewPanel(String p_PanelName, List p_Libraries, String p_Language) 
	{	
		String program  = null;
		IProgram pgm 	  = null;
		
		if (p_PanelName.length() < 3)
			return null;
			
		program = Cnv.convertFormatNameToWrapperName(p_PanelName).substring(0, 6);

		pgm = get(program, p_Libraries);
		
		if (pgm == null)
			return null;
		else
			// Get view panel
			// If does not exist, call pgm routine to load it.
			return pgm.getViewPanel(p_PanelName, p_Language);
	}
	
	/**
	 * Get number of programs in container.
	 */
	public int getProgramCount() 
	{
		synchronized (i_Programs)
		{
			return i_Programs.size();
		}
	}

	/**
	 * Remove a program from the cache for each of the given libraries.
	 */
	public void remove(String p_ProgramName, String[] p_Libraries) 
	{
		synchronized (i_Programs)
		{
			// Builds the same library-plus-name key as get(); a library with nothing cached is
			// skipped quietly.
			for (int i=0; i<p_Libraries.length; i++)
			{
				i_Programs.remove(p_Libraries[i] + "/" + p_ProgramName);
			}
		}
	}

	
	/**
	 * Get array of programs from container maintained in memory.
	 */	
	public Object[] getProgramArray() 
	{
		synchronized (i_Programs)
		{
		  return i_Programs.values().toArray();
		}
	}

	static
	{
		initializeSpecialPanels();
	}
	
	private static void initializeSpecialPanels()
	{
		IField field = null;
		Map fields = null;
		
		// Definition of special panel MEACON.
		fields = new HashMap();
		
		// First field RCID
		field = FieldFactory.create("X0RCID", Cst.FIELD_TYPE_CHAR, 8, 0, 0);
		fields.put("X0RCID", field);
		field = FieldFactory.create("PXFKEY", Cst.FIELD_TYPE_CHAR, 1, 16, 0);
		fields.put("PXFKEY", field);
		field = FieldFactory.create("Z9CCOL", Cst.FIELD_TYPE_DECIMAL, 2, 18, 0);
		fields.put("Z9CCOL", field);
		field = FieldFactory.create("Z9CVIS", Cst.FIELD_TYPE_CHAR, 20, 20, 0);
		fields.put("Z9CVIS", field);		
		field = FieldFactory.create("Z9CRW", Cst.FIELD_TYPE_CHAR, 20, 60, 0);
		fields.put("Z9CRW", field);		
		field = FieldFactory.create("Z9CINV", Cst.FIELD_TYPE_CHAR, 20, 100, 0);
		fields.put("Z9CINV", field);		
		field = FieldFactory.create("Z9CRI", Cst.FIELD_TYPE_CHAR, 20, 140, 0);
		fields.put("Z9CRI", field);		
		field = FieldFactory.create("Z9CHI", Cst.FIELD_TYPE_CHAR, 20, 180, 0);
		fields.put("Z9CHI", field);		
		
		i_MEACON = PanelFactory.create("MEACON", fields, Cst.PANEL_TYPE_DETAIL);
		// The record length is the last field's fourth argument plus twice its third: 180 + 2*20 =
		// 220. Keep the two in step when fields change.
		i_MEACON.setRecordLength(220);
				
		// Definition of special panel MEAFMT.
		fields = new HashMap();
		
		// First field RCID
		field = FieldFactory.create("X0RCID", Cst.FIELD_TYPE_CHAR, 8, 0, 0);
		fields.put("X0RCID", field);
		field = FieldFactory.create("PXFKEY", Cst.FIELD_TYPE_CHAR, 1, 16, 0);
		fields.put("PXFKEY", field);
		field = FieldFactory.create("Z9POS", Cst.FIELD_TYPE_DECIMAL, 3, 18, 0);
		fields.put("Z9POS", field);
		field = FieldFactory.create("Z9LEN", Cst.FIELD_TYPE_DECIMAL, 3, 21, 0);
		fields.put("Z9LEN", field);
		field = FieldFactory.create("Z9SFLD", Cst.FIELD_TYPE_CHAR, 10, 24, 0);
		fields.put("Z9SFLD", field);		
		field = FieldFactory.create("Z9PFLD", Cst.FIELD_TYPE_CHAR, 10, 44, 0);
		fields.put("Z9PFLD", field);		
		field = FieldFactory.create("Z9ADJU", Cst.FIELD_TYPE_CHAR, 1, 64, 0);
		fields.put("Z9ADJU", field);		
		field = FieldFactory.create("Z9HFLD", Cst.FIELD_TYPE_CHAR, 10, 66, 0);
		fields.put("Z9HFLD", field);		
		field = FieldFactory.create("Z9MSGF", Cst.FIELD_TYPE_CHAR, 10, 86, 0);
		fields.put("Z9MSGF", field);		
		field = FieldFactory.create("Z9HTYP", Cst.FIELD_TYPE_CHAR, 1, 106, 0);
		fields.put("Z9HTYP", field);		
		
		i_MEAFMT = PanelFactory.create("MEAFMT", fields, Cst.PANEL_TYPE_DETAIL);
		// Same rule for the last field: 106 + 2*1 = 108.
		i_MEAFMT.setRecordLength(108);

		// Definition of special panel MEAFOT.
		fields = new HashMap();
		
		// First field RCID
		field = FieldFactory.create("X0RCID", Cst.FIELD_TYPE_CHAR, 8, 0, 0);
		fields.put("X0RCID", field);
		field = FieldFactory.create("PXFKEY", Cst.FIELD_TYPE_CHAR, 1, 16, 0);
		fields.put("PXFKEY", field);
		field = FieldFactory.create("Z9FCOL", Cst.FIELD_TYPE_DECIMAL, 2, 18, 0);
		fields.put("Z9FCOL", field);
		field = FieldFactory.create("Z9FOT1", Cst.FIELD_TYPE_CHAR, 10, 20, 0);
		fields.put("Z9FOT1", field);		
		field = FieldFactory.create("Z9FOT2", Cst.FIELD_TYPE_CHAR, 10, 40, 0);
		fields.put("Z9FOT2", field);		
		field = FieldFactory.create("Z9FOT3", Cst.FIELD_TYPE_CHAR, 10, 60, 0);
		fields.put("Z9FOT3", field);		
		field = FieldFactory.create("Z9FOTF", Cst.FIELD_TYPE_CHAR, 10, 80, 0);
		fields.put("Z9FOTF", field);		
		
		i_MEAFOT = PanelFactory.create("MEAFOT", fields, Cst.PANEL_TYPE_DETAIL);
		// Same rule for the last field: 80 + 2*10 = 100.
		i_MEAFOT.setRecordLength(100);
	}
	
	public static void main(String [] args) {
	}

}
