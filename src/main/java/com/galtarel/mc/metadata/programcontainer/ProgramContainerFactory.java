/*
 * Keeps one shared ProgramContainer, built once at class load from Context's metadata path;
 * create() returns that same instance on every call.
 */
package com.galtarel.mc.metadata.programcontainer;

import com.galtarel.mc.util.Context;

public final class ProgramContainerFactory 
{
	
	private static IProgramContainer i_ProgramContainer = null;

	static
	{
	  i_ProgramContainer = new ProgramContainer(Context.getMetaDataPath());
	}

	public static IProgramContainer create() 
	{		
		return i_ProgramContainer;
	}

	/**
	 * Create a program container pointing to a specific meta data library.
	 */
	public static IProgramContainer create(String p_Path) 
	{		
		// Each call builds a new container with its own empty program cache, apart from the shared
		// one.
		return new ProgramContainer(p_Path);
	}
	
	public static void destroy(IProgramContainer p_PC) 
	{
		
	}
}
