/*
 * Builds fragments of an XML document by appending text to a caller-supplied StringBuffer, through
 * static methods that callers chain in document order. createDocumentHead or
 * createLightDocumentHead writes the XML declaration, a stylesheet instruction and the root start
 * tag, and the create methods then add session data, fields, buttons, windows, headings and
 * constraints. The element builders write attributes through the setAttribute overloads and text
 * through writeText or writeTextSkipAmp, which replace markup characters with character
 * references. Several builders, including the Start methods, the button builders and the document
 * heads, end with '>' and leave their element open for the caller to fill and close.
 * createConstraintsElement stores its result on the Constraints object instead of in a buffer.
 */
package com.galtarel.mc.xmlgenerator;

import com.galtarel.mc.language.IMvxLangHeader;
import com.galtarel.mc.metadata.view.Constraints;
import com.galtarel.mc.session.ISession;
import com.galtarel.mc.session.ISessionInstance;
import com.galtarel.mc.util.Context;
import com.galtarel.mc.util.Rx;

import java.util.List;

/*********************************************************************
 * XmlUtil.
 *********************************************************************/
public final class XmlUtil
{
   /*
    * Create constraints element and store it in the constraints.
    */
   public static void createConstraintsElement(Constraints p_Constraints)
   {
      // Builds the constraints element as a standalone string. maxL is always written first. A
      // type of 1 gives type DECIMAL, with maxD only when the decimals exceed zero. Any other type
      // gives type CHAR, with uc only when getUppercase() is non-null. For example, type 1 with
      // length 9 and 2 decimals gives maxL="9" type="DECIMAL" maxD="2". A null argument returns
      // with nothing built.
      String     val=null;
      StringBuffer buffer=null;
      int        maxDec=0;
      if (p_Constraints==null)
         return;
      buffer = new StringBuffer();
      buffer.append(CstTags.TAG_CONSTRAINTS_START);
      XmlUtil.setAttribute(buffer,"maxL",Integer.toString(p_Constraints.getMaxLength())); 
      if (p_Constraints.getType() == 1)
      {
         XmlUtil.setAttribute(buffer,"type","DECIMAL"); // DoNotTranslate
         maxDec = p_Constraints.getMaxDecimals();
         if (maxDec > 0)
            XmlUtil.setAttribute(buffer,"maxD",Integer.toString(maxDec)); // DoNotTranslate
      }
      else
      {
         XmlUtil.setAttribute(buffer,"type","CHAR"); // DoNotTranslate
         val = p_Constraints.getUppercase();
         if (val != null)
           XmlUtil.setAttribute(buffer,"uc",val); // DoNotTranslate
      }
      buffer.append("/>");
      // The result is kept on the Constraints object rather than appended to a buffer, so a caller
      // has to read it back from there to place it in a document.
      p_Constraints.setConstraintsElement(buffer.toString());
   }
   
   /*
    * Create session element.
    */
    public static void createSessionData(ISessionInstance p_Session,   StringBuffer  p_Buffer
                                         )
    {
       // Writes URL, PURL, IID and SID text elements, in that order, inside the session data
       // element. IID comes from the instance, while URL and SID come from its parent session.
       ISession session = p_Session.getParent();
       String tmpUrl= session.getURL();
       // A session without its own URL uses the context URL, so URL and PURL below are derived
       // from the same value.
       if (tmpUrl == null)
       {
          tmpUrl = Context.getURL();
       }
       // PURL is the chosen URL passed through Rx.replace with the strings MvxMCSvt and
       // MvxPerformSvt, so it follows whichever URL was picked above.
       String tmpPurl = Rx.replace("MvxMCSvt","MvxPerformSvt",tmpUrl);
       p_Buffer.append(CstTags.TAG_SESSIONDATA_START_CLOSED);
       XmlUtil.setTextTag(p_Buffer,"URL", tmpUrl);
       XmlUtil.setTextTag(p_Buffer,"PURL", tmpPurl);
       XmlUtil.setTextTag(p_Buffer,"IID", p_Session.getInstanceID()); 
       XmlUtil.setTextTag(p_Buffer,"SID", session.getSessionID());
       p_Buffer.append(CstTags.TAG_SESSIONDATA_END);
    }

