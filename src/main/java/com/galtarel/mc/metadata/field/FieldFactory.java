/*
 * Creates IField instances backed by the package-private Field class, so callers outside the
 * package depend only on the interface.
 */
package com.galtarel.mc.metadata.field;

/**
 * A factory for IField instances.
 *
 */


public final class FieldFactory
{
    public static IField create(String p_Name, int p_Type, int p_Length, int p_Pos, int p_NumDec)
    {
        return new Field(p_Name, p_Type, p_Length, p_Pos, p_NumDec);
    }
        
    
    
    /**
     * Works like the five-argument form but also records the reference file and the reference
     * field name.
     */
    public static IField create(String p_Name, int p_Type, int p_Length, int p_Pos, int p_NumDec, String p_RefFile, String p_RefField)
    {
        return new Field(p_Name, p_Type, p_Length, p_Pos, p_NumDec, p_RefFile, p_RefField);
    }
    
    
    
    public static void destroy(IField p_Field)
    {
    }
    
    
}
