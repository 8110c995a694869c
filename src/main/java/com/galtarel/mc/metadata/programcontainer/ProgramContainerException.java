/*
 * Carries failures from the program container as an McException; the no-argument constructor uses
 * type 401, the same type ProgramContainer passes whenever it throws.
 */
package com.galtarel.mc.metadata.programcontainer;

import com.galtarel.mc.util.McException;

public final class ProgramContainerException extends McException 
{
	public ProgramContainerException() 
	{
   		super(401);
	}
	
	public ProgramContainerException(int p_Type) 
	{
   		super(p_Type);
	}

	public ProgramContainerException(int p_Type, String p_LogMessage) 
	{
   		super(p_Type, p_LogMessage);
	}
}