   /*
    * Create session element.
    */
    public static void createSessionData(ISession p_Session, 
                                         StringBuffer p_Buffer)
    {
       // Mirrors the instance overload but works from the session alone, with the same fallback to
       // the context URL.
       String tmpUrl= p_Session.getURL();
       if (tmpUrl == null)
       {
          tmpUrl = Context.getURL();
       }
       String tmpPurl = Rx.replace("MvxMCSvt","MvxPerformSvt",tmpUrl);
       p_Buffer.append(CstTags.TAG_SESSIONDATA_START_CLOSED);
       XmlUtil.setTextTag(p_Buffer,"URL", tmpUrl);
       XmlUtil.setTextTag(p_Buffer,"PURL", tmpPurl);
       // With no instance the IID element is still written, empty, so the session data keeps the
       // same four children in the same order.
       XmlUtil.setTextTag(p_Buffer,"IID", ""); 
       XmlUtil.setTextTag(p_Buffer,"SID", p_Session.getSessionID());
       p_Buffer.append(CstTags.TAG_SESSIONDATA_END);
    }

   /*
    * Create tag.
    */
    public static void setTextTag(StringBuffer p_Buffer,
                                String p_Tag, String p_Text)
    {
       // The tag name is appended as given, without escaping, while the text goes through
       // writeText. A null text yields an empty pair such as <SID></SID>.
       p_Buffer.append('<');
       p_Buffer.append(p_Tag);
       p_Buffer.append('>');
       XmlUtil.writeText(p_Buffer,p_Text);
       p_Buffer.append("</");
       p_Buffer.append(p_Tag);
       p_Buffer.append('>');
    }

   /*
    * Create entryfield start.
    */
   public static void createEntryFieldStart(StringBuffer      p_Buffer, 
                                            String            p_Name,
                                            String            p_Access)
   {
      // Opens an entry field with only name and acc, each omitted when null. The trailing '>'
      // leaves the element open for the caller to add content and close.
      p_Buffer.append(CstTags.TAG_ENTRYFIELD_START);   
      XmlUtil.setAttribute(p_Buffer,"name", p_Name); 
      XmlUtil.setAttribute(p_Buffer,"acc", p_Access); 
      p_Buffer.append(">");
   }

   /*
    * Create entryfield start.
    */
   public static void createEntryFieldStart(StringBuffer      p_Buffer, 
                                            String            p_Name,
                                            String            p_Access, 
                                            String            p_HelpId, 
                                            int               p_Tab)
   {
      String strTab = null;
      // Same as the short overload plus hlp and tab, written in the order name, hlp, acc, tab. hlp
      // drops out when null, but tab is always written, even as 0.
      p_Buffer.append(CstTags.TAG_ENTRYFIELD_START);   
      XmlUtil.setAttribute(p_Buffer,"name", p_Name); 
      XmlUtil.setAttribute(p_Buffer,"hlp", p_HelpId); 
      XmlUtil.setAttribute(p_Buffer,"acc", p_Access); 
      strTab = Integer.toString(p_Tab);
      XmlUtil.setAttribute(p_Buffer,"tab", strTab); 
      p_Buffer.append(">");
   }

   /*
    * Create entryfield start.
    */
   public static void createEntryFieldStart(StringBuffer      p_Buffer, 
                                            String            p_Name,
                                            String            p_Access, 
                                            int               p_Tab)
   {
      String strTab = null;
      // Like the short overload, with a tab attribute after acc that is always written.
      p_Buffer.append(CstTags.TAG_ENTRYFIELD_START);   
      XmlUtil.setAttribute(p_Buffer,"name", p_Name); 
      XmlUtil.setAttribute(p_Buffer,"acc", p_Access); 
      strTab = Integer.toString(p_Tab);
      XmlUtil.setAttribute(p_Buffer,"tab", strTab); 
      p_Buffer.append(">");
   }

