package com.galtarel.mc.metadata.view;

import com.galtarel.mc.util.CstSys;

/**
 * This class holds information about a function key.
 */
public final class FunctionKey implements IFunctionKey
{

   /**
    * Holds the "key" (PF key) that this entry represents
    */
   private String i_FKey;

   /**
    * Number of the key.
    */
   private int i_KeyNumber;

   /**
    * The caption for the key.
    */
   private String i_Caption;

   /**
    * The visible condition.
    */
   private String i_VisibleCondition;

   /**
    * The intense condition.
    */
   private String i_HighIntensityCondition;

   /**
    * The reverse condition.
    */
   private String i_ReverseImageCondition;

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IFunctionKey#getCaption()
    */
   public String getCaption()
   {
      return i_Caption;
   }

   /**
    * Specify the caption.
    * 
    * @param p_Caption
    *           The caption.
    */
   public void setCaption(String p_Caption)
   {
      i_Caption = p_Caption;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IFunctionKey#getFKey()
    */
   public String getFKey()
   {
      return i_FKey;
   }

   /**
    * Specify the function key.
    * 
    * @param p_Key
    *           The function key.
    */
   public void setFKey(String p_Key)
   {
      // Key string and key number are set separately, and nothing keeps them in step.
      i_FKey = p_Key;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IFunctionKey#getVisibleCondition()
    */
   public String getVisibleCondition()
   {
      return i_VisibleCondition;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IFunctionKey#getIntenseCondition()
    */
   public String getIntenseCondition()
   {
      return i_HighIntensityCondition;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IFunctionKey#getReverseCondition()
    */
   public String getReverseCondition()
   {
      return i_ReverseImageCondition;
   }

   /**
    * @param p_Condition
    *           The visible condition.
    */
   public void setVisibleCondition(String p_Condition)
   {
      // The condition strings hold field names, as IFunctionKey describes; null means no
      // condition.
      i_VisibleCondition = p_Condition;
   }

   /**
    * @param p_Condition
    *           The intensity condition.
    */
   public void setIntenseCondition(String p_Condition)
   {
      i_HighIntensityCondition = p_Condition;
   }

   /**
    * @param p_Condition
    *           The reverse condition.
    */
   public void setReverseCondition(String p_Condition)
   {
      i_ReverseImageCondition = p_Condition;
   }

   /**
    * Set the key number.
    * 
    * @param p_Number
    *           The key number.
    */
   public void setKeyNumber(int p_Number)
   {
      // Defaults to 0. setKeyNumber is on IFunctionKey, so the number can be changed through the
      // interface after creation.
      i_KeyNumber = p_Number;
   }

   /**
    * 
    * @see com.galtarel.mc.metadata.view.IFunctionKey#getKeyNumber()
    */
   public int getKeyNumber()
   {
      return i_KeyNumber;
   }

   /**
    * Print the content of the FunctionKey object in a formatted way
    */
   public String toString()
   {
      StringBuffer l_Buffer = new StringBuffer();
      // Not a ViewElement, so there is no inherited part and the output starts straight with this
      // header.
      l_Buffer.append("Function key");
      l_Buffer.append(CstSys.NL);
      // The key number prints only together with a key string, so a number set without a key stays
      // hidden.
      if (i_FKey != null)
      {
         l_Buffer.append("Key: ");
         l_Buffer.append(i_FKey);
         l_Buffer.append(CstSys.NL);
         l_Buffer.append("Key number: ");
         l_Buffer.append(i_KeyNumber);
         l_Buffer.append(CstSys.NL);
      }
      if (i_VisibleCondition != null)
      {
         l_Buffer.append("Visible condition: ");
         l_Buffer.append(i_VisibleCondition);
         l_Buffer.append(CstSys.NL);
      }
      if (i_HighIntensityCondition != null)
      {
         l_Buffer.append("High intensity condition: ");
         l_Buffer.append(i_HighIntensityCondition);
         l_Buffer.append(CstSys.NL);
      }
      if (i_ReverseImageCondition != null)
      {
         l_Buffer.append("Reverse image condition: ");
         l_Buffer.append(i_ReverseImageCondition);
         l_Buffer.append(CstSys.NL);
      }
      // Caption comes last, after the conditions, and only when set.
      if (i_Caption != null)
      {
         l_Buffer.append("Caption: ");
         l_Buffer.append(i_Caption);
         l_Buffer.append(CstSys.NL);
      }
      return l_Buffer.toString();
   }

}
