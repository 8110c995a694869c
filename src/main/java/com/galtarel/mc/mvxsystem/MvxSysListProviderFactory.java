package com.galtarel.mc.mvxsystem;

import com.galtarel.mc.util.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Gives the list of ERP systems: one properties file a system in the MvxSys folder, named after the
 * system's id (SYS1.properties), with its Description.
 */
public class MvxSysListProviderFactory {

  private static MvxSysListProvider i_Instance = null;

  public static synchronized void initialize(String p_MvxSysPath) {
    i_Instance = new MvxSysListProvider(p_MvxSysPath);
  }

  public static synchronized MvxSysListProvider getInstance() {
    return i_Instance;
  }

  /**
   * Reads the systems of one folder.
   */
  public static class MvxSysListProvider {
    private String i_Path;

    MvxSysListProvider(String p_Path) {
      i_Path = p_Path;
    }

    /**
     * @return rows {description, id, ""}, one a system, sorted by file name; never null
     */
    public List getSystems() {
      List systems = new ArrayList();
      String[] files = new File(i_Path).list();
      if(files == null)
        return systems;
      Arrays.sort(files);
      for(int i = 0; i < files.length; i++) {
        if(!files[i].endsWith(".properties"))
          continue;
        String id = files[i].substring(0, files[i].indexOf('.'));
        Properties properties = Context.getProperties(new File(i_Path, files[i]).getPath());
        String[] line = new String[3];
        line[0] = properties.getProperty("Description", id);
        line[1] = id;
        line[2] = "";
        systems.add(line);
      }
      return systems;
    }
  }
}