   /*
    * Create combobox start.
    */
   public static void createComboBoxStart(StringBuffer      p_Buffer, 
                                          String            p_Name,
                                          String[]          p_AllowedValues,
                                          int               p_IndexCurrentValue,
                                          int               p_IndexDefaultValue,
                                          String            p_Access, 
                                          int               p_Tab)
   {
      int    n;
      int    i;
      int    actualValue = 0;
      String val;
      String strTab = null;
      strTab = Integer.toString(p_Tab);
      // The combobox start tag carries name, acc and tab. The element stays open after the option
      // list, so the caller must close it.
      p_Buffer.append(CstTags.TAG_COMBOBOX_START);   
      XmlUtil.setAttribute(p_Buffer,"name", p_Name); 
      XmlUtil.setAttribute(p_Buffer,"acc", p_Access); 
      XmlUtil.setAttribute(p_Buffer,"tab", strTab); 
      p_Buffer.append(">");
      // Determine the selected value.
      if ((p_IndexCurrentValue >= 0)                     &&
          (p_IndexCurrentValue < p_AllowedValues.length))
         actualValue = p_IndexCurrentValue;
      else if ((p_IndexDefaultValue >= 0 )                      &&
               (p_IndexDefaultValue < p_AllowedValues.length))
         actualValue = p_IndexDefaultValue;
      else // No value avail, use first in list
         actualValue = 0; 

      // Loop over allowed values.
      n = p_AllowedValues.length;
      // Each option's val is its index in p_AllowedValues, not its text, and its label is escaped
      // by writeText. The current index is selected when in range, else the default when in range,
      // else 0. Example: three values with current 5 and default 1 select index 1. An empty array
      // emits no options.
      for ( i = 0 ; i < n ; i++ )
      {
         val = String.valueOf(i);
         p_Buffer.append(CstTags.TAG_COMBOBOXVALUE_START);
         XmlUtil.setAttribute(p_Buffer,"val", val); 
         // With a non-empty list exactly one option gets sel="true"; the others omit the attribute
         // rather than writing false.
         if (actualValue == i)
            XmlUtil.setAttribute(p_Buffer,"sel", true); // Highlight  
         p_Buffer.append(">");
         XmlUtil.writeText(p_Buffer,p_AllowedValues[i]);
         p_Buffer.append(CstTags.TAG_COMBOBOXVALUE_END);
      }
   } // createComboBoxStart


    /**
     * Create document head.
     * @param p_Buffer - The buffer.
     */
    public static void createDocumentHead(StringBuffer p_Buffer)
    {
        // Writes the declaration, the stylesheet instruction and the root start tag. The root
        // element stays open for the whole document body, so the caller appends the children and
        // must close it.
        p_Buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"); // DoNotTranslate
        // The version follows '?' as the query of the stylesheet URL (as in
        // Context.createXslLoadFile), so the href is <XslUrl>?v=<version>. The stylesheet URL and
        // the version are appended without escaping.
        p_Buffer.append("<?xml-stylesheet type=\"text/xsl\" href=\""); // DoNotTranslate
        p_Buffer.append(Context.getXslUrl());
        p_Buffer.append("?v="); // DoNotTranslate
        p_Buffer.append(Context.getVersion());
        p_Buffer.append("\" ?>"); // DoNotTranslate
        p_Buffer.append(CstTags.TAG_ROOT_START);
        // Always set protocol version.
        XmlUtil.setAttribute(p_Buffer,"mcv", "1.0");  // DoNotTranslate
        p_Buffer.append(">");
    } // createDocumentHead

    /**
     * Create light document head.
     * @param p_Buffer - The buffer.
     */
    public static void createLightDocumentHead(StringBuffer p_Buffer)
    {
        p_Buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"); // DoNotTranslate
        p_Buffer.append("<?xml-stylesheet type=\"text/xsl\" href=\""); // DoNotTranslate
        p_Buffer.append(Context.getXslLightUrl());
        // Unlike createDocumentHead, the version here follows the literal text &amp;v= rather than
        // ?v=. Neither the light stylesheet URL nor the version is escaped.
        p_Buffer.append("&amp;v=");  // DoNotTranslate
        p_Buffer.append(Context.getVersion());
        p_Buffer.append("\" ?>");  // DoNotTranslate
        p_Buffer.append(CstTags.TAG_ROOT_START);
        // Always set protocol version.
        XmlUtil.setAttribute(p_Buffer,"mcv", "1.0");  // DoNotTranslate
        p_Buffer.append(">");
    } // createLightDocumentHead

