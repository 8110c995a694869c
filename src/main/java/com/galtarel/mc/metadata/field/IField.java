/*
 * Describes the layout metadata of a record field, with getters and setters for the name, type,
 * position, length and decimals, and getters only for the reference file and reference field.
 */
package com.galtarel.mc.metadata.field;

public interface IField
{
    public String getRefFile();
    
    public String getRefField();
    
    public int getLength();

    public String getName();
    
    public int getNumberOfDecimals();
    
    /**
     * An implementation may back the digits and the length with one value, as Field does.
     */
    public int getNumberOfDigits();
    
    public int getPos();
    
    public int getType();
    
    
    public void setLength(int p_Length);
    
    public void setName(String p_Name);
    
    public void setNumberOFDecimals(int p_NumDec);
    
    public void setNumberOFDigits(int p_NumDigits);
    
    public void setPos(int p_Pos);

    public void setType(int p_Type);
    
    public String toString();
}
