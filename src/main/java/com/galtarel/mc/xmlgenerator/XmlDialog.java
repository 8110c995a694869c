/*
 * Turns dialog, confirm, text-block and browse objects into XML fragments appended to a
 * caller-supplied StringBuffer, which the client uses to lay out captions, entry fields, buttons,
 * lists, function keys and windows. Each public method reads its dialog object and looks up
 * translated labels through the language header (from the session or passed in). It then writes
 * elements in a fixed order with the XmlUtil helpers and CstTags constants, using line/column
 * positions and tab indexes that are either fixed numbers or running counters. Most methods then
 * store the names of the first and last tab stop, and often the focused control, back on the
 * dialog object, so those names must match elements actually written. createBrowse delegates
 * column headers and rows to createBrowseListHeaders and createBrowseListRows.
 */
package com.galtarel.mc.xmlgenerator;

import com.galtarel.mc.dlg.browse.IBrowse;
import com.galtarel.mc.dlg.browse.IBrowseProperties;
import com.galtarel.mc.dlg.browse.IBrowseSelection;
import com.galtarel.mc.dlg.confirm.IConfirm;
import com.galtarel.mc.dlg.generic.IGenericDialog;
import com.galtarel.mc.dlg.text.IText;
import com.galtarel.mc.language.IMvxLangHeader;
import com.galtarel.mc.session.ISession;
import com.galtarel.mc.util.Cnv;
import com.galtarel.mc.util.Context;
import com.galtarel.mc.util.CstXMLNames;
import com.galtarel.mc.util.IndicatorExpression;
import com.galtarel.mc.util.McException;

import java.util.List;

/**
 * Only static methods and constants are shown; nothing is kept between calls, and all output goes
 * into the buffer each caller passes in, so elements appear in the XML in exactly the order the
 * calls are made.
 */
final public class XmlDialog{
  /**
   * Names given to buttons in the XML; the same strings are stored as min/max tab or focus names
   * on the dialog objects, so renaming one here changes both the element and the tab bookkeeping
   * that refers to it.
   */
  public static final String NAME_CANCEL_BUTTON  = "dbtncnl";
  public static final String NAME_REFRESH_BUTTON = "dbtnrfr";
  public static final String NAME_PREVIOUS_BUTTON = "dbtnprv";
  public static final String NAME_FINISH_BUTTON = "dbtnfns";
  public static final String NAME_ENTER_BUTTON = "dbtnent";
  public static final String NAME_OK_BUTTON = "dbtnok";
  public static final String NAME_YES_BUTTON = "dbtnyes";
  public static final String NAME_NO_BUTTON = "dbtnno";
  public static final String NAME_EXIT_BUTTON = "dbtnexit";
  public static final String NAME_BUTTON_1 = "dbtn1";
  public static final String NAME_BUTTON_2 = "dbtn2";
  public static final String NAME_F6_BUTTON = "dbtnf6";

  /**
  * Fill the string buffer to be sent back to the client with data
  * retrieved from the generic dialog and transform the information
  * to xml tag:s.
  * The xml tag:s will be used by the client to build the actual
  * screen.
  *
  * @param p_Buffer the buffer to save the xml-string in
  * @param p_Session the current session
  * @param p_Generic the generic dialog from which the data
  *                  shall be extracted and inserted into the string buffer.
  */