   /*
    * Create browse  button.
    */
    public static void createBrowseButton(StringBuffer  p_Buffer,       
                                          String        p_Command,
                                          String        p_Value,
                                          boolean       p_Enabled,
                                          String        p_Tab) 
    {  
       // name and val both carry p_Value, and the command goes in cmd. A disabled button gets
       // acc="WD", and a null tab omits that attribute.
       p_Buffer.append(CstTags.TAG_BROWSEBUTTON_START);
       XmlUtil.setAttribute(p_Buffer,"name", p_Value); 
       XmlUtil.setAttribute(p_Buffer,"cmd", p_Command); 
       XmlUtil.setAttribute(p_Buffer,"val", p_Value); 
       if (!p_Enabled)
           XmlUtil.setAttribute(p_Buffer,"acc", "WD"); 
       if(p_Tab != null)
       {   
           XmlUtil.setAttribute(p_Buffer,"tab", p_Tab);
       }
       p_Buffer.append(">");
    }


   /*
    * Create button.
    */
    public static void createButton(StringBuffer  p_Buffer,       
                                    String        p_Name,  
                                    String        p_Command,
                                    String        p_Value,
                                    boolean       p_Enabled,
                                    String        p_Tab,
                                    List          p_MNEAIProgId,
                                    List          p_MNEAIArg) 
    {  
       p_Buffer.append(CstTags.TAG_BUTTON_START);
       // Unlike createBrowseButton, the name comes from its own argument and is skipped when null,
       // and tab is written before acc.
       if (p_Name != null)
         XmlUtil.setAttribute(p_Buffer,"name", p_Name); 
       XmlUtil.setAttribute(p_Buffer,"cmd", p_Command); 
       XmlUtil.setAttribute(p_Buffer,"val", p_Value); 
       if(p_Tab != null)
       {   
           XmlUtil.setAttribute(p_Buffer,"tab", p_Tab);
       }
       if (!p_Enabled)
           XmlUtil.setAttribute(p_Buffer,"acc", "WD"); 
       
       // Only the first program id, and the first argument when an argument list is given, are
       // written as progId and arg. Further entries are ignored here, whereas createMNEAIElement
       // writes one element per entry.
       if (p_MNEAIProgId != null && p_MNEAIProgId.size() > 0) 
       {
           XmlUtil.setAttribute(p_Buffer,"progId", (String)p_MNEAIProgId.get(0));
           if (p_MNEAIArg != null)
             XmlUtil.setAttribute(p_Buffer,"arg", (String)p_MNEAIArg.get(0));
       }
      
       p_Buffer.append(">");
    }
    
   /*
    * Create pluggable.
    */
    public static void createPluggable(StringBuffer  p_Buffer,       
                                       String        p_Name,  
                                       String        p_Tab,
                                       List          p_MNEAIProgId,
                                       List          p_MNEAIArg)  
    {  
       // Writes name, tab, progId and arg by the same rules as createButton, but without cmd, val
       // or acc, and leaves the element open.
       p_Buffer.append(CstTags.TAG_PLUGGABLE_START);
       if (p_Name != null)
           XmlUtil.setAttribute(p_Buffer,"name", p_Name); 
       if(p_Tab != null)
       {   
           XmlUtil.setAttribute(p_Buffer,"tab", p_Tab);
       }
       
       if (p_MNEAIProgId != null && p_MNEAIProgId.size() > 0) 
       {
           XmlUtil.setAttribute(p_Buffer,"progId", (String)p_MNEAIProgId.get(0));
           if (p_MNEAIArg != null)
               XmlUtil.setAttribute(p_Buffer,"arg", (String)p_MNEAIArg.get(0));
       }
      
       p_Buffer.append(">");
    }

