/*
 * Holds the metadata for a list shown in a panel. It names the subfile, control, option, index and
 * row-type fields, and holds a change-row condition, two menu option arrays, the list views, a
 * view selector combo box, a view edit selector entry field, and two flags. Every setter stores
 * the reference or value it is given as is. toString builds multi-line trace text: the type name,
 * then the inherited ViewElement description, then each set value, then each nested element's own
 * text.
 */
package com.galtarel.mc.metadata.view;

import com.galtarel.mc.util.CstSys;

//
// Defines a list used in a panel
//
public final class List extends ViewElement implements IList {

  //----------------------
  // Instance variable(s)
  //----------------------
  private String i_Subfile;
  private String i_Control;
  private String i_OptionField;
  private String i_IndexField;
  private String i_ChangeRowCondition;
  private String i_RowTypeField;
  /**
   * Each list view carries its own column layout per row type; toString writes the views last,
   * after both option arrays.
   */
  private IListView[] i_ListViews;
  /**
   * The basic and more option arrays are separate menus; toString prints them under the headings
   * Basic options and More options.
   */
  private IMenuItem[] i_Options;
  private IMenuItem[] i_MoreOptions;
  /**
   * Both selectors are optional; toString writes each one only when it is set, with its label on
   * one line and its own text on the next.
   */
  private IComboBox i_ViewSelector;
  private IEntryField i_ViewEditSelector;
  private boolean i_FixedFont;
  private boolean i_EnableJGantt;

  //-----------------------
  // Getter, setter methods
  //-----------------------

  public String getControl() {
    return i_Control;
  }

  public void setControl(String p_Control) {
    i_Control = p_Control;
  }

  public String getIndexField() {
    return i_IndexField;
  }

  public void setIndexField(String p_Field) {
    i_IndexField = p_Field;
  }

  public IListView[] getListViews() {
    return i_ListViews;
  }

  /**
   * The array reference is kept as given, so later changes to the caller's array show through
   * here.
   */
  public void setListViews(IListView[] p_ListViews) {
    i_ListViews = p_ListViews;
  }
  
  public IMenuItem[] getMoreOptions() {
    return i_MoreOptions;
  }

  public void setMoreOptions(IMenuItem[] p_Options) {
    i_MoreOptions = p_Options;
  }

  public String getOptionField() {
    return i_OptionField;
  }

  public void setOptionField(String p_Field) {
    i_OptionField = p_Field;
  }

  public IMenuItem[] getOptions() {
    return i_Options;
  }

  public void setOptions(IMenuItem[] p_Options) {
    i_Options = p_Options;
  }

  public String getSubfile() {
    return i_Subfile;
  }

  public void setSubfile(String p_Subfile) {
    i_Subfile = p_Subfile;
  }

  public IComboBox getViewSelector() {
    return i_ViewSelector;
  }

  public void setViewSelector(IComboBox p_ViewSelector) {
    i_ViewSelector = p_ViewSelector;
  }

  public String getChangeRowCondition() {
    return i_ChangeRowCondition;
  }

  public void setChangeRowCondition(String p_Condition) {
    i_ChangeRowCondition = p_Condition;
  }

  public String getRowTypeField() {
    return i_RowTypeField;
  }

  public void setRowTypeField(String p_Field) {
    i_RowTypeField = p_Field;
  }

  public IEntryField getViewEditSelector() {
    return i_ViewEditSelector;
  }

  public void setViewEditSelector(IEntryField p_Field) {
    i_ViewEditSelector = p_Field;
  }

  public boolean isFixedFont() {
    return i_FixedFont;
  }

  public void setFixedFont(boolean p_Value) {
    i_FixedFont = p_Value;
  }

  public boolean isEnableJGantt() {
    return i_EnableJGantt;
  }
  
  public void setEnableJGantt(boolean p_Value) {
    i_EnableJGantt = p_Value;
  }

  //------------------------
  // Overridden method(s)
  //------------------------

  /*
   * Get description for trace/debug purposes
   */
  public String toString() {

    // The first line is the type name, followed by everything the superclass writes.
    StringBuffer buffer = new StringBuffer();
    buffer.append("List");
    buffer.append(CstSys.NL);
    buffer.append(super.toString());

    // The optional string settings are written only when non-null, one label-value line each, so
    // an unset field leaves no line at all.
    if (i_Control != null) {
      buffer.append("Control: ");
      buffer.append(i_Control);
      buffer.append(CstSys.NL);
    }

    if (i_Subfile != null) {
      buffer.append("Subfile: ");
      buffer.append(i_Subfile);
      buffer.append(CstSys.NL);
    }

    if (i_IndexField != null) {
      buffer.append("Index field: ");
      buffer.append(i_IndexField);
      buffer.append(CstSys.NL);
    }

    if (i_OptionField != null) {
      buffer.append("Option field: ");
      buffer.append(i_OptionField);
      buffer.append(CstSys.NL);
    }

    if (i_RowTypeField != null) {
      buffer.append("Row type field: ");
      buffer.append(i_RowTypeField);
      buffer.append(CstSys.NL);
    }

    if (i_ChangeRowCondition != null) {
      buffer.append("Change row condition: ");
      buffer.append(i_ChangeRowCondition);
      buffer.append(CstSys.NL);
    }

    // Fixed font is a primitive, so it is always written and shows false when it was never set.
    buffer.append("Fixed font: ");
    buffer.append(i_FixedFont);
    buffer.append(CstSys.NL);

    if (i_ViewSelector != null) {
      buffer.append("View selector: ");
      buffer.append(CstSys.NL);
      buffer.append(i_ViewSelector.toString());
    }

    if (i_ViewEditSelector != null) {
      buffer.append("View edit selector: ");
      buffer.append(CstSys.NL);
      buffer.append(i_ViewEditSelector.toString());
    }

    // One counter serves all three loops, and each loop resets it to 0, so the order of the
    // sections doesn't depend on it.
    int i = 0;

    // Each entry is printed through its own toString, so every element must be non-null. A null
    // array skips its whole section, heading included.
    if (i_Options != null) {
      buffer.append(CstSys.NL);
      buffer.append("Basic options");
      buffer.append(CstSys.NL);
      for (i = 0; i < i_Options.length; i++) {
        buffer.append(i_Options[i].toString());
      }
    }
    
    if (i_MoreOptions != null) {
      buffer.append(CstSys.NL);
      buffer.append("More options");
      buffer.append(CstSys.NL);
      for (i = 0; i < i_MoreOptions.length; i++) {
        buffer.append(i_MoreOptions[i].toString());
      }
    }

    if (i_ListViews != null) {
      buffer.append(CstSys.NL);
      buffer.append("List views");
      buffer.append(CstSys.NL);
      for (i = 0; i < i_ListViews.length; i++) {
        buffer.append(i_ListViews[i].toString());
      }
    }

    return buffer.toString();

  }
}