  public static void createGenericDialog(final StringBuffer p_Buffer,ISession p_Session, IGenericDialog p_Generic){
      // The three names start as null and stay null when the dialog type is neither 0 nor 1, or
      // when a message dialog has a button type outside 0 to 3; the nulls are still stored on the
      // dialog at the end.
      String 	minTab=null,
                maxTab=null,
                focus=null;
      int    	i_longestField=0, i_buttonType=0, i_tabIndex=0;
      final int COL_POS_CAPTION=20, LIN_POS_CAPTION_START=5, COL_POS_FIELD=COL_POS_CAPTION+20;
      // LIN_POS_CAPTION moves down one line per used field row; LIN_POS_BUTTON moves down 2 for
      // each extra button in the field dialog; COL_POS_BUTTON is set separately in each branch.
      int   	LIN_POS_CAPTION=LIN_POS_CAPTION_START, COL_POS_BUTTON=0, LIN_POS_BUTTON=LIN_POS_CAPTION_START;
      String    firstBtn=null;
      IMvxLangHeader   cst=Context.getCst(p_Session.getLanguage());
      // Button labels are looked up once in the session language and reused by both branches.
      final String  okTxt  =cst.getAt("XO_0041"), cancelTxt=cst.getAt("XO_0038"), refreshTxt=cst.getAt("XO_0033"),
                    yesTxt =cst.getAt("X__0038"), noTxt    =cst.getAt("X__0037"),
                    exitTxt=cst.getAt("XO_0023");

      //Start of panels
      p_Buffer.append(CstTags.TAG_PANELS_START_CLOSED);

      // Start of first panel
      p_Buffer.append(CstTags.TAG_PANEL_START_CLOSED);

      //Start of objects
      p_Buffer.append(CstTags.TAG_OBJECTS_START_CLOSED);

      // Type 0 is a message box: buttons are laid out in a row starting at COL_POS_CAPTION and
      // stepping 10 per button, with the header above and the message below.
      if(p_Generic.getDlgType()==0){
          //if a simple message dialog, view it to the client
          COL_POS_BUTTON=COL_POS_CAPTION; //start of the button caption
          // Button type 0 gives OK, 1 OK/Cancel, 2 Yes/No, 3 Yes/No/Cancel; any other value writes
          // no buttons and leaves all tab names null.
          i_buttonType=p_Generic.getButtonType(); //get buttontype, OK, OK/Cancel etc
          if(i_buttonType==0){
              // Both the position and the tab value come from the same pair (COL_POS_CAPTION,
              // COL_POS_BUTTON), so each button's tab order follows its place in the row.
              XmlUtil.createButton(p_Buffer,NAME_OK_BUTTON,"KEY","ENTER",true,XmlUtil.calcTabPos(COL_POS_CAPTION,COL_POS_BUTTON),null,null);
              XmlUtil.createPosition(p_Buffer,COL_POS_CAPTION,COL_POS_BUTTON,8,0);
              XmlUtil.writeTextSkipAmp(p_Buffer,okTxt);
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              minTab=maxTab=focus=NAME_OK_BUTTON; //set all settings to ok button
          }
           else if(i_buttonType==1){
              XmlUtil.createButton(p_Buffer,NAME_OK_BUTTON,"KEY","ENTER",true,XmlUtil.calcTabPos(COL_POS_CAPTION,COL_POS_BUTTON),null,null); //create ok-button
              XmlUtil.createPosition(p_Buffer,COL_POS_CAPTION,COL_POS_BUTTON,8,0); //set position
              XmlUtil.writeTextSkipAmp(p_Buffer,okTxt);
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              // The 8 passed as width plus 2 spare gives the step of 10; with OK at 20 the Cancel
              // button lands at 30.
              COL_POS_BUTTON+=10;  //and add 10 chars for next button
              XmlUtil.createButton(p_Buffer,NAME_CANCEL_BUTTON,"KEY","F12",true,XmlUtil.calcTabPos(COL_POS_CAPTION,COL_POS_BUTTON),null,null); //create cancel-button
              XmlUtil.createPosition(p_Buffer,COL_POS_CAPTION,COL_POS_BUTTON,8,0);
              XmlUtil.writeTextSkipAmp(p_Buffer,cancelTxt);
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              minTab=NAME_OK_BUTTON;  //set mintab to ok, maxtab to cancel
              maxTab=NAME_CANCEL_BUTTON;
              focus=NAME_OK_BUTTON;
          }
          else if(i_buttonType==2){
              // Yes and No send the keys YES and NO rather than ENTER and F12, so the host sees
              // which answer was chosen.
              XmlUtil.createButton(p_Buffer,NAME_YES_BUTTON,"KEY","YES",true,XmlUtil.calcTabPos(COL_POS_CAPTION,COL_POS_BUTTON),null,null); //create yes-button
              XmlUtil.createPosition(p_Buffer,COL_POS_CAPTION,COL_POS_BUTTON,8,0);
              XmlUtil.writeTextSkipAmp(p_Buffer, yesTxt);
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              COL_POS_BUTTON+=10;  //add 10 char for next button
              XmlUtil.createButton(p_Buffer,NAME_NO_BUTTON,"KEY","NO",true,XmlUtil.calcTabPos(COL_POS_CAPTION,COL_POS_BUTTON),null,null); //create no-button
              XmlUtil.createPosition(p_Buffer,COL_POS_CAPTION,COL_POS_BUTTON,8,0);
              XmlUtil.writeTextSkipAmp(p_Buffer,noTxt);
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              minTab=NAME_YES_BUTTON; //set mintab to yes, maxtab to no
              maxTab=NAME_NO_BUTTON;
              focus=NAME_YES_BUTTON;
          }
          else if(i_buttonType==3){
              // Three buttons at 20, 30 and 40; Cancel is last, so it becomes the maximum tab
              // while Yes keeps focus.
              XmlUtil.createButton(p_Buffer,NAME_YES_BUTTON,"KEY","YES",true,XmlUtil.calcTabPos(COL_POS_CAPTION,COL_POS_BUTTON),null,null); //create yes-button
              XmlUtil.createPosition(p_Buffer,COL_POS_CAPTION,COL_POS_BUTTON,8,0);
              XmlUtil.writeTextSkipAmp(p_Buffer, yesTxt);
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              COL_POS_BUTTON+=10;  //add 10 char for next button
              XmlUtil.createButton(p_Buffer,NAME_NO_BUTTON,"KEY","NO",true,XmlUtil.calcTabPos(COL_POS_CAPTION,COL_POS_BUTTON),null,null); //create no-button
              XmlUtil.createPosition(p_Buffer,COL_POS_CAPTION,COL_POS_BUTTON,8,0);
              XmlUtil.writeTextSkipAmp(p_Buffer,noTxt);
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              COL_POS_BUTTON+=10;  //add 10 char for next button
              XmlUtil.createButton(p_Buffer,NAME_CANCEL_BUTTON,"KEY","F12",true,XmlUtil.calcTabPos(COL_POS_CAPTION,COL_POS_BUTTON),null,null); //create cancel-button
              XmlUtil.createPosition(p_Buffer,COL_POS_CAPTION,COL_POS_BUTTON,8,0);
              XmlUtil.writeTextSkipAmp(p_Buffer,cancelTxt);
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              minTab=NAME_YES_BUTTON; //set mintab to yes, maxtab to cancel
              maxTab=NAME_CANCEL_BUTTON;
              focus=NAME_YES_BUTTON;
          }

          // The header width is (COL_POS_BUTTON+30)-COL_POS_CAPTION, so it spans to 30 past the
          // last button: 30 for button type 0, 40 for types 1 and 2, 50 for type 3. It sits one
          // line above the start line, and the header value is treated as a language code.
          if(p_Generic.isHeaderVisible()){
                XmlUtil.createEntryFieldStart(p_Buffer,"HEADER","WD"); //create entryfield header
                XmlUtil.createPosition(p_Buffer,LIN_POS_CAPTION_START-1,COL_POS_CAPTION,(COL_POS_BUTTON+30)-COL_POS_CAPTION,1);
                XmlUtil.writeText(p_Buffer,cst.getAt(p_Generic.getHeaderValue()));
              	p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
          }
          if(p_Generic.isMessageVisible()){
                XmlUtil.createEntryFieldStart(p_Buffer,"MESSAGE","WD"); //create entryfield message
                if(LIN_POS_CAPTION>LIN_POS_BUTTON)
                	XmlUtil.createPosition(p_Buffer,LIN_POS_CAPTION+2,COL_POS_CAPTION,(COL_POS_BUTTON+30)-COL_POS_CAPTION,1);  //place below the captions, width through button pos
                else
                	XmlUtil.createPosition(p_Buffer,LIN_POS_BUTTON+2,COL_POS_CAPTION,(COL_POS_BUTTON+30)-COL_POS_CAPTION,1); //place below the buttons, width through button pos
                XmlUtil.writeText(p_Buffer,p_Generic.getMessageValue());
	            p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
          }
      }
      else if(p_Generic.getDlgType()==1){
          // lineExist marks that the current row has a caption or field; lineExisted remembers
          // that the previous row did, so at most one blank line is kept between rows with
          // content.
          boolean lineExist=false, lineExisted=false;
          i_tabIndex=10;  //start tabindex at 10
          // Rows are numbered 1 to 15 when read from the dialog; getFieldCaption must not return
          // null, since equals is called on its result.
          for(int i_loop=1;i_loop<=15;i_loop++){    //at most 15 rows
            lineExist=false;
	          // A non-empty caption is drawn at the current line in column 20, 20 wide, either
	          // translated as a language code or written as is.
	          if(!p_Generic.getFieldCaption(i_loop).equals("")){    //if field have caption
	            	p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
	            	XmlUtil.createPosition(p_Buffer,LIN_POS_CAPTION,COL_POS_CAPTION,20,1);
          	        if(p_Generic.isCaptionLngCode(i_loop))
          	        	XmlUtil.writeText(p_Buffer,cst.getAt(p_Generic.getFieldCaption(i_loop))); //if caption supposed to be a language code
          	        else
          	        	XmlUtil.writeText(p_Buffer, p_Generic.getFieldCaption(i_loop)); //else just render it
	                p_Buffer.append(CstTags.TAG_CAPTION_END);
	                lineExist=true;
	          }
              // The attribute decides whether a field is drawn, the type decides its constraints,
              // and the length decides its width and whether it is drawn at all.
              int i_fieldLength = p_Generic.getFieldLength(i_loop),
              	  i_fieldType=p_Generic.getFieldType(i_loop),
              	  i_fieldAttr=p_Generic.getFieldAttr(i_loop);
              if(i_fieldAttr!=0){ //attribute 0 renders no field
                  lineExist=true;
	              // A field of length 0 or less writes no element, but a non-zero attribute still
	              // counts the row as used, so the line advances.
	              if(i_fieldLength>0){
	                  // Attribute 1 is display only (WD) and gets no tab index, so it is never a
	                  // tab stop or focus target.
	                  if(i_fieldAttr==1) //display only, use attrib WD and no tabindex
	                	  XmlUtil.createEntryFieldStart(p_Buffer,new StringBuffer("FIELD").append(i_loop).toString(),"WD"); //use entryfieldstart without tab.
	                  else if(i_fieldAttr==2){   //if attrib of field is editable
	                	  // Only the first editable field sets focus and minimum tab, because
	                	  // later ones find focus already non-null.
	                	  if(focus==null){
	                		  focus=new StringBuffer("FIELD").append(i_loop).toString(); //set first focus to first editable field
	                		  minTab=focus;	//and mintab to same
	                	  }
	                	  // The post-increment hands out tab indexes in row order, shared with
	                	  // prompt buttons: a field at 10, its prompt button at 11, the next
	                	  // editable field at 12.
	                	  XmlUtil.createEntryFieldStart(p_Buffer,new StringBuffer("FIELD").append(i_loop).toString(),"WE",i_tabIndex++);
	                  }
	                  // Type 0 is plain text, type 1 adds the UC uppercase flag, type 2 is
	                  // DECIMAL; any other type writes no constraints.
	                  if(i_fieldType==0)
	                	  XmlUtil.createConstraints(p_Buffer,null,i_fieldLength,-1,null);  //if fieldtype alpha set constraints
	                  else if(i_fieldType==1)
	                      XmlUtil.createConstraints(p_Buffer,null,i_fieldLength,-1,"UC");   //if fieldtype alpha + uppercase set these
                      else if(i_fieldType==2)
                          XmlUtil.createConstraints(p_Buffer,"DECIMAL",i_fieldLength,-1,null);  //if fieldtype numeric set these
                      XmlUtil.createPosition(p_Buffer,LIN_POS_CAPTION,COL_POS_FIELD,i_fieldLength,1);  //set position
                      XmlUtil.writeText(p_Buffer,p_Generic.getFieldValue(i_loop)); //get field value
                      p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
                      // The widest drawn field later fixes the button column, so buttons never
                      // overlap a field.
                      if(i_fieldLength>i_longestField) //set longest field to this one if so!
                    	  i_longestField=i_fieldLength;
                      // The prompt button goes one column right of the field's end; for a 10-wide
                      // field at column 40 that is column 51. Each prompt button moves the maximum
                      // tab to itself, and the first one is remembered as a fallback focus target.
                      if(p_Generic.isPromptAllowed(i_loop)){
                          XmlUtil.createBrowseButton(p_Buffer,"KEY",new StringBuffer("PROMPTBUTTON").append(i_loop).toString(),true,Integer.toString(i_tabIndex++)); //if browse button exist, create the startpart of it
                          XmlUtil.createPosition(p_Buffer,LIN_POS_CAPTION,COL_POS_FIELD+i_fieldLength+1,2,0); //place browsebutton right of the field
                          XmlUtil.writeText(p_Buffer,"..."); //label
                          p_Buffer.append(CstTags.TAG_BROWSEBUTTON_END);  //and end browsebutton
                          maxTab=new StringBuffer("PROMPTBUTTON").append(i_loop).toString();
                          if(firstBtn==null)
                          	firstBtn=new StringBuffer("PROMPTBUTTON").append(i_loop).toString();
                      }
	              }
              }
              // Trace: a used row advances the line and sets lineExisted; a following empty row
              // still advances once and clears lineExisted; further empty rows advance nothing
              // until content returns.
              if(lineExist || lineExisted){  //if there was any info on this line or the last one, increase LIN_POS_CAPTION, should not be 2 lines with no info
	              LIN_POS_CAPTION++;
	              if(lineExist)
	              	lineExisted=true;
	              if(!lineExist && lineExisted)
	              	lineExisted=false;  //if there was a space, set this to false, should only be 1 empty line before a line with info!
              }
          }
          // Buttons restart at tab 100, so they follow every field; 15 rows with a field and a
          // prompt button use at most indexes 10 to 39.
          i_tabIndex=100;  //set start at 100 for the buttons
          // With a longest field of 10 the buttons stand at column 40+10+5 = 55.
          COL_POS_BUTTON=COL_POS_FIELD+i_longestField+5;  //set buttonpos to fieldpos and its longest field and add 5
          // OK sits on the start line; each later visible button moves LIN_POS_BUTTON down 2
          // first, so where a button lands depends on which earlier buttons are shown.
          if(p_Generic.isOkVisible()){
              XmlUtil.createButton(p_Buffer,NAME_OK_BUTTON,"KEY","ENTER",true,Integer.toString(i_tabIndex++),null,null); //create ok button
              XmlUtil.createPosition(p_Buffer,LIN_POS_BUTTON,COL_POS_BUTTON,8,0);
              XmlUtil.writeTextSkipAmp(p_Buffer,okTxt);
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              maxTab=NAME_OK_BUTTON;
              if(firstBtn==null)
              	firstBtn=NAME_OK_BUTTON;
          }

          // Cancel, and each button after it, overwrites maxTab, so the maximum tab ends up on
          // whichever visible button comes last in this sequence.
          if(p_Generic.isCancelVisible()){
              LIN_POS_BUTTON+=2;
              XmlUtil.createButton(p_Buffer,NAME_CANCEL_BUTTON,"KEY","F12",true,Integer.toString(i_tabIndex++),null,null); //create cancel button
              XmlUtil.createPosition(p_Buffer,LIN_POS_BUTTON,COL_POS_BUTTON,8,0);
              XmlUtil.writeTextSkipAmp(p_Buffer,cancelTxt);
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              maxTab=NAME_CANCEL_BUTTON;
              if(firstBtn==null)
              	firstBtn=NAME_CANCEL_BUTTON;
          }

          if(p_Generic.isExitVisible()){
              LIN_POS_BUTTON+=2;
              XmlUtil.createButton(p_Buffer,NAME_EXIT_BUTTON,"KEY","F03",true,Integer.toString(i_tabIndex++),null,null); //create exit button
              XmlUtil.createPosition(p_Buffer,LIN_POS_BUTTON,COL_POS_BUTTON,8,0);
              XmlUtil.writeTextSkipAmp(p_Buffer,exitTxt);
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              maxTab=NAME_EXIT_BUTTON;
              if(firstBtn==null)
              	firstBtn=NAME_EXIT_BUTTON;
          }
          // Button 1's caption is translated only when flagged as a language code; otherwise the
          // text is written as given.
          if(p_Generic.isButton1Visible()){
              LIN_POS_BUTTON+=2;
              XmlUtil.createButton(p_Buffer,NAME_BUTTON_1,"KEY","BUTTON1",true,Integer.toString(i_tabIndex++),null,null); //create button 1
              XmlUtil.createPosition(p_Buffer,LIN_POS_BUTTON,COL_POS_BUTTON,8,0);
              if(p_Generic.isButton1LngCode())
              	XmlUtil.writeText(p_Buffer,cst.getAt(p_Generic.getButton1Caption()));
              else
              	XmlUtil.writeText(p_Buffer,p_Generic.getButton1Caption());
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              maxTab=NAME_BUTTON_1;
              if(firstBtn==null)
              	firstBtn=NAME_BUTTON_1;
          }
          // Button 2 follows the same rules as button 1, with its own caption and language-code
          // flag.
          if(p_Generic.isButton2Visible()){
              LIN_POS_BUTTON+=2;
              XmlUtil.createButton(p_Buffer,NAME_BUTTON_2,"KEY","BUTTON2",true,Integer.toString(i_tabIndex++),null,null); //create button 2
              XmlUtil.createPosition(p_Buffer,LIN_POS_BUTTON,COL_POS_BUTTON,8,0);
              if(p_Generic.isButton2LngCode())
              	XmlUtil.writeText(p_Buffer,cst.getAt(p_Generic.getButton2Caption()));
              else
              	XmlUtil.writeText(p_Buffer,p_Generic.getButton2Caption());
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              maxTab=NAME_BUTTON_2;
              if(firstBtn==null)
              	firstBtn=NAME_BUTTON_2;
          }

          // Refresh is the last possible button, so when visible it is always the maximum tab
          // stop.
          if(p_Generic.isRefreshVisible()){
              LIN_POS_BUTTON+=2;
              XmlUtil.createButton(p_Buffer,NAME_REFRESH_BUTTON,"KEY","F05",true,Integer.toString(i_tabIndex++),null,null); //create refresh button
              XmlUtil.createPosition(p_Buffer,LIN_POS_BUTTON,COL_POS_BUTTON,8,0);
              XmlUtil.writeTextSkipAmp(p_Buffer,refreshTxt);
              p_Buffer.append(CstTags.TAG_BUTTON_END);
              maxTab=NAME_REFRESH_BUTTON;
              if(firstBtn==null)
              	firstBtn=NAME_REFRESH_BUTTON;
          }
          int i_height=0;
          if(LIN_POS_CAPTION>LIN_POS_BUTTON)
          	i_height=(LIN_POS_CAPTION+5)-LIN_POS_CAPTION_START;
          else
          	i_height=(LIN_POS_BUTTON+5)-LIN_POS_CAPTION_START;
          // The window frame starts one line above and two columns left of the captions; its width
          // reaches 12 past the button column, e.g. (55+12)-20 = 47.
          XmlUtil.createWindow(p_Buffer,cst.getAt(p_Generic.getHeaderValue()),p_Generic.getMessageValue(),LIN_POS_CAPTION_START-1,COL_POS_CAPTION-2,(COL_POS_BUTTON+12)-COL_POS_CAPTION,i_height);
          // Without an editable field, focus and minimum tab fall back to the first prompt button
          // or first visible button; if nothing was drawn, both stay null.
          if(focus==null){
          	focus=firstBtn;
          	minTab=firstBtn;
          }
      }
      p_Buffer.append(CstTags.TAG_OBJECTS_END);
      p_Buffer.append(CstTags.TAG_PANEL_END);
      p_Buffer.append(CstTags.TAG_PANELS_END);
      // Tab range and focus are stored on the dialog object after the XML is written, so they name
      // elements already present in the buffer.
      p_Generic.setMinTabIndexName(minTab);
      p_Generic.setMaxTabIndexName(maxTab);
      p_Generic.setFocus(focus);
  }