   /*
    * Create browse position.
    */
    public static void createBrowsePosition(StringBuffer p_Buffer,
                                            int          p_Left,      
                                            int          p_Top)       
    {                                                                 
       p_Buffer.append(CstTags.TAG_BROWSE_POS_START);                  
       // Self-closed element holding l and t, both always written, even when 0.
       XmlUtil.setAttribute(p_Buffer,"l",Integer.toString(p_Left)); 
       XmlUtil.setAttribute(p_Buffer,"t",Integer.toString(p_Top)); 
       p_Buffer.append("/>");
    } 

   /*
    * Create functionkey element.
    */
    public static void createFunctionKey(StringBuffer p_Buffer, 
                                         String   p_Key, 
                                         String   p_Text)   
    {
       p_Buffer.append(CstTags.TAG_FUNCTIONKEY_START);
       // The key goes in val through setAttribute, so it is escaped by writeText, while the label
       // text goes through writeTextSkipAmp.
       XmlUtil.setAttribute(p_Buffer,"val", p_Key); 
       p_Buffer.append(">");
       XmlUtil.writeTextSkipAmp(p_Buffer,p_Text);
       p_Buffer.append(CstTags.TAG_FUNCTIONKEY_END);
    }


   /*
    * Create paneldescription.
    */
    public static void createPanelDescription(StringBuffer  p_Buffer,       
                                              String        p_Value)   
    {  
        // A null value writes nothing at all, not even an empty element.
        if(p_Value == null)
        { 
            return;
        }

        p_Buffer.append(CstTags.TAG_PANELDESCRIPTION_START_CLOSED);
        XmlUtil.writeTextSkipAmp(p_Buffer,p_Value);
        p_Buffer.append(CstTags.TAG_PANELDESCRIPTION_END);
    }

   /*
    * Create panelheader.
    */
    public static void createPanelHeader(StringBuffer  p_Buffer,       
                                         String        p_Value)   
    {  
        // As with the panel description, null writes no element, and the text is escaped with
        // writeTextSkipAmp.
        if(p_Value == null)
        { 
            return;
        }

        p_Buffer.append(CstTags.TAG_PANELHEADER_START_CLOSED);
        XmlUtil.writeTextSkipAmp(p_Buffer,p_Value);
        p_Buffer.append(CstTags.TAG_PANELHEADER_END);
    }

   /*
    * Create panelheader.
    */
    public static void createPanelHeader(StringBuffer  p_Buffer,       
                                         String        p_TagValue,
                                         String        p_TypeValue)   
    {  
        // Only a null tag value suppresses the element; a null type just omits the type attribute.
        if(p_TagValue == null)
        { 
            return;
        }
        p_Buffer.append(CstTags.TAG_PANELHEADER_START);
        XmlUtil.setAttribute(p_Buffer,"type",p_TypeValue);
        p_Buffer.append(">");
        XmlUtil.writeTextSkipAmp(p_Buffer,p_TagValue);
        p_Buffer.append(CstTags.TAG_PANELHEADER_END);
    }

   /*
    * Create textarea.
    */
    public static void createTextAreaStart(StringBuffer       p_Buffer, 
                                           String             p_Name,
                                           int                p_Col,
                                           int                p_Line,
                                           int                p_Rows,
                                           int                p_Columns,
                                           String             p_Access)
    {
       String strTab;
       strTab = calcTabPos(p_Line,p_Col);
       p_Buffer.append(CstTags.TAG_TEXTAREA_START);
       XmlUtil.setAttribute(p_Buffer,"name", p_Name); 
       XmlUtil.setAttribute(p_Buffer,"cols", p_Columns); 
       XmlUtil.setAttribute(p_Buffer,"rows", p_Rows); 
       XmlUtil.setAttribute(p_Buffer,"acc", p_Access); 
       XmlUtil.setAttribute(p_Buffer,"tab", strTab); 
       p_Buffer.append(">");
       // The nested position uses top = line, left = column, and -1 for width and height. The int
       // setAttribute has no default, so w="-1" and h="-1" appear in the output. The textarea
       // element stays open after it.
       XmlUtil.createPosition(p_Buffer, p_Line, p_Col,-1,-1);
    }

