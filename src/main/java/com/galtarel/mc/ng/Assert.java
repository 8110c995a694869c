package com.galtarel.mc.ng;

/**
 * Checks of the self tests: a false condition throws an Error.
 */
public class Assert {

  public static void ASSERT(boolean p_Condition) {
    ASSERT(p_Condition, "Assertion failed");
  }

  public static void ASSERT(boolean p_Condition, String p_Message) {
    if(!p_Condition)
      throw new Error(p_Message);
  }
}
