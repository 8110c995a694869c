/*
 * Creates IPanel instances backed by the package-private Panel class.
 */
package com.galtarel.mc.metadata.panel;

import java.util.Map;

/**
 * A factory for IPanel instances.
 * 
 */


public final class PanelFactory
{
	public static IPanel create(String p_Name)
	{
		return new Panel(p_Name);
	}
	
	
	/**
	 * The panel keeps the given map itself, so any later change the caller makes to that map shows
	 * in the panel.
	 */
	public static IPanel create(String p_Name, Map p_Fields, int p_Type)
	{
		return new Panel(p_Name, p_Fields, p_Type);
	}
	
	
	public static void destroy(IPanel p_Panel)
	{
	}
}
