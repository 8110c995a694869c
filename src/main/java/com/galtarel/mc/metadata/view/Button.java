package com.galtarel.mc.metadata.view;

import com.galtarel.mc.util.CstSys;

/**
 * This class holds information about a button.
 */
public final class Button extends ViewElement implements IButton
{

   /**
    * The key of the button.
    */
   private String i_Key;

   /**
    * The caption of the button.
    */
   private String i_Caption;

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IButton#getKey()
    */
   public String getKey()
   {
      return i_Key;
   }

   /**
    * Specify the key.
    * @param p_Key The key of the button.
    */
   public void setKey(String p_Key)
   {
      i_Key = p_Key;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IButton#getCaption()
    */
   public String getCaption()
   {
      return i_Caption;
   }

   /**
    * Specify the caption.
    * @param p_Caption The caption to set.
    */
   public void setCaption(String p_Caption)
   {
      i_Caption = p_Caption;
   }

   /**
    * Print the content of the Button object in a formatted way
    */
   public String toString()
   {
      StringBuffer l_Buffer = new StringBuffer();
      // Prints the type name, then the fields formatted by ViewElement, then caption and key.
      l_Buffer.append("Button");
      l_Buffer.append(CstSys.NL);
      l_Buffer.append(super.toString());
      // Caption and key lines are left out while unset, so a button with neither shows only the
      // header and the inherited fields.
      if (i_Caption != null)
      {
         l_Buffer.append("Caption: ");
         l_Buffer.append(i_Caption);
         l_Buffer.append(CstSys.NL);
      }
      if (i_Key != null)
      {
         l_Buffer.append("Key: ");
         l_Buffer.append(i_Key);
         l_Buffer.append(CstSys.NL);
      }
      return l_Buffer.toString();
   }

}
