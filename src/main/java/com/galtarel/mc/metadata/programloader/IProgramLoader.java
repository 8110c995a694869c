package com.galtarel.mc.metadata.programloader;

import com.galtarel.mc.metadata.program.IProgram;

/**
 * Interface for a program loader. The loader will create an IProgram object
 * and populate it from metadata files available in a directory structure.
 *
 */


public interface IProgramLoader  {
	
	/**
	 * Searches for an IProgram object with the given name in a given library and 
	 * loads its metadata with the given language. ProgramLoaderFactory.create(p_Path)
	 * is recommended as method to initialize program loader with correct path and library  
	 *
	 * @param  p_Program     The IProgram object to be filled with metamodel.
	 * @param  p_Library     Name of the package.
	 * @param  p_Language    Language used.
	 * @param  p_ReadRecord  decides whether the program shall include metadata for record format.
	 * @return true if load was successful.
	 */
    public boolean loadProgram (IProgram p_Program, String p_Library, String p_Language,  boolean p_ReadRecord );
	
    
	/**
	 * Searches for an IProgram object with the given name in the given path and returns
	 * a complete program with all views and metadata for the record.
	 *
	 * @param  p_Path        Path to the metadata files.
	 * @param  p_Name        Name of the program.
	 * @return IProgram created if successful and null if fails.
	 */    
    
    public IProgram loadProgram (String p_Path, String p_Name);
    

    
	/**
	 * Method used for finding an IProgram object with the given name in a given library.
	 * This method does not do the whole load of program and record. 
	 *
	 * @param  p_ProgramName	Name of the program.
	 * @param  p_Library        Name of the package.
	 * @return true if program found
	 */
    
    public boolean findProgram (String p_ProgramName, String p_Library);
    
    
    
} // end of interface IProgramLoader
