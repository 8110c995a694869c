package com.galtarel.mc.metadata.view;

/**
 * This interface defines the operations available to a caller of a menu item
 * object.
 */
public interface IMenuItem extends IViewElement
{

   /**
    * @return A string containing the caption.
    */
   public String getCaption();

   /**
    * @return A string containing the value.
    */
   public String getValue();

   /**
    * @return A string containing the record name.
    */
   public String getRecordFormat();

   /**
    * @return <code>true</code> if the menu item is dynamic, otherwise
    *         <code>false</code>.
    */
   public boolean isDynamic();

}
