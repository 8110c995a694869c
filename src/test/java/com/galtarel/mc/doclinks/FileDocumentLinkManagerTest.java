/*
 * Reads the shipped DocumentLinks folder and checks that a program's mappings come back grouped by
 * name, each with its URL, label, flags and key fields.
 */
package com.galtarel.mc.doclinks;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FileDocumentLinkManagerTest {

  @Test
  public void readsShippedMapping() {
    IDocumentLinkManager manager = new FileDocumentLinkManager("src/main/webapp/WEB-INF/DocumentLinks");
    Map mappings = manager.get("POS015");
    List archive = (List)mappings.get("Items");
    assertEquals(1, archive.size());
    DocumentMapping map = (DocumentMapping)archive.get(0);
    // The placeholders <Company> and <UserId> stay in the URL as it was read.
    assertEquals("http://127.0.0.1:8080/documents/item?company=<Company>&user=<UserId>", map.i_Url);
    assertEquals("Item documents", map.i_Label);
    assertTrue(map.i_NewWindow);
    assertFalse(map.i_Lng);
    DocumentKey key = (DocumentKey)map.i_Keys.get(0);
    assertEquals("ITNO", key.i_Value);
    // ITNO is a field key, not static text.
    assertFalse(key.i_StaticTxt);
    // Each call reads afresh, so a URL that the generator filled in stays in one session.
    map.i_Url = "filled";
    map = (DocumentMapping)((List)manager.get("POS015").get("Items")).get(0);
    assertTrue(map.i_Url.indexOf("<Company>") > 0);
    // A program without mappings gives null, not an empty map.
    assertNull(manager.get("XXS999"));
  }
}
