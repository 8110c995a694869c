package com.galtarel.mc.doclinks;

/**
 * A key of a document link: a field name, or a static text.
 */
public class DocumentKey {
  public boolean i_StaticTxt = false;
  public String  i_Value = null;
}
