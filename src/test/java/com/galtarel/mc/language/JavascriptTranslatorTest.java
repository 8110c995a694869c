/*
 * Runs the language translator on the shipped lang.js template and on a two-line template of its
 * own. It checks that each pattern becomes an unescape call with the GB text, written to a file
 * named with the "_GB" suffix.
 */
package com.galtarel.mc.language;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * JavascriptTranslator.main turns the shipped template into lang_GB.js.
 */
public class JavascriptTranslatorTest {

  @Test
  public void mainWritesTheLanguageFile() throws Exception {
    File out = Files.createTempDirectory("lang").toFile();
    // The arguments are template, output folder, language and languages folder.
    JavascriptTranslator.main(new String[] {"src/main/webapp/javascripts/lang.js", out.getPath(), "GB",
        "src/main/webapp/WEB-INF/Languages"});
    File file = new File(out, "lang_GB.js");
    String js = new String(Files.readAllBytes(file.toPath()), "UTF-8");
    file.delete();
    // Each pattern became an unescape call around the GB text.
    assertTrue(js, js.indexOf("var LNG_CANCEL = unescape(\"Cancel\");") >= 0);
    assertTrue(js, js.indexOf("var LNG_YES = unescape(\"Yes\"); var LNG_NO = unescape(\"No\");") >= 0);
    assertTrue(js, js.indexOf("unescape(\"The application server is not available. Inform your System Administrator.\")") >= 0);

    // a line with no ';' after its last pattern is kept whole
    File template = new File(out, "menu.js");
    // The second line has " + 1" after its pattern and no semicolon, and the file ends without a
    // newline.
    Files.write(template.toPath(), "var LNG_OK = \"<%CON/XO_0041%>\"\nvar a = \"<%CON/XO_0038%>\" + 1".getBytes("UTF-8"));
    JavascriptTranslator trans = new JavascriptTranslator();
    trans.init("GB", "src/main/webapp/WEB-INF/Languages", null);
    // The arguments are source folder, file name, output folder and language, and the output is
    // menu_GB.js.
    trans.processFile(out.getPath(), "menu.js", out.getPath(), "GB");
    file = new File(out, "menu_GB.js");
    js = new String(Files.readAllBytes(file.toPath()), "UTF-8");
    file.delete();
    template.delete();
    out.delete();
    // Every output line ends in a newline, even the last one, which had none in the template.
    assertEquals("var LNG_OK = unescape(\"OK\")\nvar a = unescape(\"Cancel\") + 1\n", js);
  }
}
