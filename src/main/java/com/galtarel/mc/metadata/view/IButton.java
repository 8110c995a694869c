package com.galtarel.mc.metadata.view;

/**
 * This interface defines the operations available to a caller of a button
 * object.
 */
public interface IButton extends IViewElement
{

   /**
    * 
    * @return A string containing the key.
    */
   public String getKey();

   /**
    * @return A string containing the caption.
    */
   public String getCaption();

}
