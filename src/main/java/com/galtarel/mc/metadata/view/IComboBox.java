package com.galtarel.mc.metadata.view;

/**
 * This interface defines the operations available to a caller of a combobox
 * object.
 */
public interface IComboBox extends IViewElement
{

   /**
    * @return An array containing all the different captions.
    */
   public String[] getCaptions();

   /**
    * @return An array containing all the different values.
    */
   public String[] getValues();

   /**
    * @return A boolean containing information about if field is to be
    *         "read-only".
    */
   public boolean isReadOnly();

   /**
    * @return A boolean containing information about if field should only be
    *         numeric.
    */
   public boolean isNumeric();

}
