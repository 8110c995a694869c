package com.galtarel.mc.common;

import com.galtarel.mc.metadata.field.IField;
import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.util.Cst;

import java.math.BigDecimal;

/**
 * A record of an ERP screen: a buffer of characters whose fields are laid out by the record panel
 * of the program's metadata (position, length, type and decimals). Decimal fields are zoned: one
 * digit a character, right aligned, the last character carrying a negative sign as '}' (-0) or
 * 'J' to 'R' (-1 to -9).
 */
public class RecordFormat {
  private static final String NEGATIVE_ZONES = "}JKLMNOPQR";

  public char[] buffer;
  private IPanel i_Panel;

  /**
   * A blank record of the panel's length.
   */
  public RecordFormat(IPanel p_Panel) {
    i_Panel = p_Panel;
    buffer = new char[p_Panel.getRecordLength()];
    java.util.Arrays.fill(buffer, ' ');
  }

  /**
   * A record holding the data as it came from the server.
   */
  public RecordFormat(IPanel p_Panel, String p_Data) {
    i_Panel = p_Panel;
    buffer = p_Data.toCharArray();
  }

  public String getFormatName() {
    return i_Panel.getName();
  }

  public IPanel getPanel() {
    return i_Panel;
  }

  /**
   * @return false when the buffer length differs from the record length of the metadata
   */
  public boolean validate() {
    return buffer.length == i_Panel.getRecordLength();
  }

  /**
   * @return the value of a field: character values right trimmed, decimal values as display text
   *         with the field's decimals and without leading zeros ("0" for zero); null for a field that the panel does not have
   */
  public String get(String p_Field) {
    IField field = getField(p_Field);
    if(field == null)
      return null;
    if(field.getType() == Cst.FIELD_TYPE_DECIMAL)
      return getDecimal(field).toPlainString();
    int end = field.getPos() + field.getLength();
    while(end > field.getPos() && buffer[end - 1] == ' ')
      end--;
    return new String(buffer, field.getPos(), end - field.getPos());
  }

  /**
   * Sets a value left aligned (decimal fields are always zoned).
   */
  public void set(String p_Field, String p_Value) {
    put(getField(p_Field), p_Value, false);
  }

  /**
   * Sets a value right aligned.
   */
  public void setRight(String p_Field, String p_Value) {
    put(getField(p_Field), p_Value, true);
  }

  public int getIntZoned(String p_Field) {
    IField field = getField(p_Field);
    return field == null ? 0 : getDecimal(field).intValue();
  }

  public double getDoubleZoned(String p_Field) {
    IField field = getField(p_Field);
    return field == null ? 0 : getDecimal(field).doubleValue();
  }

  private IField getField(String p_Field) {
    if(p_Field == null)
      return null;
    IField field = i_Panel.get(p_Field);
    if(field == null || field.getPos() + field.getLength() > buffer.length)
      return null;
    return field;
  }

  private BigDecimal getDecimal(IField p_Field) {
    StringBuffer digits = new StringBuffer();
    boolean negative = false;
    for(int i = p_Field.getPos(); i < p_Field.getPos() + p_Field.getLength(); i++) {
      char c = buffer[i];
      int zone = NEGATIVE_ZONES.indexOf(c);
      if(zone >= 0) {
        negative = true;
        digits.append((char)('0' + zone));
      }
      else if(c == '-')
        negative = true;
      else if(c >= '0' && c <= '9')
        digits.append(c);
    }
    if(digits.length() == 0)
      return new BigDecimal(0);
    BigDecimal value = new BigDecimal(new java.math.BigInteger(digits.toString()), p_Field.getNumberOfDecimals());
    if(value.signum() == 0)
      return new BigDecimal(0);
    return negative ? value.negate() : value;
  }

  private void put(IField p_Field, String p_Value, boolean p_Right) {
    if(p_Field == null)
      return;
    String value = p_Value == null ? "" : p_Value;
    int length = p_Field.getLength();
    if(p_Field.getType() == Cst.FIELD_TYPE_DECIMAL) {
      value = value.trim();
      BigDecimal number = value.length() == 0 ? new BigDecimal(0) : new BigDecimal(value);
      number = number.setScale(p_Field.getNumberOfDecimals(), BigDecimal.ROUND_HALF_UP);
      char[] digits = number.unscaledValue().abs().toString().toCharArray();
      if(number.signum() < 0)
        digits[digits.length - 1] = NEGATIVE_ZONES.charAt(digits[digits.length - 1] - '0');
      for(int i = 0; i < length; i++) {
        int d = digits.length - length + i;
        buffer[p_Field.getPos() + i] = d >= 0 ? digits[d] : '0';
      }
      return;
    }
    if(value.length() > length)
      value = value.substring(0, length);
    int start = p_Right ? length - value.length() : 0;
    for(int i = 0; i < length; i++) {
      int c = i - start;
      buffer[p_Field.getPos() + i] = c >= 0 && c < value.length() ? value.charAt(c) : ' ';
    }
  }
}
