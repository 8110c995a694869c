/*
 * Describes a named panel: a set of IField objects keyed by name, plus a type code, a record
 * length and optional IArray groups. Fields are added, looked up, iterated and removed through
 * their key.
 */
package com.galtarel.mc.metadata.panel;

import com.galtarel.mc.metadata.field.IField;

import java.util.Iterator;
import java.util.Map;

public interface IPanel
{
    /**
     * The key is given separately from the field, so it need not match the field's own name.
     */
    public void add(String p_Name, IField p_Field);
    
    public boolean exist(String p_Name);
    
    public IField get(String p_Name);
    
    public Iterator getFieldKeys();
    
    public Iterator getFields();
    
    public Map getFieldsMap();
    
    public Object[] getFieldArray();
    
    public String getName();
    
    public int getType();
    
    public void remove(String p_Name);
    
    public void setName(String p_Name);
    
    public String toString();
    
    public int getRecordLength();
    
    public void setRecordLength(int p_Length);
    
    public IArray[] getArrays();
    
    public void setArrays(IArray[] p_Arrays);
    
}
