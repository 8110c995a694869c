package com.galtarel.mc.metadata.view;

/**
 * This interface defines the operations available to a caller of a entry field
 * object.
 */
public interface IEntryField extends IViewElement
{

   /**
    * @return An object containing the different constraints definitions of the
    *         field.
    */
   public IConstraints getConstraints();

   /**
    * @return A string containing the element name of the element where the
    *         constraints are defined.
    */
   public String getConstraintsElement();

   /**
    * @return A string containing the name of the element.
    */
   public String getName();

   /**
    * @return A boolean containing whether or not leading zeros should be
    *         supressed.
    */
   public boolean getSupressLeadingZero();

   /**
    * @return A boolean containing information about if field is to be
    *         "read-only".
    */
   public boolean isReadOnly();

   /**
    * Get the intensity condition.
    * 
    * @return Conditions for intensity.
    */
   public String getIntenseCondition();

   /**
    * Get the reverse condition.
    * 
    * @return Conditions for reverse image.
    */
   public String getReverseCondition();

   /**
    * @return A boolean containing information about if field is to be right
    *         justified.
    */
   public boolean isRightJustified();

   /**
    * Sets whether or not the entry field is right justified.
    * 
    * @param p_Value
    *           <code>true</code> if field should be right justified,
    *           otherwise <code>false</code>.
    */
   public void setRightJustified(boolean p_Value);

   /**
    * @return A boolean containing information about if field should use panel
    *         sequence iterator.
    */
   public boolean isPanelSequence();

   /**
    * @return A boolean containing information whether or not a fixed font should
    * be used.
    */
   public boolean isFixedFont();

   /**
    * @return A boolean containing information about if field is to be
    *         "read-disabled".
    */
   public boolean isReadDisabled();

   /**
    * Sets whether or not the element is "read-disabled".
    * 
    * @param p_Value
    *           <code>true</code> if field is "read-disabled", otherwise
    *           <code>false</code>.
    */
   public void setReadDisabled(boolean p_Value);

}
