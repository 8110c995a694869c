package com.galtarel.mc.metadata.panel;

/**
 * An array of a panel: a name and the fields that make it up.
 */
public class Array implements IArray
{
    private String i_Name;
    private String[] i_ArrayFields;

    public Array(String p_Name)
    {
        i_Name = p_Name;
    }

    public String getName()
    {
        return i_Name;
    }

    public String[] getArrayFields()
    {
        return i_ArrayFields;
    }

    public void setArrayFields(String[] p_ArrayFields)
    {
        i_ArrayFields = p_ArrayFields;
    }
}
