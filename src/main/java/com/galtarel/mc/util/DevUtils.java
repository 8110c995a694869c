package com.galtarel.mc.util;

import com.galtarel.mc.metadata.programcontainer.ProgramContainerFactory;
import com.galtarel.mc.session.ISession;

import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Switches a session into development mode when a per-user properties file names both view paths.
 */
public final class DevUtils {

  //----------------------------------------------
  // Class Constants
  //----------------------------------------------
  private static final String CONFIG_FILE_EXTENSION = ".properties";
  private static final String PROP_ROOT_VIEW_PATH   = "rootviewpath";
  private static final String PROP_VIEW_PATH        = "viewpath";



  // -----------------------------------------------
  // initialize
  //
  // p_DevParam:String
  // - if set "true" then MovexV12 system
  // - if set <>"true" then IDS system containing systemname e.g. "PP1"
  // -----------------------------------------------
  public static boolean initialize(Map p_Request, ISession p_Session, String p_DevParam) {

    String     filename = null;
    String     path = null;
    String     rootPath = null;
    String     viewPath = null;
    String     idsSystem = null;
    String     serverLocation = null;
    List       libs = null;
    Properties properties = null;
    boolean    movexV12 = false;

    // The parameter is either "true" or the id systemname
    if("true".equalsIgnoreCase(p_DevParam)) {
      movexV12 = true;
    }
    else {
      // A null p_DevParam also ends up here and leaves idsSystem null, since
      // "true".equalsIgnoreCase(null) is false.
      idsSystem = p_DevParam;
    }

    // Server location for Movex communication
    serverLocation = (String)p_Request.get("SRVLOC");
    // Only "central" (any case) changes anything later. A missing, empty or other SRVLOC behaves
    // as local.
    if (serverLocation == null || serverLocation.length() == 0)
      serverLocation = "local";

    // Read config file
    path = Context.getDevConfigPath();
    if(path != null) {
      if(movexV12) {
        // The file is the config path, FS, the user id and ".properties". The non-V12 branch adds
        // FS and a file named MNE.properties under a folder named after the user.
        filename = new StringBuffer(path).append(CstSys.FS).append(p_Session.getUserID()).append(CONFIG_FILE_EXTENSION).toString();
      }
      else {
        filename = new StringBuffer(path).append(CstSys.FS).append(p_Session.getUserID()).append(CstSys.FS).append("MNE").append(CONFIG_FILE_EXTENSION).toString();
      }
      properties = Context.getProperties(filename);
    }

    // Process result
    if(properties != null) {
      rootPath = getProperty(properties, PROP_ROOT_VIEW_PATH);
      viewPath = getProperty(properties, PROP_VIEW_PATH);
      libs = Cnv.getLibraryList(viewPath);
    }
    
    // Both paths are required. If either is missing or blank, the session gets the default program
    // container and false is returned.
    if(rootPath != null && viewPath != null) {
      p_Session.setProgramContainer(ProgramContainerFactory.create(rootPath));
      p_Session.setLibraries(libs);
      p_Session.setDEVMode(true);

      // The IDS system and root path are recorded only in the non-V12 case.
      if(!movexV12) {
        p_Session.setIdsSystem(idsSystem);
        p_Session.setIdsRootPath(rootPath);
      }

      // Set dev mode in server connection
      p_Session.getServerAPI().setDEVMode(true, "central".equalsIgnoreCase(serverLocation)); // Setup development mode

      return true;
    }
    
    p_Session.setProgramContainer(ProgramContainerFactory.create());

    return false;
  }

  
  /**
   * Read a property value from properties
   */
  private static String getProperty(Properties p, String name) {
    // Blank or whitespace-only values count as unset, so callers only need to test for null.
    String value = null;

    value = p.getProperty(name);
    if(value != null) {
      value = value.trim();
      if(value.length() == 0)
        value = null;   // Value '' is equal to no value
    }
    return value;
  }

}
