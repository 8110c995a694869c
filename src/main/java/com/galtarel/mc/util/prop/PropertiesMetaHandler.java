/*
 * SAX callbacks build the object tree in three steps. startElement pushes a state and creates the
 * element's object or a text buffer, characters appends text while a buffer exists, and endElement
 * applies that text by state and parent state before popping. Objects are linked when they close:
 * a Property joins the current group, and a group joins the file's list. The handler keeps one
 * current Property and one current group at a time. Call getPropertyFile after parsing ends.
 */
package com.galtarel.mc.util.prop;

import com.galtarel.mc.util.Cnv;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds a PropertiesFile. A stack of states tracks which element is open (any
 * other than the recognised ones as STATE_UNKNOWN), so Comment and Name go to the file, group or
 * property that encloses them.
 */
public final class PropertiesMetaHandler extends DefaultHandler {

    public static final String EL_PROPERTIES_FILE = "PropertiesFile";
    public static final String EL_COMMENT = "Comment";
    public static final String EL_NAME = "Name";
    public static final String EL_PROPERTIES = "Properties";
    public static final String EL_PROPERTY = "Property";
    public static final String EL_CAPTION = "Caption";
    public static final String EL_TYPE = "Type";
    public static final String EL_SIZE = "Size";
    public static final String EL_MAX_LENGTH = "MaxLength";
    public static final String EL_PROPERTIES_GROUP = "PropertiesGroup";

    private static final int STATE_START_DOC = 0;
    private static final int STATE_UNKNOWN = 1;
    private static final int STATE_COMMENT = 2;
    private static final int STATE_NAME = 4;
    private static final int STATE_PROPERTIES = 5;
    private static final int STATE_PROPERTY = 6;
    private static final int STATE_CAPTION = 7;
    private static final int STATE_TYPE = 8;
    private static final int STATE_SIZE = 9;
    private static final int STATE_MAX_LENGTH = 10;
    private static final int STATE_PROPERTY_GROUP = 11;
    private static final int STATE_PROPERTY_FILE = 12;

    /**
     * Holds the text of the current leaf element. It is reset to null at every startElement and
     * recreated only for Comment, Name, Caption, Type, Size and MaxLength, so text elsewhere is
     * dropped.
     */
    private StringBuffer i_Buffer;
    private int i_State;
    /**
     * State of the enclosing element, which lets endElement send a Comment or Name to the file,
     * group or property.
     */
    private int i_ParentState;
    /**
     * Holds the states of the enclosing elements, with the direct parent on top.
     */
    private Stack i_States = new Stack();
    private Property i_Property;
    private PropertiesGroup i_PropertyGroup;
    private List i_PropertyGroups;
    private PropertiesFile i_PropertyFile;

    public PropertiesMetaHandler() {
        super();
        i_ParentState = STATE_UNKNOWN;
        i_State = STATE_UNKNOWN;
    }

    public PropertiesFile getPropertyFile() {
        return i_PropertyFile;
    }

    /**
     * Example: inside a group, with state 11 and the stack ending in 12, starting Name sets parent
     * to 11, pushes 11 and sets state to 4.
     */
    private void addState(int p_State) {
        i_ParentState = i_State;
        i_States.push(new Integer(i_ParentState));
        i_State = p_State;
    }

    /**
     * Popping gives back the parent's state as current, and peek then gives the grandparent as the
     * new parent. Example: closing Name with stack [1,12,11] pops 11 into the state and peeks 12
     * as the parent.
     */
    private void removeState() {
        if (!i_States.empty()) {
            i_State = ((Integer)i_States.pop()).intValue();
            if (!i_States.empty())
                i_ParentState = ((Integer)i_States.peek()).intValue();
        } else {
            i_State = STATE_UNKNOWN;
            i_ParentState = STATE_UNKNOWN;
        }
    }

    /**
     * A parser may deliver one text node over several calls, which is why text is appended instead
     * of assigned.
     */
    public void characters(char[] p_Chars, int p_Start, int p_Length) throws SAXException {
        if (i_Buffer != null)
            i_Buffer.append(p_Chars, p_Start ,p_Length);
    }

    public void endDocument() throws SAXException {

    }

    /**
     * Matching is exact and case-sensitive on untrimmed text. Any other value, for example
     * "Integer" or " int ", falls back to TYPE_STRING.
     */
    private int getTypeCode(String p_Type) {
        int typeCode = CstType.TYPE_STRING;
        if ("String".equals(p_Type))
            typeCode = CstType.TYPE_STRING;
        else if ("int".equals(p_Type))
            typeCode = CstType.TYPE_INTEGER;
        else if ("boolean".equals(p_Type))
            typeCode = CstType.TYPE_BOOLEAN;
        return typeCode;
    }

