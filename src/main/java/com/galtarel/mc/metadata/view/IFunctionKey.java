package com.galtarel.mc.metadata.view;

/**
 * This interface defines the operations available to a caller of a function key
 * object.
 */
public interface IFunctionKey
{

   /**
    * Get the caption.
    * 
    * @return A string containing the caption.
    */
   public String getCaption();

   /**
    * Get the function key.
    * 
    * @return A string containing the function key.
    */
   public String getFKey();

   /**
    * Get the visible condition.
    * 
    * @return The field name containing the condition for the visible condition.
    */
   public String getVisibleCondition();

   /**
    * Get the intensity condition.
    * 
    * @return The field name containing the condition for the intensity.
    */
   public String getIntenseCondition();

   /**
    * Get the reverse condition.
    * 
    * @return The field name containing the condition for reverse image.
    */
   public String getReverseCondition();

   /**
    * Set the key number.
    * 
    * @param p_Number
    *           The key number.
    */
   public void setKeyNumber(int p_Number);

   /**
    * Get the key number.
    * 
    * @return The key number.
    */
   public int getKeyNumber();

}
