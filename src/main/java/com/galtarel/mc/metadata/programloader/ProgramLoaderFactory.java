package com.galtarel.mc.metadata.programloader;

/**
 * Factory which creates a program loader.
 * All IProgramLoader objects should be
 * created through this factory.
 *
 */
public final class ProgramLoaderFactory  {

	
// ==============================   Public methods    ===============================

    /**
     * Program loader factory
     * Called with path to the metadata files
     */
    public static IProgramLoader create (String p_Path) {
    	// The path is stored unchecked.
    	return new ProgramLoader (p_Path);
    }
    
    
    /**
     * @return an instance of a program loader 
     */
    
     public static IProgramLoader create () {
     // No path, so only loadProgram(path, name) works. The library-based methods throw type 204.
     return new ProgramLoader ();
    }

    
    /**
     * Destroy the given loader; nothing needs to be released.
     */
    public static void destroy (IProgramLoader p_PL) {
    }

}  // end of class ProgramLoaderFactory
