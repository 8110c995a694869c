package com.galtarel.mc.metadata.view;

/**
 * This interface defines the operations available to a caller of a caption
 * object.
 */
public interface ICaption extends IViewElement
{

   /**
    * @return A string containing the caption element name.
    */
   public String getCaptionElement();

   /**
    * @return A string containing the caption.
    */
   public String getCaption();

   /**
    * Specify the caption text.
    * @param p_Text The text for the caption.
    */
   public void setCaption(String p_Text);
   
   /**
    * @return A string containing the language ID.
    */
   public String getLangId();

   /**
    * Check if fixed font should be used.
    * 
    * @return <code>true</code> if fixed font should be used otherwise
    * <code>false</code>.
    */
   public boolean isFixedFont();

   /**
    * Use fixed font.
    * @param p_Value <code>true</code> if fixed font should
    * be used otherwise <code>false</code>.
    */
   public void setFixedFont(boolean p_Value);
   
   /**
    * Check if text should be right justified.
    * 
    * @return <code>true</code> if text should be right justified otherwise
    * <code>false</code>.
    */
   public boolean isRightJustified();

}
