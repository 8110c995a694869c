package com.galtarel.mc.ng;

/**
 * A string of fixed length whose characters are set one by one.
 */
public class MvxString {
  private char[] i_Chars;

  public MvxString(int p_Length) {
    i_Chars = new char[p_Length];
  }

  public void setCharAt(int p_Index, char p_Char) {
    i_Chars[p_Index] = p_Char;
  }

  public String toString() {
    return new String(i_Chars);
  }

  /**
   * @return the characters without the trailing blanks and null characters
   */
  public String toStringRTrim() {
    int end = i_Chars.length;
    while(end > 0 && (i_Chars[end - 1] == ' ' || i_Chars[end - 1] == '\0'))
      end--;
    return new String(i_Chars, 0, end);
  }
}
