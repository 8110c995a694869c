/*
 * One property as read from XML: name, caption, comment, a CstType type code, a size and a maximum
 * length. Fields that are never set keep Java defaults, so strings stay null and ints stay 0. An
 * absent Type therefore reads as TYPE_STRING.
 */
package com.galtarel.mc.util.prop;

public final class Property {

    private String i_Name;
    private String i_Caption;
    private String i_Comment;
    /**
     * Holds one of the CstType codes as set by the handler; setType itself does not check the
     * value.
     */
    private int i_Type;
    private int i_Size;
    private int i_MaxLength;

    public String getCaption() {
        return i_Caption;
    }

    public String getComment() {
        return i_Comment;
    }

    public int getMaxLength() {
        return i_MaxLength;
    }

    public String getName() {
        return i_Name;
    }

    public int getSize() {
        return i_Size;
    }

    public int getType() {
        return i_Type;
    }
    
    public void setCaption(String p_Caption) {
        i_Caption = p_Caption;
    }

    public void setComment(String p_Comment) {
        i_Comment = p_Comment;
    }

    public void setMaxLength(int p_MaxLength) {
        i_MaxLength = p_MaxLength;
    }

    public void setName(String p_Name) {
        i_Name = p_Name;
    }

    public void setSize(int p_Size) {
        i_Size = p_Size;
    }

    public void setType(int p_Type) {
        i_Type = p_Type;
    }

}