  /**
  * Fill the string buffer to be sent back to the client with data
  * retrieved from the confirm dialog and transform the information
  * to xml tag:s.
  * The xml tag:s will be used by the client to build the actual
  * screen.
  *
  * @param p_Buffer the buffer to save the xml-string in
  * @param p_Session the current session
  * @param p_Confirm the confirm dialog from which the data
  *                  shall be extracted and inserted into the string buffer.
  */
  public static void createConfirm(final StringBuffer p_Buffer,ISession p_Session, IConfirm p_Confirm){

      final int LIN_POS=12;
      final int COL_POS_START=15;
      int i_colPos=COL_POS_START, height=7;
      final IMvxLangHeader lang=Context.getCst(p_Session.getLanguage());
      String minTab=null, maxTab=null, focus=null;
      // Labels come from the session language; the same codes are used for OK, Cancel, Yes and No
      // as in the generic dialog.
      final String cancelTxt=lang.getAt("XO_0038"), okTxt=lang.getAt("XO_0041"), noTxt=lang.getAt("X__0037"), yesTxt=lang.getAt("X__0038");

      //Start of panels
      p_Buffer.append(CstTags.TAG_PANELS_START_CLOSED);

      // Start of first panel
      p_Buffer.append(CstTags.TAG_PANEL_START_CLOSED);

      //Start of objects
      p_Buffer.append(CstTags.TAG_OBJECTS_START_CLOSED);

      // i_lineCntId counts the caption lines written for a long message and pushes the buttons and
      // window height down by that many lines; i_rev is the start of the next unwritten chunk.
      int i_lineCntId = 0;
      int i_rev = 0;
      String s_line = null;
      if(p_Confirm.getMessageLength()>100){
      	// split the message into lines, breaking after a space, comma or period
      	while(p_Confirm.getMessageLength() - i_rev != 0) {
      		// The candidate end of this chunk is 99 characters past its start.
      		int i_Save = i_rev;
      		i_Save += 99;

      		// When fewer than 99 characters remain, the chunk simply takes the rest and the loop
      		// ends after it.
      		if(i_Save > p_Confirm.getMessageLength())
      			i_Save = p_Confirm.getMessageLength();
      		else {
      			String s_lastChar = null;
      			// Otherwise the end is moved back one character at a time until the character just
      			// before it is a space, comma or period, so that character closes the current
      			// line.
      			while(true) {
                  s_lastChar = p_Confirm.getMessageText().substring(i_Save-1,i_Save);
                  if(s_lastChar.equalsIgnoreCase(" ") || s_lastChar.equalsIgnoreCase(",") || s_lastChar.equalsIgnoreCase("."))
                      break;
      	          i_Save--;
	          }
      		}

            s_line = p_Confirm.getMessageText().substring(i_rev,i_Save);
            i_rev = i_Save;
            p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
            // Each wrapped line gets its own caption row, 100 wide.
            XmlUtil.createPosition(p_Buffer,10+i_lineCntId,15,100,1);
            XmlUtil.writeText(p_Buffer,s_line);
            p_Buffer.append(CstTags.TAG_CAPTION_END);
            i_lineCntId++;
          }
      }
      else{
          p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
          XmlUtil.createPosition(p_Buffer,10,15,100,1);
          XmlUtil.writeText(p_Buffer, p_Confirm.getMessageText());
          p_Buffer.append(CstTags.TAG_CAPTION_END);
      }

      // Type 1 is OK/Cancel with fixed tab indexes 10 and 11, placed 10 columns apart.
      if(p_Confirm.getDlgType()==1){
          XmlUtil.createButton(p_Buffer,NAME_OK_BUTTON,"KEY","ENTER",true,"10",null,null); //create okbutton
          XmlUtil.createPosition(p_Buffer,LIN_POS+i_lineCntId,COL_POS_START,8,0);
          XmlUtil.writeTextSkipAmp(p_Buffer,okTxt);
          p_Buffer.append(CstTags.TAG_BUTTON_END);
          XmlUtil.createButton(p_Buffer,NAME_CANCEL_BUTTON,"KEY","F12",true,"11",null,null); //create cancelbutton
          XmlUtil.createPosition(p_Buffer,LIN_POS+i_lineCntId,COL_POS_START+10,8,0);
          XmlUtil.writeTextSkipAmp(p_Buffer,cancelTxt);
          p_Buffer.append(CstTags.TAG_BUTTON_END);
          minTab=NAME_OK_BUTTON; //set min to ok!
          maxTab=NAME_CANCEL_BUTTON; //set max to cancel
          focus=NAME_OK_BUTTON; //set focus to ok
      }
      else if(p_Confirm.getDlgType()==2){
          // Type 2 adds Yes, No and Cancel at columns 15, 25 and 35; Yes and No send the keys 1
          // and 0 instead of named keys.
          XmlUtil.createButton(p_Buffer,NAME_YES_BUTTON,"KEY","1",true,"10",null,null); //create yesbutton
          XmlUtil.createPosition(p_Buffer,LIN_POS+i_lineCntId,COL_POS_START,8,0);
          XmlUtil.writeTextSkipAmp(p_Buffer, yesTxt);
          p_Buffer.append(CstTags.TAG_BUTTON_END);
          i_colPos+=10;
          XmlUtil.createButton(p_Buffer,NAME_NO_BUTTON,"KEY","0",true,"11",null,null); //create nobutton
          XmlUtil.createPosition(p_Buffer,LIN_POS+i_lineCntId,COL_POS_START+10,8,0);
          XmlUtil.writeTextSkipAmp(p_Buffer,noTxt);
          p_Buffer.append(CstTags.TAG_BUTTON_END);
          i_colPos+=10;
          XmlUtil.createButton(p_Buffer,NAME_CANCEL_BUTTON,"KEY","F12",true,"12",null,null); //create cancelbutton
          XmlUtil.createPosition(p_Buffer,LIN_POS+i_lineCntId,COL_POS_START+20,8,0);
          XmlUtil.writeTextSkipAmp(p_Buffer,cancelTxt);
          p_Buffer.append(CstTags.TAG_BUTTON_END);
          minTab=NAME_YES_BUTTON; //set min to yes!;
          maxTab=NAME_CANCEL_BUTTON;
          focus=NAME_YES_BUTTON;
      }
      else if(p_Confirm.getDlgType()==3){
          // Type 3 places the WWCNF3 entry field (RD, tab 10) where buttons would go and moves OK
          // and Cancel two lines lower, which is why height grows by 2 and the field takes focus.
          XmlUtil.createEntryFieldStart(p_Buffer,"WWCNF3","RD",10); //create userid
          XmlUtil.createPosition(p_Buffer,LIN_POS+i_lineCntId,i_colPos,10,1);
          p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);

          XmlUtil.createButton(p_Buffer,NAME_OK_BUTTON,"KEY","ENTER",true,"11",null,null); //create okbutton
          XmlUtil.createPosition(p_Buffer,LIN_POS+2+i_lineCntId,COL_POS_START,8,0);
          XmlUtil.writeTextSkipAmp(p_Buffer,okTxt);
          p_Buffer.append(CstTags.TAG_BUTTON_END);
          XmlUtil.createButton(p_Buffer,NAME_CANCEL_BUTTON,"KEY","F12",true,"12",null,null); //create cancelbutton
          XmlUtil.createPosition(p_Buffer,LIN_POS+2+i_lineCntId,COL_POS_START+10,8,0);
          XmlUtil.writeTextSkipAmp(p_Buffer,cancelTxt);
          p_Buffer.append(CstTags.TAG_BUTTON_END);
          height+=2;
          minTab="WWCNF3"; //set min to userid field
          maxTab=NAME_CANCEL_BUTTON;
          focus="WWCNF3";
      }
      // The window width follows the message length but is clamped to 30..80: a 20-character
      // message gives 30, a 150-character one gives 80.
      int i_width = p_Confirm.getMessageLength();
      if(i_width > 80) i_width = 80;
      if(i_width < 30) i_width = 30;

