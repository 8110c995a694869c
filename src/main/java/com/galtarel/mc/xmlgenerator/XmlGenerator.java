/*
 * Builds the XML answer strings a client renders: full panel pages from the active record formats
 * and their view panels, the start page, browse, confirm, generic and text dialogs, clipboard
 * exports, and two small result documents. The page path in generate resets the per-page state,
 * walks each active format, and for a view panel with visible elements runs the chart, function
 * key, list, entry field, check box, caption, combo box, button, menu and pluggable writers into
 * one StringBuffer. It then settles the focus and closes with handleControlData. The writers share
 * instance fields: focus candidates and the nearest-field distance, the lowest tab index, list
 * geometry used to shift elements drawn below a list, names the list already wrote, and the MNEAI
 * object names listed in the control data. Some of these fields, such as the last focus, the
 * GRAFMT chart state and the Gantt flag, live on between calls, so one instance carries state from
 * page to page.
 */
package com.galtarel.mc.xmlgenerator;

import com.galtarel.mc.common.RecordFormat;
import com.galtarel.mc.common.RecordFormatException;
import com.galtarel.mc.dlg.browse.IBrowse;
import com.galtarel.mc.dlg.browse.IBrowseProperties;
import com.galtarel.mc.dlg.browse.IBrowseSelection;
import com.galtarel.mc.dlg.confirm.IConfirm;
import com.galtarel.mc.dlg.generic.IGenericDialog;
import com.galtarel.mc.dlg.text.IText;
import com.galtarel.mc.doclinks.DocumentKey;
import com.galtarel.mc.doclinks.DocumentMapping;
import com.galtarel.mc.engine.IProtocolEngine;
import com.galtarel.mc.language.IMvxLangHeader;
import com.galtarel.mc.listcontainer.IListContainer;
import com.galtarel.mc.metadata.field.IField;
import com.galtarel.mc.metadata.programcontainer.IProgramContainer;
import com.galtarel.mc.metadata.view.IButton;
import com.galtarel.mc.metadata.view.ICaption;
import com.galtarel.mc.metadata.view.IChart;
import com.galtarel.mc.metadata.view.ICheckBox;
import com.galtarel.mc.metadata.view.IComboBox;
import com.galtarel.mc.metadata.view.IConstraints;
import com.galtarel.mc.metadata.view.IEntryField;
import com.galtarel.mc.metadata.view.IFunctionKey;
import com.galtarel.mc.metadata.view.IList;
import com.galtarel.mc.metadata.view.IListColumn;
import com.galtarel.mc.metadata.view.IListView;
import com.galtarel.mc.metadata.view.IMenuItem;
import com.galtarel.mc.metadata.view.IPluggable;
import com.galtarel.mc.metadata.view.IViewElement;
import com.galtarel.mc.metadata.view.IViewPanel;
import com.galtarel.mc.session.ISession;
import com.galtarel.mc.session.ISessionInstance;
import com.galtarel.mc.util.Cnv;
import com.galtarel.mc.util.Context;
import com.galtarel.mc.util.CstSys;
import com.galtarel.mc.util.CstXMLNames;
import com.galtarel.mc.util.Fnc;
import com.galtarel.mc.util.IndicatorExpression;
import com.galtarel.mc.util.ListUtils;
import com.galtarel.mc.util.McException;
import com.galtarel.mc.util.Rx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Every output is appended to a local StringBuffer and returned as a string. The private writers
 * talk to each other only through the instance fields below, so the order in which generate calls
 * them matters.
 */
final class XmlGenerator implements IXmlGenerator {    
  /**
   * The class logger
   */
  private final static Logger logger = Logger.getLogger(XmlGenerator.class);
  
  /** The indicator expression evaluator. 
   **/
  private IndicatorExpression i_Exp = new IndicatorExpression();
  
  /** The indicator string.
   **/
  private String i_Indicators;  
  
  /** List of fields to skip.
   **/
  private Map i_FieldsToSkip;
  
  /**
   * The session instance's active-field map, captured by generate. setFocus reads it to check
   * whether the previous focus field is still active on the new page.
   */
  private Map i_ActiveFields;
  /**
   * Set once a GRAFMT panel is drawn and cleared by the first later panel that is neither GRAFMT
   * nor MEACP1. generate does not reset it, so the sequence can span calls.
   */
  private boolean i_GrafState = false;
  /**
   * Each entry is a List whose first element is the RecordFormat in use; getFormat searches these
   * entries by format name.
   */
  private List i_ActiveFormats;
  /**
   * Maps a record format name to its IViewPanel. createListFooter uses it to reach the panel that
   * holds a column's footer fields.
   */
  private Map i_ViewPanels;  
  /**
   * Focus name requested by the protocol engine, then narrowed or replaced while the page is
   * written; handleControlData writes it into the Focus element. Besides field names it can hold
   * "next", "scrollspan", "R<row>" or "R<row>C<col>".
   */
  private String i_FocusField;
  /**
   * Focus of the previous generate call, kept so setFocus can reuse it when the new request has no
   * coordinates.
   */
  private String i_FocusFieldLast;
  /**
   * Target column of the requested focus; together with i_FocusY, the value 0,0 means no
   * coordinate was given.
   */
  private int i_FocusX;
  private int i_FocusY;
  /**
   * Smallest weighted distance found so far by findFocusField; generate resets it to 9999999 so
   * any real distance wins.
   */
  private int i_FocusDistance;
  /**
   * Name of the element at i_FocusDistance, the fallback setFocus uses when no exact match was
   * found.
   */
  private String i_FocusFieldNear;
  /**
   * True once the focus is settled; the writers then stop calling findFocusField and setFocus
   * keeps i_FocusField as it is.
   */
  private boolean i_FocusValid;
  /**
   * Set by verifyFocusField when the requested focus names a list field; createList then turns the
   * engine's row and column into a cell name.
   */
  private boolean i_FocusList;
  /**
   * Set for a "_FF" request; setFocus then takes the field nearest to the top-left target that
   * setFocusFirst sets.
   */
  private boolean i_FocusFirstField;
  /**
   * Set for a "_PF" request; createListHeaders gives focus to the position field of the first list
   * column.
   */
  private boolean i_FocusFirstPositionField;
  /**
   * Set by handleList. While true, elements whose top lies below i_ListTop are drawn i_ListOffset
   * rows lower, and setFocus checks whether the target row falls inside the list.
   */
  private boolean i_HasList;
  private int i_ListTop;
  private int i_ListHeight;
  /**
   * Row offset added to elements below a list; read only in the constructor, so a later change to
   * the context setting is not seen by an existing instance.
   */
  private int i_ListOffset;
  /**
   * Lowest tab index seen on the page, together with the name that owns it; handleControlData
   * writes that name as the minimum tab target.
   */
  private int i_MinTabIndex;
  private String i_MaxTabIndexName;
  private String i_MinTabIndexName;
  /**
   * View panel being written; createEntryField reads its type to decide whether a panel sequence
   * field competes for the lowest tab index.
   */
  private IViewPanel i_CurrentViewPanel;
  /**
   * Set by createList for the subfiles TMA230ES and TMA630ES; handleControlData then writes false
   * for column width optimization instead of the context setting.
   */
  private boolean i_SpecialTMAOptCol = false;
  /**
   * MNEAI program ids gathered from every element on the page, in the order they were written;
   * handleControlData lists them and then sets this back to null.
   */
  private List i_MNEAIObjName = null;
  /**
   * Set by handleCharts when a Gantt chart is drawn; while true, createListRows writes every row
   * from the offset to the last one instead of one page.
   */
  private boolean i_NeGanttChart = false;
  private IProgramContainer i_ProgramContainer;

  /**
   * The footer offset is read once here, not on every page.
   */
  public XmlGenerator() {
    i_ListOffset = Context.getFooterFieldOffset();
  }
  
  /**
   * Writes the options menu, the more-options menu and, when mappings are given, the document
   * links. Dynamic items read "value=caption" text from their record field, and an item whose
   * field value is blank is left out. An option field without '=' holds the caption of the item's
   * own value.
   */
  private void createContextMenus(ISessionInstance p_Session, StringBuffer p_Buffer, IMenuItem[] p_Options,
    IMenuItem[] p_MoreOptions, String p_Indicators, Map p_DocumentMappings, IListColumn[] p_LstCol, IViewPanel p_ViewPanel) {
      
      IMenuItem menuItem = null;
      String condition = null;
      String caption = null;
      String option = null;
      String fieldValue = null;
      String optionText = null;
      // The language key used to match dynamic options whose value is "1". It changes as earlier
      // items in the array are handled, so the outcome for an item depends on the items before it.
      String lngCode = "XOP0101";
      
      boolean visible = false;
      // After the first item matches the key text, later matching items take their caption from
      // XOP0103 instead of XOP0102 and get no "-" prefix.
      boolean beenHere = false;
      boolean isCreate = false;
      
      int index = 0;
      
      RecordFormat rec = null;
      
      IMvxLangHeader constants = null;
      String optionValue = null;
      // Lets exactly one item be skipped: the first item with value "1" whose field names another
      // value before '='. After that it stays false for the rest of the array.
      boolean justOnes = true;
      
      // A null options array writes no context menu element at all. An empty array writes the
      // element with no items.
      if (p_Options != null) {
        p_Buffer.append(CstTags.TAG_CONTEXTMENU_START_CLOSED);
        for(int i = 0; i < p_Options.length; ++i) {
          menuItem = p_Options[i];
          if (menuItem.isDynamic()) {
            fieldValue = null;
            // The item's field is read from whichever active format matches its record format
            // name. A format that is not active on this page counts as blank, so the item is
            // dropped.
            rec = getFormat(menuItem.getRecordFormat());
            if (rec != null) {
              fieldValue = rec.get(menuItem.getName());
              }
            if (Cnv.isBlank(fieldValue)) {
              continue;
              }                       
            //First check if there is dynamic option anyway
            String tmp = fieldValue;
            optionValue = menuItem.getValue();
            // The value before the first '=' overrides the item's own value. For example, a field
            // holding "5=Copy" on an item with value "1" yields option "5".
            index = tmp.indexOf('=');
            if (index != -1) {
              optionValue = fieldValue.substring(0,index);
              if(menuItem.getValue().equals("1"))
                if(!optionValue.equals("1"))
                  if(justOnes){
                    justOnes=false;
                    continue;       
                  }  
                }
            // Each pass drops the first two characters of the field until no '=' is left, so
            // "1=Text" becomes the caption "Text". A field without '=' keeps its full text.
            for(;index != -1; index = tmp.indexOf('=')) {
              tmp = fieldValue.substring(2);
              fieldValue = tmp;
              }                
            // Items whose effective value is "1" are compared with the stripped text of the
            // current language key, in the session language, ignoring case. If they match, the
            // caption is swapped for XOP0102 or XOP0103 text. Otherwise the item is skipped and
            // the key used by later items changes.
            if (optionValue.equals("1")) {
              if (constants == null) {
                constants = Context.getCst(p_Session.getParent().getLanguage());
                }
              optionText = constants.getAt(lngCode);
              tmp = optionText;
              for(index = tmp.indexOf('='); index != -1; index = tmp.indexOf('=')) {
                tmp = optionText.substring(2);
                optionText = tmp;
                }
               if (optionText.compareToIgnoreCase(fieldValue) == 0) {
                 if(beenHere)
                   fieldValue = constants.getAt("XOP0103");
                 else {
                 fieldValue = constants.getAt("XOP0102");
                 isCreate=true;
                 beenHere=true;
                 }
                }
              else if(optionText.compareToIgnoreCase(constants.getAt("XOP0102")) == 0) {
                // The key text already equals the XOP0102 text, so later items are compared with
                // XOP0102 and this item is not written.
                lngCode = "XOP0102";
                continue;
                }
              else {
                // Any other mismatch switches later items to XOP0103, marks that a match has been
                // seen, and drops this item.
                lngCode = "XOP0103";
                beenHere=true;
                continue;
                }
              }
           // Only the item that took the XOP0102 caption gets a leading '-' on its value, for
           // example "1" becomes "-1". The flag is cleared so the next item is written plainly.
           if(isCreate){
              option = new StringBuffer("-").append(optionValue).toString();
              isCreate = false;
              }
           else
              option = optionValue;
            caption = fieldValue;
            }
          else {
            option = menuItem.getValue();
            caption = menuItem.getCaption();
            }
            
          // An item without a visibility condition is always shown. Otherwise the condition is
          // evaluated against the indicator string passed in, not the record.
          condition = menuItem.getVisibleCondition();
          if (!Cnv.isBlank(condition)) {
            visible = Cnv.getAttrState(i_Exp, condition, p_Indicators);
            }
          else {
            visible = true;
            }
            
          if (visible) {
            p_Buffer.append(CstTags.TAG_MENUITEM_START);
            XmlUtil.setAttribute(p_Buffer, "val", option);
            p_Buffer.append(">");
            XmlUtil.writeText(p_Buffer, caption);
            p_Buffer.append(CstTags.TAG_MENUITEM_END);
            }
          }
        p_Buffer.append(CstTags.TAG_CONTEXTMENU_END);
        }
      // More-options items follow a simpler rule than the options: a dynamic field must hold
      // "value=caption". A blank field or one without '=' drops the item.
      if (p_MoreOptions != null) {
        p_Buffer.append(CstTags.TAG_CONTEXTMENU1_START_CLOSED);
        for(int i = 0; i < p_MoreOptions.length; ++i) {
          menuItem = p_MoreOptions[i];
          if (menuItem.isDynamic()) {
            fieldValue = null;
            rec = getFormat(menuItem.getRecordFormat());
            if (rec != null) {
              fieldValue = rec.get(menuItem.getName());
              }
            if (Cnv.isBlank(fieldValue)) {
              continue;
              }
            index = fieldValue.indexOf('=');                          
            if (index == -1) {
              continue;
              }                            
            // The split is at the first '=', so "7=A=B" gives option "7" and caption "A=B".
            option = fieldValue.substring(0,index);
            caption = fieldValue.substring(index+1);
            }
          else {
            option = menuItem.getValue();
            caption = menuItem.getCaption();
            }
            
          condition = menuItem.getVisibleCondition();
          if (!Cnv.isBlank(condition)) {
            visible = Cnv.getAttrState(i_Exp, condition, p_Indicators);
            }
          else {
            visible = true;
            }
            
          if (visible) {
            p_Buffer.append(CstTags.TAG_MENUITEM1_START);
            XmlUtil.setAttribute(p_Buffer, "val", option);
            p_Buffer.append(">");
            XmlUtil.writeText(p_Buffer, caption);
            p_Buffer.append(CstTags.TAG_MENUITEM1_END);
            }
          }
        p_Buffer.append(CstTags.TAG_CONTEXTMENU1_END);
        }
       // Doc links are written only when a mapping table is passed. The panel-level call in
       // generate passes null, so only list menus and Gantt menus carry links.
       if(p_DocumentMappings != null) {       
         String panelName = p_ViewPanel.getPanel().getName();   
	 // The panel filter is the second-to-last character of the panel name; for "PNL01B1" it is
	 // "B". The name needs at least two characters.
	 String panelShortName = panelName.substring(panelName.length() - 2, panelName.length() - 1);   	 
         Set mapKeys = p_DocumentMappings.keySet();
         if(!mapKeys.isEmpty()) {
            List archive = null;
            String mapKey = null;
            DocumentKey key = null;
            DocumentMapping map = null;
            p_Buffer.append("<DocLinks>");
            Iterator iter = mapKeys.iterator();
            while(iter.hasNext()) {
              mapKey = (String)iter.next();
              archive = (List)p_DocumentMappings.get(mapKey);
              if (archive != null) {
                for (int i=0; i<archive.size();++i) {
                  map = (DocumentMapping)archive.get(i);
                  if(map == null) {
                    continue;
                  }
		  // A mapping with a non-empty panel applies only where it equals that one character. A
		  // mapping with no panel applies to every panel.
		  if(map.i_Panel != null && map.i_Panel.length() > 0)
		    if(!panelShortName.equals(map.i_Panel))
		      continue;					                    
                  p_Buffer.append("<DL");
                  // The placeholders are replaced with session values in a copy of the URL; the
                  // mapping keeps them for later calls and other sessions.
                  String url = map.i_Url.replaceAll("<Company>", String.valueOf(p_Session.getParent().getCompany()));
		  url = url.replaceAll("<Division>", p_Session.getParent().getDivision());
		  url = url.replaceAll("<Language>", p_Session.getParent().getLanguage());
		  url = url.replaceAll("<UserId>", p_Session.getParent().getUserID());
		  url = url.replaceAll("<UserName>", p_Session.getParent().getUserName()); 
		  // replaceAll reads each placeholder as a regular expression, and the angle brackets
		  // there match literally. A mapping with an entity name gets the document archive path
		  // put in front of the URL.
		  if(map.i_EntityName != null && !map.i_EntityName.equals("")) {
                    XmlUtil.setAttribute(p_Buffer,"url",new StringBuffer(String.valueOf(Context.getDocumentArchivePath())).append(url).toString());
          	  } else
                    XmlUtil.setAttribute(p_Buffer,"url",url);		 
		  // When i_Lng is set, the label is a language key translated for the session language.
		  // Otherwise it is written as given. The constants are loaded at most once per call and
		  // shared with the option matching above.
		  if(map.i_Lng) {
		    if(constants == null)
		      constants = Context.getCst(p_Session.getParent().getLanguage());
		    XmlUtil.setAttribute(p_Buffer,"label",constants.getAt(map.i_Label));
		  } else
		    XmlUtil.setAttribute(p_Buffer,"label",map.i_Label);		    		  
                  if(map.i_NewWindow)
                    XmlUtil.setAttribute(p_Buffer,"newwin","t");
                  p_Buffer.append(">");
                  p_Buffer.append("<keys>");
                  List keys = map.i_Keys;   
                  for(int j=0; j<keys.size(); ++j) {
                    key = (DocumentKey)keys.get(j);
                    // Keys with static text and the "Company" key are left out of the key list.
                    if(key.i_StaticTxt || "Company".equals(key.i_Value))
                      continue;
                    p_Buffer.append("<key");  
                    XmlUtil.setAttribute(p_Buffer,"val", key.i_Value);                 
                    // A list column matches a key when its name, from the third character on,
                    // starts with the key value. For example, key "ABC" matches column "XXABC1",
                    // and that column name is written as the override.
                    if(p_LstCol != null) {
                      String colName; 
                      for(int k=0; k<p_LstCol.length; ++k) {
                        colName = p_LstCol[k].getName();
                        if(colName != null) {
                          if(colName.startsWith(key.i_Value,2))
                            XmlUtil.setAttribute(p_Buffer,"override", colName);                        
                        }
                      }
                    }
                    p_Buffer.append("/>"); 
                    }
                  p_Buffer.append("</keys>");  
                  p_Buffer.append("</DL>");                                           
                }
              }
            }       
          p_Buffer.append("</DocLinks>");   
          }
         }          
      }

