/*
 * Checks that a record buffer laid over a panel's field layout reads, writes and validates
 * character and zoned decimal fields. The 24-character record "CUST1     00000125000003" splits
 * into WWCUNO at 0-9, WSORQT at 10-18 with two decimals, and S0RNUM at 19-23.
 */
package com.galtarel.mc.common;

import com.galtarel.mc.metadata.field.FieldFactory;
import com.galtarel.mc.metadata.panel.IPanel;
import com.galtarel.mc.metadata.panel.PanelFactory;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The record's fields as the record panel lays them out.
 */
public class RecordFormatTest {

  private static IPanel panel() {
    IPanel panel = PanelFactory.create("POA015BC");
    // The arguments are name, type, length, start position and decimals, as the buffer offsets
    // checked below show: WSORQT's nine characters begin at 10 and hold "000001250", read back as
    // 12.50.
    panel.add("WWCUNO", FieldFactory.create("WWCUNO", 0, 10, 0, 0));
    panel.add("WSORQT", FieldFactory.create("WSORQT", 1, 9, 10, 2));
    panel.add("S0RNUM", FieldFactory.create("S0RNUM", 1, 5, 19, 0));
    // 10 + 9 + 5 = 24, so the three fields fill the record exactly.
    panel.setRecordLength(24);
    return panel;
  }

  @Test
  public void charactersAreLaidOutTrimmedAndJustified() {
    RecordFormat rec = new RecordFormat(panel(), "CUST1     00000125000003");
    assertEquals("POA015BC", rec.getFormatName());
    assertEquals("CUST1", rec.get("WWCUNO"));
    // A null or unknown field name reads as null rather than throwing.
    assertNull(rec.get(null));
    assertNull(rec.get("NOSUCH"));
    rec.setRight("WWCUNO", "AB");
    // setRight pads on the left with spaces to the field's full width.
    assertEquals("        AB", new String(rec.buffer, 0, 10));
    assertEquals("AB", rec.get("WWCUNO").trim());
    rec.set("WWCUNO", "LONGER THAN TEN");
    // Text longer than the field is cut to its 10 characters.
    assertEquals("LONGER THA", rec.get("WWCUNO"));
    // The cut text did not spill into WSORQT, which starts at offset 10.
    assertEquals("000001250", new String(rec.buffer, 10, 9));
  }

  @Test
  public void zonedDecimals() {
    RecordFormat rec = new RecordFormat(panel(), "CUST1     00000125000003");
    assertEquals("12.50", rec.get("WSORQT"));
    assertEquals("3", rec.get("S0RNUM"));
    assertEquals(3, rec.getIntZoned("S0RNUM"));
    assertEquals(12.5, rec.getDoubleZoned("WSORQT"), 0);
    rec.set("WSORQT", "-7.1");
    // -7.1 with two decimals is stored as the digits 710, and the last digit shows the minus sign.
    assertEquals("00000071}", new String(rec.buffer, 10, 9));
    assertEquals("-7.10", rec.get("WSORQT"));
    rec.setRight("WSORQT", "");
    // An empty value reads back as "0".
    assertEquals("0", rec.get("WSORQT"));
    // An unknown field reads as 0 rather than throwing.
    assertEquals(0, rec.getIntZoned("NOSUCH"));
  }

  @Test
  public void validateComparesTheBufferWithTheRecordLength() {
    assertTrue(new RecordFormat(panel()).validate());
    assertTrue(new RecordFormat(panel(), "CUST1     00000125000003").validate());
    // The 5-character "SHORT" is not the 24-character record length, so validate fails; the
    // one-argument constructor passes.
    assertFalse(new RecordFormat(panel(), "SHORT").validate());
  }
}