   /*
    * Create window element.
    */
    public static void createWindow(StringBuffer p_Buffer,
                                    String       p_Heading,
                                    String       p_Status, 
                                    int          p_Top,
                                    int          p_Left,
                                    int          p_Width, 
                                    int          p_Height)
    {
       // Position comes first, then heading and status, each only when non-null, then the window
       // end tag. Heading text uses writeTextSkipAmp and status text uses writeText.
       p_Buffer.append(CstTags.TAG_WINDOW_START_CLOSED);
       XmlUtil.createPosition(p_Buffer, p_Top,p_Left,p_Width,p_Height);
       if (p_Heading != null)
           XmlUtil.createHeading(p_Buffer, p_Heading);
       if (p_Status != null)
           XmlUtil.createStatus(p_Buffer,  p_Status);
       p_Buffer.append(CstTags.TAG_WINDOW_END);
    }

   /*
    * Create TAG_STATUS.
    */
    public static void  createStatus(StringBuffer p_Buffer,
                                     String       p_Value)
    {
        // Null writes no element. The status text is escaped with writeText, unlike the heading.
        if(p_Value == null)
        {
            return;
        }
        p_Buffer.append(CstTags.TAG_STATUS_START_CLOSED);
        XmlUtil.writeText(p_Buffer,p_Value);
        p_Buffer.append(CstTags.TAG_STATUS_END);
    }

   /*
    * Create TAG_CONSTRAINTS.
    */
    public static void  createConstraints(StringBuffer p_Buffer,
                                           String       p_Type,
                                           int          p_MaxLength,
                                           int          p_MaxDecimals,
                                           String       p_UpperCase)
    {
       // Unlike createConstraintsElement, this appends straight to the buffer with a caller-given
       // type. type and uc drop out when null, maxL is always written, and maxD is omitted when 0
       // through the default-taking overload. Example: ("CHAR", 10, 0, null) gives type="CHAR"
       // maxL="10".
       p_Buffer.append(CstTags.TAG_CONSTRAINTS_START);
       XmlUtil.setAttribute(p_Buffer,"type", p_Type );
       XmlUtil.setAttribute(p_Buffer,"uc", p_UpperCase);
       XmlUtil.setAttribute(p_Buffer,"maxL", p_MaxLength);
       XmlUtil.setAttribute(p_Buffer,"maxD", p_MaxDecimals,0);
       p_Buffer.append("/>");
    }

   /*
    * Calculate tab position as string.
    */
    public static String calcTabPos(int       p_Line,
                                    int       p_Col)
    {
       return Integer.toString(calcTabPosI(p_Line,p_Col));
    }

   /*
    * Calculate tab position from line and column (80 columns per line).
    */
    public static int calcTabPosI(int       p_Line,
                                  int       p_Col)
    {
       return (p_Line * 80) + p_Col - 80;
    }

   /*
    * Create TAG_CAPTION.
    */
    public static void createCaption(StringBuffer p_Buffer,
                                      String       p_Value) 
    {  
       // Null writes nothing; the caption text is escaped with writeText.
       if(p_Value == null)
       {
          return;
       }
       p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
       XmlUtil.writeText(p_Buffer,p_Value);
       p_Buffer.append(CstTags.TAG_CAPTION_END);
    }


   /*
    * Create position.
    */
    public static void createPosition(StringBuffer  p_Buffer, 
                                      int           p_Top,          
                                      int           p_Left,               
                                      int           p_Width,          
                                      int           p_Height)    
    {
       // Attributes are written in the order t, l, h, w, and every value is always present, so -1
       // placeholders passed by callers appear literally.
       p_Buffer.append(CstTags.TAG_POSITION_START);
       XmlUtil.setAttribute(p_Buffer,"t", p_Top);
       XmlUtil.setAttribute(p_Buffer,"l", p_Left);
       XmlUtil.setAttribute(p_Buffer,"h", p_Height);
       XmlUtil.setAttribute(p_Buffer,"w", p_Width); 
       p_Buffer.append("/>");
    }