  /**
   * Writes one entry field, or a panel sequence element for sequence fields, with attributes,
   * position, constraints, MNEAI data and the record value. Fields with access 0 or 3 are also
   * registered as active, compete for the lowest tab index and take part in the focus search. A
   * null field writes nothing.
   */
  private void createEntryField(ISessionInstance p_Session, IEntryField p_Field, RecordFormat p_Record, IndicatorExpression p_Exp,
                                  String p_Indicators, StringBuffer p_Buffer, String p_MasterColumn) {
    int accessCode = 0;
    String access = null;
    String condition = null;
    String name = null;
    String value = null;
    boolean style = false;
    boolean isHighIntensity = false;
    boolean isReverse = false;   
    Map activeFields = null;
    
    if(p_Field == null)
      return;

    // Access comes from the indicators: 2 is hidden and is skipped unless hidden fields are
    // generated. Because of the else-if chain, a hidden field that is still written keeps code 2
    // even if it is read-only. Otherwise read-only forces 1 and read-disabled forces 3.
    accessCode=Cnv.getAccess(p_Exp, p_Field, p_Indicators);
    if(2 == accessCode) {
      if(!Context.getGenerateHiddenFields())
        return;
      }
    else if(p_Field.isReadOnly())
      accessCode = 1;
    else if(p_Field.isReadDisabled())
      accessCode = 3;
    access = Cnv.getAccessAttr(accessCode);
    // The "list" attribute is set only when a list was already handled on this page, either
    // earlier in this panel or in an earlier panel, and the field name ends in PSEQ.
    if(p_Field.isPanelSequence()) {
      p_Buffer.append(CstTags.TAG_PANEL_SEQUENCE_START);
      if(i_HasList) {
        if(p_Field.getName().endsWith("PSEQ")) {
          XmlUtil.setAttribute(p_Buffer, "list", "true");
          }
        }
      }
    else {
      p_Buffer.append(CstTags.TAG_ENTRYFIELD_START);
      }
    name = p_Field.getName();
    XmlUtil.setAttribute(p_Buffer, "name", name);
    XmlUtil.setAttribute(p_Buffer, "hlp", p_Field.getFieldHelp());
    XmlUtil.setAttribute(p_Buffer, "acc", access);
    XmlUtil.setAttribute(p_Buffer, "tab", p_Field.getTab());

    if(p_Field.isFixedFont()) {
      XmlUtil.setAttribute(p_Buffer, "fixFnt", "true");
      }
    // High intensity applies when a non-empty intense condition evaluates to false; the result is
    // inverted on purpose before the test.
    condition = p_Field.getIntenseCondition();
    if(condition != null) {
      style = Cnv.getAttrState(p_Exp, condition, p_Indicators);
      style = !style;
      if (style && !"".equals(condition)) {
        isHighIntensity = true;
        }
      }
    // Reverse video, unlike intensity, applies when its non-empty condition evaluates to true.
    condition = p_Field.getReverseCondition();
    if(condition != null) {
      style = Cnv.getAttrState(p_Exp, condition, p_Indicators);
      if (style && !"".equals(condition)) {
        isReverse = true;
        }
      }
    // When both apply, one combined REVINT style is written, so the element never carries two
    // style attributes.
    if (isHighIntensity && isReverse) {
      XmlUtil.setAttribute(p_Buffer, "style", "REVINT");
      }
    else {
      if (isHighIntensity) {
        XmlUtil.setAttribute(p_Buffer, "style", "HIGHINT");
        }
      if (isReverse) {
        XmlUtil.setAttribute(p_Buffer, "style", "REV");
        }
      }
    if(p_Field.isRightJustified()) {
      XmlUtil.setAttribute(p_Buffer, "just", "R");
      }
    if(p_MasterColumn != null) {
      XmlUtil.setAttribute(p_Buffer, "masterColumn", p_MasterColumn);
      }
    p_Buffer.append(">");

    // Write position if element exists
    String position = p_Field.getPositionElement();
    // A field without a position element gets no position. A field below the list has its position
    // rebuilt with the list offset added to its top, for example top 18 with offset 3 becomes 21.
    if(position != null) {
      if(i_HasList && p_Field.getTop() > i_ListTop) {//Handle coordinates below the list.
        XmlUtil.createPosition(p_Buffer, p_Field.getTop() + i_ListOffset, p_Field.getLeft(), p_Field.getWidth(), p_Field.getHeight());
        } 
      else {
        p_Buffer.append(position);
        }
      }
    // Write constraints if element exists
    String constraints = p_Field.getConstraintsElement();
    if(constraints != null) {
      p_Buffer.append(constraints);
      }
    // Write MNEAI elements, if they exist
    List progId = p_Field.getMNEAIProgId();
    // The MNEAI ids are written into the element and also collected for the MNEAI object list in
    // the control data.
    if(progId != null && progId.size() > 0) {
      List argument = p_Field.getMNEAIArgument();
      XmlUtil.createMNEAIElement(p_Buffer, progId, argument);
      setMNEAIObjName(progId);
      }
    // Append field data from record
    value = p_Record.get(name);
    IConstraints con = p_Field.getConstraints();
    
    // Entry fields reaching this point must have constraints. A numeric field (type 1) with
    // leading-zero suppression writes "0" as an empty string.
    if ((1 == con.getType()) && (p_Field.getSupressLeadingZero())) 
      if("0".equals(value))  
        value = "";
    if(p_Field.isRightJustified())
      value = Rx.strip(value, 'L');
    XmlUtil.writeText(p_Buffer, value);
    
    if (p_Field.isPanelSequence()) {
      p_Buffer.append(CstTags.TAG_PANEL_SEQUENCE_END);
      }
    else {
      p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
      }

    // Only editable (0) and read-disabled (3) fields become active fields, so the values posted
    // back match what was shown.
    if (accessCode == 0 || accessCode == 3) { //no focus to readonly field  
	  activeFields = p_Session.getActiveFields();    
	  activeFields.put(name, value);
	  // A panel sequence field on a view panel of type 0 does not compete for the lowest tab
	  // index; every other field does.
	  if(p_Field.isPanelSequence() && i_CurrentViewPanel.getType() == 0)
	    	;   //do nothing  
	   
	  else
        setMinTabIndex(p_Field.getTabIndex(), name);
      // A request for this exact name settles the focus. Otherwise the field's position is
      // measured against the target coordinates.
      if(!i_FocusValid) {
        if(i_FocusField != null && i_FocusField.equals(name)) {
          i_FocusValid = true;
          }
        else {
          findFocusField(name, p_Field);
          }
        }
      }
    }

  /**
   * Writes the view edit selector shown in a list header. Unlike createEntryField, the focus check
   * runs before the element is written, only for access 0, and only access 0 registers an active
   * field and a tab index.
   */
  private void createViewEditSelector(StringBuffer p_Buffer, ISessionInstance p_Session, IEntryField p_Field, RecordFormat p_Record, IndicatorExpression p_Exp,
                                        String p_Indicators) {
    int accessCode = 0;
    String access = null;
    String name = null;
    String value = null;
    Map activeFields = null;

    name = p_Field.getName();
    activeFields = p_Session.getActiveFields();

    // Read-only and read-disabled flags are not consulted here; only the indicator-based access
    // counts.
    accessCode=Cnv.getAccess(p_Exp, p_Field, p_Indicators);
    if(2 == accessCode) {
      if(!Context.getGenerateHiddenFields())
        return;
      }
    if(accessCode == 0 && !i_FocusValid) {
      if(i_FocusField != null && i_FocusField.equals(p_Field.getName())) {
        i_FocusValid = true;
        }
      else {
        findFocusField(name, p_Field);
        }
      }
    access = Cnv.getAccessAttr(accessCode);
    p_Buffer.append(CstTags.TAG_VIEW_EDIT_SELECTOR_START);
    XmlUtil.setAttribute(p_Buffer, "name", name);
    XmlUtil.setAttribute(p_Buffer, "hlp", p_Field.getFieldHelp());
    XmlUtil.setAttribute(p_Buffer, "acc", access);
    XmlUtil.setAttribute(p_Buffer, "tab", p_Field.getTab());
    p_Buffer.append(">");
    // Write position if element exists
    String position = p_Field.getPositionElement();
    if(position != null) {
      p_Buffer.append(position);
      }
    // Write constraints if element exists
    String constraints = p_Field.getConstraintsElement();
    if(constraints != null) {
      p_Buffer.append(constraints);
      }
    // Append field data from record
    value = p_Record.get(name);
    IConstraints con = p_Field.getConstraints();
    // Constraints are checked for null here. A numeric "0" is written as null rather than as an
    // empty string.
    if(con != null && (1 == con.getType()) && (p_Field.getSupressLeadingZero())) {
      if("0".equals(value)) {
        value = null;
        }
      }
    XmlUtil.writeText(p_Buffer, value);
    p_Buffer.append(CstTags.TAG_VIEW_EDIT_SELECTOR_END);
    if(accessCode == 0) {
      activeFields.put(name, value);
      setMinTabIndex(p_Field.getTabIndex(), name);
      }
    }

  /**
   * Writes a whole list: context menus first, then the list element with its selector, MNEAI data,
   * column headers, visible rows and optional footer fields. Afterwards it resolves a focus aimed
   * at the list and registers the list for the lowest tab index under the name "scrollspan". A
   * null list container writes nothing.
   */
  private void createList(ISessionInstance p_Session, IViewPanel p_ViewPanel, IListContainer p_ListContainer, IList p_List, IListView p_SelectedView, RecordFormat p_ControlRecord, IndicatorExpression p_Exp, String p_Indicators, StringBuffer p_Buffer, Map p_DocArchive) {
    boolean useRowType = false;
    boolean dynamicList = false;
    String rowTypeField = null;
    IListColumn[] listColumns = null;
    IComboBox viewSelector = null;
    IEntryField viewEditSelector = null;

    if (p_ListContainer == null) {
      return;
      }

    // With row types, each row picks its column set from the value in the row type field.
    useRowType = ListUtils.isRowType(p_List, p_SelectedView);
    if(useRowType) {
      rowTypeField = p_List.getRowTypeField();
      }

    String subfile = p_ListContainer.getSubfileName();
    // This flag is reset only by generate, so it stays set for the rest of the page.
    if ("TMA230ES".equals(subfile) || "TMA630ES".equals(subfile)) {
      i_SpecialTMAOptCol = true;
      }   		
    // The menus are written before the list element and use the selected view's columns to match
    // doc link keys, even when the container holds its own columns.
    createContextMenus(p_Session, p_Buffer, p_List.getOptions(), p_List.getMoreOptions(), p_Indicators, p_DocArchive, p_SelectedView.getListColumns(), p_ViewPanel);

    p_Buffer.append(CstTags.TAG_LIST_START);
    XmlUtil.setAttribute(p_Buffer, "name", p_List.getSubfile());
    XmlUtil.setAttribute(p_Buffer, "tab", p_List.getTab());
    XmlUtil.setAttribute(p_Buffer, "scroll", "3");   
    // scrollEnd is added when the container reports, for the calculated row count, that the last
    // row is reached.
    if(p_ListContainer.checkScrollEnd(p_ListContainer.getCalcNrOfRows())) {
       XmlUtil.setAttribute(p_Buffer, "scrollEnd", "true");
	}
    if (p_List.isFixedFont()) {
      XmlUtil.setAttribute(p_Buffer, "fixFnt", "true");
      }
    XmlUtil.setAttribute(p_Buffer, "count", p_ListContainer.countNrOfSelectedRows());
    XmlUtil.setAttribute(p_Buffer, "nrOfRows", p_ListContainer.getCalcNrOfRows());
    p_Buffer.append(">");
    p_Buffer.append(p_List.getPositionElement());

    // A view selector combo takes precedence; the view edit selector is written only when the list
    // has no combo selector.
    viewSelector = p_List.getViewSelector();
    if(viewSelector != null) {
      createViewSelector(p_Session, p_ControlRecord, viewSelector, p_Buffer);
      }
    else {
      viewEditSelector = p_List.getViewEditSelector();
      if(viewEditSelector != null) {
        createViewEditSelector(p_Buffer, p_Session, viewEditSelector, p_ControlRecord, i_Exp, p_Indicators);
        }
      }

    // Output MNEAI information for list
    List progId = p_List.getMNEAIProgId();
    if(progId != null && progId.size() > 0) {
      List argument = p_List.getMNEAIArgument();
      XmlUtil.createMNEAIElement(p_Buffer, progId, argument);
      setMNEAIObjName(progId);
      }
    p_Buffer.append(CstTags.TAG_LISTVIEW_START);
    XmlUtil.setAttribute(p_Buffer, "name", p_SelectedView.getName());
    p_Buffer.append(">");
    // Create list column headers

    if (p_ListContainer.getListView() != null) {
      // When the container holds its own list view, its columns replace those of the selected view
      // and the list counts as dynamic. Headers then come from the control record.
      dynamicList = true;
      listColumns = p_ListContainer.getListView().getListColumns();
      }
    else {
      listColumns = p_SelectedView.getListColumns();
      }
    // Headers run before rows and footer. For dynamic lists they reset i_FieldsToSkip, so the
    // footer's entries, added later, are kept for the panel handlers.
    createListHeaders(p_Buffer, p_Session, p_ViewPanel, p_SelectedView, listColumns, p_ControlRecord, p_Indicators, useRowType, dynamicList);

    // Create list rows   
    createListRows(p_Buffer, p_Session, p_ListContainer, p_SelectedView, useRowType, rowTypeField, p_List.getProtectedCondition(), dynamicList, false, p_ViewPanel);

    // Create list footer
    if (p_SelectedView.hasFooterFields()) {
      createListFooter(p_Buffer, p_Session, p_ListContainer, p_SelectedView, p_Indicators);
      }

    p_Buffer.append(CstTags.TAG_LISTVIEW_END);
    p_Buffer.append(CstTags.TAG_LIST_END);

    // The focus was requested as a list field: the engine's subfile row, which is 1-based, and the
    // column are turned into a cell name.
    if (!i_FocusValid) {                
      if (i_FocusList) {
        RecordFormat record = null;
        IProtocolEngine engine = p_Session.getProtocolEngine();           
        int col = 0; 
        int row = engine.getSubfileRow(); 

        // If there is no record for the requested row and the row is above 0, the focus goes to
        // the scroll area instead of a cell.
        record = p_ListContainer.getRecordForEdit(row - 1);
	if(record == null && row > 0) {
          i_FocusField = "scrollspan";
          }
        else {
          // When the column is given by name, it is looked up among the shown columns; its 1-based
          // position becomes the column, and a row of 0 or less becomes row 1.
          if(engine.isColByName()) {
            String focusName = engine.getFocusField();
            String colName;
            for(int i = 0; i < listColumns.length; ++i) {
              colName = listColumns[i].getName();
              if(colName != null) {
                if(colName.equals(focusName)) {
		  col = i+1;
                  if(row <= 0)
                    row = 1;
                  break;
                  }
                }
              }           
            }
          else
            col = engine.getSubfileCol(); 
          // A negative column names the whole row, for example "R3". Otherwise it names the cell,
          // for example row 3 column 2 gives "R3C2".
          if (col < 0) {
            i_FocusField = new StringBuffer("R").append(row).toString();
            }
          else {
            i_FocusField = new StringBuffer("R").append(row).append("C").append(col).toString();
            }
          }
        // Row 0 with column 0 means nothing usable was found. The focus is cleared and left
        // unsettled so setFocus can decide later.
        if(row == 0 && col == 0) {
          i_FocusField = null;
          }	
        else {
          i_FocusValid = true;
      	  } 
      }
      else if(i_FocusField == null && i_FocusX == 0 && i_FocusY == 0) {
        // With no name and no coordinates requested, the list's scroll area takes the focus.
        i_FocusField = "scrollspan";
        i_FocusValid = true;
        }
      }
    setMinTabIndex(p_List.getTabIndex(), "scrollspan");
    }  

