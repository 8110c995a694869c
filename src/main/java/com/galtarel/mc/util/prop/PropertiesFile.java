/*
 * Root of a parsed properties description: an optional comment plus a raw List of PropertiesGroup
 * objects.
 */
package com.galtarel.mc.util.prop;

import java.util.List;

public final class PropertiesFile {

    private String i_Comment;
    private List i_PropertiesGroups;

    public PropertiesFile() {
    }

    public PropertiesFile(List p_PropertiesGroups) {
        // The list given here is kept as is, so the handler can still add groups to it after the
        // file is built.
        i_PropertiesGroups = p_PropertiesGroups;
    }

    public List getPropertiesGroups() {
        return i_PropertiesGroups;
    }

    public void setPropertiesGroups(List p_PropertiesGroups) {
        i_PropertiesGroups = p_PropertiesGroups;
    }

    public String getComment() {
        return i_Comment;
    }

    public void setComment(String p_Comment) {
        i_Comment = p_Comment;
    }

}