   /*
    * Create heading.
    */
    public static void createHeading(StringBuffer  p_Buffer, String  p_Value)    
    {
        // Null writes no element; the heading text goes through writeTextSkipAmp.
        if ( p_Value == null)
        {
           return;
        }    
        p_Buffer.append(CstTags.TAG_HEADING_START_CLOSED);
        XmlUtil.writeTextSkipAmp(p_Buffer,p_Value);
        p_Buffer.append(CstTags.TAG_HEADING_END);
    }


   /*
    * Type number to string.
    */
    public static String typeNumberToString(char p_Type, String p_Language)
    {
        // Maps the characters '0', '1' and '2' to the texts under XO_1005, XO_1004 and XO_1003 of
        // the language constants. Any other character returns the empty string. The constants are
        // fetched before the switch, so Context.getCst runs even for unmapped characters.
        IMvxLangHeader lang = Context.getCst(p_Language);
        String      retval = "";     

        switch (p_Type)
        {
            case '0' :
               retval = lang.getAt("XO_1005");
               break;
            case '1' :
               retval = lang.getAt("XO_1004");
               break;
            case '2' :
               retval = lang.getAt("XO_1003");
               break;
            default :
               break;
        }

        return retval; 
    }


   /*
    * Set attribute.
    */
    public static void  setAttribute(StringBuffer p_Buffer,
                                     String       p_Name, 
                                     int          p_Value)
    {
       // Always written, with no default. The value is appended as decimal text and needs no
       // escaping. In every setAttribute overload the name is appended without escaping.
       p_Buffer.append(" ");
       p_Buffer.append(p_Name);
       p_Buffer.append("=\"");
       p_Buffer.append(p_Value);
       p_Buffer.append("\"");
    }

   
   /*
    * Set attribute.
    */
    public static void  setAttribute(StringBuffer p_Buffer,
                                     String       p_Name, 
                                     int          p_Value,
                                     int          p_Default)
    {
       // Writes nothing when the value equals p_Default. For example, createConstraints passes 0,
       // so maxD appears only for non-zero decimals.
       if (p_Value != p_Default)
       {  
          p_Buffer.append(" ");
          p_Buffer.append(p_Name);
          p_Buffer.append("=\"");
          p_Buffer.append(p_Value);
          p_Buffer.append("\"");
       }
    }
   

   /*
    * Set attribute.
    */
    public static void  setAttribute(StringBuffer p_Buffer,
                                     String       p_Name, 
                                     String       p_Value)
    {
       // A null value drops the attribute entirely, while an empty string still writes name="".
       // The value is escaped by writeText, so a quote in it cannot end the attribute early.
       if (p_Value != null)
       {
          p_Buffer.append(" ");
          p_Buffer.append(p_Name);
          p_Buffer.append("=\"");
          XmlUtil.writeText(p_Buffer,p_Value);
          p_Buffer.append("\"");
       }
    }
   

   /*
    * Set attribute.
    */
    public static void  setAttribute(StringBuffer p_Buffer,
                                     String       p_Name, 
                                     boolean      p_Value)
    {
       // Always written, as the literal true or false.
       p_Buffer.append(" ");
       p_Buffer.append(p_Name);
       p_Buffer.append(p_Value ? "=\"true\"" : "=\"false\"");  // DoNotTranslate
    }
   

   /*
    * Set attribute.
    */
    public static void  setAttribute(StringBuffer p_Buffer,
                                     String       p_Name, 
                                     boolean      p_Value,
                                     boolean      p_Default)
    {
       // Written only when it differs from p_Default, so the output carries only non-default
       // flags.
       if (p_Value != p_Default)
       {
          p_Buffer.append(" ");
          p_Buffer.append(p_Name);
          p_Buffer.append(p_Value ? "=\"true\"" : "=\"false\"");  // DoNotTranslate
       }
    }