  /**
   * Writes the slave objects that sit under list columns. For each column with footer fields, it
   * finds that column's footer format record and view panel and writes each same-named entry
   * field, combo box and check box. The 1-based column number is passed as the master column. The
   * names are added to i_FieldsToSkip so the panel handlers do not write them a second time.
   */
  private void createListFooter(StringBuffer p_Buffer, ISessionInstance p_Session, IListContainer p_ListContainer, IListView p_ListView, String p_Indicators) {
    int i = 0, j = 0, k = 0;

    IListColumn[] listCols = null;
    RecordFormat rec = null;
    IViewPanel viewPanel = null;
    String[] footerFields = null;
    String footerField = null;
    String footerFormat = null;
    IEntryField entryField = null;
    IEntryField[] entryFields = null;
    IComboBox combo = null;
    IComboBox[] combos = null;
    ICheckBox check = null;
    ICheckBox[] checks = null;
    // The skip map may already hold position fields from the headers; it is created only when
    // nothing made it earlier.
    if (i_FieldsToSkip == null) {
      i_FieldsToSkip = new HashMap();  
      }
    p_Buffer.append(CstTags.TAG_SLAVE_OBJECTS_START_CLOSED);

    listCols = p_ListView.getListColumns();

    for (i = 0; i < listCols.length; i++) {
      footerFields = listCols[i].getFooterFields();   
      if (footerFields != null) {
        footerFormat = listCols[i].getFooterFormat();
        rec = getFormat(footerFormat); 
        viewPanel = (IViewPanel)i_ViewPanels.get(footerFormat);        
        // A footer format that is not active, or has no view panel, contributes nothing for that
        // column.
        if (rec != null && viewPanel != null) { 
          for (j = 0; j < footerFields.length; j++) {
            footerField = footerFields[j];
            // Blank footer names are skipped, because a blank name would match nothing useful.
            if(Cnv.isBlank(footerField)) {
              continue;
              }
            //walk the EntryFields
            entryFields = viewPanel.getEntryFields();
            if (entryFields != null) {            
              for (k = 0; k < entryFields.length; k++) {
                entryField = entryFields[k];
                // The skip map is keyed by name only, so a same-named field on any later panel of
                // this page is skipped as well.
                if (entryField.getName().equals(footerField)) {
                  createEntryField(p_Session, entryField, rec, i_Exp, p_Indicators, p_Buffer, Integer.toString(i+1));
		  i_FieldsToSkip.put(entryField.getName(),null); 
                  }
                }
              }
            //walk the ComboBoxes
            combos = viewPanel.getComboBoxes();
            if (combos != null) { 
              for (k = 0; k < combos.length; k++) {
                combo = combos[k];
                if (combo.getName().equals(footerField)) {
                  createComboBox(p_Buffer, combo, p_Session, rec, p_Indicators, Integer.toString(i+1));
                  i_FieldsToSkip.put(combo.getName(),null);
                  }
                }
              }
            //walk the CheckBoxes
            checks = viewPanel.getCheckBoxes();
            if (checks != null) {
              for (k = 0; k < checks.length; k++) {
                check = checks[k];
                if (check.getName().equals(footerField)) {
                  createCheckBox(p_Buffer, check, p_Session, rec, p_Indicators,Integer.toString(i+1));	       
                  i_FieldsToSkip.put(check.getName(),null);
                  }
                }
              }
            }
          }
        }
      } 
    p_Buffer.append(CstTags.TAG_SLAVE_OBJECTS_END);
    }

