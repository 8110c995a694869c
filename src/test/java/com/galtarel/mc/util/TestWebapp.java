/*
 * Builds one temporary copy of src/main/webapp per JVM and points Context at it. root() is
 * synchronized and caches the folder in i_Root, so every test class shares the copy and Context is
 * set up only once. A shutdown hook deletes the copy deepest first. If initProperties returns
 * false, root() throws IllegalStateException.
 */
package com.galtarel.mc.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Test helper: one temporary copy of the shipped tree src/main/webapp a JVM, with Context set up
 * on it as the application does (AppInit, setPath, initProperties). The copy is deleted at exit.
 */
public final class TestWebapp {
  /**
   * Stays null until a call to root() completes; it is set only after Context is set up.
   */
  private static File i_Root = null;

  public static synchronized File root() throws IOException {
    if (i_Root == null) {
      final Path to = Files.createTempDirectory("webapp");
      // The path is relative to the working directory, so the tests must run from the project
      // root.
      Path from = Paths.get("src/main/webapp");
      List paths = Files.walk(from).collect(Collectors.toList());
      for (Iterator it = paths.iterator(); it.hasNext();) {
        Path path = (Path)it.next();
        // Each walked path is moved under the new folder at the same relative place.
        Path target = to.resolve(from.relativize(path).toString());
        // Files.walk lists a folder before its contents, so each parent folder exists before its
        // files are copied.
        if (Files.isDirectory(path))
          Files.createDirectories(target);
        else
          Files.copy(path, target);
      }
      Runtime.getRuntime().addShutdownHook(new Thread() {
        public void run() {
          try {
            // Reverse order deletes files before their folders; delete errors are ignored.
            List all = Files.walk(to).sorted(Comparator.reverseOrder()).collect(Collectors.toList());
            for (Iterator it = all.iterator(); it.hasNext();)
              ((Path)it.next()).toFile().delete();
          } catch (IOException e) {
          }
        }
      });
      AppInit.initialize();
      // The second argument is null in this setup.
      Context.setPath(to.toString(), null);
      if (!Context.initProperties())
        throw new IllegalStateException("Context was set up before in this JVM (run the tests with reuseForks=false)");
      // Set last, so a failure above leaves i_Root null and the next call makes a new copy.
      i_Root = to.toFile();
    }
    return i_Root;
  }
}
