package com.galtarel.mc.mvxserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One answer of the ERP server: its return code (util/Cst) and its lines (String[] of the values).
 */
public class MvxReply {
  public int  i_Rc;
  public List i_Lines = new ArrayList();
}