    public void endElement(String p_Uri, String p_LocalName, String p_QName) throws SAXException {
        // The state still belongs to the closing element, because removeState runs only after the
        // switch.
        switch (i_State) {
        case STATE_COMMENT:
            // A Comment under any other parent, such as Properties, is ignored.
            if (i_ParentState == STATE_PROPERTY_FILE)
                i_PropertyFile.setComment(getStringNotEmpty());
            else if (i_ParentState == STATE_PROPERTY_GROUP)
                i_PropertyGroup.setComment(getStringNotEmpty());
            else if (i_ParentState == STATE_PROPERTY)
                i_Property.setComment(getStringNotEmpty());
            break;
        case STATE_PROPERTY_GROUP:
            // A group is added when it closes, even if it has no properties.
            i_PropertyGroups.add(i_PropertyGroup);
            break;
        case STATE_NAME:
            if (i_ParentState == STATE_PROPERTY_GROUP)
                i_PropertyGroup.setName(getStringNotEmpty());
            else if (i_ParentState == STATE_PROPERTY)
                i_Property.setName(getStringNotEmpty());
            break;
        case STATE_PROPERTY:
            // The Property joins whichever group was started most recently.
            i_PropertyGroup.addProperty(i_Property);
            break;
        case STATE_CAPTION:
            i_Property.setCaption(getStringNotEmpty());
            break;
        case STATE_TYPE:
            i_Property.setType(getTypeCode(i_Buffer.toString()));
            break;
        case STATE_SIZE:
            // Text that Integer.parseInt rejects, such as an empty string or " 12" with a space,
            // is ignored, and the size keeps its earlier value (0 by default).
            try {
                i_Property.setSize(Integer.parseInt(i_Buffer.toString()));
            } catch (Exception e){}
            break;
        case STATE_MAX_LENGTH:
            try {
                i_Property.setMaxLength(Integer.parseInt(i_Buffer.toString()));
            } catch (Exception e){}            
            break;
        }
        // Popping here restores the parent as the current state for the next sibling or end tag.
        removeState();
    }

   /**
    * Returns null for empty text or for text that Cnv.isBlank rejects; any other text is returned
    * untrimmed.
    */
   private String getStringNotEmpty() {
        String value = null;
        if (i_Buffer.length() > 0) {
            value = i_Buffer.toString();
            if (Cnv.isBlank(value))
                value = null;
        }
       return value;
    }

    public void startDocument() throws SAXException {

    }

    public void startElement(String p_Uri, String p_LocalName, String p_QName, Attributes p_Attributes)
    throws SAXException {
        // Clearing the buffer here means text belongs only to the innermost leaf element that is
        // open.
        i_Buffer = null;
        // Elements are matched by local name, not by qualified name.
        if (p_LocalName.equals(PropertiesMetaHandler.EL_PROPERTIES_FILE)) {
            addState(STATE_PROPERTY_FILE);
            // The same list object is given to the file, so groups added on close appear in it.
            i_PropertyGroups = new ArrayList();
            i_PropertyFile = new PropertiesFile(i_PropertyGroups);
        } else if (p_LocalName.equals(PropertiesMetaHandler.EL_COMMENT)) {
            addState(STATE_COMMENT);
            i_Buffer = new StringBuffer();
        } else if (p_LocalName.equals(PropertiesMetaHandler.EL_PROPERTIES_GROUP)) {
            addState(STATE_PROPERTY_GROUP);
            i_PropertyGroup = new PropertiesGroup();
        } else if (p_LocalName.equals(PropertiesMetaHandler.EL_NAME)) {
            addState(STATE_NAME);
            i_Buffer = new StringBuffer();
        } else if (p_LocalName.equals(PropertiesMetaHandler.EL_PROPERTIES)) {
            // Properties only pushes a state and creates no object.
            addState(STATE_PROPERTIES);
        } else if (p_LocalName.equals(PropertiesMetaHandler.EL_PROPERTY)) {
            addState(STATE_PROPERTY);
            // Replaces the current Property; the previous one is already in its group if its end
            // tag was seen.
            i_Property = new Property();
        } else if (p_LocalName.equals(PropertiesMetaHandler.EL_CAPTION)) {
            addState(STATE_CAPTION);
            i_Buffer = new StringBuffer();
        } else if (p_LocalName.equals(PropertiesMetaHandler.EL_TYPE)) {
            addState(STATE_TYPE);
            i_Buffer = new StringBuffer();
        } else if (p_LocalName.equals(PropertiesMetaHandler.EL_SIZE)) {
            addState(STATE_SIZE);
            i_Buffer = new StringBuffer();
        } else if (p_LocalName.equals(PropertiesMetaHandler.EL_MAX_LENGTH)) {
            addState(STATE_MAX_LENGTH);
            i_Buffer = new StringBuffer();
        } else {
            // Pushed as well, so that its end tag takes back only its own state.
            addState(STATE_UNKNOWN);
        }
    }

}
