/*
 * Wraps an HTTP request so that its parameters come from a supplied map when one is given.
 * getParameter falls back to the wrapped request for names the map lacks or maps to null.
 * getParameterMap falls back only when no map was supplied.
 */
package com.galtarel.mc.util;

import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

public class MvxServletRequestWrapper extends HttpServletRequestWrapper {


	private final ServletRequest i_sr = null;
	private final Map i_parameters;
	
    public MvxServletRequestWrapper(HttpServletRequest p_sr, Map p_parameters) {
        super(p_sr);
        i_parameters = p_parameters;
    }
	
	public Map getParameterMap() {
		return i_parameters != null ? i_parameters : super.getParameterMap();
	}
	
	public String getParameter(String name) {		
		String value = i_parameters != null ? (String)i_parameters.get(name) : null;
		return value != null ? value : super.getParameter(name);
	}
		
}
