package com.galtarel.mc.metadata.view;

import com.galtarel.mc.metadata.panel.IPanel;

//
// Implemented by all panel view classes
//
public interface IViewPanel {

  //----------------
  // Abstract method
  //----------------

  ICaption[] getCaptions();

  ICheckBox[] getCheckBoxes();

  IComboBox[] getComboBoxes();

  String getEnabledFunctionKeys();

  IEntryField[] getEntryFields();

  IFunctionKey[] getFunctionKeys();

  /**
   * A panel exposes one list and one chart, returned singly rather than as arrays.
   */
  IList getList();

  String getName();

  IPanel getPanel();

  String getPanelDescription();

  String getPanelHeader();

  int getType();

  String getUnknownObjectElement();

  boolean hasVisibleElements();

  IChart getChart();

  void clearChart();
  
  IButton[] getButtons();
  
  String getBrowsePanelField();
  
  String getBrowseFieldField();
  
  String getModDateField();

  String getRegDateField();

  String getChangedByField();
  
  /*
   * Get all menu items defined for the panel
   */
  IMenuItem[] getOptions();
  
  /**
   * Pluggable elements of the panel, returned as an array like the other element kinds.
   */
  IPluggable[] getPluggables();
  
  /*
   * Get the more option menu
   */
  IMenuItem[] getMoreOptions();

  /**
   * Looks up a single entry field by name; getEntryFields returns the whole set.
   */
  IEntryField findEntryField(String p_FieldName);
  
}
