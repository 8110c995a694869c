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
    JavascriptTranslator.main(new String[] {"src/main/webapp/javascripts/lang.js", out.getPath(), "GB",
        "src/main/webapp/WEB-INF/Languages"});
    File file = new File(out, "lang_GB.js");
    String js = new String(Files.readAllBytes(file.toPath()), "UTF-8");
    file.delete();
    out.delete();
    assertTrue(js, js.indexOf("var LNG_CANCEL = unescape(\"Cancel\");") >= 0);
    assertTrue(js, js.indexOf("var LNG_YES = unescape(\"Yes\"); var LNG_NO = unescape(\"No\");") >= 0);
    assertTrue(js, js.indexOf("unescape(\"The application server is not available. Inform your System Administrator.\")") >= 0);
  }
}
