package com.galtarel.mc.metadata.view;

import com.galtarel.mc.util.Cst;
import com.galtarel.mc.util.CstSys;

/**
 * This class holds information about the constraints of different
 * objects(entry fields, combo boxes etc).
 */
public final class Constraints implements IConstraints
{

   /**
    * The element that had these constraints
    */
   private String i_ConstraintsElement;

   /**
    * The maximum number of decimals.
    */
   private int i_MaxDecimals;

   /**
    * The maximum length of the element.
    */
   private int i_MaxLength;

   /**
    * The type of the constraints (DECIMAL or CHAR)
    */
   private int i_Type;

   /**
    * Defines if string needs to be converted to uppercase
    */
   private String i_Uppercase;

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IConstraints#getConstraintsElement()
    */
   public String getConstraintsElement()
   {
      // Name of the element these constraints came from; may be null.
      return i_ConstraintsElement;
   }

   /**
    * Set the constraints element.
    * @param p_Element The constraints element.
    */
   public void setConstraintsElement(String p_Element)
   {
      i_ConstraintsElement = p_Element;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IConstraints#getMaxDecimals()
    */
   public int getMaxDecimals()
   {
      return i_MaxDecimals;
   }

   /**
    * Specify the maximum number of decimals.
    * 
    * @param p_Value
    *           The maximum number of decimals to set.
    */
   public void setMaxDecimals(int p_Value)
   {
      i_MaxDecimals = p_Value;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IConstraints#getMaxLength()
    */
   public int getMaxLength()
   {
      return i_MaxLength;
   }

   /**
    * Specify the maximum length.
    * 
    * @param p_Value
    *           The maximum length to set.
    */
   public void setMaxLength(int p_Value)
   {
      i_MaxLength = p_Value;
   }

   /**
    * @see com.galtarel.mc.metadata.view.IConstraints#getType()
    */
   public int getType()
   {
      return i_Type;
   }

   /**
    * @param p_Type
    *           The type to set.
    */
   public void setType(int p_Type)
   {
      // 1 means decimal and 0 character, as in IConstraints. Other numbers are stored as given but
      // print as UNKNOWN.
      i_Type = p_Type;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IConstraints#getUppercase()
    */
   public String getUppercase()
   {
      return i_Uppercase;
   }

   /**
    * Sets if field should be converted to uppercase
    * 
    * @param p_Value
    *           The uppercase setting of the field.
    */
   public void setUppercase(String p_Value)
   {
      // A string, not a flag: its content is printed as is, and null means no case line.
      i_Uppercase = p_Value;
   }

   /**
    * Print the content of the Constraints object in a formatted way
    */
   public String toString()
   {
      StringBuffer l_Buffer = new StringBuffer();
      l_Buffer.append("Constraints");
      l_Buffer.append(CstSys.NL);
      // A new object has type 0 and so prints as CHAR.
      l_Buffer.append("Type: ");
      // 1 is the decimal type, 0 the character type
      if (i_Type == Cst.FIELD_TYPE_DECIMAL)
      {
         l_Buffer.append("DECIMAL");
      }
      else if (i_Type == Cst.FIELD_TYPE_CHAR)
      {
         l_Buffer.append("CHAR");
      }
      else
      {
         l_Buffer.append("UNKNOWN");
      }
      l_Buffer.append(CstSys.NL);
      // Length and decimals always print, showing 0 when never set; the case and element lines
      // below appear only when set.
      l_Buffer.append("Max length: ");
      l_Buffer.append(i_MaxLength);
      l_Buffer.append(CstSys.NL);
      l_Buffer.append("Max decimals: ");
      l_Buffer.append(i_MaxDecimals);
      l_Buffer.append(CstSys.NL);
      if (i_Uppercase != null)
      {
         l_Buffer.append("Case: ");
         l_Buffer.append(i_Uppercase);
         l_Buffer.append(CstSys.NL);
      }
      if (i_ConstraintsElement != null)
      {
         l_Buffer.append("Constrains element: ");
         l_Buffer.append(i_ConstraintsElement);
         l_Buffer.append(CstSys.NL);
      }
      return l_Buffer.toString();
   }

}
