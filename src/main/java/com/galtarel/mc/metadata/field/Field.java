/*
 * Holds the layout metadata for one record field: a name, a type code, a start position, a length,
 * a count of decimals, and an optional reference file and reference field. Every value is a plain
 * mutable property with no checks. The digit count and the length share one stored value. toString
 * builds a column-aligned one-line summary and uses getTypeAsString to turn the type code into a
 * label.
 */
package com.galtarel.mc.metadata.field;

import com.galtarel.mc.util.Cst;
import com.galtarel.mc.util.Rx;

import java.io.Serializable;

final class Field
    implements IField, Serializable
{
    private String i_Name;
    /**
     * Type code that getTypeAsString compares against Cst.FIELD_TYPE_CHAR and
     * Cst.FIELD_TYPE_DECIMAL; any other value is kept but shown as UNKNOWN_TYPE.
     */
    private int    i_Type;    
    private int    i_Pos;
    /**
     * Also serves as the number of digits, because getNumberOfDigits and setNumberOFDigits read
     * and write this same field.
     */
    private int    i_Length;
    private int    i_NumDec;
    /**
     * The reference file and reference field stay null unless the seven-argument constructor sets
     * them, so toString checks both for null.
     */
    private String i_RefFile;
    private String i_RefField;
    
    
    /**
     * The arguments give the length before the position, which is the reverse of the order the
     * fields are declared in, so callers must keep to this order.
     */
    public Field(String p_Name, int p_Type, int p_Length, int p_Pos, int p_NumDec, String p_RefFile, String p_RefField)
    {
        i_Name = p_Name;
        i_Type = p_Type;
        i_Pos = p_Pos;
        i_Length = p_Length;
        i_NumDec = p_NumDec;
        i_RefFile = p_RefFile;
        i_RefField = p_RefField;
    }
    
    
    
    /**
     * Leaves both reference values null.
     */
    public Field(String p_Name, int p_Type, int p_Length, int p_Pos, int p_NumDec)
    {
    	i_Name = p_Name;
    	i_Type = p_Type; 
    	i_Pos = p_Pos;
		i_Length = p_Length;
		i_NumDec = p_NumDec;   	
    }
    
    
    
    public String getRefFile()
    {
        return i_RefFile;
    }
    
    
    
    public String getRefField()
    {
        return i_RefField;
    }
    
    
    
    public int getLength()
    {
        return i_Length;
    }
    
    
    
    public String getName()
    {
        return i_Name;
    }
    
    
    
    public int getNumberOfDecimals()
    {
        return i_NumDec;
    }
    
    
    
    public int getNumberOfDigits()
    {
        return i_Length;
    }
    
    
    
    public int getPos()
    {
        return i_Pos;
    }

    
    
    public int getType()
    {
        return i_Type;
    }
    
    
    
    public void setLength(int p_Length)
    {
        i_Length = p_Length;
    }
    
    
    
    public void setName(String p_Name)
    {
        i_Name = p_Name;
    }
    
    
    
    public void setNumberOFDecimals(int p_NumDec)
    {
        i_NumDec = p_NumDec;
    }
    
    
    
    /**
     * Writes the length, so setting the digits to 7 also makes getLength return 7.
     */
    public void setNumberOFDigits(int p_NumDigits)
    {
        i_Length = p_NumDigits;
    }
    
    
    
    public void setPos(int p_Pos)
    {
        i_Pos = p_Pos;
    }

    
    
    public void setType(int p_Type)
    {
        i_Type = p_Type;
    }
    
    
    
    public String toString()
    {
    	String type = null;
    	String retval = "";
    	
    	
		retval += "Name:";
		retval += Rx.left(this.getName(), 6);
		retval += " ";
		
		type = getTypeAsString();
		retval += "Type:";
		retval += type;
		
		// Pads the type to a common column width: CHAR plus four spaces and DECIMAL plus one space
		// both take eight characters, while UNKNOWN_TYPE plus one space takes thirteen.
		if (type.length() == 4)
			retval += "    ";
		else
			retval += " ";
    		
		retval += "Pos:";
		retval += Rx.right(String.valueOf(i_Pos),4);
		retval += " ";
		retval += "Length:";
		retval += Rx.right(String.valueOf(i_Length),4);
		retval += " ";
		retval += "Dec:";
		retval += Rx.right(String.valueOf(i_NumDec),2);
		retval += " ";
		retval += "Ref file:";
		if (i_RefFile != null)
		{
			retval += i_RefFile;
			retval += " ";
		}
		else
		{
			// Seven spaces take the place of an absent reference file.
			retval += "       ";
		}
		retval += "Ref field:";
		// When there is no reference field, nothing follows its label, so the text ends with "Ref
		// field:".
		if (i_RefField != null)
		{
			retval += i_RefField;
			retval += " ";
		}
    	
    	return retval;
    }
    
    
    
    /**
     * Maps the type code to a label; any code other than the two known constants gives
     * UNKNOWN_TYPE.
     */
    public String getTypeAsString()
    {
    	switch (i_Type)
    	{
    		case Cst.FIELD_TYPE_CHAR: // character field
    			return "CHAR";
    		case Cst.FIELD_TYPE_DECIMAL: // decimal field
    			return "DECIMAL";
    		default:
    			return "UNKNOWN_TYPE";
    	}
    }
    
    
}
