package com.galtarel.mc.metadata.view;

import com.galtarel.mc.util.CstSys;

/**
 * This class holds information about a combo box.
 */
public final class ComboBox extends ViewElement implements IComboBox
{
   /**
    * The different values for the combo box.
    */
   private String[] i_Values;

   /**
    * The corresponding texts to the different values of the combo box.
    */
   private String[] i_Captions;

   /**
    * Is the field to be read-only.
    */
   private boolean i_ReadOnly = false;

   /**
    * Is the field to be numeric only.
    */
   private boolean i_Numeric = false;

   /**
    * Use the value when searching in the combo box.
    */
   private boolean i_UseValue;

   /**
    * Use the caption when searching in the combo box.
    */
   private boolean i_UseCaption;

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IComboBox#getCaptions()
    */
   public String[] getCaptions()
   {
      // Values and captions are parallel arrays: the caption at index i belongs to the value at
      // index i.
      return i_Captions;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IComboBox#getValues()
    */
   public String[] getValues()
   {
      return i_Values;
   }

   /**
    * Specify the values of the combo box.
    * 
    * @param p_Values
    *           An array of the different values.
    */
   public void setValues(String[] p_Values)
   {
      // Keeps the caller's array itself, so later changes to that array show up here and in
      // getValues.
      i_Values = p_Values;
   }

   /**
    * Specify the captions of the combo box.
    * 
    * @param p_Captions
    *           The captions to set.
    */
   public void setCaptions(String[] p_Captions)
   {
      i_Captions = p_Captions;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IComboBox#isReadOnly()
    */
   public boolean isReadOnly()
   {
      return i_ReadOnly;
   }

   /**
    * Sets whether or not the element is "read-only".
    * 
    * @param p_Value
    *           <code>true</code> if field is "read-only", otherwise
    *           <code>false</code>.
    */
   public void setReadOnly(boolean p_Value)
   {
      i_ReadOnly = p_Value;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IComboBox#isNumeric()
    */
   public boolean isNumeric()
   {
      return i_Numeric;
   }

   /**
    * Sets whether or not the field should only be numeric.
    * 
    * @param p_Value
    *           <code>true</code> if field should only be numeric, otherwise
    *           <code>false</code>.
    */
   public void setNumeric(boolean p_Value)
   {
      i_Numeric = p_Value;
   }

   /**
    * These search flags are not on IComboBox, so callers need the ComboBox type to read them.
    */
   public boolean getUseValue()
   {
      return i_UseValue;
   }

   public boolean getUseCaption()
   {
      return i_UseCaption;
   }

   public void setUseValue(boolean p_Value)
   {
      // Both search flags start false and may be true together.
      i_UseValue = p_Value;
   }

   public void setUseCaption(boolean p_Value)
   {
      i_UseCaption = p_Value;
   }

   /**
    * Print the content of the ComboBox object in a formatted way
    */
   public String toString()
   {
      StringBuffer l_Buffer = new StringBuffer();
      l_Buffer.append("ComboBox");
      l_Buffer.append(CstSys.NL);
      l_Buffer.append(super.toString());
      // A value without a caption prints the caption null.
      for (int l_Index = 0; i_Values != null && l_Index < i_Values.length; l_Index++)
      {
         l_Buffer.append("Value: ");
         l_Buffer.append(i_Values[l_Index]);
         l_Buffer.append(" Caption: ");
         l_Buffer.append(i_Captions != null && l_Index < i_Captions.length ? i_Captions[l_Index] : null);
         l_Buffer.append(CstSys.NL);
      }
      return l_Buffer.toString();
   }

}
