package com.galtarel.mc.metadata.panel;

/**
 * An IArray collects a group of IFields together as an array. It is used by the 
 * IPanel interface to make it possible to acess the fields in panel as an array.<p>
 */
public interface IArray
{
    public String getName();
        
    /**
     * Gives field names, not IField objects. Panel.toString accepts null here.
     */
    public String[] getArrayFields();
    
}
