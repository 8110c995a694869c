/*
 * Creates six empty files in a temporary folder and runs McFilenameFilter.main with a pattern and
 * the folder path while System.out is captured. It then compares the sorted names printed. The
 * cases cover * for the extension, a prefix followed by *, ? for one character, a case-sensitive
 * extension and *.js on a name with two extensions.
 */
package com.galtarel.mc.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * McFilenameFilter.main lists the files of a folder that match a wildcard.
 */
public class McFilenameFilterTest {

  @Test
  public void mainListsTheMatchingFiles() throws Exception {
    File dir = Files.createTempDirectory("filter").toFile();
    String[] names = {"MVXCONGB.lng", "MVXMSGGB.lng", "MVXCONGB.txt", "lang.js", "lang.ln", "lang.js.js"};
    for (int i = 0; i < names.length; i++)
      new File(dir, names[i]).createNewFile();
    assertEquals("[MVXCONGB.lng, MVXMSGGB.lng]", list("*.lng", dir));
    assertEquals("[MVXCONGB.lng, MVXCONGB.txt]", list("MVXC*", dir));
    // Trace: in MVXMSGGB.lng the ? takes the second M and S follows; in MVXCONGB.lng the ? takes C
    // but O is not S.
    assertEquals("[MVXMSGGB.lng]", list("MVX?S*.lng", dir));
    // The upper-case extension matches nothing, so matching is case sensitive.
    assertEquals("[]", list("*.LNG", dir));
    // lang.js.js matches because * spans "lang.js"; lang.ln does not end in .js.
    assertEquals("[lang.js, lang.js.js]", list("*.js", dir));
    for (int i = 0; i < names.length; i++)
      new File(dir, names[i]).delete();
    dir.delete();
  }

  private static String list(String p_Filter, File p_Dir) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    // The autoflush stream captures everything main prints; the original stream is restored in
    // finally.
    System.setOut(new PrintStream(out, true));
    try {
      McFilenameFilter.main(new String[] {p_Filter, p_Dir.getPath()});
    } finally {
      System.setOut(old);
    }
    String[] lines = out.toString().split("\\R");
    // The first two output lines are skipped and only the rest are taken as file names; sorting
    // removes any dependence on listing order.
    String[] files = Arrays.copyOfRange(lines, 2, lines.length);
    Arrays.sort(files);
    return Arrays.asList(files).toString();
  }
}
