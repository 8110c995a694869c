package com.galtarel.mc.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The DirectoryFilter class makes it possible to filter by directories only.
 *
 */
public final class DirectoryFilter implements FilenameFilter {
  
  /**
   * Accepts only entries that are directories.
   * @param  p_Dir  File object for the directory
   * @param  p_Filename  filename
   * @return true if the entry is a directory, otherwise false
   */
  public boolean accept(File p_Dir, String p_Filename) {
    // Gives false for plain files and for names that no longer exist.
    File   f = new File(new StringBuffer().append(p_Dir).append(File.separator).append(p_Filename).toString());
    return f.isDirectory();
  }

}
