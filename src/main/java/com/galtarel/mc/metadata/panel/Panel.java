/*
 * Keeps a panel's fields in a map keyed by name and passes the IPanel calls through to that map.
 * The record length and the array groups are stored separately and are not derived from the
 * fields. toString walks the map keys to print each field's own summary, then lists any arrays
 * with their field names. main is a small self-test that adds a field, prints the panel and
 * removes the field again.
 */
package com.galtarel.mc.metadata.panel;

import com.galtarel.mc.metadata.field.FieldFactory;
import com.galtarel.mc.metadata.field.IField;
import com.galtarel.mc.ng.Assert;
import com.galtarel.mc.util.Cst;
import com.galtarel.mc.util.CstSys;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class Panel
    implements IPanel, Serializable
{
    private int i_Type;
    /**
     * A raw map from key string to IField; get and toString cast its values.
     */
    private Map i_Fields;
    private String i_Name;
    private int i_RecordLength;
    
    /**
     * Stays null until setArrays is called, and toString skips the array section while it is null.
     */
    private com.galtarel.mc.metadata.panel.IArray[] i_Arrays;

    
    /**
     * The type and the record length keep their default value of zero.
     */
    public Panel(String p_Name)
    {
        i_Fields = new HashMap();
        i_Name = p_Name;
    }
    
    
    /**
     * Keeps the caller's map itself rather than a copy, so later changes made through either
     * reference are shared.
     */
    public Panel(String p_Name, Map p_Fields, int p_Type)
    {
        i_Fields = p_Fields;
        i_Name = p_Name;
        i_Type = p_Type;
    }

    
    /**
     * A second add with the same key replaces the earlier field.
     */
    public void add(String p_Name, IField p_Field)
    {
        i_Fields.put(p_Name, p_Field);
    }

    
    public boolean exist(String p_Name)
    {   
        return i_Fields.containsKey(p_Name);
    }
    
    
    public IField get(String p_Name)
    {
        // Returns null when the key is absent.
        return (IField) i_Fields.get(p_Name);
    }

    
    public Iterator getFieldKeys()
    {
        return i_Fields.keySet().iterator();
    }
    
    
    public Iterator getFields()
    {
        return i_Fields.values().iterator();
    }

    
    /**
     * Returns the internal map, so changes made through it also change the panel.
     */
    public Map getFieldsMap()
    {
        return i_Fields;
    }
    
    
    public Object[] getFieldArray()
    {
        // The order follows the map's iteration order, which a HashMap does not define.
        return i_Fields.values().toArray();
    }
    

    public String getName()
    {
        return i_Name;
    }
    
    
    public int getType()
    {
        return i_Type;
    }
    
    
    public void remove(String p_Name)
    {
        i_Fields.remove(p_Name);
    }

    
    public void setName(String p_Name)
    {
        i_Name = p_Name;
    }
    
    
    public int getRecordLength()
    {
        return i_RecordLength;
    }
    
    
    public void setRecordLength(int p_Length)
    {
        i_RecordLength = p_Length;
    }
    
    
    public String toString()
    {
        StringBuffer retval = null;
        String key = null, value = null;
        Iterator keys = getFieldKeys();
        
        
        retval = new StringBuffer("Panel name: ");
        retval.append(i_Name);
        retval.append(CstSys.NL);
        retval.append("Length: ");
        retval.append(i_RecordLength);
        retval.append(CstSys.NL);
        
        // Fields print in key iteration order; a key mapped to null would throw here when toString
        // is called on its value.
        while (keys.hasNext())
        {
            key = (String) keys.next();
            value = get(key).toString();

            retval.append(value);
            retval.append(CstSys.NL);
        }
        
        if (i_Arrays != null)
        {
            String[] arrayFields = null;
            
            retval.append(CstSys.NL);
            retval.append("Arrays");
            retval.append(CstSys.NL);
            retval.append("======");
            retval.append(CstSys.NL);
            for (int i = 0;i < i_Arrays.length;i++)
            {
                retval.append("Name: ");
                retval.append(i_Arrays[i].getName());
                retval.append(CstSys.NL);
                
                arrayFields = i_Arrays[i].getArrayFields();
                // An array whose field names are null prints only its name.
                if (arrayFields != null)
                {
                    retval.append("Fields: ");
                    for (int j=0;j < arrayFields.length;j++)
                    {
                        retval.append(arrayFields[j]);
                        // Adds the separator only between names, so the names A, B and C print as
                        // "Fields: A, B, C".
                        if (j < arrayFields.length-1)
                        {
                            retval.append(", ");
                        }
                    }
                    
                    retval.append(CstSys.NL);
                }
                
            }
        }

        
        return retval.toString();
    }
    
    
    public static void main(String[] args)
    {
        Panel panel = new Panel("TEST");
        
        IField field = null;
        
        // The arguments are the name, the type, a length of 5, a position of 340 and zero
        // decimals.
        field = FieldFactory.create("INT001", Cst.FIELD_TYPE_DECIMAL, 5, 340, 0);
        panel.add(field.getName(), field);
        
        Assert.ASSERT(panel.exist("INT001"));
        
        System.out.println(panel.toString());
        panel.remove("INT001");
        
        // Checks that remove took the key out again.
        Assert.ASSERT(! panel.exist("INT001"));        
    }


    public com.galtarel.mc.metadata.panel.IArray[] getArrays()
    {
        return i_Arrays;
    }


    public void setArrays(com.galtarel.mc.metadata.panel.IArray[] p_Arrays)
    {
        i_Arrays = p_Arrays;
    }

}
