package com.galtarel.mc.metadata.view;

/**
 * This interface defines the operations available to a caller of a list object.
 */
public interface IListColumn extends IViewElement
{

   /**
    * @return An object containing information about the caption for the column.
    */
   public ICaption getCaption();

   /**
    * @return An object containing information about the constraints for the
    *         column.
    */
   public IConstraints getConstraints();

   /**
    * @return A string for the condition string for when editing is allowed.
    */
   public String getEditableCondition();

   /**
    * @return A string for the condition string for when the content in the
    *         column should be displayed in high intensity.
    */
   public String getIntenseCondition();

   /**
    * @return A string for the condition string for when the field should be
    *         displayed in reverse image.
    */
   public String getReverseCondition();

   /**
    * @return An object containing information about the entry field for the
    *         column.
    */
   public IEntryField getEntryField();

   /**
    * Check if column has a field select condition.
    * 
    * @return <code>true</code> if column has a field select condition,
    *         otherwise <code>false</code>.
    */
   public boolean getHasFieldSelect();

   /**
    * @return A string containing information about the header for the column.
    */
   public String getHeader();

   /**
    * @return A string for the position field.
    */
   public String getPositionField();

   /**
    * @return A string for the split field.
    */
   public String getSplitField();

   /**
    * @return The split position.
    */
   public int getSplitPos();

   /**
    * @return The split size.
    */
   public int getSplitSize();

   /**
    * @return The width of the column.
    */
   public int getWidth();

   /**
    * Set the entry field.
    * 
    * @param p_EntryField
    *           The entry field for the list column.
    */
   public void setEntryField(IEntryField p_EntryField);

   /**
    * Set field select condition.
    * 
    * @param p_HasFieldSelect
    *           Field column with field select condition.
    */
   public void setHasFieldSelect(boolean p_HasFieldSelect);

   /**
    * Return the original position of the column, when it may have been changed
    * due to summary information.
    * 
    * @return The original position of the column.
    */
   public int getOriginalPosition();
   
   /**
    * Return the original line of this column
    * 
    * @return The original line of the column.
    */
   public int getOriginalLine();
   
   /**
    * Return the span that this column has
    * @return number of columns that this column spans over it self and after itself
    */
   public int getColumnSpan();
   
   /**
    * Return the span this column has before itself
    * @return number of columns that this column spans over before itself
    */
   public int getColumnSpanBefore();
   
   /**
    * Get the format for the summary information if present.
    * 
    * @return The format for the summary information if present.
    */
   public String getFooterFormat();

   /**
    * Set the format for the summary information if present.
    * 
    * @param p_Format
    *           The format for the summary information if present.
    */
   public void setFooterFormat(String p_Format);

   /**
    * Set list of fields to be displayed in the summary row if format specifies
    * this.
    * 
    * @param p_Fields
    *           List of fields to be displayed in the summary row if format
    *           specifies this.
    */
   public void setFooterFields(String[] p_Fields);

   /**
    * Get list of fields to be displayed in the summary row if format specifies
    * this.
    * 
    * @return List of fields to be displayed in the summary row if format
    *         specifies this.
    */
   public String[] getFooterFields();

   /**
    * Return the condition type for this column.
    * 
    * @return The condition type for this column.
    */
   public int getConditionType();

   /**
    * Set the condition type for this column.
    * 
    * @param p_ConditionType
    *           The condition type for this column.
    */
   public void setConditionType(int p_ConditionType);

   /**
    * Return the justification for the column. This may be specified either for
    * text or numbers
    * 
    * @return The justification for this column.
    */
   public int getJustification();
   
   /**
    * Set whether the header of this column is translated.
    * 
    * @param p_LangHeader
    *           <code>true</code> if the header is translated.
    */   
   public void setLangHeader( boolean p_LangHeader );
   
   /**
    * Check whether the header of this column is translated.
    * 
    * @return <code>true</code> if and only if the header is translated.
    */   
   public boolean isLangHeader();

   /**
    * Sets the editable status of the column.
    * 
    * @param p_Editable
    *           true if the column is editable, otherwise false.
    */
   public void setEditable( boolean p_Editable );
   
   /**
    * Gets the editable status of the column.
    * 
    * @return true if the column is editable, otherwise false.
    */
   public boolean isEditable();
   
   /**
    * @return A boolean containing information whether or not leading zeros should be
    * supressed.
    */
   public boolean getSupressLeadingZero();
   
   /**
    * @return A boolean containing information about if zeros should be supressed
    */
   public boolean getSupressZero();
   /**
    * Return repos reference file for this column in order to 
    * know where to get the description from for this column.
    * 
    * @return The repos reference file 
    */
   public String getRefFile();
   
   /**
    * Return repos reference field for this column in order to 
    * know where to get the description from for this column.
    * 
    * @return The repos reference field 
    */
   public String getRefField();
}
