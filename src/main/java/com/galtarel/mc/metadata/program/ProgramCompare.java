package com.galtarel.mc.metadata.program;

import java.util.Comparator;

/**
 * For sorting a collection of programs.
 */
public final class ProgramCompare implements Comparator 
{		
	public static final int COMPARE_ACCESS  = 0;	// Sort on access count. (default)
	public static final int COMPARE_NAME    = 1;	// Sort on program name.
	public static final int COMPARE_LIBRARY	= 2;	// Sort on library.

	private int i_CompareMode;					// The comparison used by this object.
	private boolean i_Descending;           // Sort order.
	
	/**
	 * Ascending by access count, since i_Descending stays false.
	 */
	public ProgramCompare()
	{		
		i_CompareMode = COMPARE_ACCESS;
	}
	
	/**
	 * Constructor with initial values.
	 * @param	p_Mode. Sort comparison mode.
	 * @param	p_Descending. Sort order descending (true) or ascending (false)
	 */
	public ProgramCompare(int  p_Mode, boolean p_Descending)
	{		
		i_CompareMode = p_Mode;
		i_Descending	= p_Descending;
	}
	
	/** Compare two program */
	public int compare(Object o1, Object o2)
	{
		IProgram p1 = null;
		IProgram p2 = null;
		int order;
		
		p1 = (IProgram) o1;
		p2 = (IProgram) o2;
		
		switch (i_CompareMode)
		{
			case COMPARE_ACCESS:
				// Equal counts return 0.
				if (p1.getAccessCount() == p2.getAccessCount())
					return 0;
				if (p1.getAccessCount() < p2.getAccessCount())
					return i_Descending ?  1 : -1;
				else
					return i_Descending ? -1 :  1;
					
			case COMPARE_NAME:
				// Case-insensitive. Equal names return 0.
				order = p1.getName().compareToIgnoreCase(p2.getName());
				if (order == 0)
					return 0;
				if (order > 0)
					return i_Descending ? -1 :  1;
				else
					return i_Descending ?  1 : -1;

			case COMPARE_LIBRARY:
				order = p1.getLibrary().compareToIgnoreCase(p2.getLibrary());
				if (order == 0)
					return 0;
				if (order > 0)
					return i_Descending ? -1 :  1;
				else
					return i_Descending ?  1 : -1;

			// An unknown mode always returns -1.
			default:
				return -1;
		}
	}
	
	public boolean equals(Object obj) {
		return false;
	}
}