  /**
   * Writes one header per shown column: caption, width, justification, the optional position field
   * and constraints. Captions and names come from the control record for dynamic lists and from
   * metadata otherwise. With an expanded list, columns from later lines get no header.
   */
  private void createListHeaders(StringBuffer p_Buffer, ISessionInstance p_Session, IViewPanel p_ViewPanel, IListView p_ListView, IListColumn[] p_ListColumns, RecordFormat p_ControlRecord, String p_Indicators, 
                                  boolean p_UseRowType, boolean p_IsDynamic) {
    IEntryField entryField = null;
    IListColumn listColumn = null;
    IListColumn listColumn2 = null;
    IMvxLangHeader constants = null;
    IConstraints constraints = null;  
    ICaption captionObj = null;

    String[] listHeaders = null;
    String[] columnNames = null; 

    String name = null;
    String caption = null;
    String caption2 = null;
    String captionElement = null;
    String val = null;
    
    int splitPos = 0;
    int length = 0;
    int endPos = 0;
    int columnCount = 0;
    int accessCode = 0;
    int capLength = 0;
    int width = 0;
    int rowTypeCount = 0; 
    int colNr, colCount;
    boolean expList = false;

    // A list is shown expanded only when its view is expandable, the skin is not "limited" and
    // user setting 8 is on.
    if (p_ListView.isExpandable() && !p_Session.getSkin().equals("limited")) {
      expList = p_Session.getParent().checkUserSetting(8); 
      }

    if (p_IsDynamic) {
      // WWCOLN holds the dynamic column names separated by spaces. For example, " A1  B2 C3 "
      // becomes A1, B2 and C3. It must hold no more names than there are columns.
      val = p_ControlRecord.get("WWCOLN");
      if (val != null) {
        columnNames = new String[p_ListColumns.length];
        val = val.trim();
        colNr = val.indexOf(" ");
        colCount = 0;
        while (colNr != -1) {
          columnNames[colCount++] = val.substring(0,colNr);
          val = val.substring(colNr);
          val = val.trim();
          colNr = val.indexOf(" ");
          }       
        columnNames[colCount] = val; 
        }    
      // For dynamic lists the skip map is replaced here, so names skipped earlier on this page are
      // forgotten.
      i_FieldsToSkip = new HashMap();
      listHeaders = new String[p_ListColumns.length];    
      for (int i=0; i<p_ListColumns.length; ++i) { 
        listColumn = p_ListColumns[i];   
        // Language headers are translated keys, and a missing key gives an empty caption.
        if (listColumn.isLangHeader()) {
          if (constants == null) {
            constants = Context.getCst(p_Session.getParent().getLanguage());
            }
          caption = constants.getAt(listColumn.getHeader());
          if (caption == null) {
            caption = "";
            }                   
          listHeaders[i] = caption;        
          } 
        else {
          // Other dynamic headers are slices of a control record field. For example, "Quantity
          // Price" with split position 10 and size 8 gives "Price", because the end is clamped to
          // the length 15. A start at or past the end gives "".
          caption = p_ControlRecord.get(listColumn.getHeader());
          if(caption != null) {
            splitPos = listColumn.getSplitPos();
            length = caption.length();          
            if (splitPos < length) {
              endPos = splitPos + listColumn.getSplitSize();
              if (endPos > length) {
                endPos = length;
                }
              caption = caption.substring(splitPos, endPos);
              }
            else {
              caption = "";
              } 
            listHeaders[i] = caption;
            } 
          else { 
            listHeaders[i] = "";
            }
          } 
        }
      } 

    columnCount = p_ListColumns.length;
    if (p_UseRowType) {
      rowTypeCount = p_ListView.getRowTypeCount();
      }
 
    p_Buffer.append(CstTags.TAG_LISTCOLUMNS_START_CLOSED);
    for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
      listColumn = p_ListColumns[columnIndex];
      // Columns with an original line above 0 belong to subrows and are left out only when the
      // list is expanded.
      if((listColumn.getOriginalLine() == 0)|| !expList) {
        captionElement = null;
        if (p_IsDynamic == true) {
          caption = listHeaders[columnIndex];
          }
        else {
          captionObj = listColumn.getCaption();
          name = captionObj.getName();
          // With row types, the captions of the same column in every row type are joined. For
          // example, "Item" and "Order" give "Item / Order". Equal captions are written once, and
          // an empty first caption is replaced.
          if(p_UseRowType) {
            caption = null;
            for(int index = 0; index < rowTypeCount; ++index) {
              listColumn2 = p_ListView.getListColumns(index)[columnIndex];
              captionObj = listColumn2.getCaption();
              name = captionObj.getName();
              if(name != null)
                caption2 = p_ControlRecord.get(name);
              else
                caption2 = captionObj.getCaption();
              if(caption2 != null) {
                if(caption == null || caption.equals("") || caption.equals(caption2)) {
                  caption = caption2;
                  }
                else {
                  caption = new StringBuffer(String.valueOf(caption)).append(" / ").append(caption2).toString();
                  }
                }
              }
            }
          else {
            // A named caption is read from the control record. An unnamed one uses the static text
            // and its prebuilt element, which is written instead of a generated caption.
            if (name != null) {
              caption = p_ControlRecord.get(name);
              }
            else {
              caption = captionObj.getCaption();
              captionElement = captionObj.getCaptionElement();
              }
            }
          }
        if(caption == null) {
          capLength = 0;
          caption = "";
          }
        else {
          capLength = caption.length();
          }

        // The width grows to fit the caption; width 5 with caption "Quantity" gives 8.
        width = listColumn.getWidth();
        if(capLength > width) {
          width = capLength;
          }

        // The name from WWCOLN is used when one exists for this position; otherwise the column's
        // own name is used.
        if(p_IsDynamic && columnNames != null && columnNames.length > columnIndex) {
          name = columnNames[columnIndex];
          }
        else {
          name = listColumn.getName();
          }
        p_Buffer.append(CstTags.TAG_LISTCOLUMN_START);
        XmlUtil.setAttribute(p_Buffer, "name", name);
        XmlUtil.setAttribute(p_Buffer, "w", width);      
        // Next set it to right if it is specified, if not it uses left by default
        if(listColumn.getJustification() == 1) {
          // Right justification can come from the column itself. With row types and no name, it
          // can come from the last row type's column seen in the caption loop.
          XmlUtil.setAttribute(p_Buffer, "just", "R");
          }
        else if(p_UseRowType && name == null && listColumn2.getJustification() == 1) {
          XmlUtil.setAttribute(p_Buffer, "just", "R");
          }

        // For dynamic lists the position field is found by name on the view panel and stored on
        // the column. Both paths add it to the skip map so handleEntryField does not write it
        // again.
        if (listColumn.getHasFieldSelect()) {
          entryField = listColumn.getEntryField();
          if (p_IsDynamic == true) {
            if (entryField == null) {
              String fieldName = null;
              fieldName = listColumn.getPositionField();
              if (fieldName != null) {
                entryField = p_ViewPanel.findEntryField(fieldName);
                if (entryField != null) {
                  i_FieldsToSkip.put(fieldName,null);
                  listColumn.setEntryField(entryField);
                  }
                }
              }
            else {
              i_FieldsToSkip.put(entryField.getName(),null);   
              }
            }
          // A hidden position field (access 2) gets no hasPosFld attribute and is not written.
          if (entryField != null) {
            accessCode = Cnv.getAccess(i_Exp, entryField, p_Indicators);
            if(2 != accessCode)
              XmlUtil.setAttribute(p_Buffer, "hasPosFld", true);
            else
              entryField = null;
            }
          }
        p_Buffer.append(">");

        if(captionElement != null) {
          p_Buffer.append(captionElement);
          }
        else {
          XmlUtil.createCaption(p_Buffer, caption);
          }

        if(entryField != null) {
          // For a "_PF" request the first column's position field takes the focus.
          if(columnIndex == 0 && i_FocusFirstPositionField) {
            i_FocusField = entryField.getName();
            i_FocusValid = true;
            }
          createEntryField(p_Session, entryField, p_ControlRecord, i_Exp, p_Indicators, p_Buffer, null);
	  // Cleared so a later column without field select does not write this field again.
	  entryField = null; 
          }

        constraints = listColumn.getConstraints();
        if (constraints != null) {
          p_Buffer.append(constraints.getConstraintsElement());
          }
        p_Buffer.append(CstTags.TAG_LISTCOLUMN_END);
        }
      }
    p_Buffer.append(CstTags.TAG_LISTCOLUMNS_END);
    }

  /**
   * Writes the row elements of a list: one cell per column, or subcells inside one subrow for
   * columns from later lines of an expanded list. Per-row indicators drive access, styles and
   * protection. Rows with an editable cell are reported back to the container. In clipboard mode
   * every row is visited, but only selected rows are written.
   */
  private void createListRows(StringBuffer p_Buffer, ISessionInstance p_Session, IListContainer p_ListContainer, IListView p_ListView, boolean p_UseRowType, 
                                  String p_RowTypeField, String p_ProtectedCondition, boolean p_IsDynamic, boolean p_CopyToClip, IViewPanel p_ViewPanel) {
    RecordFormat record = null;
    
    int rowIndex = 0;
    int rowStartIndex = 0;
    int rowEndIndex = 0;
    int listSize = 0;
    int rowCount = 0;
    int columnCount = 0;
    int normalColumnCount = 0;
    int colDiff = 0;
    int columnIndex = 0;
    int access = -1;
    int rowType = 0;
    int splitPos = 0;
    int endPos = 0;
    int length = 0;
    int conditionType = 0;
    int spanWritten=0, emptySpanToWrite=0;
    int spanTotal = 0;
    int span = 0;
    
    IListColumn[] listColumns = null;
    IListColumn listColumn = null;
    boolean editableRow = false;
    boolean style = false;
    boolean isHighIntensity = false;
    boolean isProtected = false;
    boolean isReverse = false;
    boolean expList = false;
    boolean writeSubrowStart = true;
    boolean writeSubrowEnd = true;
    
    String rowIndicators = null;
    String rowTypeValue = null;
    String columnName = null;
    String condition = null;
    String accessAttr = null;

    // The expanded-list test is the same one createListHeaders uses, so headers and cells agree.
    if(p_ListView.isExpandable() && !p_Session.getSkin().equals("limited")) {
      expList = p_Session.getParent().checkUserSetting(8); 
      }

    // Normally one page is written, starting at the offset and clamped to the last row. For
    // example, offset 20 with 15 rows per page and 30 rows in total writes rows 20 to 29. With a
    // Gantt chart the page always runs to the last row.
    listSize = p_ListContainer.getCalcNrOfRows();
    rowCount = p_ListContainer.getRowCount();
    rowStartIndex = p_ListContainer.getRowOffset();
    rowEndIndex = rowStartIndex + listSize - 1;
    if (rowEndIndex >= rowCount || i_NeGanttChart){
      rowEndIndex = rowCount - 1;
      }
    // In clipboard mode the whole container is visited from row 0.
    if(p_CopyToClip) {
      rowStartIndex = 0;
      rowEndIndex = rowCount - 1;
      }
     
   listColumns = p_ListView.getListColumns();
   columnCount = listColumns.length;

   p_Buffer.append(CstTags.TAG_LISTROWS_START_CLOSED);
   for(rowIndex = rowStartIndex; rowIndex <= rowEndIndex; ++rowIndex) {
     writeSubrowStart = true;
     writeSubrowEnd = false;
     spanWritten = 0;
     if(!p_CopyToClip || p_ListContainer.isSelected(rowIndex)) {
       record = p_ListContainer.getRow(rowIndex);
       // Each row carries its own indicator string in X0INDI. Column access and styles are
       // evaluated against it, not against the panel indicators.
       rowIndicators = record.get("X0INDI");
       // The protected state is evaluated per row only when a condition exists; without one it
       // stays false.
       if(p_ProtectedCondition != null) {
         isProtected = Cnv.getAttrState(i_Exp, p_ProtectedCondition, rowIndicators);
         }
       p_Buffer.append(CstTags.TAG_LISTROW_START);
       XmlUtil.setAttribute(p_Buffer, "name", new StringBuffer("R").append(rowIndex+1).toString());
       if(p_ListContainer.isSelected(rowIndex)) {
     	 XmlUtil.setAttribute(p_Buffer, "sel", "true");
       }
       if(isProtected) {
         XmlUtil.setAttribute(p_Buffer, "prot", "true");
         }        
       p_Buffer.append(">");
       // Set the columns if needed.
       if(p_UseRowType) {
         // The row type value is 1-based, so "2" selects column set 1. A value that is not a
         // number throws NumberFormatException. A missing set falls back to the default columns.
         rowTypeValue = record.get(p_RowTypeField);
         rowType = Integer.parseInt(rowTypeValue)-1;
         listColumns = p_ListView.getListColumns(rowType);
         if(listColumns == null) {
           listColumns = p_ListView.getListColumns();
           }
         columnCount = listColumns.length;
         }

       for (columnIndex = 0; columnIndex < columnCount; ++columnIndex) {
         // A null entry ends the row's columns early.
         if(listColumns[columnIndex] == null)
           break;
         listColumn = listColumns[columnIndex];
         conditionType = listColumn.getConditionType();
         // The first subcell of a row opens the subrow, named "S<row>". The subrow is closed after
         // the columns only if it was opened.
         if(expList && (listColumn.getOriginalLine() > 0)) {
           if(writeSubrowStart) {               
             p_Buffer.append(CstTags.TAG_SUBROW_START);
             XmlUtil.setAttribute(p_Buffer, "name", new StringBuffer("S").append(rowIndex+1).toString());
             p_Buffer.append(">");
             writeSubrowStart = false; 
             writeSubrowEnd = true;
	     }
             // A gap between the last subcell and this column's start is filled with one empty
             // subcell. For example, span before 3 with 1 already written gives colspan 2.
             emptySpanToWrite = listColumn.getColumnSpanBefore() -  spanWritten;
             if(emptySpanToWrite > 0) {
               p_Buffer.append(CstTags.TAG_SUBCELL_START);
	       XmlUtil.setAttribute(p_Buffer, "name", new StringBuffer("R").append(rowIndex+1).append("S").append(columnIndex+11).toString());
	       XmlUtil.setAttribute(p_Buffer, "colspan", emptySpanToWrite);
               p_Buffer.append(">");
               p_Buffer.append(CstTags.TAG_SUBCELL_END);
	       spanTotal += emptySpanToWrite;
             }
	    p_Buffer.append(CstTags.TAG_SUBCELL_START);
            XmlUtil.setAttribute(p_Buffer, "name", new StringBuffer("R").append(rowIndex+1).append("S").append(columnIndex+1).toString());
	    // A span of 0 counts as 1. After this cell the written span reaches the column's start
	    // plus its span.
	    span = listColumn.getColumnSpan();
            if(span == 0){
	      span = 1;
            }
	    XmlUtil.setAttribute(p_Buffer, "colspan", span);
            spanWritten = listColumn.getColumnSpanBefore() + span; 
            spanTotal += span;
           }  
         else {  
           // Plain cells are counted so the subrow can later be padded to the same width.
           p_Buffer.append(CstTags.TAG_LISTCELL_START);	 
           XmlUtil.setAttribute(p_Buffer, "name", new StringBuffer("R").append(rowIndex+1).append("C").append(columnIndex+1).toString());
	   ++normalColumnCount;   
           }        
         // Next set it to right if it is specified, if not it uses left by default
         if(listColumn.getJustification() == 1) {
           XmlUtil.setAttribute(p_Buffer, "just", "R");
           }

         // Access 0 on any cell marks the row editable. Access 1 writes no acc attribute.
         access = Cnv.getAccess(i_Exp, listColumn, rowIndicators);
         if(access == 0) {
           editableRow = true;
           }
         if(access != 1) {
           accessAttr = Cnv.getAccessAttr(access);
           XmlUtil.setAttribute(p_Buffer, "acc", accessAttr);
           }

         condition = listColumn.getIntenseCondition();
         if(condition != null) {
           // Condition type 0 uses the indicator expression; other types use Cnv.checkCondition. A
           // failing condition is logged with the panel name and counts as false.
           if(conditionType == 0) {
             style = Cnv.getAttrState(i_Exp, condition, rowIndicators);
             }
           else {
            try {
              style = Cnv.checkCondition(rowIndicators, condition);
              }
            catch(McException mce) {
              logger.error(new StringBuffer("Error in panel: ").append(p_ViewPanel.getPanel().getName()).append(". Reason: ").append(mce.getLogMessage()).toString());
              style = false;
              }
            }
           // The intensity result is inverted, as in createEntryField: high intensity shows when
           // the condition is false.
           style = !style;
           if (style && !"".equals(condition)) {
             isHighIntensity = true;
             }
           }
         condition = listColumn.getReverseCondition();
         if(condition != null) {
           if(conditionType == 0) {
             style = Cnv.getAttrState(i_Exp, condition, rowIndicators);
             }
           else {
             try {
               style = Cnv.checkCondition(rowIndicators, condition);
               }
             catch(McException mce) {
               logger.error(new StringBuffer("Error in panel: ").append(p_ViewPanel.getPanel().getName()).append(". Reason: ").append(mce.getLogMessage()).toString());
               style = false;
               }
             }
           if (style && !"".equals(condition)) {
             isReverse = true;
             }
           }
         if (isHighIntensity && isReverse) {
           XmlUtil.setAttribute(p_Buffer, "style", "REVINT");
           }
         else {
           if (isHighIntensity) {
             XmlUtil.setAttribute(p_Buffer, "style", "HIGHINT");
             }
           if (isReverse) {
             XmlUtil.setAttribute(p_Buffer, "style", "REV");
             }
           }
         // The style flags are reset after each cell so one cell's style does not carry into the
         // next.
         isReverse = false;
         isHighIntensity = false;
         XmlUtil.setAttribute(p_Buffer, "hlp", listColumn.getFieldHelp());
         p_Buffer.append(">");
            
         IConstraints constraints = null;
         constraints = listColumn.getConstraints();
         // The constraints element is written per cell only for row types after the first.
         if (constraints != null && p_UseRowType && rowType > 0) {
           p_Buffer.append(constraints.getConstraintsElement());
           }
         String columnValue;
         columnName = listColumn.getName();
 
         // A column whose name differs from its split field shows a slice of that field. For
         // example, "ABCDEFGH" with position 2 and size 3 gives "CDE". A missing field or a start
         // past the end gives "".
         if(columnName != null && !columnName.equals(listColumn.getSplitField())) {
           splitPos = listColumn.getSplitPos();
           endPos = splitPos + listColumn.getSplitSize();
           columnValue = record.get(listColumn.getSplitField());
           if(columnValue != null) {
             length = columnValue.length();
             if (splitPos < length) {
               if (endPos > length) {
                 endPos = length;
                 }
               columnValue = columnValue.substring(splitPos, endPos);        
               }
             else {
               columnValue = "";
               }
             }
           else {
             columnValue = "";
             }
           }
         else {  
           columnValue = record.get(columnName);
           }

         // Values are trimmed before the zero handling below, so padding spaces do not hide a "0".
         if (columnValue != null) {
          columnValue = columnValue.trim();
           }

         IField field = null;
         int maxLength = 0;
         // For a numeric column without leading-zero suppression, a value shorter than the panel
         // field's length is passed to Rx.right with that length and '0'.
         if(constraints != null && constraints.getType() == 1) {
           if(!listColumn.getSupressLeadingZero()) {
             field = record.getPanel().get(listColumn.getName());
             if(field != null && field.getType() == 1) {
               maxLength = field.getLength();
               if (columnValue.length() < maxLength) {
                 columnValue = Rx.right(columnValue, maxLength, '0');
                 }
               }
             }
           }

         // With zero suppression, "0" is written as null. Dynamic lists pass the value through
         // Rx.strip first.
         if(listColumn.getSupressZero()) {
           if(p_IsDynamic) {
             columnValue = Rx.strip(columnValue);
             }
           if("0".equals(columnValue)) {
             columnValue = null;
             }
           }
         XmlUtil.writeText(p_Buffer, columnValue);
         if (expList && (listColumn.getOriginalLine() > 0)) {
           p_Buffer.append(CstTags.TAG_SUBCELL_END);    
           }  
         else {
           p_Buffer.append(CstTags.TAG_LISTCELL_END);
           }       	    
         }            
       // listColumn here is the last column written, a missing column ending the row. Subcells of
       // span 1 fill the remaining gap, e.g. 6 plain cells against spans totalling 4 add 2.
       if(expList && listColumn != null && (listColumn.getOriginalLine() > 0)) {
         // The padding subcells are named after the last column index, so they follow the real
         // ones.
         colDiff = normalColumnCount - spanTotal;
         if(colDiff > 0) {
           int offset = columnIndex;  
           for(columnIndex = 0; columnIndex < colDiff ; ++columnIndex) {            
             p_Buffer.append(CstTags.TAG_SUBCELL_START);
	     XmlUtil.setAttribute(p_Buffer, "name", new StringBuffer("R").append(rowIndex+1).append("S").append(columnIndex+offset+1).toString());
	     XmlUtil.setAttribute(p_Buffer, "colspan", "1");
	     p_Buffer.append(">");
             p_Buffer.append(CstTags.TAG_SUBCELL_END);
	    }  
          }
        // The subcell span total starts again at 0 for the next row.
        spanTotal = 0;
        }
      // The plain cell count is reset for every row so each row is padded on its own.
      normalColumnCount = 0;       
      if(writeSubrowEnd) {
        p_Buffer.append(CstTags.TAG_SUBROW_END);
        }
      p_Buffer.append(CstTags.TAG_LISTROW_END);
      // The container learns which written rows hold an editable cell; the flag is then cleared
      // for the next row.
      if(editableRow) {
        p_ListContainer.setEditableRow(rowIndex);
        editableRow = false;
        }
      }   
  }   
  p_Buffer.append(CstTags.TAG_LISTROWS_END);
 }

  /**
   * Writes the combo box that switches list views, with one value element per option and the
   * record's value marked as selected. Only access 0 registers an active field and a tab index; it
   * takes no part in the focus search.
   */
  private void createViewSelector(ISessionInstance p_Session, RecordFormat p_Record, IComboBox p_ComboBox, StringBuffer p_Buffer) {
    int accessCode = 0;

    String name = null;
    String access = null;
    // Access uses the engine's current indicators, not an indicator string passed in.
    String indicatorString = p_Session.getProtocolEngine().getIndicators();
    Map activeFields = null;
    accessCode = Cnv.getAccess(i_Exp, p_ComboBox, indicatorString);
    if(2 == accessCode) {
      if(!Context.getGenerateHiddenFields())
        return;
      }
    activeFields = p_Session.getActiveFields();
    p_Buffer.append(CstTags.TAG_VIEWSELECTOR_START);    
    name = p_ComboBox.getName();
    XmlUtil.setAttribute(p_Buffer, "name", name);
    XmlUtil.setAttribute(p_Buffer, "tab", p_ComboBox.getTab());
    XmlUtil.setAttribute(p_Buffer, "hlp", p_ComboBox.getFieldHelp());
    
    access = Cnv.getAccessAttr(accessCode);
    XmlUtil.setAttribute(p_Buffer, "acc", access);
    p_Buffer.append(">");
    // Get the element for the position info
    String position = p_ComboBox.getPositionElement();
    if(position != null) {
      p_Buffer.append(position);
      }

    String[] values = p_ComboBox.getValues();
    String[] captions = p_ComboBox.getCaptions();
    String selectedValue = p_Record.get(p_ComboBox.getName());
                   
    // Create all the ComboBoxValue elements
    for (int valueIndex = 0; valueIndex < values.length; valueIndex++) {
      p_Buffer.append(CstTags.TAG_COMBOBOXVALUE_START);     
      XmlUtil.setAttribute(p_Buffer, "val", values[valueIndex]);

      // Numeric combos compare parsed integers, so a record value "01" selects "1". A value that
      // cannot be parsed, including a null record value, selects nothing for that option.
      if(p_ComboBox.isNumeric()) {
        try {
          if (Integer.parseInt(selectedValue) == Integer.parseInt(values[valueIndex])) {
            XmlUtil.setAttribute(p_Buffer, "sel", true);
            }    
          }
        catch(NumberFormatException nfe) {
          }
        }
      else {
        if(values[valueIndex].equals(selectedValue)) {
          XmlUtil.setAttribute(p_Buffer, "sel", true);
          }
        }  
      p_Buffer.append(">");
      XmlUtil.writeText(p_Buffer, captions[valueIndex]);
      p_Buffer.append(CstTags.TAG_COMBOBOXVALUE_END);          
      }  
    p_Buffer.append(CstTags.TAG_VIEWSELECTOR_END);
    if(accessCode == 0) {
      activeFields.put(name, selectedValue);
      setMinTabIndex(p_ComboBox.getTabIndex(), name);
      }
    }

  public void destroy() {
    }

  /**
   * Writes a full panel page for the active formats. It resets per-page state, resolves the
   * requested focus, runs every writer for each visible view panel, then settles the focus and
   * writes the header and control data. A format whose record fails validation aborts with
   * RecordFormatException. Any other failure inside the writers is rethrown as
   * XmlGeneratorException.
   */
  public String generate(ISessionInstance p_SessionInstance, List p_ActiveFormats, Map p_ViewPanels) {
    ISession session = null;
    IViewPanel viewPanel = null;
    List recList = null;
    RecordFormat rec = null;  
    IProtocolEngine engine = null;

    String panelHeader = null;
    String panelDesc = null;
    String fieldName = null;
    String indicatorString = null;
    String changedBy = null;
    String modDate = null;
    String regDate = null;
    Map docArchiveOptions = new HashMap();

    // Per-page state is reset here. The GRAFMT chart state and the Gantt flag are not reset and
    // carry over from earlier pages.
    i_HasList = false;
    i_ListTop = 0;
    i_FieldsToSkip = null;
    i_SpecialTMAOptCol = false;
    i_FocusDistance = 9999999;
    i_FocusFieldNear = null;
    i_FocusList = false;
    i_FocusFirstField = false;
    i_FocusFirstPositionField = false;
    i_MinTabIndex = 9999999;
    i_MinTabIndexName = "next";
    i_MaxTabIndexName = "close";

    session = p_SessionInstance.getParent();
    i_ProgramContainer = session.getProgramContainer();
    i_ActiveFormats = p_ActiveFormats;
    i_ActiveFields = p_SessionInstance.getActiveFields();
    i_ViewPanels = p_ViewPanels;
    engine = p_SessionInstance.getProtocolEngine();
    indicatorString = engine.getIndicators();

    // The previous focus is kept before it is overwritten, so setFocus can reuse it.
    i_FocusFieldLast = i_FocusField;
    i_FocusField = engine.getFocusField();
    i_FocusX = engine.getFocusX();
    i_FocusY = engine.getFocusY();
    i_FocusValid = false;
    // "_FF" asks for the first field and "_PF" for the first list position field. Any other name
    // is kept only if a panel, the list or "next" can use it; otherwise coordinates alone decide.
    if(i_FocusField != null) {
      if("_FF".equals(i_FocusField)) {
        setFocusFirst();
        }
      else if("_PF".equals(i_FocusField)) {
        i_FocusFirstPositionField = true;
        i_FocusField = null;
        }
      else if(!verifyFocusField(i_FocusField, p_ActiveFormats, engine.getListContainer(), engine)) {
        i_FocusField = null;
        }
      }
    // Active fields are cleared before the writers refill them with only what this page shows.
    p_SessionInstance.getActiveFields().clear();

    StringBuffer buffer = new StringBuffer(10000);
    // Style version 0 gets the full document head; any other version gets the light head.
    if(session.getStyleVersion() == 0) {
      XmlUtil.createDocumentHead(buffer);
      }
    else {
      XmlUtil.createLightDocumentHead(buffer);
      }
    buffer.append(CstTags.TAG_PANELS_START_CLOSED);

    // Generate an empty panel to compile the data that is aggregated across viewpanels
    buffer.append(CstTags.TAG_PANEL_START);
    // The objects of every view panel go into one panel element with an empty name.
    XmlUtil.setAttribute(buffer, "name", "");
    buffer.append(">");
    buffer.append(CstTags.TAG_OBJECTS_START_CLOSED);

    /* Call the handles for every active viewpanel */
    for(int i = 0; i < p_ActiveFormats.size(); ++i) {
      recList = (List)p_ActiveFormats.get(i);
      rec = (RecordFormat)recList.get(0);
      viewPanel = (IViewPanel)p_ViewPanels.get(rec.getFormatName());
      if(viewPanel != null) {
        // A record whose buffer does not match its metadata is logged with the format name, both
        // lengths, the user and the library list, then thrown. This check is outside the try, so
        // it is not wrapped.
        if (!rec.validate()) {
          RecordFormatException rex = new RecordFormatException();
          logger.error(new StringBuffer("XmlGenerator.generate: RecordFormat mismatch. Record name=").append(rec.getFormatName()).append(" Metadata length=").append(rec.getPanel().getRecordLength()).append(" Buffer length=").append(rec.buffer.length).append(" User Id=").append(p_SessionInstance.getParent().getUserID()).append(" Library list=").append(p_SessionInstance.getParent().getLibraries().toString()).toString(), rex);
          throw rex;
          }
        i_CurrentViewPanel = viewPanel;
        String vpHeader = i_CurrentViewPanel.getPanelHeader();
        // Doc mappings are looked up by the first six characters of the panel header, which must
        // be that long. A panel without a header keeps the mappings of the previous panel.
        if(p_SessionInstance.getParent().getDocumentMappingManager() != null && vpHeader != null) {
          docArchiveOptions = p_SessionInstance.getParent().getDocumentMappingManager().get(vpHeader.substring(0,6));
          }                                    
        try {
          // Charts run first so the Gantt flag is set before list rows are written. The list runs
          // before entry fields, check boxes and combo boxes, so the fields it consumed are
          // skipped and the list geometry is known when positions are shifted.
          if (viewPanel.hasVisibleElements()) {
            handleCharts(p_SessionInstance, rec, viewPanel, buffer);
            handleFunctionKeys(p_SessionInstance, viewPanel, buffer, indicatorString);
            handleList(p_SessionInstance, rec, viewPanel, buffer, docArchiveOptions);
            handleEntryField(p_SessionInstance, rec, viewPanel, buffer, indicatorString);
            handleCheckBox(p_SessionInstance, rec, viewPanel, buffer, indicatorString);
            handleCaption(p_SessionInstance, rec, viewPanel, buffer, indicatorString);
            handleComboBox(p_SessionInstance, rec, viewPanel, buffer, indicatorString);
            handleButtons(p_SessionInstance, rec, viewPanel, buffer, indicatorString);
            // Panel-level menus get no doc mappings and no list columns.
            createContextMenus(p_SessionInstance, buffer, viewPanel.getOptions(), viewPanel.getMoreOptions(), indicatorString, null, null, viewPanel);

            handlePluggables(p_SessionInstance, rec, viewPanel, buffer, indicatorString);
            // The first visible panel supplies the page header and description.
            if(panelHeader == null) {
              panelHeader = viewPanel.getPanelHeader();
              panelDesc = viewPanel.getPanelDescription();
              }
            }

          // The audit values are read only when a changed-by field is defined; a later panel with
          // such a field overwrites them.
          fieldName = viewPanel.getChangedByField();
          if(fieldName != null) {
            changedBy = rec.get(fieldName);
            fieldName = viewPanel.getModDateField();
            modDate = rec.get(fieldName);          
            fieldName = viewPanel.getRegDateField();
            regDate = rec.get(fieldName);
            }
          }
        catch (Exception e) {
          // The cause is only logged, under the new exception's log id; the caller receives the
          // XmlGeneratorException.
          XmlGeneratorException xmle = new XmlGeneratorException();
          logger.fatal(new StringBuffer("XmlGenerator.generate: Failed to generate XML for record format=").append(rec.getFormatName()).append(" ID=").append(xmle.getLogID()).toString(), e);
          throw xmle;          
          }
        }
      }
    buffer.append(CstTags.TAG_OBJECTS_END);
    // Focus is settled only after every panel has offered candidates, and before the control data
    // writes it.
    setFocus();
    XmlUtil.createPanelHeader(buffer, panelHeader);
    XmlUtil.createPanelDescription(buffer, panelDesc);
    buffer.append(CstTags.TAG_PANEL_END);
    buffer.append(CstTags.TAG_PANELS_END);
    
    XmlUtil.createSessionData(p_SessionInstance, buffer);
    handleControlData(buffer, 1, session, p_SessionInstance, null, changedBy, modDate, regDate, p_SessionInstance.getDefaultOption());
    buffer.append(CstTags.TAG_ROOT_END);
    // With user setting 16 in a development environment, the page is also saved under the name of
    // the last view panel looked up.
    if(session.checkUserSetting(16) && Context.isDevEnv())  {
      String fileName = null;
      fileName = new StringBuffer(String.valueOf(Context.getLogOutputPath())).append(CstSys.FS).append(viewPanel.getPanel().getName()).append(".xml").toString();
      Fnc.saveTextFile(fileName, buffer.toString());
      }
    return buffer.toString();
    }
	
  /**
   * The target (1,0) makes findFocusField rank fields by closeness to the top-left corner, with
   * rows weighted much more than columns. setFocus then takes the nearest one.
   */
  private void setFocusFirst() {
    i_FocusFirstField = true;
    i_FocusX = 1;
    i_FocusY = 0;
    i_FocusField = null;    
    }

  /**
   * Focus order: a settled name wins. Then a "_FF" request takes the nearest field, which may be
   * null. Then a target row inside the list takes the scroll area. Without a list and without
   * coordinates, the previous focus is kept if it is still active. Last comes the nearest field,
   * else "next".
   */
  private void setFocus() {
    if(i_FocusValid && (i_FocusField != null)) {
      return;
      }
    if(i_FocusFirstField) {
      i_FocusField = i_FocusFieldNear;
      return;
      }
    // For example, a list with top 5 and height 10 catches target rows 5 to 15.
    if(i_HasList) {
      //If focus is not valid: If in black zone move the list on that row.
      //Otherwise move back to list. Otherwise panel selected/next...
      if(i_FocusY >= i_ListTop && i_FocusY <= i_ListTop + i_ListHeight) { //make this better, only on current row
        i_FocusField = "scrollspan";
        return;
        }
	  }
    else if(i_FocusX == 0 && i_FocusY == 0 && i_FocusFieldLast != null && i_ActiveFields.get(i_FocusFieldLast) != null) {
      i_FocusField = i_FocusFieldLast;
      return;
      }
    // If no element offered a position, focus falls back to "next".
    if(i_FocusFieldNear != null) {
      i_FocusField = i_FocusFieldNear;
      }
    else {
      i_FocusField = "next";
      }
    }

  /**
   * Writes the start page: session data, control data in mode 0 and the start page tag. p_Data
   * must not be null, because mode 0 reads its message. The focus field is not reset, so a focus
   * left by an earlier call on this instance is written.
   */
  public String generate(ISession p_Session, Map p_Data) {
    i_ProgramContainer = p_Session.getProgramContainer();
    StringBuffer buffer = new StringBuffer(2000);
    // Empty tab names replace the page defaults "next" and "close".
    i_MinTabIndexName = "";
    i_MaxTabIndexName = ""; 
    try {
      if(p_Session.getStyleVersion() == 0) {
        XmlUtil.createDocumentHead(buffer);
        }
      else {
        XmlUtil.createLightDocumentHead(buffer);
        }
      XmlUtil.createSessionData(p_Session, buffer);
      handleControlData(buffer, 0, p_Session, null, p_Data, null, null, null, null);
      buffer.append(CstTags.TAG_START_PAGE);
      buffer.append(CstTags.TAG_ROOT_END);
      }
    catch (Exception e) {
	  XmlGeneratorException xmle = new XmlGeneratorException();
      logger.fatal(new StringBuffer("XmlGenerator.generate: Failed to generate the start page. ID=").append(xmle.getLogID()).toString(), e);
      throw xmle;
      }     
    return buffer.toString();
   }
    
  /**
   * Writes the browse dialog. Mode 0 is the list, 1 the selection and 2 the properties; each takes
   * its focus and tab names from its own part. Any other mode writes an empty objects element and
   * keeps the focus and tab names from earlier calls. Only mode 0 passes a message, and the
   * default option is always "1".
   */
  public String generateBrowse(ISessionInstance p_SessionInstance, IBrowse p_Browse) {
    ISession session = null;
    Map data = null;
    IMvxLangHeader lang = null;
    String browse = null;
    String message = null;
    StringBuffer buffer = null;  
    int mode = p_Browse.getMode();

    session = p_SessionInstance.getParent();
    i_ProgramContainer = session.getProgramContainer();
    lang = Context.getCst(session.getLanguage());    
  
    buffer = new StringBuffer(10000);
    if(session.getStyleVersion() == 0) {
      XmlUtil.createDocumentHead(buffer);
      }
    else {
      XmlUtil.createLightDocumentHead(buffer);
      }
    XmlUtil.createSessionData(p_SessionInstance, buffer);
    buffer.append(CstTags.TAG_PANELS_START_CLOSED);

    buffer.append(CstTags.TAG_PANEL_START_CLOSED);
    browse = lang.getAt("XO_0084");
    XmlUtil.createPanelHeader(buffer, browse, "Browse");
    buffer.append(CstTags.TAG_OBJECTS_START_CLOSED);
    // The dialog body comes from XmlDialog; this class only reads back its focus and tab names for
    // the control data.
    switch(mode) {
      case 0:
        XmlDialog.createBrowse(buffer, session, p_Browse, lang);
        i_FocusField = p_Browse.getFocus();
        i_MinTabIndexName = p_Browse.getMinTabIndexName();
        i_MaxTabIndexName = p_Browse.getMaxTabIndexName();
        message = p_Browse.getMessage();
        if (!Cnv.isBlank(message)) {
          data = new HashMap();
          data.put("MSG_ERROR", message);
          }
        break;

      case 1:
        IBrowseSelection bs = p_Browse.getBrowseSelection();
        XmlDialog.createBrowseSelection(buffer, session, p_Browse, lang);
        i_FocusField = bs.getFocus();
        i_MinTabIndexName = bs.getMinTabIndexName();
        i_MaxTabIndexName = bs.getMaxTabIndexName();
        break;

      case 2:
        IBrowseProperties bp = p_Browse.getBrowseProperties();
        XmlDialog.createBrowseProperties(buffer, session, p_Browse, lang);
        i_FocusField = bp.getFocus();
        i_MinTabIndexName = bp.getMinTabIndexName();
        i_MaxTabIndexName = bp.getMaxTabIndexName();
        break;
      }
    buffer.append(CstTags.TAG_OBJECTS_END);
    buffer.append(CstTags.TAG_PANEL_END);
    buffer.append(CstTags.TAG_PANELS_END);
    handleControlData(buffer, 2, session, p_SessionInstance, data, null, null, null, "1");
    buffer.append(CstTags.TAG_ROOT_END);
    if(session.checkUserSetting(16) && Context.isDevEnv())  {
      String fileName = null;
      fileName = new StringBuffer(String.valueOf(Context.getLogOutputPath())).append(CstSys.FS).append("CRS990").append(".xml").toString();
      Fnc.saveTextFile(fileName, buffer.toString());
      }  
    return buffer.toString();
    }

    /**
     * Writes the confirm dialog. Here control data comes before session data, the reverse of
     * generate, and no message or default option is passed.
     */
    public String generateConfirm(ISessionInstance p_SessionInstance, IConfirm p_Confirm) {
      ISession session = p_SessionInstance.getParent();
      i_ProgramContainer = session.getProgramContainer();
      StringBuffer buffer = new StringBuffer(10000);
  
      if(session.getStyleVersion() == 0) {
        XmlUtil.createDocumentHead(buffer);
        }
      else {
        XmlUtil.createLightDocumentHead(buffer);
        }
  
      XmlDialog.createConfirm(buffer, session, p_Confirm);
      i_FocusField = p_Confirm.getFocus();
      i_MinTabIndexName = p_Confirm.getMinTabIndexName();
      i_MaxTabIndexName = p_Confirm.getMaxTabIndexName();
      handleControlData(buffer, 2, session, p_SessionInstance, null, null, null, null, null);
      XmlUtil.createSessionData(p_SessionInstance, buffer);
      buffer.append(CstTags.TAG_ROOT_END);
      if(session.checkUserSetting(16) && Context.isDevEnv())  {
        String fileName = null;
        fileName = new StringBuffer(String.valueOf(Context.getLogOutputPath())).append(CstSys.FS).append("Confirm").append(".xml").toString();
        Fnc.saveTextFile(fileName, buffer.toString());
        }
      return buffer.toString();
      }

    /**
     * Writes a generic dialog; a non-blank message value reaches the control data as MSG_ERROR.
     */
    public String generateGenericDialog(ISessionInstance p_SessionInstance,  IGenericDialog p_Generic) {
      Map data = null;
      String message = null;
      ISession session = p_SessionInstance.getParent();
      i_ProgramContainer = session.getProgramContainer();
      StringBuffer buffer = new StringBuffer(10000);

      if(session.getStyleVersion() == 0) {
        XmlUtil.createDocumentHead(buffer);
        }
      else {
        XmlUtil.createLightDocumentHead(buffer);
        }

      XmlDialog.createGenericDialog(buffer, session, p_Generic);
      i_FocusField = p_Generic.getFocus();
      i_MinTabIndexName = p_Generic.getMinTabIndexName();
      i_MaxTabIndexName = p_Generic.getMaxTabIndexName();
      message = p_Generic.getMessageValue(); 
      if (!Cnv.isBlank(message)) {
        data = new HashMap();
        data.put("MSG_ERROR", message);
        }
      handleControlData(buffer, 2, session, p_SessionInstance, data, null, null, null, null);
      XmlUtil.createSessionData(p_SessionInstance, buffer);
      buffer.append(CstTags.TAG_ROOT_END);
      if(session.checkUserSetting(16) && Context.isDevEnv())  {
        String fileName = null;
        fileName = new StringBuffer(String.valueOf(Context.getLogOutputPath())).append(CstSys.FS).append("MEADLG").append(".xml").toString();
        Fnc.saveTextFile(fileName, buffer.toString());
        }
      return buffer.toString();
    }

    /**
     * Writes the text dialog. Panels 'E', 'B', 'D' and 'C' each have their own writer and header
     * key. Any other panel writes no objects and no header.
     */
    public String generateText(ISessionInstance p_SessionInstance, IText p_Text) {
      ISession session = p_SessionInstance.getParent();
      StringBuffer buffer = new StringBuffer(10000);
      String panelDesc = null;
      i_ProgramContainer = session.getProgramContainer();

      IMvxLangHeader lang = Context.getCst(session.getLanguage());       
      if(session.getStyleVersion() == 0) {
        XmlUtil.createDocumentHead(buffer);
        }
      else {
        XmlUtil.createLightDocumentHead(buffer);
        }
      
      buffer.append(CstTags.TAG_PANELS_START_CLOSED);
      buffer.append(CstTags.TAG_PANEL_START_CLOSED);

      buffer.append(CstTags.TAG_OBJECTS_START_CLOSED);
      if(p_Text.getActivePanel() == 'E') {
        panelDesc = lang.getAt("XO_0032");
        XmlDialog.generateText_E(buffer, session, p_Text, i_Exp);
        }
      else if (p_Text.getActivePanel() == 'B') {
        panelDesc = lang.getAt("WTX1115");
        XmlDialog.generateText_B(buffer, session, p_Text);
        }
      else if (p_Text.getActivePanel() == 'D') {
        panelDesc = lang.getAt("XO_0032");
        XmlDialog.generateText_D(buffer, session, p_Text);
        }
      else if (p_Text.getActivePanel() == 'C') {
        panelDesc = lang.getAt("XO_0032");
        XmlDialog.generateText_C(buffer, session, p_Text);
        }
      buffer.append(CstTags.TAG_OBJECTS_END);
      if(panelDesc != null) {
        XmlUtil.createPanelHeader(buffer, panelDesc);
        }
      buffer.append(CstTags.TAG_PANEL_END);
      buffer.append(CstTags.TAG_PANELS_END);

      Map data = null;
      String message = p_Text.getMessage();
      if (!Cnv.isBlank(message)) {
        data = new HashMap();
        data.put("MSG_ERROR", message);
        }
      // Focus and tab names are read after the body is written, then used by handleControlData.
      i_FocusField = p_Text.getFocus();
      i_MinTabIndexName = p_Text.getMinTabIndexName();
      i_MaxTabIndexName = p_Text.getMaxTabIndexName();

      handleControlData(buffer, 2, session, p_SessionInstance, data, null, null, null, p_SessionInstance.getDefaultOption());
      XmlUtil.createSessionData(p_SessionInstance, buffer);
      buffer.append(CstTags.TAG_ROOT_END);
      if(session.checkUserSetting(16) && Context.isDevEnv())  {
        String fileName = null;
        fileName = new StringBuffer(String.valueOf(Context.getLogOutputPath())).append(CstSys.FS).append("CRS980_").append(p_Text.getActivePanel()).append(".xml").toString();
        Fnc.saveTextFile(fileName, buffer.toString());
        }
      return buffer.toString();
      }

	  
  /**
   * Writes each button that is not hidden, with its key, position and caption. Hidden buttons are
   * never written, whatever the hidden-field setting. Buttons compete for the lowest tab index but
   * not for focus.
   */
  private void handleButtons(ISessionInstance p_Session, RecordFormat p_Record, IViewPanel p_Panel, StringBuffer p_Buffer, String p_Indicators) {
    IButton[] buttons = p_Panel.getButtons();
    IButton button = null;
    String name = null;
    int accessCode = 0;

    if (buttons == null) {
      return;
      }    
    for (int index = 0; index < buttons.length; index++) {
      button = buttons[index];
      accessCode = Cnv.getAccess(i_Exp, button, p_Indicators);
      if(2 != accessCode) {
        name = button.getName();
        XmlUtil.createButton(p_Buffer, name, "KEY", button.getKey(), true, button.getTab(), button.getMNEAIProgId(), button.getMNEAIArgument());
        p_Buffer.append(button.getPositionElement());
        // Button captions go through writeTextSkipAmp, unlike the other element texts.
        XmlUtil.writeTextSkipAmp(p_Buffer, button.getCaption());
        p_Buffer.append(CstTags.TAG_BUTTON_END);
        setMinTabIndex(button.getTabIndex(), name);
        // Output MNEAI information for button
        if(button.getMNEAIProgId()!=null && button.getMNEAIProgId().size() > 0) {
          setMNEAIObjName(button.getMNEAIProgId());
          }
        }
     }
  }

  /**
   * Writes each pluggable that is not hidden, with its position and MNEAI data. Like buttons, it
   * competes for the lowest tab index but not for focus.
   */
  private void handlePluggables(ISessionInstance p_Session, RecordFormat p_Record, IViewPanel p_Panel, StringBuffer p_Buffer, String p_Indicators) {
    IPluggable[] pluggables = p_Panel.getPluggables();
    IPluggable pluggable = null; 
    String name = null; 
    int accessCode = 0;

    if (pluggables == null) {
      return;
      }

    for (int index = 0; index < pluggables.length; index++) {
      pluggable = pluggables[index];
      accessCode = Cnv.getAccess(i_Exp, pluggable, p_Indicators); 
      if(2 != accessCode) {
        name = pluggable.getName();
        XmlUtil.createPluggable(p_Buffer, name, pluggable.getTab(), pluggable.getMNEAIProgId(), pluggable.getMNEAIArgument());
        p_Buffer.append(pluggable.getPositionElement());
        p_Buffer.append(CstTags.TAG_PLUGGABLE_END); 
        setMinTabIndex(pluggable.getTabIndex(), name);
        // Output MNEAI information for pluggable
        if(pluggable.getMNEAIProgId() != null && pluggable.getMNEAIProgId().size() > 0) {
          setMNEAIObjName(pluggable.getMNEAIProgId());
          }
   	    }
      }
  }
  
  /**
   * Writes captions that are not hidden. An unnamed caption uses its static text. A named caption
   * shows its record field and is left out when that field is blank.
   */
  private void handleCaption(ISessionInstance p_Session, RecordFormat p_Record, IViewPanel p_Panel, StringBuffer p_Buffer, String p_Indicators) {
    int accessCode = 0;
    String name = null;
    String value = null;
    ICaption caption = null;
    ICaption[] captions = p_Panel.getCaptions();

    if(captions == null) {
      return;
    }
    for(int index = 0; index < captions.length; index++) {
      caption = captions[index];
      accessCode = Cnv.getAccess(i_Exp, caption, p_Indicators);
      if(2 != accessCode) {
        name = caption.getName();
        if(name == null) {          
          // An unnamed caption below the list is rebuilt with a shifted position, and is skipped
          // if it has no text. Otherwise its prebuilt element is appended as it is.
          if(i_HasList && caption.getTop() > i_ListTop) {//Handle coordinates below the list.
            value = caption.getCaption();
            if(value != null) {
              p_Buffer.append(CstTags.TAG_CAPTION_START);
              if (caption.isFixedFont()) {
                XmlUtil.setAttribute(p_Buffer, "fixFnt", "true");
                } 
              if(caption.isRightJustified()) {
                XmlUtil.setAttribute(p_Buffer, "just", "R");
                }
              p_Buffer.append(">");
              XmlUtil.createPosition(p_Buffer, caption.getTop() + i_ListOffset, caption.getLeft(), caption.getWidth(), caption.getHeight());             
              XmlUtil.writeText(p_Buffer, value);
              p_Buffer.append(CstTags.TAG_CAPTION_END);
              }
            }
          else {
            p_Buffer.append(caption.getCaptionElement());
            }
          }
        else {
          // Named captions are rebuilt every time, shifting the position only when they sit below
          // the list.
          value = p_Record.get(name);
          if(!Cnv.isBlank(value)) {
            p_Buffer.append(CstTags.TAG_CAPTION_START);
            if (caption.isFixedFont()) {
              XmlUtil.setAttribute(p_Buffer, "fixFnt", "true");
              } 
            if(caption.isRightJustified()) {
              XmlUtil.setAttribute(p_Buffer, "just", "R");
              }
            p_Buffer.append(">");
            if(i_HasList && caption.getTop() > i_ListTop) {//Handle coordinates below the list.
              XmlUtil.createPosition(p_Buffer, caption.getTop() + i_ListOffset, caption.getLeft(), caption.getWidth(), caption.getHeight());
              } 
            else {
              p_Buffer.append(caption.getPositionElement());
              }
            XmlUtil.writeText(p_Buffer, value);
            p_Buffer.append(CstTags.TAG_CAPTION_END);
            }
          }
        }
      }
   }

  /**
   * Writes the chart part of a panel. A type 2 chart on a list with the JGantt option becomes a
   * Gantt element. A type 1 chart writes the MEAGAN01 chart. A GRAFMT panel starts a sequence that
   * MEACP1 panels continue and any other panel ends. A panel without a name writes nothing.
   */
  private void handleCharts(ISessionInstance p_Session, RecordFormat p_Record, IViewPanel p_Panel, StringBuffer p_Buffer) {
    IChart chart = null;
    RecordFormat rec = null;
    String panelName = null;
    panelName = p_Panel.getName();

    if(panelName == null) {
      return;
      }

    chart = p_Panel.getChart();
    if(chart != null) {
     // Type 2 always returns here, so such a panel never takes part in the GRAFMT sequence.
     if (chart.getType() == 2) {
      IList list = p_Panel.getList();
      if(list != null && list.isEnableJGantt()) {
        IProtocolEngine engine = p_Session.getProtocolEngine();
        String indicators = engine.getIndicators();
        IListContainer listContainer = engine.getListContainer();
        IListView listView = listContainer.getListView();
        if(listView == null) {
          listView = ListUtils.getActiveListView(list, indicators, i_Exp);
          if(listView == null) {
            return;
            }
          listContainer.setActiveListView(listView);
          }
        createContextMenus(p_Session, p_Buffer, list.getOptions(), list.getMoreOptions(), indicators, null, listView.getListColumns(), p_Panel);
        i_NeGanttChart = true;
        p_Buffer.append(CstTags.TAG_NEGANTTCHART_START);
        // The Gantt key joins session id, instance id and panel name, for example "12", "3" and
        // "PNL" give "123PNL"; it names the element and is passed to handleNeGantt.
        String key = new StringBuffer(String.valueOf(p_Session.getParent().getSessionID())).append(String.valueOf(p_Session.getInstanceID())).append(panelName).toString();
        XmlUtil.setAttribute(p_Buffer, "name", key);
        p_Buffer.append(">");
        p_Buffer.append(list.getPositionElement());
        XmlChart.handleNeGantt(p_Session, p_Record, p_Panel, chart, p_Buffer, i_Exp, key);
        p_Buffer.append(CstTags.TAG_NEGANTTCHART_END); 
        } 
       return;
      }
      else if(chart.getType() == 1) {
       //do nothing if we are in the MEAGAN chart
        i_NeGanttChart = false;
        // Only panels other than MEAGAN01 write its chart, and only when the MEAGAN01 format is
        // active on the page.
        if(panelName.equals("MEAGAN01")) {
        }
        else {
          rec = getFormat("MEAGAN01");
          if(rec != null) {
            XmlChart.handleMEAGAN(p_Session, rec, chart, p_Buffer);
            }
          }
       return;
       }
     }  
    else
      i_NeGanttChart = false;

    // GRAFMT is drawn only with a chart of a type other than 1 or 2. A GRAFMT panel without a
    // chart writes nothing and leaves the sequence state as it was.
    if (panelName.equals("GRAFMT")) {
      chart = p_Panel.getChart();
      if(chart == null) {
        return;
        }
      //do the main graphic.
      XmlChart.handleGRAFMT(p_Session, p_Record, p_Panel, p_Buffer);
      i_GrafState = true;
      }
    else if (i_GrafState && panelName.equals("MEACP1")) {
      XmlChart.handleMEACP1(p_Session, p_Record, p_Panel, p_Buffer);
      } 
    else if (i_GrafState) {
      // The first panel after the sequence writes the closing part and ends the sequence.
      XmlChart.handleGrafEnd(p_Session, p_Record, p_Panel, p_Buffer);
      i_GrafState = false;
      }
  }

  /**
   * Writes one check box. A read-only box gets access 1. A hidden one, when hidden fields are
   * generated, keeps 2. Only access 0 registers an active field, competes for the lowest tab index
   * and takes part in the focus search.
   */
  private void createCheckBox(StringBuffer p_Buffer, ICheckBox p_Check, ISessionInstance p_Session, RecordFormat p_Record, 
                              String p_Indicators, String  p_MasterColumn) {
    int accessCode = 0;
    String access = null;
    String value = null;
    String name = null;
    Map activeFields = null;

    accessCode = Cnv.getAccess(i_Exp, p_Check, p_Indicators);
    if(2 == accessCode) {
      if(!Context.getGenerateHiddenFields())
        return;
      }
    if(p_Check.isReadOnly()) 
      accessCode=1;
    p_Buffer.append(CstTags.TAG_CHECKBOX_START);
    name = p_Check.getName();
    XmlUtil.setAttribute(p_Buffer, "name", name);
    XmlUtil.setAttribute(p_Buffer, "hlp", p_Check.getFieldHelp());
    XmlUtil.setAttribute(p_Buffer, "tab", p_Check.getTab());
    access = Cnv.getAccessAttr(accessCode);
    XmlUtil.setAttribute(p_Buffer, "acc", access);
    if(p_MasterColumn != null) {
      XmlUtil.setAttribute(p_Buffer, "masterColumn", p_MasterColumn);
      }
    p_Buffer.append(">");
    // Output MNEAI information for checkbox
    List progId = p_Check.getMNEAIProgId();
    // MNEAI data comes before the position here, the reverse of the order in entry fields.
    if(progId != null && progId.size() > 0) {
      List argument = p_Check.getMNEAIArgument();
      XmlUtil.createMNEAIElement(p_Buffer, progId, argument);
      setMNEAIObjName(progId);
      }
    // Get the element for the position info
    String position = p_Check.getPositionElement();
    if(position != null) {
      if(i_HasList && p_Check.getTop() > i_ListTop) {//Handle coordinates below the list.
        XmlUtil.createPosition(p_Buffer, p_Check.getTop() + i_ListOffset, p_Check.getLeft(), p_Check.getWidth(), p_Check.getHeight());
        } 
      else {
        p_Buffer.append(position);
        }
      }
    value = p_Record.get(name);
    XmlUtil.writeText(p_Buffer, value);           
    p_Buffer.append(CstTags.TAG_CHECKBOX_END);
    if(accessCode == 0) {
      activeFields = p_Session.getActiveFields();
      activeFields.put(name, value);
      setMinTabIndex(p_Check.getTabIndex(), name);

      if(!i_FocusValid) {
        if(i_FocusField != null && i_FocusField.equals(name)) {
          i_FocusValid = true;
          }
        else {
          findFocusField(name, p_Check);
          }
        }
      }
    }

  private void handleCheckBox(ISessionInstance p_Session, RecordFormat p_Record, IViewPanel p_Panel, StringBuffer p_Buffer, String p_Indicators) {
	ICheckBox chk = null;
	ICheckBox[] chks = p_Panel.getCheckBoxes();
	String name = null;
        if (chks == null)
          return;
        for (int index = 0; index < chks.length; ++index) {   
          chk = chks[index];          
          name = chk.getName();
          // Names written as list footer or position fields are skipped.
          if(i_FieldsToSkip == null || !i_FieldsToSkip.containsKey(name))
	    createCheckBox(p_Buffer, chk, p_Session, p_Record, p_Indicators, null);
        }
    }

  /**
   * Writes one combo box. It follows the check box rules for access, the master column and the
   * list shift, and marks the option that matches the record value as selected.
   */
  private void createComboBox(StringBuffer p_Buffer, IComboBox p_Combo, ISessionInstance p_Session, RecordFormat p_Record, 
                               String p_Indicators, String p_MasterColumn) {   
    int accessCode = 0;  
    Map activeFields = null;
    String access = null;
    String name = null;
    String value = null;
    

    accessCode = Cnv.getAccess(i_Exp, p_Combo, p_Indicators);
    if(2 == accessCode) {
      if(!Context.getGenerateHiddenFields())
        return;
      }
    if(p_Combo.isReadOnly())
      accessCode=1;
    p_Buffer.append(CstTags.TAG_COMBOBOX_START);
    name = p_Combo.getName();
    XmlUtil.setAttribute(p_Buffer, "name", name);
    XmlUtil.setAttribute(p_Buffer, "hlp", p_Combo.getFieldHelp());
    XmlUtil.setAttribute(p_Buffer, "tab", p_Combo.getTab());
    access = Cnv.getAccessAttr(accessCode);
    XmlUtil.setAttribute(p_Buffer, "acc", access);
    if(p_MasterColumn != null) {
      XmlUtil.setAttribute(p_Buffer, "masterColumn", p_MasterColumn);
      }
    p_Buffer.append(">");

    // Get the element for the position info
    String position = p_Combo.getPositionElement();
    if(position != null) {
      if(i_HasList && p_Combo.getTop() > i_ListTop) {//Handle coordinates below the list.
        XmlUtil.createPosition(p_Buffer, p_Combo.getTop() + i_ListOffset, p_Combo.getLeft(), p_Combo.getWidth(), p_Combo.getHeight());
        } 
      else {
        p_Buffer.append(position);
        }
      }
    // Output MNEAI information for combobox
    List progId = p_Combo.getMNEAIProgId();
    if(progId != null && progId.size() > 0) {
      List argument = p_Combo.getMNEAIArgument();
      XmlUtil.createMNEAIElement(p_Buffer, progId, argument);
      setMNEAIObjName(progId);
      }
    String[] values = p_Combo.getValues();
    String[] captions = p_Combo.getCaptions();
    String selectedValue = p_Record.get(name);

    // Create all the ComboBoxValue elements
    for (int valueIndex = 0; valueIndex < values.length; valueIndex++) {
      p_Buffer.append(CstTags.TAG_COMBOBOXVALUE_START);
      value = values[valueIndex];
      XmlUtil.setAttribute(p_Buffer, "val", value);   
      // The same numeric comparison as in the view selector: "01" selects "1", and an unparsable
      // value selects nothing.
      if (p_Combo.isNumeric()) {
        try {
          if (Integer.parseInt(selectedValue) == Integer.parseInt(value)) {
            XmlUtil.setAttribute(p_Buffer, "sel", true);
            }
        }
        catch (NumberFormatException nfe) {
        }
      }
      else {
        if(value.equals(selectedValue)) {
          XmlUtil.setAttribute(p_Buffer, "sel", true);
          }
        }
      p_Buffer.append(">");
      XmlUtil.writeText(p_Buffer, captions[valueIndex]);         
      p_Buffer.append(CstTags.TAG_COMBOBOXVALUE_END);
      }
    p_Buffer.append(CstTags.TAG_COMBOBOX_END);
    if(accessCode == 0) {
      activeFields = p_Session.getActiveFields();
      activeFields.put(name, selectedValue);
      setMinTabIndex(p_Combo.getTabIndex(), name);

      if(!i_FocusValid) {
        if(i_FocusField != null && i_FocusField.equals(name)) {
          i_FocusValid = true;
          }
        else {
          findFocusField(name, p_Combo);
          }
        }
      }
    }

  private void handleComboBox(ISessionInstance p_Session, RecordFormat p_Record, IViewPanel p_Panel, StringBuffer p_Buffer, String p_Indicators) {
    IComboBox combo = null; 
    IComboBox[] combos = null;
    String name = null;
    combos = p_Panel.getComboBoxes();
 
    if (combos == null)
      return; 

    for (int index = 0; index < combos.length; ++index) {  
      combo = combos[index];              
      name = combo.getName();
      if(i_FieldsToSkip == null || !i_FieldsToSkip.containsKey(name))
        createComboBox(p_Buffer, combo, p_Session, p_Record, p_Indicators, null);
      } 
  }

  /**
   * Writes the control data that closes every answer. p_Mode 1 is a panel page and uses the
   * engine's message, load script and MOM URL. Mode 0 is the start page, and mode 2 is used by the
   * dialogs. The remaining elements carry user settings, session details, focus, tab names and
   * timing.
   */
  private void handleControlData(StringBuffer p_Buffer, int p_Mode, ISession p_Session, ISessionInstance p_SessionInstance, Map p_Data, String p_ChangedBy, String p_ModDate, String p_RegDate, String p_DefaultOption) {
    String helpURL = null;
    String message = null;
    String loadScript = null;
    IProtocolEngine engine = null;

    p_Buffer.append(CstTags.TAG_CONTROLDATA_START_CLOSED);

    if(p_Mode == 1) {
      engine = p_SessionInstance.getProtocolEngine();
      loadScript = p_SessionInstance.getLoadScript();
      // The load script is cleared on the session instance once taken, so it is written for one
      // page only.
      if(loadScript != null) {
        p_SessionInstance.setLoadScript(null);
        }
      String momUrl = engine.getMomUrl(); 
      // The MOM URL is also cleared on the engine after it is written, so it is sent only once.
      if(momUrl != null && momUrl.length() > 0) {
        p_Buffer.append(CstTags.TAG_MOMURL_START_CLOSED);
        XmlUtil.writeText(p_Buffer, momUrl);
        p_Buffer.append(CstTags.TAG_MOMURL_END); 
        engine.setMomUrl(null); 
        }
      }
    else {
      // Every answer that is not a panel page hides the navigation.
      p_Buffer.append(CstTags.TAG_HIDENAV);
      } 
    if(i_FocusField != null) {
      p_Buffer.append(CstTags.TAG_FOCUS_START_CLOSED);
      p_Buffer.append(i_FocusField);
      p_Buffer.append(CstTags.TAG_FOCUS_END);
      }

    // In development mode with an IDS system, help points to that system's Help folder; otherwise
    // the configured help URL is used. The session language is appended after '/'.
    if(p_Session.isDEVMode() && p_Session.getIdsSystem() != null) {
      helpURL = new StringBuffer(String.valueOf(p_Session.getIdsRootPath())).append("/").append(p_Session.getIdsSystem()).append("/Help").toString();
      }
    else {
      helpURL = Context.getHelpURL();
      }

    if(helpURL != null) {
      p_Buffer.append(CstTags.TAG_HELPURL_START_CLOSED);
      p_Buffer.append(helpURL);
      p_Buffer.append('/');
      p_Buffer.append(p_Session.getLanguage());
      p_Buffer.append(CstTags.TAG_HELPURL_END);
      }

    // Mode 0 requires p_Data. Mode 2 accepts null. Any other mode writes no message.
    switch (p_Mode) {
      case 0:
        message = (String)p_Data.get("MSG_ERROR");
        break;

      case 1:
        message = engine.getMessage();
        break;

      case 2:
        if(p_Data != null) {
          message = (String)p_Data.get("MSG_ERROR");
          }
        break;
      default:
        break;
      }

    if(p_Session.checkUserSetting(64)) {
      XmlUtil.setTextTag(p_Buffer, "ShowDialog", "true");
      }

    if(message != null && message.length() > 0) {
      XmlUtil.setTextTag(p_Buffer, "Msg", message);
      if (logger.isInfoEnabled()) {
        logger.info(new StringBuffer("Net Extension Message: ").append(message).toString());
        }
      }

    // Get variable data objects
    XmlUtil.setTextTag(p_Buffer, "Title", Context.getApplicationTitle());
    XmlUtil.setTextTag(p_Buffer, "User", p_Session.getUserName());
    XmlUtil.setTextTag(p_Buffer, "Cmp", p_Session.getCompanyName());
    XmlUtil.setTextTag(p_Buffer, "Divi", p_Session.getDivisionName());
    XmlUtil.setTextTag(p_Buffer, "Lng", p_Session.getLanguage());
    XmlUtil.setTextTag(p_Buffer, "ERPV", p_Session.getVersion());
    List MNEAIObj = getMNEAIObjName();
    if(MNEAIObj != null && MNEAIObj.size() > 0) {
      p_Buffer.append(CstTags.TAG_MNEAI_OBJECTS_START_CLOSED);
      for(int Index = 0; Index < MNEAIObj.size(); Index++) {
        XmlUtil.setTextTag(p_Buffer, "MNEAIObj", (String)MNEAIObj.get(Index));
        }
      p_Buffer.append(CstTags.TAG_MNEAI_OBJECTS_END);
      // Written once: the next answer names the objects of its own page.
      i_MNEAIObjName = null;
      }
    if(p_Session.getUseLocaleDecSep()) {  
      XmlUtil.setTextTag(p_Buffer, "DSep", p_Session.getDecimalSep());
      } 
    if(Context.useFirstVersionDocLink()) {
      XmlUtil.setTextTag(p_Buffer, "FirstVerDocLink", "true");
      }

    p_Buffer.append(CstTags.TAG_SKIN_START_CLOSED);
    // The instance's skin wins when an instance exists; the start page uses the session's skin.
    p_Buffer.append(p_SessionInstance != null ? p_SessionInstance.getSkin() : p_Session.getSkin());
    p_Buffer.append(CstTags.TAG_SKIN_END);

    p_Buffer.append(CstTags.TAG_CUR_END_START_CLOSED);
    p_Buffer.append(p_Session.checkUserSetting(1));
    p_Buffer.append(CstTags.TAG_CUR_END_END);
    p_Buffer.append(CstTags.TAG_SHOW_ICONS_START_CLOSED);
    p_Buffer.append(p_Session.checkUserSetting(4));
    p_Buffer.append(CstTags.TAG_SHOW_ICONS_END);

    p_Buffer.append(CstTags.TAG_TAB_PLUS_START_CLOSED);
    p_Buffer.append(p_Session.checkUserSetting(2));
    p_Buffer.append(CstTags.TAG_TAB_PLUS_END);

    p_Buffer.append(CstTags.TAG_OPTIMIZE_COLUMNS_START_CLOSED);
    // For the two special subfiles, column width optimization is always written as false.
    if(!i_SpecialTMAOptCol) {
      p_Buffer.append(Context.getColumnWidthOptimization());
      }
    else {
      p_Buffer.append(false);
      }
    p_Buffer.append(CstTags.TAG_OPTIMIZE_COLUMNS_END);

    // Get variable property objects
    if(loadScript != null) {
      p_Buffer.append(CstTags.TAG_ON_LOAD_START_CLOSED);
      XmlUtil.writeText(p_Buffer, loadScript);
      p_Buffer.append(CstTags.TAG_ON_LOAD_END);
      }

    // Panel pages and text dialogs pass the instance's default option, browse passes "1", and the
    // other answers pass none.
    if(p_DefaultOption != null) {
      p_Buffer.append(CstTags.TAG_DEF_OPTION_START_CLOSED);
      p_Buffer.append(p_DefaultOption);
      p_Buffer.append(CstTags.TAG_DEF_OPTION_END);
      }
     
    // The modified and registered dates are written only together with a changed-by value.
    if(p_ChangedBy != null) {
      p_Buffer.append(CstTags.TAG_CHANGED_BY_START_CLOSED);
      p_Buffer.append(p_ChangedBy);
      p_Buffer.append(CstTags.TAG_CHANGED_BY_END);  
  
      p_Buffer.append(CstTags.TAG_MODIFIED_DATE_START_CLOSED);
      p_Buffer.append(p_ModDate);
      p_Buffer.append(CstTags.TAG_MODIFIED_DATE_END); 
      
      p_Buffer.append(CstTags.TAG_REGISTERED_DATE_START_CLOSED);
      p_Buffer.append(p_RegDate);
      p_Buffer.append(CstTags.TAG_REGISTERED_DATE_END);   
      }
   
    p_Buffer.append(CstTags.TAG_HEIGHT_START_CLOSED);
    p_Buffer.append(p_Session.getScreenHeight());
    p_Buffer.append(CstTags.TAG_HEIGHT_END);  

    p_Buffer.append(CstTags.TAG_MENULOCK_START_CLOSED);
    p_Buffer.append(p_Session.getMenuLock());
    p_Buffer.append(CstTags.TAG_MENULOCK_END);

    p_Buffer.append(CstTags.TAG_VERSION_START_CLOSED);
    p_Buffer.append(Context.getVersion());
    p_Buffer.append(CstTags.TAG_VERSION_END);

    if(p_Session.checkUserSetting(32)) {
      p_Buffer.append(CstTags.TAG_FIELDTOOLTIPS_START_CLOSED);
      p_Buffer.append("true");
      p_Buffer.append(CstTags.TAG_FIELDTOOLTIPS_END);
      }
    // The tab names come from the page writers or the dialogs; the start page writes empty
    // strings.
    p_Buffer.append(CstTags.TAG_TAB_INDEX_MIN_START_CLOSED);
    p_Buffer.append(i_MinTabIndexName);
    p_Buffer.append(CstTags.TAG_TAB_INDEX_MIN_END);
    p_Buffer.append(CstTags.TAG_TAB_INDEX_MAX_START_CLOSED);
    p_Buffer.append(i_MaxTabIndexName);
    p_Buffer.append(CstTags.TAG_TAB_INDEX_MAX_END); 
    p_Buffer.append(CstTags.TAG_FORM_METHOD_START_CLOSED);
    p_Buffer.append(Context.getFormMethod());
    p_Buffer.append(CstTags.TAG_FORM_METHOD_END);

    if(p_Session.checkUserSetting(128)) {
      // With user setting 128, SRVTOT is stored as now minus the session timer when the timer is
      // set. For example, a start of 1000 and an end of 1250 give 250, and it is written along
      // with the other timing values.
      long end = System.currentTimeMillis();
      long start = p_Session.getTimer();
      if(start != 0) {      
        p_Session.setTimingValue("SRVTOT", end - start);       
        }
      p_Buffer.append(CstTags.TAG_MNESERVER_TIMER_START_CLOSED);
      Map timingValues = null;
      timingValues = p_Session.getTimingValues();
      if(timingValues != null) {
        p_Buffer.append(Cnv.getTimingData(timingValues));
        }
      p_Buffer.append(CstTags.TAG_MNESERVER_TIMER_END); 
      }   
      
    // Mode bit 4 clear writes the stand-alone tag. With bit 4 set, bit 8 writes TAG_MODE_WPS.
    if((4 & p_Session.getMode()) == 0) {
      p_Buffer.append(CstTags.TAG_STAND_ALONE_COMPLETE_TRUE);
      }
    else if((8 & p_Session.getMode()) != 0)
      p_Buffer.append(CstTags.TAG_MODE_WPS);  
    p_Buffer.append(CstTags.TAG_CONTROLDATA_END);
  }

  private void handleEntryField(ISessionInstance p_Session, RecordFormat p_Record, IViewPanel p_Panel, StringBuffer p_Buffer, String p_Indicators) {
    IEntryField field = null;
    IEntryField[] fields = p_Panel.getEntryFields();
    String name = null;    

    if (fields == null)
      return;

    for (int index = 0; index < fields.length; ++index) {  
      field = fields[index];      
      name = field.getName();
      // Names already written by the list headers or the footer are skipped.
      if(i_FieldsToSkip == null || !i_FieldsToSkip.containsKey(name))
        createEntryField(p_Session, field, p_Record, i_Exp, p_Indicators, p_Buffer, null);
      } 
  }

  /**
   * Writes the function keys, with the enabled-keys string as the val attribute. Keys that are not
   * visible are not written, and the matching character of that string is patched to '0'.
   */
  private void handleFunctionKeys(ISessionInstance p_Session, IViewPanel p_Panel, StringBuffer p_Buffer, String p_Indicators) {
    boolean  visible = false;
    boolean  style = false;
    int index, indexKeys = 0;
    String condition = null;
    IFunctionKey functionKey = null;
    IFunctionKey[] functionKeys = p_Panel.getFunctionKeys();

    if (functionKeys == null) {
      return;
      }

    // Get a default value to the index keys attribute
    String enabledFunctionKeys = p_Panel.getEnabledFunctionKeys();

    // Create a start element
    p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_START);

    // Get the place where to put back the info for function keys
    // Put the index keys Attribute
    indexKeys = p_Buffer.length() + CstXMLNames.INDEX_KEYS_OFFSET;
    // indexKeys is taken before this call, so the offset constant must match the text setAttribute
    // writes before the value. Hidden keys then overwrite the character at their key number, for
    // example key 3 at indexKeys+3, even after later text is appended.
    XmlUtil.setAttribute(p_Buffer, "val", enabledFunctionKeys);
    p_Buffer.append(">");

    for(index = 0; index < functionKeys.length; index++) {
      functionKey = functionKeys[index];

      // A key without a visibility condition is always shown.
      condition = functionKey.getVisibleCondition();
      if (!Cnv.isBlank(condition)) {
        visible = Cnv.getAttrState(i_Exp, condition, p_Indicators);
        }
      else {
        visible = true;
        }

      if (!visible) {
        // Mark the key as disabled in the index keys attribute
        p_Buffer.setCharAt(indexKeys+functionKey.getKeyNumber(),'0');
        }
      else {
        // Function key
        p_Buffer.append(CstTags.TAG_FUNCTIONKEY_START);
        XmlUtil.setAttribute(p_Buffer, "val", functionKey.getFKey());
        condition = functionKey.getReverseCondition();
        if(condition != null) {
          style = Cnv.getAttrState(i_Exp, condition, p_Indicators);
          if (style && !"".equals(condition)) {
            XmlUtil.setAttribute(p_Buffer, "style", "REV");
            }
          }
        p_Buffer.append(">");
        XmlUtil.writeText(p_Buffer, functionKey.getCaption());
        p_Buffer.append(CstTags.TAG_FUNCTIONKEY_END);
        }
      }
    p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_END);
    }

  /**
   * Handles the panel's list unless it has none or it is a JGantt list, which handleCharts draws
   * instead.
   */
  private void handleList(ISessionInstance p_Session, RecordFormat p_Record, IViewPanel p_Panel, StringBuffer p_Buffer, Map p_DocArchive) {
    IList list = p_Panel.getList();

    if(list == null || list.isEnableJGantt()) {
      return;
      }
    // The list geometry is recorded before the view lookup, so elements below the list are shifted
    // even when no view is found and nothing is written.
    i_HasList = true;
    i_ListTop = list.getTop();
    i_ListHeight = list.getHeight();
    IProtocolEngine engine = p_Session.getProtocolEngine();
    String indicators = engine.getIndicators();    
    IListContainer listContainer = engine.getListContainer();
    IListView listView = listContainer.getListView();
    // With no active view on the container, one is chosen from the indicators and stored on the
    // container for later requests.
    if(listView == null) {
      listView = ListUtils.getActiveListView(list, indicators, i_Exp);
      if(listView == null) {
        return;
        }
      listContainer.setActiveListView(listView);
      }
    createList(p_Session, p_Panel, listContainer, list, listView, p_Record, i_Exp, indicators, p_Buffer, p_DocArchive);
    }

  /**
   * Find what field that has the coordinates we are looking for and set focus on that
   * field if found. If not, set the closest field as focusfield. 
   */
  private void findFocusField(String p_Name, IViewElement p_Element) {
    int positionX = 0;
    int positionY = 0;

    // Elements without a browse position (0,0) are never candidates.
    positionX = p_Element.getBrowsePositionLeft();
    positionY = p_Element.getBrowsePositionTop();

    //do nothing if empty
    if(positionX == 0 && positionY == 0) {
      }  
    else if(positionX == i_FocusX && positionY == i_FocusY) {
      //this is the field we are looking for
      i_FocusField = p_Name;
      i_FocusValid = true;
      if(logger.isDebugEnabled()) {
        logger.debug(new StringBuffer("XmlGenerator.findFocusField: Found field ").append(p_Name).toString());
        }
      }
    else {
      int dx = 0;
      int dy = 0;
      int distance = 0;
      dx = i_FocusX - positionX;
      dy = i_FocusY - positionY;

      // Each row counts as 85 columns. For target (10,5), a field at (12,4) scores 2+85=87, and
      // one at (40,5) scores 30, so a field on the same row wins. On equal scores the earlier
      // element stays.
      distance = Math.abs(dx) + Math.abs(dy) * 85; //make vertical distance more important
      if(distance < i_FocusDistance) {
        i_FocusDistance = distance;
        i_FocusFieldNear = p_Name;
        if(logger.isDebugEnabled()) {
          logger.debug(new StringBuffer("XmlGenerator.findFocusField: Found near field ").append(p_Name).toString());
          }
        }
      }
    }

  /**
   * Writes the silent logon result: session id, result code, language and an optional message. A
   * null session leaves the id and language elements empty.
   */
  public String generateSilentLogonResult(ISession p_Session, int p_RC, String p_Message) {
    StringBuffer buffer = new StringBuffer(1000);
    buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
    buffer.append(CstTags.TAG_ROOT_START);
    XmlUtil.setAttribute(buffer, "mcv", "1.0");
    buffer.append(">");
      
    buffer.append(CstTags.TAG_SESSIONDATA_START_CLOSED);
    // Put the session ID
    buffer.append(CstTags.TAG_SID_START_CLOSED);
    if(p_Session != null) {
      buffer.append(p_Session.getSessionID());
      }  
    buffer.append(CstTags.TAG_SID_END);

    // Set the result code
    buffer.append(CstTags.TAG_RESULT_START_CLOSED);
    buffer.append(p_RC);
    buffer.append(CstTags.TAG_RESULT_END);
           
    buffer.append(CstTags.TAG_LANGUAGE_START_CLOSED);
    if(p_Session != null) {
      buffer.append(p_Session.getLanguage());
      }
    buffer.append(CstTags.TAG_LANGUAGE_END);  

    if(p_Message != null) {
      XmlUtil.setTextTag(buffer, "Msg", p_Message);
      }
    buffer.append(CstTags.TAG_SESSIONDATA_END);
    buffer.append(CstTags.TAG_ROOT_END);
    return buffer.toString();
    }

  /**
   * Writes a bare result document with the code and an optional message, without session data or
   * control data.
   */
  public String generateContainerResult(int p_Rc, String p_Message) {
    StringBuffer buffer = new StringBuffer(1000);
    buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
    buffer.append(CstTags.TAG_ROOT_START);
    XmlUtil.setAttribute(buffer, "mcv", "1.0");
    buffer.append(">");

    buffer.append(CstTags.TAG_RESULT_START_CLOSED);
    buffer.append(p_Rc);
    buffer.append(CstTags.TAG_RESULT_END);
    if(p_Message != null) {
      XmlUtil.setTextTag(buffer, "Msg", p_Message);
      }
    buffer.append(CstTags.TAG_ROOT_END);
    return buffer.toString();
    }

  /**
   * Returns the first active format with the given name, or null when none is active. It needs
   * i_ActiveFormats, which only generate and the list clipboard export set.
   */
  private RecordFormat getFormat(String p_Name) {
    List recList = null;
    RecordFormat rec = null;
    for(int i=0; i<i_ActiveFormats.size(); ++i) {
      recList = (List)i_ActiveFormats.get(i);
      rec = (RecordFormat)recList.get(0);
      if(rec.getFormatName().equals(p_Name))
        return rec;
      }
    return null;
    }

  private boolean verifyFocusField(String p_Fieldname, List p_ActiveFormats, IListContainer p_ListContainer, IProtocolEngine p_Engine) {
    List recList = null;
    RecordFormat rec = null;
    // Any exception while checking the panels is swallowed, and the list and "next" checks still
    // run.
    try {
      for(int i = 0; i < p_ActiveFormats.size(); ++i) {
        recList = (List)p_ActiveFormats.get(i);
        rec = (RecordFormat)recList.get(0);
        if(rec.getPanel().exist(p_Fieldname)) {
          return true;
          }
        }
      }
    catch (Exception e) {
     // Return false and let XmlGenerator handle the situation
      }
    // A field of the list panel, or "ListFocusByCoordinate", switches the engine to column-by-name
    // focus on that field. createList then builds the cell name from it.
    if(p_ListContainer != null && (p_ListContainer.getPanel().exist(p_Fieldname) || p_Fieldname.equals("ListFocusByCoordinate"))) {
      i_FocusList = true; 
      p_Engine.setColByName(true);
      p_Engine.setFocusField(p_Fieldname);
      return true;
      }
    else if("next".equalsIgnoreCase(p_Fieldname)) {
      // "next" in any case settles the focus right away.
      i_FocusField = "next";
      i_FocusValid = true;
      return true;
      }
    return false;
    }

  /**
   * Save the lowest value and name for the tabIndex 
   */
  private void setMinTabIndex(int p_Index, String p_Fieldname) {  
    // Strictly lower wins, so when two elements share an index the first one written keeps it.
    if(p_Index < i_MinTabIndex) {
      i_MinTabIndex = p_Index;
      i_MinTabIndexName = p_Fieldname;
      }
    }

  /**
   * Appends the ids in order and keeps duplicates. The list is created on the first call even when
   * nothing is added.
   */
  private void setMNEAIObjName(List p_MNEAIObjName) {
    if(i_MNEAIObjName == null) {
       i_MNEAIObjName = new ArrayList();
      }
    if(p_MNEAIObjName != null && p_MNEAIObjName.size() > 0) {
      for(int Index = 0; Index < p_MNEAIObjName.size(); Index++) {
        i_MNEAIObjName.add((String)p_MNEAIObjName.get(Index));
        }
      }
    }
  
  private List getMNEAIObjName() {
    return i_MNEAIObjName;
    }

  /**
   * Writes the list contents of every visible view panel for the clipboard: headers and the
   * selected rows inside a CTC element, with no control data.
   */
  public String generateXmlToClipboard(ISessionInstance p_SessionInstance, List p_ActiveFormats, Map p_ViewPanels) {
    ISession session = null;   
    IProtocolEngine engine = null;

    boolean dynamicList = false;
    boolean useRowType = false;

    IViewPanel viewPanel = null;
    RecordFormat rec = null;
    String rowTypeField = null;
    IListColumn[] listColumns = null;
    List recList = null;     
    session = p_SessionInstance.getParent();    
    i_ActiveFormats = p_ActiveFormats;
    i_ActiveFields = p_SessionInstance.getActiveFields();
    i_ViewPanels = p_ViewPanels;
    engine = p_SessionInstance.getProtocolEngine();

    StringBuffer buffer = new StringBuffer(10000);

    buffer.append(CstTags.TAG_ROOT_START_CLOSED);
    buffer.append(CstTags.TAG_CTC_START_CLOSED);
 
    // dynamicList, useRowType and rowTypeField are not reset between panels, so a value set by one
    // panel's list stays for the next.
    for(int i = 0; i < p_ActiveFormats.size(); ++i) {
      recList = (List)p_ActiveFormats.get(i);
      rec = (RecordFormat)recList.get(0);
      viewPanel = (IViewPanel)p_ViewPanels.get(rec.getFormatName());
      // Panels whose list has no resolvable view are skipped, and nothing is written for them.
      if(viewPanel != null && viewPanel.hasVisibleElements()) {
        i_CurrentViewPanel = viewPanel;

        IList list = viewPanel.getList();
        if(list != null) {
          String indicators = engine.getIndicators();
          IListContainer listContainer = engine.getListContainer();
          IListView listView = listContainer.getListView();

          if(listView == null) {
            listView = ListUtils.getActiveListView(list, indicators, i_Exp);
            if(listView == null) {
              continue;
              }
            listContainer.setActiveListView(listView);
            }

          useRowType = ListUtils.isRowType(list, listView);
          if(useRowType) {
            rowTypeField = list.getRowTypeField();
            }

          if (listContainer.getListView() != null) {
            dynamicList = true;
            listColumns = listContainer.getListView().getListColumns();
            }
          else {
            listColumns = listView.getListColumns();
            }

          // The format's own record serves as the control record for dynamic header names and
          // captions.
          createListHeaders(buffer, p_SessionInstance, viewPanel, listView, listColumns, rec, indicators, useRowType, dynamicList);      
          createListRows(buffer, p_SessionInstance, listContainer, listView, useRowType, rowTypeField, list.getProtectedCondition(), dynamicList, true, viewPanel);
          }
        }
      }

    buffer.append(CstTags.TAG_CTC_END);
    buffer.append(CstTags.TAG_ROOT_END);

    if(session.checkUserSetting(16) && Context.isDevEnv())  {
      String fileName = null;
      fileName = new StringBuffer(String.valueOf(Context.getLogOutputPath())).append(CstSys.FS).append("ClipBoard.xml").toString();
      Fnc.saveTextFile(fileName, buffer.toString());
      }
    return buffer.toString();
  }
      
  /**
   * Writes the browse list for the clipboard through XmlDialog. Without a browse on the engine it
   * returns an empty string.
   */
  public String generateXmlToClipboardInBrowse(ISessionInstance p_SessionInstance) {
    ISession session = null;   
  
    session = p_SessionInstance.getParent();
    IBrowse browse = p_SessionInstance.getProtocolEngine().getBrowse();  

    StringBuffer buffer = new StringBuffer(10000);  
    if(browse != null) {
      buffer.append(CstTags.TAG_ROOT_START_CLOSED);
      buffer.append(CstTags.TAG_CTC_START_CLOSED);
  
      XmlDialog.createBrowseListHeaders(buffer, browse, true);  
      XmlDialog.createBrowseListRows(buffer, browse, true);
  
      buffer.append(CstTags.TAG_CTC_END);
      buffer.append(CstTags.TAG_ROOT_END);
  
      if(session.checkUserSetting(16) && Context.isDevEnv())  {
        String fileName = null;
        fileName = new StringBuffer(String.valueOf(Context.getLogOutputPath())).append(CstSys.FS).append("ClipBoardBrowse").append(".xml").toString();
        Fnc.saveTextFile(fileName, buffer.toString());
        }
      }  
    return buffer.toString();
    }
   
    /**
     * Prints a document head, a silent logon result and two container results to standard output.
     */
    public static void main(String[] p_Args) {
      StringBuffer buffer = new StringBuffer();
        XmlGenerator generator = new XmlGenerator();

      System.out.println("Long max: " + Long.MAX_VALUE);

      System.out.println("Integer max: " + Integer.MAX_VALUE); 
      XmlUtil.createDocumentHead(buffer);
      System.out.println(buffer.toString());
      System.out.println();
      System.out.println(generator.generateSilentLogonResult(null, 0, "A message"));
      System.out.println();
      System.out.println(generator.generateContainerResult(0, "A message"));
      System.out.println();
      System.out.println(generator.generateContainerResult(0, null));
      System.out.println();
      }
  }
