package com.galtarel.mc.metadata.view;

import com.galtarel.mc.util.CstSys;

/**
 * This class holds information about an entry field.
 */
public final class EntryField extends ViewElement implements IEntryField
{

   /**
    * Holds the constraints for the entry field.
    */
   private IConstraints i_Constraints;

   /**
    * Should leading zeros be supressed.
    */
   private boolean i_SupressLeadingZero;

   /**
    * Is the field to be read-only.
    */
   private boolean i_ReadOnly;

   /**
    * Is the field to be "disabled". The field will have the same color as
    * disabled fields but the field can still be edited.
    */
   private boolean i_ReadDisabled;

   /**
    * Condition for printing the field with high intensity.
    */
   private String i_HighIntensityCondition;

   /**
    * Condition for printing the field with reverse image.
    */
   private String i_ReverseImageCondition;

   /**
    * Is the field to be right justified.
    */
   private boolean i_IsRightJustified;

   /**
    * Should panel sequence iterator be enabled for the field.
    */
   private boolean i_IsPanelSequence;

   /**
    * Use a fixed font.
    */
   private boolean i_FixedFont;

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IEntryField#getConstraints()
    */
   public IConstraints getConstraints()
   {
      // May be null. The field then has no length or decimal rules, and getConstraintsElement
      // returns null.
      return i_Constraints;
   }

   /**
    * Specify the constraints of the entry field.
    * 
    * @param p_Constraints
    *           The constraints to set.
    */
   public void setConstraints(IConstraints p_Constraints)
   {
      i_Constraints = p_Constraints;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IEntryField#getConstraintsElement()
    */
   public String getConstraintsElement()
   {
      // Delegates to the constraints object, so the element name is only available once
      // constraints are attached.
      if (i_Constraints != null)
      {
         return i_Constraints.getConstraintsElement();
      }
      return null;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IEntryField#getName()
    */
   public String getName()
   {
      // i_Name is not declared in this class and is inherited from the superclass.
      return i_Name;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IEntryField#getSupressLeadingZero()
    */
   public boolean getSupressLeadingZero()
   {
      return i_SupressLeadingZero;
   }

   /**
    * Sets whether or not leading zeros should be suppresed.
    * 
    * @param p_Value
    *           <code>true</code> if leading zeros should be suppressed,
    *           otherwise <code>false</code>.
    */
   public void setSupressLeadingZero(boolean p_Value)
   {
      i_SupressLeadingZero = p_Value;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IEntryField#isReadOnly()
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
    * @see com.galtarel.mc.metadata.view.IEntryField#isReadDisabled()
    */
   public boolean isReadDisabled()
   {
      return i_ReadDisabled;
   }

   /**
    * Sets whether or not the element is "read-disabled".
    * 
    * @param p_Value
    *           <code>true</code> if field is "read-disabled", otherwise
    *           <code>false</code>.
    */
   public void setReadDisabled(boolean p_Value)
   {
      // Independent of i_ReadOnly; both flags can be true at once.
      i_ReadDisabled = p_Value;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IEntryField#getIntenseCondition()
    */
   public String getIntenseCondition()
   {
      return i_HighIntensityCondition;
   }

   /**
    * @see com.galtarel.mc.metadata.view.IEntryField#getReverseCondition()
    */
   public String getReverseCondition()
   {
      return i_ReverseImageCondition;
   }

   /**
    * @param p_Condition
    *           The intensity condition.
    */
   public void setIntenseCondition(String p_Condition)
   {
      // Stored as given. Null means no condition and leaves the line out of toString.
      i_HighIntensityCondition = p_Condition;
   }

   /**
    * @param p_Condition
    *           The reverse condition.
    */
   public void setReverseCondition(String p_Condition)
   {
      i_ReverseImageCondition = p_Condition;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IEntryField#isRightJustified()
    */
   public boolean isRightJustified()
   {
      return i_IsRightJustified;
   }

   /**
    * Sets whether or not the entry field is right justified.
    * 
    * @param p_Value
    *           <code>true</code> if field should be right justified,
    *           otherwise <code>false</code>.
    */
   public void setRightJustified(boolean p_Value)
   {
      // Also settable through IEntryField, unlike most other flags here.
      i_IsRightJustified = p_Value;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IEntryField#isPanelSequence()
    */
   public boolean isPanelSequence()
   {
      return i_IsPanelSequence;
   }

   /**
    * Sets whether or not the entry field is for panel sequence.
    * 
    * @param p_Value
    *           <code>true</code> if field is for panel sequence, otherwise
    *           <code>false</code>.
    */
   public void setPanelSequence(boolean p_Value)
   {
      // Off by default; only its getter is on IEntryField.
      i_IsPanelSequence = p_Value;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IEntryField#isFixedFont()
    */
   public boolean isFixedFont()
   {
      return i_FixedFont;
   }

   /**
    * @param p_Value
    *           <code>true</code> if fixed font should be used, otherwise
    *           <code>false</code>.
    */
   public void setFixedFont(boolean p_Value)
   {
      i_FixedFont = p_Value;
   }

   /**
    * Print the content of the EntryField object in a formatted way
    */
   public String toString()
   {
      StringBuffer l_Buffer = new StringBuffer();
      l_Buffer.append("EntryField");
      l_Buffer.append(CstSys.NL);
      // The order is: header, inherited fields, conditions when set, the full constraints block,
      // then the boolean flags, which always print.
      l_Buffer.append(super.toString());
      if (i_HighIntensityCondition != null)
      {
         l_Buffer.append("High intensity condition: ");
         l_Buffer.append(i_HighIntensityCondition);
         l_Buffer.append(CstSys.NL);
      }
      if (i_ReverseImageCondition != null)
      {
         l_Buffer.append("Reverse image condition: ");
         l_Buffer.append(i_ReverseImageCondition);
         l_Buffer.append(CstSys.NL);
      }
      if (i_Constraints != null)
      {
         // The nested output starts with its own "Constraints" header.
         l_Buffer.append(i_Constraints.toString());
      }
      l_Buffer.append("Supress leading zero: ");
      l_Buffer.append(i_SupressLeadingZero);
      l_Buffer.append(CstSys.NL);
      l_Buffer.append("Read-only: ");
      l_Buffer.append(i_ReadOnly);
      l_Buffer.append(CstSys.NL);
      l_Buffer.append("Read disabled: ");
      l_Buffer.append(i_ReadDisabled);
      l_Buffer.append(CstSys.NL);
      l_Buffer.append("Right justified: ");
      l_Buffer.append(i_IsRightJustified);
      l_Buffer.append(CstSys.NL);
      l_Buffer.append("Fixed font: ");
      l_Buffer.append(i_FixedFont);
      l_Buffer.append(CstSys.NL);
      return l_Buffer.toString();
   }

}
