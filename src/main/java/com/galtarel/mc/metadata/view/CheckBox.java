package com.galtarel.mc.metadata.view;

import com.galtarel.mc.util.CstSys;

/**
 * This class holds information about a check box.
 */
public final class CheckBox extends ViewElement implements ICheckBox
{

   /**
    * Is the field to be read-only.
    */
   private boolean i_ReadOnly = false;

   /**
    * @see com.galtarel.mc.metadata.view.ICheckBox#isReadOnly()
    */
   public boolean isReadOnly()
   {
      return i_ReadOnly;
   }

   /**
    * Sets whether or not the element is "read-only".
    * 
    * @param p_Value
    *            <code>true</code> if field is "read-only", otherwise
    *            <code>false</code>.
    */
   public void setReadOnly(boolean p_Value)
   {
      // Defaults to false.
      i_ReadOnly = p_Value;
   }

   /**
    * Print the content of the CheckBox object in a formatted way
    */
   public String toString()
   {
      // The output holds only the type header and the ViewElement fields; the read-only flag is
      // not printed.
      StringBuffer l_Buffer = new StringBuffer();
      l_Buffer.append("CheckBox");
      l_Buffer.append(CstSys.NL);
      l_Buffer.append(super.toString());
      return l_Buffer.toString();
   }
}
