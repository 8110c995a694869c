package com.galtarel.mc.metadata.programloader;

import com.galtarel.mc.util.McException;

/**
 *	This exception is thrown by the ProgramLoader classes and is a generic loading error.
 */
public final class ProgramLoaderException extends McException {
	
	/**
	 * Constructs a default ProgramLoaderException.
	 */
	public ProgramLoaderException()
	{
		// 200 is the default, generic loading error. ProgramLoader itself uses 202, 203 and 204.
		super(200);
	}

	/**
	 * Constructs a ProgramLoaderException of the given type.
	 */
	public ProgramLoaderException(int p_Type)
	{
		super(p_Type);
	}
	
} // end of class ProgramLoaderException
