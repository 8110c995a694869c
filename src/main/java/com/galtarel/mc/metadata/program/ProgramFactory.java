/*
 * Creates Program objects, whose class is package-private, and returns them as IProgram; destroy
 * does nothing with its argument.
 */
package com.galtarel.mc.metadata.program;

import com.galtarel.mc.metadata.programloader.IProgramLoader;

public final class ProgramFactory 
{
	public static IProgram create(String p_Name, IProgramLoader p_ProgramLoader) 
	{
		return new Program(p_Name, p_ProgramLoader);
	}
	
	public static void destroy(IProgram p_Program) 
	{
		
	}
}
