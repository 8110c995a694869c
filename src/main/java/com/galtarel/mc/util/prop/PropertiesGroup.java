/*
 * Named group of Property objects with an optional comment. The handler creates one for each
 * PropertiesGroup element and adds every Property it finishes inside that group.
 */
package com.galtarel.mc.util.prop;

import java.util.ArrayList;
import java.util.List;

public final class PropertiesGroup {

    private String i_Name;
    private String i_Comment;
    private List i_Properties = new ArrayList();

    public void addProperty(Property p_Property) {
        // A null Property is skipped without error.
        if (p_Property != null)
            i_Properties.add(p_Property);
    }

    public String getComment() {
        return i_Comment;
    }

    public String getName() {
        return i_Name;
    }

    public List getProperties() {
        return i_Properties;
    }



    public void setComment(String p_Comment) {
        i_Comment = p_Comment;
    }

    public void setName(String p_Name) {
        i_Name = p_Name;
    }

    public void setProperties(List p_Properties) {
        // Replaces the whole list, so later addProperty calls append to the list passed in here.
        i_Properties = p_Properties;
    }

}