      XmlUtil.createWindow(p_Buffer, null, null, LIN_POS-4, COL_POS_START-2, i_width, height+i_lineCntId);
      p_Buffer.append(CstTags.TAG_OBJECTS_END);
      p_Buffer.append(CstTags.TAG_PANEL_END);
      p_Buffer.append(CstTags.TAG_PANELS_END);
      // Tab names and focus stay null for a dialog type other than 1, 2 or 3.
      p_Confirm.setMinTabIndexName(minTab);
      p_Confirm.setMaxTabIndexName(maxTab);
      p_Confirm.setFocus(focus);
  }

  /**
  * Fill the string buffer to be sent back to the client with data
  * retrieved from the text-info and transform the information
  * to xml tag:s.
  * The xml tag:s will be used by the client to build the actual
  * screen.
  * Selection dialog
  *
  * @param p_Buffer the buffer to save the xml-string in
  * @param p_Session the current session
  * @param p_Text the text dialog from which the data
  *               shall be extracted and inserted into the string buffer.
  */

  public static void generateText_B(final StringBuffer p_Buffer,ISession p_Session, IText p_Text){
      // Renders the text-block selection list: function keys, a row of buttons, a paged
      // four-column list with position fields on the first two columns, and a context menu whose
      // items depend on the dialog type.
      String minTab=null, maxTab=null, focus=null;
      IMvxLangHeader lang=Context.getCst(p_Session.getLanguage());
      final String cancel=lang.getAt("XO_0038"), refresh=lang.getAt("XO_0033"), open=lang.getAt("XO_0027"), show=lang.getAt("XO_0030"), crt=lang.getAt("XO_0026");
      final String duplicate=lang.getAt("XO_0028");
      final String delete=lang.getAt("XO_0029");
      final String prev=lang.getAt("XO_0098");
      final String next=lang.getAt("XO_0025");
      final String finish=lang.getAt("XO_0023");
      // Four column headings; i_colSizes below must keep the same count and order.
      String colNames[]={lang.getAt("WTX1115"), lang.getAt("WLN0103"), lang.getAt("WDE0315"), lang.getAt("XO_0146")};
      p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_START);
      // The val flag string is fixed here; only F3, F5 and F12 are listed with labels after it.
      XmlUtil.setAttribute(p_Buffer,"val","001010000001000000000000");
      p_Buffer.append(">");
      XmlUtil.createFunctionKey(p_Buffer,"F3",finish);
      XmlUtil.createFunctionKey(p_Buffer,"F5",refresh);
      XmlUtil.createFunctionKey(p_Buffer,"F12",cancel);
      p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_END);
      XmlUtil.createButton(p_Buffer,null,"KEY","F12",true,XmlUtil.calcTabPos(23,2),null,null);
      XmlUtil.createPosition(p_Buffer,23,2,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,prev);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
      XmlUtil.createButton(p_Buffer,null,"KEY","ENTER",true,XmlUtil.calcTabPos(23,12),null,null);
      XmlUtil.createPosition(p_Buffer,23,12,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,next);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
      XmlUtil.createButton(p_Buffer,null,"KEY","F03",true,XmlUtil.calcTabPos(23,22),null,null);
      XmlUtil.createPosition(p_Buffer,23,22,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,finish);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
      XmlUtil.createButton(p_Buffer,NAME_REFRESH_BUTTON,"KEY","F05",true,XmlUtil.calcTabPos(23,32),null,null);
      XmlUtil.createPosition(p_Buffer,23,32,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,refresh);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
      maxTab=NAME_REFRESH_BUTTON;
      //Start of list
      p_Buffer.append(CstTags.TAG_LIST_START);
      final int FIRST_ROW=5;
      final int FIRST_COL=2;
      XmlUtil.setAttribute(p_Buffer,"name","BROWSE_LIST");
      XmlUtil.setAttribute(p_Buffer, "tab", XmlUtil.calcTabPos(FIRST_ROW,FIRST_COL));

      //Get the number of rows for the listcolumn to be able to set the
      //number of row cells.
      XmlUtil.setAttribute(p_Buffer, "nrOfRows",p_Text.getNoOfRows());
      p_Buffer.append(">");
      p_Buffer.append(CstTags.TAG_HIDE_LINKED_DOCUMENTS);
      XmlUtil.createPosition(p_Buffer, FIRST_ROW,2,80,11);
      p_Buffer.append(CstTags.TAG_LISTVIEW_START);
      XmlUtil.setAttribute(p_Buffer, "name", "TEXTBLOCK_VIEW");
      p_Buffer.append(">");
      int i_nbrOfCols=colNames.length;
      int i_colSizes[]={10,5,40,5};
      p_Buffer.append(CstTags.TAG_LISTCOLUMNS_START_CLOSED);
      // Columns 0 and 1 are flagged with a position field whose input is written inside the column
      // element, before the caption.
      for(int i=0;i<i_nbrOfCols;i++){
        p_Buffer.append(CstTags.TAG_LISTCOLUMN_START);
        XmlUtil.setAttribute(p_Buffer,"w",i_colSizes[i]);
        //The first two columns get a position field
        if(i == 0) {
          XmlUtil.setAttribute(p_Buffer, "hasPosFld", true);
          p_Buffer.append(">");
        	// Txvr takes uppercase input of up to 10 characters, pre-filled from the dialog, and
        	// is both focus and minimum tab.
        	XmlUtil.createEntryFieldStart(p_Buffer, "Txvr", null, "TXVR", XmlUtil.calcTabPosI(1,1));
        	XmlUtil.createConstraints(p_Buffer, "CHAR", 10, -1, "UC");
        	XmlUtil.writeText(p_Buffer, p_Text.getTXVR());
        	p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
        	minTab = "Txvr";
        	focus = "Txvr";
        } else if (i == 1) {
            XmlUtil.setAttribute(p_Buffer, "hasPosFld", true);
            p_Buffer.append(">");
          	// Lncd takes 2 uppercase characters and has the next tab position after Txvr.
          	XmlUtil.createEntryFieldStart(p_Buffer, "Lncd", null, "LNCD", XmlUtil.calcTabPosI(2,1));
          	XmlUtil.createConstraints(p_Buffer, "CHAR", 2, -1, "UC");
          	XmlUtil.writeText(p_Buffer, p_Text.getLNCD());
          	p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
        } else
          p_Buffer.append(">");
        XmlUtil.createCaption(p_Buffer, colNames[i]);
        p_Buffer.append(CstTags.TAG_LISTCOLUMN_END);
	  }
      p_Buffer.append(CstTags.TAG_LISTCOLUMNS_END);
       //Begin listrows
      p_Buffer.append(CstTags.TAG_LISTROWS_START_CLOSED);
      // Only one page of rows is written, starting at the dialog's row offset.
      List v_Vector=p_Text.getRows();
      int i_rows=v_Vector.size();
      int i_rowOffset=p_Text.getRowOffset();
      int i_NoOfRows=p_Text.getNoOfRows();
      // If the offset is at or past the end of the rows and above 0, ROLLDOWN is sent to the
      // dialog and the offset is read again; otherwise the end is cut to offset plus page size,
      // e.g. 30 rows, offset 11, page 11 gives rows 11 to 21.
      if(i_rowOffset>=i_rows){
          if(i_rowOffset>0){
              p_Text.pressKey("ROLLDOWN");
              i_rowOffset=p_Text.getRowOffset();
          }
      }else if(i_rows>i_rowOffset+i_NoOfRows)
          i_rows=i_rowOffset+i_NoOfRows;
      for(int i_row=i_rowOffset;i_row < i_rows;i_row++){
        //Start of listrow element
        p_Buffer.append(CstTags.TAG_LISTROW_START);
        // Row names are 1-based from the full list, so the second page of 11 starts at R12, not
        // R1.
        XmlUtil.setAttribute(p_Buffer,"name",new StringBuffer("R").append(i_row+1).toString());
        p_Buffer.append(">");
          String[] s_Row = (String[]) v_Vector.get(i_row);
          for(int i_col=0;i_col < i_nbrOfCols;i_col++){
            p_Buffer.append(CstTags.TAG_LISTCELL_START);
            XmlUtil.setAttribute(p_Buffer,"name",new StringBuffer("R").append(i_row+1).append("C").append(i_col).toString()); //CELL NO
            XmlUtil.setAttribute(p_Buffer,"acc","WD");
            p_Buffer.append(">");
            // Columns 0 to 2 are written as text; column 3 must hold a non-empty string, whose
            // first character is converted to a display text in the session language.
            if(i_col < 3)
              XmlUtil.writeText(p_Buffer,s_Row[i_col]);
            else{
              char c_value=s_Row[i_col].charAt(0);
              p_Buffer.append(XmlUtil.typeNumberToString(c_value,p_Session.getLanguage()));
            }
            p_Buffer.append(CstTags.TAG_LISTCELL_END);
          }
          p_Buffer.append(CstTags.TAG_LISTROW_END);
      }
      p_Buffer.append(CstTags.TAG_LISTROWS_END);
      p_Buffer.append(CstTags.TAG_LISTVIEW_END);
      p_Buffer.append(CstTags.TAG_LIST_END);
      p_Buffer.append(CstTags.TAG_CONTEXTMENU_START_CLOSED);
      // Dialog type 2 adds create (under both val -1 and val 1), open, duplicate and delete items;
      // Show, val 5, is added for every type.
      if(p_Text.getDialogType()==2){
          p_Buffer.append(CstTags.TAG_MENUITEM_START);
          XmlUtil.setAttribute(p_Buffer,"val",-1);
          p_Buffer.append(">");
          XmlUtil.writeTextSkipAmp(p_Buffer,crt);
          p_Buffer.append(CstTags.TAG_MENUITEM_END);
          p_Buffer.append(CstTags.TAG_MENUITEM_START);
          XmlUtil.setAttribute(p_Buffer,"val",1);
          p_Buffer.append(">");
          XmlUtil.writeTextSkipAmp(p_Buffer,crt);
          p_Buffer.append(CstTags.TAG_MENUITEM_END);
          p_Buffer.append(CstTags.TAG_MENUITEM_START);
          XmlUtil.setAttribute(p_Buffer,"val",2);
          p_Buffer.append(">");
          XmlUtil.writeTextSkipAmp(p_Buffer,open);
          p_Buffer.append(CstTags.TAG_MENUITEM_END);
          p_Buffer.append(CstTags.TAG_MENUITEM_START);
          XmlUtil.setAttribute(p_Buffer,"val",3);
          p_Buffer.append(">");
          XmlUtil.writeTextSkipAmp(p_Buffer,duplicate);
          p_Buffer.append(CstTags.TAG_MENUITEM_END);
          p_Buffer.append(CstTags.TAG_MENUITEM_START);
          XmlUtil.setAttribute(p_Buffer,"val",4);
          p_Buffer.append(">");
          XmlUtil.writeTextSkipAmp(p_Buffer,delete);
          p_Buffer.append(CstTags.TAG_MENUITEM_END);
      }
      p_Buffer.append(CstTags.TAG_MENUITEM_START);
      XmlUtil.setAttribute(p_Buffer,"val",5);
      p_Buffer.append(">");
      XmlUtil.writeTextSkipAmp(p_Buffer,show);
      p_Buffer.append(CstTags.TAG_MENUITEM_END);
      p_Buffer.append(CstTags.TAG_CONTEXTMENU_END);
      // Tab range and focus are stored on the text object; focus and minimum tab are Txvr, the
      // first position field.
      p_Text.setMinTabIndexName(minTab);
      p_Text.setMaxTabIndexName(maxTab);
      p_Text.setFocus(focus);
  }

  /**
  * Fill the string buffer to be sent back to the client with data
  * retrieved from the text-info and transform the information
  * to xml tag:s.
  * The xml tag:s will be used by the client to build the actual
  * screen.
  * Duplicate/Create dialog
  *
  * @param p_Buffer the buffer to save the xml-string in
  * @param p_Session the current session
  * @param p_Text the text dialog from which the data
  *               shall be extracted and inserted into the string buffer.
  */

  public static void generateText_C(final StringBuffer p_Buffer,ISession p_Session, IText p_Text){
      // Renders the copy screen: From captions and read-only fields show the source text block and
      // language, and the To fields are editable and pre-filled from the dialog's copy values.
      String minTab=null, maxTab=null, focus=null;
      String s_fieldName=null;
      IMvxLangHeader lang=Context.getCst(p_Session.getLanguage());
      final String cancel=lang.getAt("XO_0038"), prev=lang.getAt("XO_0098"), next=lang.getAt("XO_0025"), finish=lang.getAt("XO_0023");
      final String txtblock=lang.getAt("WTX1115"), lncd=lang.getAt("WLN0115"), from=lang.getAt("XO_0094"), to=lang.getAt("XO_0095");
      p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_START);
      // Only F3 and F12 are listed here, unlike the list screen, which also lists F5.
      XmlUtil.setAttribute(p_Buffer,"val","001000000001000000000000");
      p_Buffer.append(">");
      XmlUtil.createFunctionKey(p_Buffer,"F3",finish);
      XmlUtil.createFunctionKey(p_Buffer,"F12",cancel);
      p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_END);
      XmlUtil.createButton(p_Buffer,null,"KEY","F12",true,XmlUtil.calcTabPos(23,2),null,null);
      XmlUtil.createPosition(p_Buffer,23,2,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,prev);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
      XmlUtil.createButton(p_Buffer,null,"KEY","ENTER",true,XmlUtil.calcTabPos(23,12),null,null);
      XmlUtil.createPosition(p_Buffer,23,12,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,next);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
      XmlUtil.createButton(p_Buffer,"dbtnexit","KEY","F03",true,XmlUtil.calcTabPos(23,22),null,null);
      XmlUtil.createPosition(p_Buffer,23,22,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,finish);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
      maxTab="dbtnexit";
      p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
      XmlUtil.createPosition(p_Buffer,3,4,-1,-1);
      XmlUtil.writeText(p_Buffer,from);
      p_Buffer.append(CstTags.TAG_CAPTION_END);
      p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
      XmlUtil.createPosition(p_Buffer,5,4,-1,-1);
      XmlUtil.writeText(p_Buffer,txtblock);
      p_Buffer.append(CstTags.TAG_CAPTION_END);
      p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
      XmlUtil.createPosition(p_Buffer,6,4,-1,-1);
      XmlUtil.writeText(p_Buffer,lncd);
      p_Buffer.append(CstTags.TAG_CAPTION_END);
      //To
      p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
      XmlUtil.createPosition(p_Buffer,8,4,-1,-1);
      XmlUtil.writeText(p_Buffer,to);
      p_Buffer.append(CstTags.TAG_CAPTION_END);
      p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
      XmlUtil.createPosition(p_Buffer,10,4,-1,-1);
      XmlUtil.writeText(p_Buffer,txtblock);
      p_Buffer.append(CstTags.TAG_CAPTION_END);
      p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
      XmlUtil.createPosition(p_Buffer,11,4,-1,-1);
      XmlUtil.writeText(p_Buffer,lncd);
      p_Buffer.append(CstTags.TAG_CAPTION_END);
      // From fields
      XmlUtil.createEntryFieldStart(p_Buffer, "Txvr", "WD", "TXVR", XmlUtil.calcTabPosI(5, 15));
      XmlUtil.createPosition(p_Buffer,5,15,20,-1);
      XmlUtil.createConstraints(p_Buffer,null,10,-1,"UC");
      XmlUtil.writeText(p_Buffer,p_Text.getTXVR());
      p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
      XmlUtil.createEntryFieldStart(p_Buffer, "Lncd", "WD", "LNCD", XmlUtil.calcTabPosI(6, 15));
      XmlUtil.createPosition(p_Buffer,6,15,2,-1);
      XmlUtil.createConstraints(p_Buffer,null,2,-1,"UC");
      XmlUtil.writeText(p_Buffer,p_Text.getLNCD());
      p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
      // To fields
      s_fieldName = "TxvrTo";
      // TxvrTo is the first editable field, so it gets focus and the minimum tab; both To fields
      // take uppercase input of 10 and 2 characters.
      XmlUtil.createEntryFieldStart(p_Buffer, s_fieldName, "WE", "TXVR", XmlUtil.calcTabPosI(10, 15));
      XmlUtil.createPosition(p_Buffer,10,15,20,-1);
      XmlUtil.createConstraints(p_Buffer,null,10,-1,"UC");
      XmlUtil.writeText(p_Buffer,p_Text.getCpTxvr());
      p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
      minTab = s_fieldName;
      focus = s_fieldName;      
      XmlUtil.createEntryFieldStart(p_Buffer, "LncdTo", "WE", "LNCD", XmlUtil.calcTabPosI(11, 15));
      XmlUtil.createPosition(p_Buffer,11,15,2,-1);
      XmlUtil.createConstraints(p_Buffer,null,2,-1,"UC");
      XmlUtil.writeText(p_Buffer,p_Text.getCpLncd());
      p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
      // Tab range and focus are stored on the text object after all elements are written.
      p_Text.setMinTabIndexName(minTab);
      p_Text.setMaxTabIndexName(maxTab);
      p_Text.setFocus(focus);
  }

  /**
  * Fill the string buffer to be sent back to the client with data
  * retrieved from the text-info and transform the information
  * to xml tag:s.
  * The xml tag:s will be used by the client to build the actual
  * screen.
  *
  * @param p_Buffer the buffer to save the xml-string in
  * @param p_Session the current session
  * @param p_Text the text dialog from which the data
  *               shall be extracted and inserted into the string buffer.
  */
  public static void generateText_D(final StringBuffer p_Buffer,ISession p_Session, IText p_Text){
      // Renders a plain list of text blocks with three buttons and no position fields, paging or
      // context menu.
      String minTab=null, maxTab=null, focus=null;
      IMvxLangHeader lang=Context.getCst(p_Session.getLanguage());
      final String cancel=lang.getAt("XO_0038"), prev=lang.getAt("XO_0098"), next=lang.getAt("XO_0025"), finish=lang.getAt("XO_0023");
      String colNames[]={lang.getAt("WTX1115"), lang.getAt("WLN0103"), lang.getAt("WDE0315"), lang.getAt("XO_0146")};
      p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_START);
      XmlUtil.setAttribute(p_Buffer,"val","001000000001000000000000");
      p_Buffer.append(">");
      XmlUtil.createFunctionKey(p_Buffer,"F3",finish);
      XmlUtil.createFunctionKey(p_Buffer,"F12",cancel);
      p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_END);

      // The Previous button is named as the Cancel button and is the minimum tab; Next (dbtnent)
      // takes focus and Finish (dbtnfns) is the maximum tab.
      XmlUtil.createButton(p_Buffer,NAME_CANCEL_BUTTON,"KEY","F12",true,XmlUtil.calcTabPos(23,2),null,null);
      XmlUtil.createPosition(p_Buffer,23,2,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,prev);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
      minTab=NAME_CANCEL_BUTTON;
      XmlUtil.createButton(p_Buffer,"dbtnent","KEY","ENTER",true,XmlUtil.calcTabPos(23,12),null,null);
      XmlUtil.createPosition(p_Buffer,23,12,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,next);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
      focus="dbtnent";
      XmlUtil.createButton(p_Buffer,"dbtnfns","KEY","F03",true,XmlUtil.calcTabPos(23,22),null,null);
      XmlUtil.createPosition(p_Buffer,23,22,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,finish);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
      maxTab="dbtnfns";
      //Start of list
      p_Buffer.append(CstTags.TAG_LIST_START);
      final int FIRST_ROW=5, FIRST_COL=2;
      XmlUtil.setAttribute(p_Buffer, "name","BROWSE_LIST");
      // The page size is fixed at 11 instead of being read from the dialog.
      XmlUtil.setAttribute(p_Buffer,"nrOfRows",11);
      p_Buffer.append(">");
      XmlUtil.createPosition(p_Buffer,FIRST_ROW,FIRST_COL,80,11);
      p_Buffer.append(CstTags.TAG_LISTVIEW_START);
      XmlUtil.setAttribute(p_Buffer,"name","TEXTBLOCK_VIEW");
      p_Buffer.append(">");
      int i_nbrOfCols=colNames.length;
      int i_colSizes[]={10,5,40,5};
      p_Buffer.append(CstTags.TAG_LISTCOLUMNS_START_CLOSED);
      // Columns get only a width and a caption; no position fields are written here.
      for(int i=0;i<i_nbrOfCols;i++){
        p_Buffer.append(CstTags.TAG_LISTCOLUMN_START);
        XmlUtil.setAttribute(p_Buffer,"w",i_colSizes[i]);
        p_Buffer.append(">");
        XmlUtil.createCaption(p_Buffer, colNames[i]);
        p_Buffer.append(CstTags.TAG_LISTCOLUMN_END);
	  }
      p_Buffer.append(CstTags.TAG_LISTCOLUMNS_END);
      //Begin listrows
      p_Buffer.append(CstTags.TAG_LISTROWS_START_CLOSED);
      // Every row in the dialog is written, starting from the first, with no row offset.
      List v_Vector=p_Text.getRows();
      int i_rows=v_Vector.size();
      for(int i_row=0;i_row < i_rows;i_row++){
        //Start of listrow element
        p_Buffer.append(CstTags.TAG_LISTROW_START);
        XmlUtil.setAttribute(p_Buffer,"name",new StringBuffer("R").append(i_row+1).toString());
        p_Buffer.append(">");
          String[] s_Row = (String[]) v_Vector.get(i_row);
          for(int i_col=0;i_col < i_nbrOfCols;i_col++){
            p_Buffer.append(CstTags.TAG_LISTCELL_START);
            XmlUtil.setAttribute(p_Buffer,"name",new StringBuffer("R").append(i_row+1).append("C").append(i_col).toString()); //CELL NO
            XmlUtil.setAttribute(p_Buffer,"acc","WD");
            p_Buffer.append(">");
            if(i_col < 3)
              XmlUtil.writeText(p_Buffer,s_Row[i_col]);
            else{
              // As in the selection list, the fourth column must be non-empty and its first
              // character is converted with the session language.
              char c_value=s_Row[i_col].charAt(0);
              p_Buffer.append(XmlUtil.typeNumberToString(c_value,p_Session.getLanguage()));
            }
            p_Buffer.append(CstTags.TAG_LISTCELL_END);
          }
          p_Buffer.append(CstTags.TAG_LISTROW_END);
      }
      p_Buffer.append(CstTags.TAG_LISTROWS_END);
      p_Buffer.append(CstTags.TAG_LISTVIEW_END);
      p_Buffer.append(CstTags.TAG_LIST_END);
      // Tab range and focus are stored on the text object after the list is closed.
      p_Text.setMinTabIndexName(minTab);
      p_Text.setMaxTabIndexName(maxTab);
      p_Text.setFocus(focus);
  }

  /**
  * Fill the string buffer to be sent back to the client with data
  * retrieved from the text-info and transform the information
  * to xml tag:s.
  * The xml tag:s will be used by the client to build the actual
  * screen.
  *
  * @param p_Buffer the buffer to save the xml-string in
  * @param p_Session the current session
  * @param p_Text the text dialog from which the data
  *               shall be extracted and inserted into the string buffer.
  * @param p_Exp used to evaluate the indicators of the text dialog
  **/
  public static void generateText_E(final StringBuffer p_Buffer,ISession p_Session, IText p_Text, IndicatorExpression p_Exp){
      // Renders the text-block editor: host indicators pick display or edit mode, header fields
      // and a type combo box are drawn accordingly, and the rows are joined into one multi-line
      // text area.
      String minTab=null, maxTab=null, focus=null;
      boolean enabled=false;
      IMvxLangHeader lang=Context.getCst(p_Session.getLanguage());
      final String  cancel=lang.getAt("XO_0038"), prev=lang.getAt("XO_0098"), next=lang.getAt("XO_0025"), finish=lang.getAt("XO_0023"), refresh=lang.getAt("XO_0033"),
                    txtblock=lang.getAt("WTX1115"), lncd=lang.getAt("WLN0115"), namn=lang.getAt("WDE0315"), typ=lang.getAt("XO_1005");
      // Fixed columns and lines used by captions, fields, the info field, the text area and the
      // button row.
      final int     col1=2, col2=12, col3=31, col4=44;
      final int     lin1=3, lin2=4, lin3=5, lin4=17, lin5=18;
      // Indicators from the host
      final String  indicators = p_Text.getIndicators();
      boolean in41=false, in42=false, in43=false, in45=false, in65=false;
      try {
          in41 = p_Exp.getValue("IN41", indicators);
          in42 = p_Exp.getValue("IN42", indicators);
          in43 = p_Exp.getValue("IN43", indicators);
          in45 = p_Exp.getValue("IN45", indicators);
          in65 = p_Exp.getValue("IN65", indicators);
      }
      catch(McException e){
      	return; //Do nothing!
      }
      // When none of 41, 42, 43 or 45 is set, they are derived from the dialog type: type 1 sets
      // in41, 2 in42, 3 in43 and 5 in45; in65 is left as evaluated.
      if(!in41 && !in42 && !in43 && !in45) { //No indicators from host, set them from dialogtype
      	in41 = p_Text.getDialogType()==1;
      	in42 = p_Text.getDialogType()==2;
      	in43 = p_Text.getDialogType()==3;
      	in45 = p_Text.getDialogType()==5;
      }

      p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_START);
      // Besides F3, F5 and F12 this screen also lists F6, labelled with the text-block heading.
      XmlUtil.setAttribute(p_Buffer,"val","001011000001000000000000");
      p_Buffer.append(">");
      XmlUtil.createFunctionKey(p_Buffer,"F3",finish);
      XmlUtil.createFunctionKey(p_Buffer,"F5",refresh);
      XmlUtil.createFunctionKey(p_Buffer,"F6",txtblock);
      XmlUtil.createFunctionKey(p_Buffer,"F12",cancel);
      p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_END);

      XmlUtil.createButton(p_Buffer,null,"KEY","F05",true,XmlUtil.calcTabPos(lin5,32),null,null);
      XmlUtil.createPosition(p_Buffer,lin5,32,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,refresh);
      p_Buffer.append(CstTags.TAG_BUTTON_END);

      XmlUtil.createButton(p_Buffer,NAME_PREVIOUS_BUTTON,"KEY","F12",true,XmlUtil.calcTabPos(lin5,col1),null,null);
      XmlUtil.createPosition(p_Buffer,lin5,col1,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,prev);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
      minTab=NAME_PREVIOUS_BUTTON;

      XmlUtil.createButton(p_Buffer,NAME_ENTER_BUTTON,"KEY","ENTER",true,XmlUtil.calcTabPos(lin5,col2),null,null);
      XmlUtil.createPosition(p_Buffer,lin5,col2,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,next);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
      focus=NAME_ENTER_BUTTON;
      XmlUtil.createButton(p_Buffer,null,"KEY","F03",true,XmlUtil.calcTabPos(lin5,22),null,null);
      XmlUtil.createPosition(p_Buffer,lin5,22,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,finish);
      p_Buffer.append(CstTags.TAG_BUTTON_END);

      XmlUtil.createButton(p_Buffer,NAME_F6_BUTTON,"KEY","F06",true,XmlUtil.calcTabPos(lin5,col1+40),null,null); //txtblock button
      XmlUtil.createPosition(p_Buffer,lin5,col1+40,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,txtblock);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
      maxTab=NAME_F6_BUTTON;
      p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
      XmlUtil.createPosition(p_Buffer,lin1,col1,15,-1);
      XmlUtil.writeText(p_Buffer,txtblock);
      p_Buffer.append(CstTags.TAG_CAPTION_END);
      p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
      XmlUtil.createPosition(p_Buffer,lin1,col3,15,-1);
      XmlUtil.writeText(p_Buffer,lncd);
      p_Buffer.append(CstTags.TAG_CAPTION_END);
      p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
      XmlUtil.createPosition(p_Buffer,lin2,col1,15,-1);
      XmlUtil.writeText(p_Buffer,namn);
      p_Buffer.append(CstTags.TAG_CAPTION_END);
      p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
      XmlUtil.createPosition(p_Buffer,lin2,col3,15,-1);
      XmlUtil.writeText(p_Buffer,typ);
      p_Buffer.append(CstTags.TAG_CAPTION_END);
      XmlUtil.createEntryFieldStart(p_Buffer,"CHGDTA","WD",XmlUtil.calcTabPosI(lin4,col1));
      XmlUtil.createPosition(p_Buffer,lin4,col1,34,-1);
      XmlUtil.writeText(p_Buffer,p_Text.getRecInfo());
      p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
      // The combo box offers three language texts in this order, with the dialog's current type
      // value passed as the selection.
      String s_typ0=lang.getAt("XO_1005");
      String s_typ1=lang.getAt("XO_1004");
      String s_typ2=lang.getAt("XO_1003");
      String allowedValues[]=new String[3];
      allowedValues[0]=s_typ0;
      allowedValues[1]=s_typ1;
      allowedValues[2]=s_typ2;
      List v_Vector=p_Text.getRows();
      int i_numberOfLines=v_Vector.size();
      // In display mode every header field and the combo box are WD and focus stays on the Next
      // button.
      if(in45){
      	// Display
        XmlUtil.createEntryFieldStart(p_Buffer,"Txvr","WD","TXVR",XmlUtil.calcTabPosI(lin1,col2));
        XmlUtil.createPosition(p_Buffer,lin1,col2,20,-1);
        XmlUtil.writeText(p_Buffer,p_Text.getTXVR());
        p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
        XmlUtil.createEntryFieldStart(p_Buffer,"Lncd","WD",XmlUtil.calcTabPosI(lin1,col4));
        XmlUtil.createPosition(p_Buffer,lin1,col4,2,-1);
		XmlUtil.writeText(p_Buffer,p_Text.getLNCD());
        p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
        XmlUtil.createEntryFieldStart(p_Buffer,"Tx40","WD",XmlUtil.calcTabPosI(lin2,col2));
        XmlUtil.createPosition(p_Buffer,lin2,col2,20,-1);
        XmlUtil.writeText(p_Buffer,p_Text.getTX40());
        p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
        XmlUtil.createComboBoxStart(p_Buffer,"Txei",allowedValues,p_Text.getTXEI(),0,"WD",XmlUtil.calcTabPosI(lin2,col4));
        XmlUtil.createPosition(p_Buffer,lin2,col4,10,1);
        p_Buffer.append(CstTags.TAG_COMBOBOX_END);
      }
      else if(in41 || in42 || (in43 && !in65)){
      	String s_mode = "WD";
      	// Text block and language stay read only unless there is exactly one row and it is blank
      	// after trimming on the right; then they become editable, which is the empty create case.
      	if(i_numberOfLines == 1) {
      		String s_col[]=null;
      		s_col=(String[])v_Vector.get(0);
      		String s_rowText=Cnv.trimRight(s_col[0]);
      		if(s_rowText.length() < 1){
      			s_mode  = "WE";
      			enabled=true;
      		}
      	}
        // In edit mode focus goes to the text area.
        focus = "TX60";
        // Copy, Create, Change
        XmlUtil.createEntryFieldStart(p_Buffer,"Txvr",s_mode,"TXVR",XmlUtil.calcTabPosI(lin1,col2));
        XmlUtil.createPosition(p_Buffer,lin1,col2,20,-1);
        XmlUtil.createConstraints(p_Buffer,null,10,-1,"UC");
        XmlUtil.writeText(p_Buffer,p_Text.getTXVR());
        p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
        XmlUtil.createEntryFieldStart(p_Buffer,"Lncd",s_mode,"LNCD",XmlUtil.calcTabPosI(lin1,col4));
        XmlUtil.createPosition(p_Buffer,lin1,col4,2,-1);
        XmlUtil.createConstraints(p_Buffer,"CHAR",2,-1,"UC");
        XmlUtil.writeText(p_Buffer,p_Text.getLNCD());
        p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
        // Description and type are editable in every edit-mode case, whatever s_mode is.
        XmlUtil.createEntryFieldStart(p_Buffer,"Tx40","WE",XmlUtil.calcTabPosI(lin2,col2));
        XmlUtil.createPosition(p_Buffer,lin2,col2,20,-1);
        XmlUtil.writeText(p_Buffer,p_Text.getTX40());
        p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
        XmlUtil.createComboBoxStart(p_Buffer,"Txei",allowedValues,p_Text.getTXEI(),0,"WE",XmlUtil.calcTabPosI(lin2,col4));
        XmlUtil.createPosition(p_Buffer,lin2,col4,10,1);
        p_Buffer.append(CstTags.TAG_COMBOBOX_END);
      }
      // The text area is read only only in display mode; in every other case, including when no
      // header fields are drawn, it is editable.
      String s_accType=null;
      if(in45)
      	s_accType="WD";
      else
      	s_accType="WE";
	  XmlUtil.createTextAreaStart(p_Buffer,"TX60",col1,lin3,11,60,s_accType);
      // Rows are joined with a newline after each; a blank first row becomes an extra newline when
      // there are several rows, so rows "" and "abc" give "\n\nabc" after the last newline is cut.
      if(i_numberOfLines > 0){
          String s_textBlock="";
          for(int i=0;i<i_numberOfLines;i++){
            String s_col[]=null;
            s_col=(String[])v_Vector.get(i);
            String s_rowText=Cnv.trimRight(s_col[0]);
            if(i==0 && s_rowText.length()<1 && i_numberOfLines != 1)
            	s_rowText="\n";
            s_textBlock=new StringBuffer(s_textBlock).append(s_rowText).toString();
            s_textBlock=new StringBuffer(s_textBlock).append("\n").toString();
          }
          // Removes only the final newline; a single blank row therefore yields an empty text.
          s_textBlock=s_textBlock.substring(0,s_textBlock.length()-"\n".length());
          XmlUtil.writeText(p_Buffer,s_textBlock);
      }
      p_Buffer.append(CstTags.TAG_TEXTAREA_END);
      // Tab range and focus are stored on the text object after the text area is closed.
      p_Text.setMinTabIndexName(minTab);
      p_Text.setMaxTabIndexName(maxTab);
      p_Text.setFocus(focus);
  }

  /**
  * This method renders the browse_properties window to the clients display.
  *
  * @param p_Buffer is the xml-buffer to save the data in.
  * @param p_Session the current session
  * @param p_Browse with the information
  * @param p_Lang is used in this case to get the language headers
  */

  public static void createBrowseProperties(final StringBuffer p_Buffer,ISession p_Session, IBrowse p_Browse, IMvxLangHeader p_Lang){
  	// Renders the browse properties window with two entry fields for maximum records and date
  	// format, three buttons and an optional message.
  	String            sName = null;
  	final IBrowseProperties browseProperties = p_Browse.getBrowseProperties();

  	// Get language headers
  	final String sHeader  = p_Lang.getAt("XO_1088"),
                 sOk      = p_Lang.getAt("XO_0041"),
                 sCancel  = p_Lang.getAt("XO_0038"),
                 sRefresh = p_Lang.getAt("XO_0033"),
                 sDtFmt   = p_Lang.getAt("XO_0096"),
                 sMaxRec  = p_Lang.getAt("XO_0097");

    // Function keys
    p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_START);
    // Only F5 and F12 are listed for this window.
    XmlUtil.setAttribute(p_Buffer,"val","000010000001000000000000");
    p_Buffer.append(">");
    XmlUtil.createFunctionKey(p_Buffer,"F5",sRefresh);
    XmlUtil.createFunctionKey(p_Buffer,"F12",sCancel);
    p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_END);

    // Buttons
    XmlUtil.createButton(p_Buffer,null,"KEY","ENTER",true,"12",null,null);
    XmlUtil.createPosition(p_Buffer,5,30,8,0);
    XmlUtil.writeTextSkipAmp(p_Buffer,sOk);
    p_Buffer.append(CstTags.TAG_BUTTON_END);

    XmlUtil.createButton(p_Buffer,null,"KEY","F12",true,"13",null,null);
    XmlUtil.createPosition(p_Buffer,7,30,8,0);
    XmlUtil.writeTextSkipAmp(p_Buffer,sCancel);
    p_Buffer.append(CstTags.TAG_BUTTON_END);

    XmlUtil.createButton(p_Buffer,"dbtnrfr","KEY","F05",true,"14",null,null);
    XmlUtil.createPosition(p_Buffer,9,30,8,0);
    XmlUtil.writeTextSkipAmp(p_Buffer,sRefresh);
    p_Buffer.append(CstTags.TAG_BUTTON_END);

    // Captions and fields
    String sValue;
    // Tab values for the entry fields are handed out from 10, so WWMXRE gets 10 and WWDTFM 11.
    int iTabPos = 10;

    // Max.records
    p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
    XmlUtil.createPosition(p_Buffer,5,5,1,10);
    XmlUtil.writeTextSkipAmp(p_Buffer,sMaxRec);
    p_Buffer.append(CstTags.TAG_CAPTION_END);

    // Dateformat
    p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
    XmlUtil.createPosition(p_Buffer,6,5,1,10);
    XmlUtil.writeTextSkipAmp(p_Buffer,sDtFmt);
    p_Buffer.append(CstTags.TAG_CAPTION_END);

    // Maximum records takes up to 6 characters and is pre-filled from the properties object.
    sName = "WWMXRE";
    XmlUtil.createEntryFieldStart(p_Buffer,sName,null,iTabPos++);
    XmlUtil.createPosition(p_Buffer,5,20,6,6);
    XmlUtil.createConstraints(p_Buffer,null,6,-1,null);
    sValue = browseProperties.getMaxRecords();
    XmlUtil.writeText(p_Buffer,sValue);
    p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);

    // Date format takes up to 3 uppercase characters.
    sName = "WWDTFM";
    XmlUtil.createEntryFieldStart(p_Buffer,sName,null,iTabPos++);
    XmlUtil.createPosition(p_Buffer,6,20,3,3);
    XmlUtil.createConstraints(p_Buffer,null,3,-1,"UC");
    sValue = browseProperties.getDateFormat();
    XmlUtil.writeText(p_Buffer,sValue);
    p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);

	XmlUtil.createWindow(p_Buffer,sHeader,null,3,4,36,9);

    // Message
    String msg = browseProperties.getMessage();
    if(msg.length() > 0)
    {
      p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
      XmlUtil.createPosition(p_Buffer,11,5,1,10);
      XmlUtil.writeText(p_Buffer,msg);
      p_Buffer.append(CstTags.TAG_CAPTION_END);
    }
    // Tab range runs from the maximum-records field to Refresh; focus is not set here.
    browseProperties.setMinTabIndexName("WWMXRE");
    browseProperties.setMaxTabIndexName("dbtnrfr");
  }

  /**
  * This method renders the browse_selection window to the clients display.
  *
  * @param p_Buffer is the xml-buffer to save the data in.
  * @param p_Session the current session
  * @param p_Browse with the information
  * @param p_Lang is used in this case to get the language headers
  */

  public static void createBrowseSelection(final StringBuffer p_Buffer,ISession p_Session, IBrowse p_Browse, IMvxLangHeader p_Lang){
  	// Renders the selection window: one caption row per visible field with From and To inputs,
  	// buttons in a column on the right, and an optional message.
  	String            sName = null;
  	final IBrowseSelection browseSelection = p_Browse.getBrowseSelection();
  	final String[]    headers    = browseSelection.getHeaders(),
  	                  fromValues = browseSelection.getFromValues(),
  	                  toValues   = browseSelection.getToValues();
  	// Headers, from values, to values and maximum lengths are indexed up to the number of visible
  	// fields, so each array needs at least that many entries.
  	final int         iVisFields   = browseSelection.getNoOfVisibleFields(),
  	                  maxLen[]   = browseSelection.getMaxLengths();
  	int               iLinPos=0, iColButtons=0, iColFrom=0, iColTo=0;
  	int               iTabPos = 0;

    iLinPos = 5;
    iColButtons = 60;
    iColFrom = 20;
    iColTo = 40;

  	// Get language headers
  	final StringBuffer sHeader     = new StringBuffer(p_Lang.getAt("XO_0084"));
  	                   // The window title is two language texts joined with " - ".
  	                   sHeader.append(" - ");
  	                   sHeader.append(p_Lang.getAt("XO_0086"));
  	final String sOk       = p_Lang.getAt("XO_0041"),
                 sCancel   = p_Lang.getAt("XO_0038"),
                 sRefresh  = p_Lang.getAt("XO_0033"),
                 sFrom     = p_Lang.getAt("XO_0094"),
                 sTo       = p_Lang.getAt("XO_0095");

    // Function keys
    p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_START);
    XmlUtil.setAttribute(p_Buffer,"val","000010000001000000000000");
    p_Buffer.append(">");
    XmlUtil.createFunctionKey(p_Buffer,"F5",sRefresh);
    XmlUtil.createFunctionKey(p_Buffer,"F12",sCancel);
    p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_END);

    // Buttons
	final int iTabPosButtons = 200;
    // Buttons use tab values 200 to 202, after all field pairs, which start at 10.
    XmlUtil.createButton(p_Buffer,null,"KEY","ENTER",true,Integer.toString(iTabPosButtons),null,null);
    XmlUtil.createPosition(p_Buffer,5,iColButtons,8,0);
    XmlUtil.writeTextSkipAmp(p_Buffer,sOk);
    p_Buffer.append(CstTags.TAG_BUTTON_END);

    XmlUtil.createButton(p_Buffer,null,"KEY","F12",true,Integer.toString(iTabPosButtons+1),null,null);
    XmlUtil.createPosition(p_Buffer,7,iColButtons,8,0);
    XmlUtil.writeTextSkipAmp(p_Buffer,sCancel);
    p_Buffer.append(CstTags.TAG_BUTTON_END);

    XmlUtil.createButton(p_Buffer,"dbtnrfr","KEY","F05",true,Integer.toString(iTabPosButtons+2),null,null);
    XmlUtil.createPosition(p_Buffer,9,iColButtons,8,0);
    XmlUtil.writeTextSkipAmp(p_Buffer,sRefresh);
    p_Buffer.append(CstTags.TAG_BUTTON_END);

    // Captions From and To
    p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
    XmlUtil.createPosition(p_Buffer,iLinPos,iColFrom,1,10);
    XmlUtil.writeText(p_Buffer,sFrom);
    p_Buffer.append(CstTags.TAG_CAPTION_END);

    p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
    XmlUtil.createPosition(p_Buffer,iLinPos,iColTo,1,10);
    XmlUtil.writeText(p_Buffer,sTo);
    p_Buffer.append(CstTags.TAG_CAPTION_END);
    iLinPos++;

    // Headers and input fields
    iTabPos = 10;
    for(int i=0;i<iVisFields;i++){
		p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
	    XmlUtil.createPosition(p_Buffer,iLinPos,5,1,10);
	    XmlUtil.writeText(p_Buffer,headers[i]);
	    p_Buffer.append(CstTags.TAG_CAPTION_END);

	    // The drawn width is capped at 20 while the constraint keeps the full maximum length, so a
	    // 35-character field shows 20 columns but accepts 35.
	    int iRealLength = maxLen[i];
	    if(iRealLength > 20) iRealLength = 20;

	    sName = new StringBuffer("FROM").append(i).toString();
	    XmlUtil.createEntryFieldStart(p_Buffer,sName,null,iTabPos++);
	    XmlUtil.createPosition(p_Buffer,iLinPos,iColFrom,iRealLength,1);
	    XmlUtil.createConstraints(p_Buffer,null,maxLen[i],-1,null);
	    XmlUtil.writeText(p_Buffer,fromValues[i]);
	    p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);

	    sName = new StringBuffer("TO").append(i).toString();
	    XmlUtil.createEntryFieldStart(p_Buffer,sName,null,iTabPos++);
	    XmlUtil.createPosition(p_Buffer,iLinPos,iColTo,iRealLength,1);
	    XmlUtil.createConstraints(p_Buffer,null,maxLen[i],-1,null);
	    XmlUtil.writeText(p_Buffer,toValues[i]);
	    p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);

	    iLinPos++;
    }

    String msg = browseSelection.getMessage();
    if(msg.length() > 0)
    {
    	iLinPos++;
		p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
	    XmlUtil.createPosition(p_Buffer,iLinPos,5,10,1);
	    XmlUtil.writeText(p_Buffer,msg);
	    p_Buffer.append(CstTags.TAG_CAPTION_END);
    }

	// The window size is fixed at 67 by 20 whatever the number of fields.
	XmlUtil.createWindow(p_Buffer,sHeader.toString(),null,3,4,67,20);
	// Focus and minimum tab name FROM0, the first From field; Refresh is the maximum tab.
	browseSelection.setFocus("FROM0");
    browseSelection.setMinTabIndexName("FROM0");
    browseSelection.setMaxTabIndexName("dbtnrfr");
  }

  /**
  * This method renders the browse_list window to the clients display.
  *
  * @param p_Buffer is the xml-buffer to save the data in.
  * @param p_Session the current session
  * @param p_Browse with the information
  * @param p_Lang is used in this case to get the language headers
  */
  public static void createBrowse(final StringBuffer p_Buffer,ISession p_Session, IBrowse p_Browse, IMvxLangHeader p_Lang){
    // Renders the browse list: function keys switched on by the browse options, optional top
    // fields for select-equal and info view, a button row, the list itself and an optional context
    // menu.
    boolean pageUp=false;
    boolean pageDown=false;
    boolean minTabSet=false;
    int iLinPosTopFields=0;
    int iLinPosButtonRow=0;
    iLinPosTopFields=1;
    iLinPosButtonRow=23;

    //  Get language headers.
    final String  refresh =p_Lang.getAt("XO_0033"),
                  key     =p_Lang.getAt("XO_0089"),
                  choose  =p_Lang.getAt("XO_0092"),
                  prev    =p_Lang.getAt("XO_0090"),
                  exec    =p_Lang.getAt("XO_0091"),
                  props   =p_Lang.getAt("XO_0070"),
                  cancel  =p_Lang.getAt("XO_0038");
    int indexKeys = 0;
    p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_START);
    // indexKeys points into the val attribute text written next; adding a key's number reaches the
    // flag character that setCharAt switches to '1' when that optional key is shown, so this must
    // be computed before the attribute is appended.
    indexKeys = p_Buffer.length()+CstXMLNames.INDEX_KEYS_OFFSET;
    XmlUtil.setAttribute(p_Buffer,"val","000010000001000000000000");
    p_Buffer.append(">");

    // Info view enables F4, which selects the view, and later F10, which moves to the next view.
    if(p_Browse.isInfoViewVisible()) {
        p_Buffer.setCharAt(indexKeys+4,'1');
        XmlUtil.createFunctionKey(p_Buffer, "F4", p_Lang.getAt("XO_0084"));  //info view fcn key
    }

    XmlUtil.createFunctionKey(p_Buffer,"F5",refresh);
    // Select-equal enables both F7 (backward) and F8 (forward).
    if(p_Browse.isSelectEqualVisible()) {
        p_Buffer.setCharAt(indexKeys+7,'1');
        XmlUtil.createFunctionKey(p_Buffer, "F7", " < ");  // select equal backward fcn key
        p_Buffer.setCharAt(indexKeys+8,'1');
        XmlUtil.createFunctionKey(p_Buffer,"F8", " > ");   // select equal forward fcn key
    }
    // Properties enables F13 and its button.
    if(p_Browse.isPropertiesVisible()) {
        p_Buffer.setCharAt(indexKeys+13,'1');
        XmlUtil.createFunctionKey(p_Buffer, "F13", props);
    }
    if(p_Browse.isInfoViewVisible()) {
        p_Buffer.setCharAt(indexKeys+10, '1');
        XmlUtil.createFunctionKey(p_Buffer, "F10", prev);  //next view fcn key for infoview
    }
    XmlUtil.createFunctionKey(p_Buffer,"F12",cancel);
    // Selection enables F17 and its button.
    if (p_Browse.isSelectionVisible()){
    	p_Buffer.setCharAt(indexKeys+17,'1');
        XmlUtil.createFunctionKey(p_Buffer,"F17",choose);
    }
    p_Buffer.append(CstTags.TAG_FUNCTIONKEYS_END);

    // The select-equal key field is 10 wide at column 29, with its caption at column 20 and arrow
    // buttons at columns 40 and 44; its input length comes from the browse object.
    if(p_Browse.isSelectEqualVisible()){
        int iLength = p_Browse.getSelectEqualMaxLength();
    	  XmlUtil.createEntryFieldStart(p_Buffer,"SELEQ",null,XmlUtil.calcTabPosI(iLinPosTopFields,29)); //key field select equal
        XmlUtil.createPosition(p_Buffer,iLinPosTopFields,29,10,1);
        XmlUtil.createConstraints(p_Buffer,"CHAR",iLength,-1,null);
        XmlUtil.writeText(p_Buffer,p_Browse.getSelectEqualValue());
    	  p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);

    	  p_Buffer.append(CstTags.TAG_CAPTION_START_CLOSED);
        XmlUtil.createPosition(p_Buffer,iLinPosTopFields,20,1,1);
        XmlUtil.writeText(p_Buffer,p_Browse.getSelectEqualCaption());
        p_Buffer.append(CstTags.TAG_CAPTION_END);

	      XmlUtil.createButton(p_Buffer,null,"KEY","F07",true,XmlUtil.calcTabPos(iLinPosTopFields,40),null,null);
      	XmlUtil.createPosition(p_Buffer,iLinPosTopFields,40,3,1);
      	XmlUtil.writeText(p_Buffer," < ");
      	p_Buffer.append(CstTags.TAG_BUTTON_END);

      	XmlUtil.createButton(p_Buffer,null,"KEY","F08",true,XmlUtil.calcTabPos(iLinPosTopFields,43),null,null);
      	XmlUtil.createPosition(p_Buffer,iLinPosTopFields,44,3,1);
      	XmlUtil.writeText(p_Buffer," > ");
      	p_Buffer.append(CstTags.TAG_BUTTON_END);
        // Select-equal makes its field the minimum tab, which tells the header code not to claim
        // it for the position field.
        p_Browse.setMinTabIndexName("SELEQ"); //set min to key field
        minTabSet=true;
    }
    // Info view runs after select-equal, so when both are shown INFVIEW ends up as the minimum
    // tab.
    if(p_Browse.isInfoViewVisible()){
    	XmlUtil.createEntryFieldStart(p_Buffer,"INFVIEW",null,XmlUtil.calcTabPosI(iLinPosTopFields,2));
        XmlUtil.createPosition(p_Buffer,iLinPosTopFields,2,3,1);
        // The info view number is limited to 2 digits with 0 decimals.
        XmlUtil.createConstraints(p_Buffer,"DECIMAL",2,0,null);
        XmlUtil.writeText(p_Buffer,p_Browse.getInfoViewValue());
    	p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);

    	XmlUtil.createButton(p_Buffer,null,"KEY","F4INF",true,XmlUtil.calcTabPos(iLinPosTopFields,6),null,null);
	  	XmlUtil.createPosition(p_Buffer,iLinPosTopFields,6,3,1);
	  	XmlUtil.writeText(p_Buffer,"...");
	  	p_Buffer.append(CstTags.TAG_BUTTON_END);

	  	p_Browse.setMinTabIndexName("INFVIEW"); //set min to infoview field
	  	minTabSet=true;
    }

    //Page up/Page down
    String sScroll=null;
    // The scroll value tells the client which paging directions exist: 3 both, 1 up only, 2 down
    // only, 0 none.
    if(p_Browse.isPageUpEnabled())
        pageUp=true;
    if(p_Browse.isPageDownEnabled())
        pageDown=true;
    if(pageUp && pageDown)
    	sScroll="3";
    else if(pageUp && !pageDown)
    	sScroll="1";
    else if(!pageUp && pageDown)
    	sScroll="2";
    else
        sScroll="0";

    //Buttons
    if(p_Browse.isOpenVisible()){
	  	// Open is drawn first in the button row at column 2, only when enabled, and sends F04.
	  	XmlUtil.createButton(p_Buffer,null,"KEY","F04",true,XmlUtil.calcTabPos(iLinPosButtonRow,2),null,null);
	  	XmlUtil.createPosition(p_Buffer,iLinPosButtonRow,2,9,0);
		 	XmlUtil.writeTextSkipAmp(p_Buffer,exec);
		  p_Buffer.append(CstTags.TAG_BUTTON_END);
    }

    // Refresh is always drawn.
    XmlUtil.createButton(p_Buffer,null,"KEY","F05",true,XmlUtil.calcTabPos(iLinPosButtonRow,14),null,null);
  	XmlUtil.createPosition(p_Buffer,iLinPosButtonRow,12,9,0);
  	XmlUtil.writeTextSkipAmp(p_Buffer,refresh);
  	p_Buffer.append(CstTags.TAG_BUTTON_END);

    if(p_Browse.isPropertiesVisible()){
  	  XmlUtil.createButton(p_Buffer,null,"KEY","F13",true,XmlUtil.calcTabPos(iLinPosButtonRow,26),null,null);
  	  XmlUtil.createPosition(p_Buffer,iLinPosButtonRow,22,9,0);
  	  XmlUtil.writeTextSkipAmp(p_Buffer,props);
  	  p_Buffer.append(CstTags.TAG_BUTTON_END);
    }

    if(p_Browse.isSelectionVisible()){
      XmlUtil.createButton(p_Buffer,null,"KEY","F17",true,XmlUtil.calcTabPos(iLinPosButtonRow,38),null,null);
      XmlUtil.createPosition(p_Buffer,iLinPosButtonRow,32,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,choose);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
    }

    if(p_Browse.isInfoViewVisible()) {
      XmlUtil.createButton(p_Buffer, null, "KEY","F10",true,XmlUtil.calcTabPos(iLinPosButtonRow,50),null,null);  //button for infoview
      XmlUtil.createPosition(p_Buffer,iLinPosButtonRow,42,9,0);
      XmlUtil.writeTextSkipAmp(p_Buffer,prev);
      p_Buffer.append(CstTags.TAG_BUTTON_END);
    }

    // When a value may be returned, a button sends LSTOPT with option 1, the same value as the
    // context menu item below.
    if(p_Browse.isReturnBrowseValueAllowed()){
	    XmlUtil.createButton(p_Buffer,null,"LSTOPT","1",true,XmlUtil.calcTabPos(iLinPosButtonRow,62),null,null);
	    XmlUtil.createPosition(p_Buffer,iLinPosButtonRow,52,9,0);
	    XmlUtil.writeTextSkipAmp(p_Buffer,key);
	    p_Buffer.append(CstTags.TAG_BUTTON_END);
    }

    // Cancel is always drawn, named, and set as the maximum tab at the end.
    XmlUtil.createButton(p_Buffer,NAME_CANCEL_BUTTON,"KEY","F12",true,XmlUtil.calcTabPos(iLinPosButtonRow,74),null,null);
    XmlUtil.createPosition(p_Buffer,iLinPosButtonRow,62,9,0);
    XmlUtil.writeTextSkipAmp(p_Buffer,cancel);
    p_Buffer.append(CstTags.TAG_BUTTON_END);

    //List
    p_Buffer.append(CstTags.TAG_LIST_START);
    XmlUtil.setAttribute(p_Buffer,"name","BROWSE_LIST");
    XmlUtil.setAttribute(p_Buffer,"tab",XmlUtil.calcTabPos(5,2));
    XmlUtil.setAttribute(p_Buffer,"scroll",sScroll);
    XmlUtil.setAttribute(p_Buffer,"nrOfRows",11);
    p_Buffer.append(">");
    p_Buffer.append(CstTags.TAG_HIDE_LINKED_DOCUMENTS);
    XmlUtil.createPosition(p_Buffer,5,2,80,11);

    p_Buffer.append(CstTags.TAG_LISTVIEW_START);
    XmlUtil.setAttribute(p_Buffer,"name","BROWSE_VIEW");
    p_Buffer.append(">");

    // Headers come before rows; passing minTabSet lets the header code decide whether the position
    // field becomes the minimum tab.
    createBrowseListHeaders(p_Buffer,p_Browse,minTabSet);
    // false means every row is written, not only selected ones.
    createBrowseListRows(p_Buffer,p_Browse,false);

    p_Buffer.append(CstTags.TAG_LISTVIEW_END);
    p_Buffer.append(CstTags.TAG_LIST_END);

    // The context menu holds a single item with val 1 and the same label as the return button.
    if(p_Browse.isReturnBrowseValueAllowed()){
	      p_Buffer.append(CstTags.TAG_CONTEXTMENU_START_CLOSED);
	      p_Buffer.append(CstTags.TAG_MENUITEM_START);
	      XmlUtil.setAttribute(p_Buffer,"val",1);
	      p_Buffer.append(">");
	      XmlUtil.writeTextSkipAmp(p_Buffer,key);
	      p_Buffer.append(CstTags.TAG_MENUITEM_END);
        p_Buffer.append(CstTags.TAG_CONTEXTMENU_END);
    }

    p_Browse.setMaxTabIndexName(NAME_CANCEL_BUTTON);

  }

  /**
   * Writes the list column headers: one column per counted column with its width and caption, and
   * a position entry field inside the first column when the browse shows one. Column headers and
   * sizes need at least getColumnCount entries. POS becomes the minimum tab only when the caller
   * reports that no earlier field took it.
   */
  public static void createBrowseListHeaders(final StringBuffer p_Buffer, final IBrowse p_Browse, final boolean p_MinTabSet){
    final String[]  colHeaders=p_Browse.getColumnHeaders();
    final int       colCount=p_Browse.getColumnCount();
    final int       colSizes[]=p_Browse.getColumnSizes();

    // start output
    p_Buffer.append(CstTags.TAG_LISTCOLUMNS_START_CLOSED);
    for(int iColumn=0;iColumn<colCount;iColumn++){
        p_Buffer.append(CstTags.TAG_LISTCOLUMN_START);
        XmlUtil.setAttribute(p_Buffer,"w",colSizes[iColumn]);
        // Only the first column can carry the position field; other columns just close the start
        // tag.
        if(iColumn == 0){
            if(p_Browse.isPositionVisible()){
                XmlUtil.setAttribute(p_Buffer,"hasPosFld",true);
                p_Buffer.append(">");

                // If min was not set earlier be sure that it will be set now
                if(!p_MinTabSet)
                    p_Browse.setMinTabIndexName("POS");

                XmlUtil.createEntryFieldStart(p_Buffer,"POS",null,XmlUtil.calcTabPosI(4,2));
                // Uppercase is checked first, so a field that is both uppercase and numeric is
                // treated as uppercase text; otherwise numeric gives DECIMAL and the rest plain
                // CHAR, all limited to the position maximum length.
                if(p_Browse.isPositionUppercase())
                    XmlUtil.createConstraints(p_Buffer,"CHAR",p_Browse.getPositionMaxLength(),-1,"UC");
                else if(p_Browse.isPositionNumeric())
                    XmlUtil.createConstraints(p_Buffer,"DECIMAL",p_Browse.getPositionMaxLength(),-1,null);
                else
                    XmlUtil.createConstraints(p_Buffer,"CHAR",p_Browse.getPositionMaxLength(),-1,null);

                XmlUtil.writeText(p_Buffer,p_Browse.getPositionValue());
                p_Buffer.append(CstTags.TAG_ENTRYFIELD_END);
            }
            else
                p_Buffer.append(">");
        }
        else
            p_Buffer.append(">");
        // The caption follows any position field inside the same column element.
        XmlUtil.createCaption(p_Buffer,colHeaders[iColumn]);
        p_Buffer.append(CstTags.TAG_LISTCOLUMN_END);
    }
    p_Buffer.append(CstTags.TAG_LISTCOLUMNS_END);
  }

  /**
   * Writes the list rows: each row's array holds a marker at index 0 followed by one value per
   * column. When p_CopyToClip is true only rows marked "s" are written; otherwise all rows are.
   * Every array needs getColumnCount plus one entries.
   */
  public static void createBrowseListRows(final StringBuffer p_Buffer, final IBrowse p_Browse, final boolean p_CopyToClip){
    // start output

    p_Buffer.append(CstTags.TAG_LISTROWS_START_CLOSED);
    final int colCount=p_Browse.getColumnCount();
    final List   rowData=p_Browse.getRows();
    final int  rowCount=rowData.size();
    for(int iRow=0;iRow<rowCount;iRow++){
      final String[] cellData=(String[])rowData.get(iRow);
      // Selected rows are kept by comparing the marker to "s"; the marker must not be null when
      // filtering, since equals is called on it.
      if(p_CopyToClip && !cellData[0].equals("s"))	// Skip if not selected row!
  			continue;
      p_Buffer.append(CstTags.TAG_LISTROW_START);
      // Row names keep the original 1-based index, so selecting rows 0 and 2 gives R1 and R3, not
      // R1 and R2.
      XmlUtil.setAttribute(p_Buffer,"name",new StringBuffer("R").append(iRow+1).toString());
      p_Buffer.append(">");

      // add cells, the first element of the row data is skipped
      int iOffset=1;
      // Columns are read from index 1 up to colCount, and the cell name subtracts 1, so
      // cellData[1] becomes C0.
      for(int iColumn=iOffset;iColumn<colCount+iOffset;iColumn++){
        p_Buffer.append(CstTags.TAG_LISTCELL_START);
        XmlUtil.setAttribute(p_Buffer,"name",new StringBuffer("R").append(iRow+1).append("C").append(iColumn-1).toString());
        XmlUtil.setAttribute(p_Buffer,"acc","WD");
        p_Buffer.append(">");
        // Null cells become empty text and other values are trimmed on both sides before writing.
        String sCellValue=cellData[iColumn];
        if(sCellValue != null)
            sCellValue = sCellValue.trim();
        else
            sCellValue = "";
        XmlUtil.writeText(p_Buffer,sCellValue);
        p_Buffer.append(CstTags.TAG_LISTCELL_END);
      }
      p_Buffer.append(CstTags.TAG_LISTROW_END);
    }

    p_Buffer.append(CstTags.TAG_LISTROWS_END);
  }
}
