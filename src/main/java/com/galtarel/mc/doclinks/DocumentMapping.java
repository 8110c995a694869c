package com.galtarel.mc.doclinks;

import java.util.ArrayList;
import java.util.List;

/**
 * A document link of a program: the URL to open and the keys that it takes from the list.
 */
public class DocumentMapping {
  public String  i_Panel = null;
  public String  i_Url = null;
  public String  i_EntityName = null;
  public boolean i_Lng = false;
  public boolean i_NewWindow = false;
  public String  i_Label = null;
  public List    i_Keys = new ArrayList();
}
