package com.galtarel.mc.metadata.view;

import com.galtarel.mc.util.CstSys;

/**
 * This class holds information about a caption.
 */
public final class Caption extends ViewElement implements ICaption
{

   /**
    * The caption element.
    */
   private String i_CaptionElement;

   /**
    * The caption.
    */
   private String i_Caption;

   /**
    * The language ID.
    */
   private String i_LangId;

   /**
    * Use a fixed font.
    */
   private boolean i_FixedFont;

   /**
    * Is the field right justified.
    */
   private boolean i_IsRightJustified;

   /**
    * 
    * @see com.galtarel.mc.metadata.view.ICaption#getCaptionElement()
    */
   public String getCaptionElement()
   {
      return i_CaptionElement;
   }

   /**
    * Specify the caption element.
    * @param p_Element The caption element to set.
    */
   public void setCaptionElement(String p_Element)
   {
      i_CaptionElement = p_Element;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.ICaption#getCaption()
    */
   public String getCaption()
   {
      return i_Caption;
   }

   /**
    * Specify the caption text.
    * @param p_Text The text for the caption.
    */
   public void setCaption(String p_Text)
   {
      // Also declared on ICaption, so holders of the interface can replace the text after the
      // caption is built.
      i_Caption = p_Text;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.ICaption#getLangId()
    */
   public String getLangId()
   {
      return i_LangId;
   }

   /**
    * Set the language ID.
    * @param p_LangId The language ID.
    */
   public void setLangId(String p_LangId)
   {
      i_LangId = p_LangId;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.ICaption#isFixedFont()
    */
   public boolean isFixedFont()
   {
      return i_FixedFont;
   }

   /**
    * Use fixed font.
    * @param p_Value <code>true</code> if fixed font should
    * be used otherwise <code>false</code>.
    */
   public void setFixedFont(boolean p_Value)
   {
      // Also declared on ICaption. Right justification has only a read method there, so changing
      // it needs the Caption class.
      i_FixedFont = p_Value;
   }
   
   /**
    * 
    * @see com.galtarel.mc.metadata.view.ICaption#isRightJustified()
    */
   public boolean isRightJustified()
   {
      return i_IsRightJustified;
   }
   
   /**
    * Use right justification.
    * @param p_Value <code>true</code> if text should be right-justified otherwise <code>false</code>.
    */
   public void setRightJustified(boolean p_Value)
   {
      i_IsRightJustified = p_Value;
   }

   /**
    * Print the content of the Caption object in a formatted way
    */
   public String toString()
   {
      StringBuffer l_Buffer = new StringBuffer();
      l_Buffer.append("Caption");
      l_Buffer.append(CstSys.NL);
      l_Buffer.append(super.toString());
      // Language id and caption are always printed; when unset, StringBuffer.append writes the
      // text "null".
      l_Buffer.append("Language id: ");
      l_Buffer.append(i_LangId);
      l_Buffer.append(CstSys.NL);
      l_Buffer.append("Caption: ");
      l_Buffer.append(i_Caption);
      l_Buffer.append(CstSys.NL);
      l_Buffer.append("Fixed font: ");
      l_Buffer.append(i_FixedFont);
      l_Buffer.append(CstSys.NL);
      // The caption element is optional and is printed only when set.
      if (i_CaptionElement != null)
      {
         l_Buffer.append("Caption element: ");
         l_Buffer.append(i_CaptionElement);
         l_Buffer.append(CstSys.NL);
      }
      return l_Buffer.toString();
   }

}
