package com.galtarel.mc.metadata.view;

//
// Implemented by all view elements
//
public abstract interface IViewElement {

  //-----------------------
  // Getter, setter methods
  //-----------------------

  String getName();

  /*
   * Get position element
   */
  String getPositionElement();

  /*
   * Get protected condition
   */
  String getProtectedCondition();

  /*
   * Get field helps
   */
  String getFieldHelp();

  /*
   * Get tab description
   */
  String getTab();

  /*
   * Get the tab index for the element.
   */
  int getTabIndex();

  int getHeight();

  void setHeight(int p_Height);

  int getLeft();

  void setLeft(int p_Left);

  int getTop();

  void setTop(int p_Top);

  int getWidth();

  void setWidth(int p_Width);

  void setPositionElement(String positionElement);

  /*
   * Get the x coordinate for the extra browse button
   */
  int getBrowsePositionLeft();

  /**
   * Y coordinate for the extra browse button; pairs with getBrowsePositionLeft.
   */
  int getBrowsePositionTop();

  /**
   * File and position element are the only string properties with setters here.
   */
  String getFile();

  void setFile(String file);

  /*
   * Get the MNE AI program ids for this element
   */
  java.util.List getMNEAIProgId();

  /*
   * Get the MNE AI arguments
   */
  java.util.List getMNEAIArgument();

  /**
   * Counterpart of getInvisibleCondition; the two are separate strings.
   */
  String getVisibleCondition();

  String getInvisibleCondition();

}
