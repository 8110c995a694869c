/*
 * Gives the screen layer the current screen of one running program (control records, view panels,
 * list, indicators, message and any open dialog) and takes keys, list options and dialog field
 * values back, each key or option replacing the screen.
 */
package com.galtarel.mc.engine;

import com.galtarel.mc.dlg.browse.IBrowse;
import com.galtarel.mc.dlg.confirm.IConfirm;
import com.galtarel.mc.dlg.generic.IGenericDialog;
import com.galtarel.mc.dlg.text.IText;
import com.galtarel.mc.listcontainer.IListContainer;

import java.util.List;
import java.util.Map;

/**
 * The protocol engine of one running program: its current screen and the keys sent to the server.
 */
public interface IProtocolEngine {
  IListContainer getListContainer();
  Map getViewPanels();
  List getActiveFormats();
  String getIndicators();
  String getFocusField();
  void setFocusField(String p_Field);
  int getFocusX();
  int getFocusY();
  boolean isColByName();
  void setColByName(boolean p_ColByName);
  int getSubfileRow();
  void setSubfileRow(int p_Row);
  int getSubfileCol();
  String getMessage();
  String getMomUrl();
  void setMomUrl(String p_Url);
  IBrowse getBrowse();
  void pressKey(String p_Key);
  void pressOption(String p_Option);
  IConfirm getConfirm();
  IGenericDialog getGenericDialog();
  IText getText();
  /**
   * Queued until the next pressKey or pressOption sends it; line breaks split the value into
   * several values.
   */
  void setDialogField(String p_Name, String p_Value);
}
