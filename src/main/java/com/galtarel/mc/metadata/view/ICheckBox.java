package com.galtarel.mc.metadata.view;

/**
 * This interface defines the operations available to a caller of a checkbox
 * object.
 */
public interface ICheckBox extends IViewElement
{

   /**
    * @return A boolean containing information about if field is to be
    *         "read-only".
    */
   public boolean isReadOnly();

}