   /*
     * Write text. 
     */
    public static void writeText(StringBuffer   p_Buffer,
                                 String         p_Text )
    {
        // Each of & < > " and ' is written as a hexadecimal character reference, so the result is
        // safe both as element text and inside a double-quoted attribute. For example, a<b&c
        // becomes a&#x3C;b&#x26;c. Null text writes nothing.
        int  cpos;
        char c;
        int  i = 0;
        int  length = 0;
        if (p_Text == null)
           return;
        length = p_Text.length();
        // Each pass copies a run of plain characters as one substring, then the reference for the
        // special character, and moves i past it. A special character at the very end leaves i
        // equal to length, which ends the loop with nothing more to copy.
        while (i < length)
        {
           // Search for the first occurence of Char(s).
           cpos = Rx.verify(p_Text,"&<>\"'",'M',i);

           // cpos is used as the index of the next character from the set at or after i, and -1
           // when none remains.
           if (cpos != -1)
           {
              // Copy data until this position.
              p_Buffer.append(p_Text.substring(i,cpos));

              // Replace char.
              c = p_Text.charAt(cpos);
              switch (c)
              {
                 case '"'  : p_Buffer.append("&#x22;");   break; 
                 case '&'  : p_Buffer.append("&#x26;");   break; 
                 case '\'' : p_Buffer.append("&#x27;");   break; 
                 case '<'  : p_Buffer.append("&#x3C;");   break; 
                 case '>'  : p_Buffer.append("&#x3E;");   break; 
              }
              // Next search position.
              i = cpos + 1;
           }
           else
           {
              // If nothing has been escaped yet, the whole string is appended without building a
              // substring; otherwise only the tail from i is appended.
              if (i == 0)
                p_Buffer.append(p_Text);
              else
               p_Buffer.append(p_Text.substring(i));
             break;
           }
       } // while
    }
   
   /*
     * Write text. Skip control of ampersand.
     */
    public static void writeTextSkipAmp(StringBuffer   p_Buffer,
                                        String         p_Text )
    {
        int  cpos;
        char c;
        int  i = 0;
        int  length = 0;
        if (p_Text == null)
           return;
        length = p_Text.length();
        // Walks the text the same way as writeText, turning the double quote, apostrophe, < and >
        // into the same hexadecimal references.
        while (i < length)
        {
           // Search for the first occurence of Char(s).
           cpos = Rx.verify(p_Text,"&<>\"'",'M',i);

           if (cpos != -1)
           {
              // Copy data until this position.
              p_Buffer.append(p_Text.substring(i,cpos));

              // Replace char.
              c = p_Text.charAt(cpos);
              switch (c)
              {
                 case '"'  : p_Buffer.append("&#x22;");   break; 
                 case '\'' : p_Buffer.append("&#x27;");   break; 
                 case '<'  : p_Buffer.append("&#x3C;");   break; 
                 case '>'  : p_Buffer.append("&#x3E;");   break; 
                }
              // Next search position.
              i = cpos + 1;
           }
           else
           {
              // As in writeText, text with no special characters is appended whole, and otherwise
              // only the tail from i.
              if (i == 0)
                p_Buffer.append(p_Text);
              else
                p_Buffer.append(p_Text.substring(i));
              break;
           }
       } // while
   }

   /*
    * Create MNEAI elements.
    */
   public static void createMNEAIElement (StringBuffer p_Buffer,
                                          List p_ProgId,
                                          List p_Arg)
   {
      int  Index;
      // A null or empty program id list writes nothing.
      if (p_ProgId == null || p_ProgId.size() <= 0)
          return;
      
      // Writes one self-closed element per program id. When p_Arg is given it is read at the same
      // index, so it must be at least as long as p_ProgId. A null entry omits its attribute,
      // because setAttribute skips null strings.
      for (Index = 0; Index < p_ProgId.size(); Index++)
      {
          p_Buffer.append(CstTags.TAG_MNEAI_START);
          XmlUtil.setAttribute(p_Buffer,"progId", 
                               (String)p_ProgId.get(Index));
          if (p_Arg != null)
              XmlUtil.setAttribute(p_Buffer,"arg", 
                                   (String)p_Arg.get(Index));
          p_Buffer.append("/>"); // DoNotTranslate
      }
   }
}
