package com.galtarel.mc.util;

import com.galtarel.mc.language.IMvxLangHeader;
import com.galtarel.mc.language.JavascriptTranslator;
import com.galtarel.mc.language.MvxLangFactory;
import com.galtarel.mc.mvxsystem.IMvxSys;
import com.galtarel.mc.mvxsystem.MvxSysListProviderFactory;
import com.galtarel.mc.ng.KeyRing;
import com.galtarel.mc.util.prop.PropertiesFile;
import com.galtarel.mc.util.prop.PropertiesMetaLoader;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Static holder for all settings read from mne.properties and version.properties. initProperties
 * fills it, and it is refreshed when mne.properties changes on disk.
 */
public final class Context {
	/**
	 * Logging
	 */
	private static final Logger logger = Logger.getLogger(Context.class);

	/**
	 * Container used to store all mvx system definitions
	 */
	private static List i_MvxSystem = null;
	/**
	 * Container used to store all language constants
	 */
	private static Map i_LanguageConstantContainer = null;
	/**
	 * Container used to store all language messages
	 */
	private static Map i_LanguageMessageContainer = null;
	/**
	 * Container used to store all properties from the
	 * mne.properties properties file.
	 */
	private static Properties i_Properties = null;
	/**
	 * Container used to store all properties from the
	 * version properties file.
	 */
	private static Properties i_VersionProperties = null;
	/**
	 * File name used to store the filename for the
	 * version properties
	 */
	private static String	i_VersionPropertiesFilename	= null;

   /**
   * Holds the properties filename
   * including the full path.
   */
   private static String i_PropertiesFilename = null;

	/**
	 * File path used to store the actual
	 * root-path to the application file
	 * structure.
	 */
	private static String	i_FileRootPath		    = null;

	/**
	 * File path used to store the actual
	 * path to the MetaData-files.
	 */
	private static String	i_MetaPath			= null;

	/**
	 * File path used to store the actual
	 * path to the Language Resource-files.
	 */
	private static String	i_LanguagePath		= null;

	/**
	 * Filename of the file containing the Xml
	 * Style Sheet.
	 */
	private static String	i_XslName			= null;

	/**
	 * Filename of the light docotype file containing the Xml
	 * Style Sheet.
	 */
	private static String	i_XslLightName		= null;

	/**
	 * The defined languages.
	 */
	private static String[]		i_Languages			= null;
	/**
	 * The defined languages.
	 */
	private static Map		i_LanguageMap		= null;


	/**
	 * String containing the computer name.
	 */
	private static String 	i_ComputerName 		= null;

	/**
	 * Boolean to indicate if it is allowed to communicate
	 * over SSL.
	 */
	private static boolean	i_EnableSecureCommunication = false;

	/**
	 * Boolean to indicate if ALL communication should be
	 * encrypted with https://
	 */
	private static boolean	i_EncryptAll		= false;

	/**
	 * String containing base URL.
	 */
	private static String i_URL	                = null;
	/**
	 * String containing the URL for the
	 * server management servlet.
	 */
	private static String	i_MgmtURL			= null;
	/**
	 * The base URL with protocol,
	 * server, port and Context root.
	 */
	private static String	i_BaseURL			= null;
	/**
	 * String containing URL for container Logon page.
	 */
	private static String	i_LogonURL			= null;
	/**
	 * String containing base URL for the
	 * help files.
	 */
	private static String	i_HelpURL			= null;

   /**
    * URL to the XSL file to be used in statically
    * updated containers.
    */
  	private static String	i_XslUrl            = null;

   /**
    * URL to the light XSL file to be used in statically
    * updated containers.
    */
  	private static String	i_XslLightUrl       = null;

	/**
	 * String containing the secure URL
	 */
	private static String i_SecureURL           = null;
	/**
	 * String containing the secure URL for the
	 * server management servlet.
	 */
	private static String	i_SecureMgmtURL		= null;
	/**
	 * The secure base URL with protocol,
	 * server, port and Context root.
	 */
	private static String	i_SecureBaseURL		= null;
	/**
	 * String containing secure URL for container Help page.
	 */
	private static String	i_SecureHelpURL		= null;

	/**
	 * String defining the application title
	 */
	private static String	i_ApplicationTitle	= null;

	/**
	 * Port used for HTTP communication.
	 */
	private static int i_HttpPort	                = 0;

	/**
	 * Maximum number of programs allowed per
	 * session.
	 */
	private static int i_MaxPrograms             = 0;

	/**
	 * Time in milliseconds before session is timed out.
	 */
	private static long i_SessionTimeout         = 0;

	/**
	 * Interval for the session cleaning threads.
	 */
	private static long i_SessionCleanInterval   = 0;

	/**
	 * File path used to store the actual
	 * root-path to the application file
	 * structure.
	 */
	private static String	i_RootPath			= null;

	/**
	 * File path used to store the actual
	 * path to the Properties-files.
	 */
	private static String	i_PropertiesPath	= null;

	/**
	 * Defines if MC should generate hidden fields for all MC input fields
	 */
	private static boolean i_GenerateHiddenFields = false;

	/**
	 * Defines if MC should use a single webserver port for
	 * both client communication and application communication.
	 */
	private static boolean i_UseSinglePort = false;

	/**
	 * Defines if MVX Diagnostic manager should be enabled.
	 */
	private static boolean i_EnableMovexDiagnosticManager = false;

	/**
	 * Defines if system should try to close lingering
	 * MvxMCPgm servers or not.
	 */
	private static boolean i_ClosePgmServers = false;

	/**
	 * File path used to store the actual
	 * path to the MvxSys files.
	 */
	private static String	i_MvxSysPath	= null;

	/**
	 * Counter for logging actions.
	 */
	private static int 		i_LogCounter = 0;

	/**
	 * Determines if columns should be width optimized.
	 */
	private static boolean  i_ColumnWidthOptimization = false;

	/**
	 * the actual log file.
	 */
	private static String   i_LogFilename             = null;

	/**
	 * The document link manager class that will be used for document link handling
	 */
	private static String   i_DocumentLinkManagerClass  = null;

	/**
	 * The external IP address of this server.
	 */
	private static String   i_IP                       = null;

   /**
    * Document links root path.
    */
   private static String   i_DocumentLinkRootPath      = null;

   /**
    * Container end program specific filename held in memory.
    */
   private static String i_ContainerEndProgramFile  = null;

   /**
    * Footer field offset in the generated xml-data.
    */
   private static int i_FooterFieldOffset    = 0;

   /**
    * Maximum cache size for the MvxMCPgm threads.
    */
   private static int i_MaxProgramCache      = 0;

   /**
    * Enable/Disable manager support.
    */
   private static boolean i_ManagerEnabled    = false;

   /**
    * Authentication method for manager.
    */
   private static int i_ManagerAuthentication = 0;
   /**
    * If manager authentication is "MOVEX", then the
    * list of valid users must be specified. A null container
    * with manager authentication "MOVEX" will allow all
    * users with valid keys to log in to the manager.
    */
   private static Map i_ManagerValidUsers      = null;
   /**
    * If manager authentication is "SIMPLE", then a user ID must be
    * supplied.
    */
   private static String i_ManagerUserID       = null;
   /**
    * If manager authentication is "SIMPLE", then a password must be
    * supplied.
    */
   private static String i_ManagerPassword     = null;

   /**
    * Holds the base servlet name (ex. Servlet).
    */
   private static String i_BaseServlet         = null;

   /**
    * Holds the ManagerServlet name (ex. ServerMgr).
    */
   private static String i_MgmtServlet         = null;

   /**
    * Holds the defined secure protocol.
    */
   private static String i_SecureProtocol      = null;

   /**
    * Holds the defined base protocol.
    */
   private static String i_BaseProtocol        = null;

   /**
    * Holds the context root. By default this has
    * a null value which means no context.
    */
   private static String i_ContextRoot         = null;

   /**
    * Holds base port (generally 80).
    */
   private static int i_BasePort               = 0;

   /**
    * Holds secure port (generally 443).
    */
   private static int i_SecurePort             = 0;

   /**
    * The server name used for timing data
    */
   private static String i_TimingProxyServer = null;

   /**
    * The port used by the proxy server
    * for logging timing data
    */
   private static int i_TimingProxyPort = 0;

   /**
    * Defines the default pgm server config.
    */
   private static String i_DefaultServerConfig  = null;

   /**
    * True if this is a development environment, false otherwise.
    */
   private static boolean  i_IsDevEnv        = false;

   /**
    * Default skin.
    */
   private static String  i_DefaultSkin      = null;

   /**
    * An address to use for multi-homed servers
    */
   private static InetAddress i_MultiHomeBindAddr = null;

   /**
    * Set from the GZipOutput property by initHTTP.
    */
   private static boolean i_GZipOutput      = false;
   /**
    * Loaded lazily by getPropertiesFile.
    */
   private static PropertiesFile i_PropertyFile = null;

   /**
    * Defines log output path to allow other components
    * to have access to the main log directory.
    */
   private static String i_LogOutputPath     = null;

   /**
    * Version defined in the version.properties file.
    */
   private static String i_Version           = null;

   /**
    * XSL load file. This static xsl file from the client browser
    * is updated by including the real xsl file according to the
    * current version.
    */
   private static String i_XslLoadFile       = null;
   /**
    * Light XSL load file. This static xsl file from the client browser
    * is updated by including the real xsl file according to the
    * current version.
    */
   private static String i_XslLightLoadFile  = null;

   /**
    * Defines the Method used in XML to send information
    * from screen to server container.
    */
   private static String i_FormMethod = null;

   /**
    * Defines the development configuration path.
    */
   private static String i_DevConfigPath = null;

   /**
    * Defines the development movex systems.
    */
   private static List i_DevSystems = null;

    /**
     * Defines desimalseparator.
     */
   private static String i_DecimalSeparator = null;

   /**
    * Defines SocketTimeout for a Client communication
    */
   private static int i_SocketTimeoutClient = 0;

   /**
    * Defines SocketTimeout for a Server communication
    */
   private static int i_SocketTimeoutServer = 0;

   /**
    * Defines if run validation should be used
    * or not.
    */
   private static boolean i_UseRunValidation = false;
   
  /**
   * Defines if menu locking should be used
   * or not.
   */
  private static boolean i_UseMenuLock = false;

   /**
    * Defines if intialization has been done before
    * or not.
    */
   private static boolean i_isInitialized = false;

   /**
    * Set once log4j watches log4j.properties, so a reload of the settings starts no other watch.
    */
   private static boolean i_LogWatched = false;

   /**
    * Document archive paths.
    */
   private static String i_DocumentArchivePath        = null;
   /**
    * Read only when the manager is enabled.
    */
   private static String i_DocumentArchiveEntityPath  = null;

   /**
    * Set from the UseFirstVersionDocLink property.
    */
   private static boolean i_UseFirstVersionDocLink = false;
   
   /**
    * Defines if recursive kill should be enabled.
    */
   private static boolean i_RecursiveKill = false;

   // Initialize the properties unless the application initializer has done it
   static
   {
      // When the application initializer has already run, it is responsible for calling
      // initProperties, so it is not called a second time here.
      if (!AppInit.isInitialized())
      {
         try
         {
            initProperties();
         }
         catch (Exception e)
         {
            // Logging may not be configured yet at this point, so the failure goes to standard
            // output.
            System.out.println("Context: Failed to initialize. " + e.toString());
         }
      }
   }

   /**
    * This listener is registered by initProperties for mne.properties. On change it re-reads the
    * file and re-applies all settings in place. Flags that the init steps only ever set to true,
    * such as the secure flags, are not reset by a reload.
    */
   private static class MNEFileChangeListner implements FileChangeListener
   {
   	MNEFileChangeListner()
   	{
   	}
   	public void fileChanged(File file)
	{
   		logger.info("mne.properties file has been changed");
   		// initProperties loads the file only on its first call, so the fresh file must be loaded
   		// here first.
   		loadProperties();
		Context.initProperties();
		}
   }

  /**
   * This method refreshes the system list.
   */
   public static void refreshSystemList()
   {
   	  createSystemList();
   }
   private static synchronized void createSystemList()
   {
	  i_MvxSystem = MvxSysListProviderFactory.getInstance().getSystems();
   }

   /**
    * On save, the system being saved is added to the system array.
    * This method adds a system to the systems array.
    * @param p_Sys The system to be added
    */
   public static synchronized void addServerConfiguration(IMvxSys p_Sys)
   {
   	  // A new list is built and then swapped in, so a list already returned by getMvxSysList is
   	  // not changed. Each row holds the description at index 0, the ID at index 1 and an empty
   	  // string at index 2.
   	  ArrayList systems = new ArrayList();
   	  String line[] = new String[3];
   	  line[1] = p_Sys.getId();
	  line[2] = "";
   	  line[0] = p_Sys.getDescription();

      for (int i = 0; i < i_MvxSystem.size(); i++)
      {
      	systems.add(i_MvxSystem.get(i));
      }
      systems.add(line);

      i_MvxSystem = systems;
   }

   /**
    * On delete, the system being removed is deleted from the system array.
    * This method removes a system from the systems array.
    * @param p_Sys The system to be removed
    */
   public static synchronized void removeServerConfiguration(IMvxSys p_Sys)
   {
      // Every row whose ID at index 1 equals the given ID is dropped, and a new list replaces the
      // old one.
      String line[] = null;
      String ID = p_Sys.getId();
      ArrayList systems = new ArrayList();

      for (int i = 0; i < i_MvxSystem.size(); i++)
      {
	      line = (String[])i_MvxSystem.get(i);

	      if (!line[1].equals(ID))
	      {
	         systems.add(line);
	      }
      }

      i_MvxSystem = systems;
   }

/**
 * This method returns the application title.
 * @return java.lang.String
 */
public static String getApplicationTitle() {
	return i_ApplicationTitle;
}

/**
 * This method returns the computer name.
 * @return java.lang.String
 */
public static String getComputerName() {
	return i_ComputerName;
}

/**
* This method returns the constant definitions
* for the given language.
*
* @param p_LanguageCode    The language code.
* @return The language object. Null if not found.
*
*/
   public static synchronized IMvxLangHeader getCst(String p_LanguageCode)
   {
   	   // Objects are cached by language code. A failed load is not cached, so it is retried on
   	   // every call. Before initLanguageConstants has run, the container is null, and this logs an
   	   // error and returns null.
   	   try{
	      IMvxLangHeader langHandler = (IMvxLangHeader)i_LanguageConstantContainer.get(p_LanguageCode);

	      if (langHandler == null)
	      {
	         langHandler = MvxLangFactory.create(p_LanguageCode, getLanguagePath(), getCstFileName());

	         if (langHandler != null)
	         {
	            i_LanguageConstantContainer.put(p_LanguageCode, langHandler);
	         }
	      }

	      return langHandler;
   	   }catch (Exception e){
		   logger.error("MvxLangFactory.create : could not load language file"+e.getMessage());
		   return null;
	   }

   }

   /**
    * This method returns the constant definitions
    * for the given language.
    *
    * @param p_LanguageCode    The language code.
    * @param p_File            The constants definition file.
    *
    * @return The language object. Null if not found.
    *
    */
   public static synchronized IMvxLangHeader getCst(String p_File, String p_LanguageCode)
   {
	   try{
   	      // The key joins the code and the file name, for example "GB" + "MVXCON" gives
   	      // "GBMVXCON". These entries share the container with the one-argument form.
   	      String key = p_LanguageCode + p_File;

	      IMvxLangHeader langHandler = (IMvxLangHeader)i_LanguageConstantContainer.get(key);

	      if (langHandler == null)
	      {
	         langHandler = MvxLangFactory.create(p_LanguageCode, getLanguagePath(), p_File);

	         if (langHandler != null)
	         {
	            i_LanguageConstantContainer.put(key, langHandler);
	         }
	      }

	      return langHandler;
	   }catch (Exception e){
	   logger.error("MvxLangFactory.create : could not load language file"+e.getMessage());
	   return null;
   	}
   }


	/**
	 * This method returns the default language.
	 * @return java.lang.String
	 */
	public static String getDefaultLanguage() {
		// Returns the first code in configured order that had a language file.
		if(i_Languages==null) return null ;
		return i_Languages[0];
	}

	public static String getDocumentLinkManagerClass() {
		return i_DocumentLinkManagerClass;
	}

	public static String getDocumentLinkRootPath() {
		return i_DocumentLinkRootPath;
	}

	/**
	 * This method returns a boolean indicator to tell
	 * if hidden fields should be generated.
	 * @return boolean
	 */
	public static boolean getGenerateHiddenFields() {
		return i_GenerateHiddenFields;
	}

	/**
	 * This method returns a boolean indicator to tell
	 * if a single port should be used.
	 * @return boolean
	 */
	public static boolean getUseSinglePort() {
		return i_UseSinglePort;
	}

	/**
	 * This method the base URL for the
	 * help files.
	 * @return java.lang.String
	 */
	public static String getHelpURL() {
		return i_HelpURL;
	}

   /**
    * This method the base XSL URL.
    * @return java.lang.String
    */
   public static String getXslUrl() {
      return i_XslUrl;
   }

   /**
    * This method the base XSL light URL.
    * used for .light.xsl
    * @return java.lang.String
    */
   public static String getXslLightUrl() {
      return i_XslLightUrl;
   }


	/**
	 * This method returns the actual
	 * language-file-path.
	 * @return java.lang.String
	 */
	public static String getLanguagePath() {
		return i_LanguagePath;
	}

	/**
	 * This method returns the languages to use.
	 * @return java.lang.String[]
	 */
	public static String[] getLanguages() {
		return i_Languages;
	}

	/**
	* This method is used to generate a unique log ID
	*
	* @return The log id.
	*/
	public static synchronized String getLogID()
	{
	   // The format is yyyyMMdd:counter, with month and day padded to two digits, so month 3 is
	   // written as "03". The counter starts at 1 for each loaded class and is not reset when the
	   // day changes.
	   StringBuffer retval = new StringBuffer();
	   int counter = ++i_LogCounter;
	   Calendar cal = Calendar.getInstance();
	   int y = cal.get(Calendar.YEAR);
	   int m = cal.get(Calendar.MONTH) + 1;
	   int d = cal.get(Calendar.DATE);
	   retval.append(y);

	   if (m < 10)
	   {
	   	retval.append("0");
	   }

	   retval.append(m);

	   if (d < 10)
	   {
	   	retval.append("0");
	   }

	   retval.append(d);
	   retval.append(':');
	   retval.append(counter);

	   return retval.toString();
	}

	/**
	 * This method returns the URL for
	 * the container logon page.
	 * @return java.lang.String
	 */
	public static String getLogonURL() {
		return i_LogonURL;
	}

	/**
	 * This method returns the maximum number
	 * of running programs the application
	 * allows per session.
	 * @return int
	 */
	public static int getMaxPrograms() {
		return i_MaxPrograms;
	}

  /**
   * This method sets the maximum number of programs
   * allowed per session.
   *
   * @param p_MaxPrograms int
   */
	public static void setMaxPrograms(int p_MaxPrograms) {
		i_MaxPrograms = p_MaxPrograms;
	}

	/**
	 * This method returns the previosuly setup
	 * MetaData file path.
	 * @return java.lang.String
	 */
	public static String getMetaDataPath() {
		return i_MetaPath;
	}

	/**
	 * This method sets the MetaData File Path.
	 * @param p_Path java.lang.String
	 */
	public static void setMetaDataPath(String p_Path) {
		i_MetaPath = p_Path;
	}

	/**
	 * This method the server management URL.
	 * @return java.lang.String
	 */
	public static String getMgmtURL() {
		// All-encrypted mode always selects the secure management URL.
		if (i_EncryptAll)
		{
			return i_SecureMgmtURL;
		}
		else
		{
			return i_MgmtURL;
		}
	}

	/**
	 * This method the server management URL.
	 * Depending upon the security flag, a secure or non secure
	 * URL is returned.
	 * @return java.lang.String
	 */
	public static String getMgmtURL(boolean p_Secure)
   {
		if (p_Secure)
		{
			return i_SecureMgmtURL;
		}
		else
		{
			return i_MgmtURL;
		}
   }


   /**
   * This method returns the messages for
   * the given language.
   *
   * @param p_LanguageCode    The language code.
   *
   * @return The language object. Null if not found.
   *
   */
   public static synchronized IMvxLangHeader getMsg(String p_LanguageCode)
   {
   	   try{	
	      // This works like getCst: null results are not cached, and any failure, including an
	      // uninitialised container, returns null.
	      IMvxLangHeader langHandler = (IMvxLangHeader)i_LanguageMessageContainer.get(p_LanguageCode);

	      if (langHandler == null)
	      {
	         langHandler = MvxLangFactory.create(p_LanguageCode, getLanguagePath(), getMsgFileName());

	         if (langHandler != null)
	         {
	            i_LanguageMessageContainer.put(p_LanguageCode, langHandler);
	         }
	      }

	      return langHandler;
		   }catch (Exception e){
			   logger.error("MvxLangFactory.create : could not load language file"+e.getMessage());
			   return null;
		   }

   }


  /**
   * Gets the name of the language constants file
   * interfaces.
   *
   * @return The filename.
   */
   public static String getCstFileName()
   {
      return "MVXCON";
   }

   /**
   * Gets the name of the language messages
   * interfaces.
   *
   * @return The filename.
   */
   public static String getMsgFileName()
   {
      return "MVXMSG";
   }

  /**
   * This method returns property object for
   * the given property file.
   *
   * @param p_Filename The filename to look for.
   *
   * @return The property object.
   */
   public static Properties getProperties(String p_Filename)
   {
      Properties properties = new Properties();
   	  FileInputStream in = null;

      try
      {
        //get the properties from the property file
        in = new FileInputStream(p_Filename);

   	    properties.load(in);
   	    in.close();
      }
      catch (Exception e)
      {
        logger.fatal("Context.getProperties: Failed to load the property file " + p_Filename, e);

   	    if (in != null)
   	    {
   	    	try
   	    	{
   	    	   in.close();
   	        }
   	    	catch (Exception e2)
   	    	{
   	    	}
   	    }

        return null;
      }

      return properties;
   }

/**
 * This method returns the defined MvxSys list.
 * @return List
 */
public static List getMvxSysList() {
	return i_MvxSystem;
}

	/**
	 * This method returns the MvxSys file path.
	 * @return java.lang.String
	 */
	public static String getMvxSysPath() {
		return i_MvxSysPath;
	}


/**
 * This method returns the defined properties file path.
 * @return java.lang.String
 */
public static String getPropertiesPath() {
	return i_PropertiesPath;
}

	/**
	 * This method returns application's global
	 * wait-loop specific validation interval.
	 * @return long
	 */
	public static long getSessionCleanInterval() {
		return i_SessionCleanInterval;
	}

	/**
	 * This method returns application's global
	 * timeout time for user session.
	 * @return long
	 */
	public static long getSessionTimeout() {
		return i_SessionTimeout;
	}
	/**
	 * This method returns the defined XSL filename.
	 * @return java.lang.String
	 */
	public static String getXslName() {
		return i_XslName;
	}
	/**
	 * This method returns the defined light XSL filename.
	 * @return java.lang.String
	 */
	public static String getXslLightName() {
		return i_XslLightName;
	}

	/**
	 * This method returns name of given MvxSys.
	 * @param p_FileName java.lang.String
	 * @return java.lang.String
	 */
	private static String getSysName(String p_FileName) {
		// Returns the text before the first dot, so "ABC.xml" gives "ABC". A name without a dot is
		// returned whole.
		int pos = p_FileName.indexOf('.');

		if(pos<0)
		{
			return p_FileName ;
		}else{
			String name = p_FileName.substring(0, pos);

			/**
			 * @todo Check sysname for valid format
			 */

			return name;
		}
	}


/**
 * This method returns the base URL.
 *
 * Use encrypted URL if the "EncryptAll" property is set.
 *
 * @return java.lang.String
 */
public static String getURL() {
	// All-encrypted mode always selects the secure base URL.
	if (i_EncryptAll)
	{
		return i_SecureURL;
	}
	else
	{
		return i_URL;
	}
}


/**
 * This sets the base URL for sending Timing data
*
 * @return java.lang.String
 */
public static String getTimingURL()
{
	StringBuffer url = new StringBuffer();

	if(i_EncryptAll)
	{
		url.append(i_SecureProtocol);
		url.append(i_TimingProxyServer);
		url.append(":");
		url.append(i_TimingProxyPort);
		if (i_ContextRoot!=null)
		{
			url.append("/");
			url.append(i_ContextRoot);
	    }

		url.append("/");
		url.append(i_BaseServlet);
	}
	else
	{
		url.append(i_BaseProtocol);
		url.append(i_TimingProxyServer);
		url.append(":");
		url.append(i_TimingProxyPort);
		if (i_ContextRoot != null)
		{
		   url.append("/");
		   url.append(i_ContextRoot);
	    }

		url.append("/");
		url.append(i_BaseServlet);
	}


	return url.toString();
}
/**
 * This method returns the final URL.
 * The URL depends on the parameter.
 *
 * @return java.lang.String
 */
public static String getURL(boolean p_Secure) {
	if (p_Secure)
	{
		return i_SecureURL;
	}
	else
	{
		return i_URL;
	}
}
/**
 * This method returns the defined protocol.
 *
 * The protocol depends on the parameter.
 *
 * @param p_Secure boolean
 * @return java.lang.String
 */
public static String getProtocol(boolean p_Secure) {
	if (p_Secure)
	{
		return i_SecureProtocol;
	}

	return i_BaseProtocol;
}
/**
 * This method returns the defined port.
 *
 * The port depends on the parameter.
 *
 * @param p_Secure boolean
 * @return int
 */
public static int getPort(boolean p_Secure)
{
	if (p_Secure)
	{
		return i_SecurePort;
	}
	else
	{
		return i_BasePort;
	}
}

   /**
    * Method used to initialize language constants.
    */
   public static synchronized boolean initLanguageConstants()
   {
      if (i_LanguageConstantContainer == null)
      {
         // create new language container for constants
         i_LanguageConstantContainer = new HashMap();
      }

      //refresh the constants container
      i_LanguageConstantContainer.clear();

      return true;
   }

   /**
    * Method used to initialize language messages.
    */
   public static synchronized boolean initLanguageMessages()
   {
      if (i_LanguageMessageContainer == null)
      {
         // create new language container for messages
         i_LanguageMessageContainer = new HashMap();
      }

      //refresh the message container
      i_LanguageMessageContainer.clear();

      return true;
   }

	/**
	 * Method used to initialize all properties.
	 * Returns true if operation completed ok.
	 * @return boolean
	 */
	public static boolean initProperties()
	{

		// The reload branch runs only on the first call, so the file listener is registered
		// exactly once. Later calls, including the one made by the listener, re-run the init steps
		// against whatever i_Properties already holds. That is why the listener reloads the file
		// itself before calling this method.
		if(!i_isInitialized){
			FileChangeListener mneFileListner = new  MNEFileChangeListner();
			loadProperties();

			FileScanner  oFileScanner = FileScanner.getInstance();
			oFileScanner.observeFile(new File(i_PropertiesFilename), mneFileListner);
			i_isInitialized=true;
		}

		// A missing or unreadable mne.properties on the first load leaves i_Properties null. In that
		// case none of the init steps run and every setting keeps its default value, although the
		// file watch is still registered.
		if(i_Properties==null){
			return false;
		}

		// The order of these steps matters. initEnvironment must run before initPaths, which reads
		// i_IsDevEnv. initVersion and initPaths must run before initApplicationSettings, whose XSL
		// load files embed i_Version and i_XslName. initHTTP must run before initURLs, which needs
		// the protocols, ports and secure flag. initPaths must run before initLanguages and
		// initFactories, which use the language and system paths. initFactories must run before
		// createSystemList.
		try
		{
			// Check if application running in dev-environment
			initEnvironment();

			// Set up log system
			initLogSystem();

			// Get the version from the version.properties file
			initVersion();
			// Get all paths for the application
			initPaths();
			// Get all file names
			initFiles();

			// Get communication settings
			initHTTP();

			// Get all needed URLs
			initURLs();

			// Get proxy settings for timing data
			initTiming();

			// Get session settings
			initSession();
			
			// Get application settings
			initApplicationSettings();
			
			//Get movex settings
			initMovexSettings();

			// Get languages and their respective files
			initLanguages();

			// Get specified skin or default skin
			initSkin();

			// Initialize manager support
			initManager();

			// Initialize decimal separator
			initDecimalSeparator();

			// Initialize factories
			initFactories();
			
			// Initialize the system list
			createSystemList();
		}
		catch (Exception e)
		{
			// Any exception stops the remaining steps, so settings after the failing step keep
			// their old values.
			logger.fatal("Context.initProperties: Failed to initialize properties.", e);

			return false;
		}

		logger.info("Movex Net Extension 5.2.3 BETA properties initialized.");

		return true;
	}
	
	
	/**
	 * Must run after initPaths, because it uses the system path.
	 */
	private static void initFactories(){

		MvxSysListProviderFactory.initialize(getMvxSysPath());

	}

	
	/**
	 * The boolean flags accept only the exact lowercase text "true". The key store is resolved
	 * relative to the properties directory.
	 */
	private static void initMovexSettings(){

		i_UseSinglePort = getBooleanProperty("UseSinglePort", false);
		i_EnableMovexDiagnosticManager = getBooleanProperty("EnableMovexDiagnosticManager", false);
		i_ClosePgmServers = getBooleanProperty("ClosePgmServers", false);
		i_RecursiveKill = getBooleanProperty("RecursiveKill", false);

		if(getBooleanProperty("AuthEnable", false))
		{
			String keystoreName = getStringProperty("AuthKeystoreName",null);
			String keystorePassword = getStringProperty("AuthKeystorePassword", null);
			String certificatePassword = getStringProperty("AuthCertificatePassword",null);
			String dname = getStringProperty("AuthDname",null);

			// The path is the properties directory plus the configured key store name, for example
			// <propertiesPath>/keys.jks for AuthKeystoreName=keys.jks.
			KeyRing.setKeyStore(i_PropertiesPath+ File.separator + keystoreName, keystorePassword, certificatePassword, dname);
			KeyRing.setMode(1);
		}
	
	
	}

	/**
	 * Returns a boolean value found in the i_Properties variable.
	 * If no property found - return the default value.
	 * Use this method for boolean value retrieval instead of using '=='
	 *
	 * @param propertyName - name of the property as is found in the
	 * properties file. Parameter is case-sensitive!
	 * @param defaultValue - value to be returned if property not found
	 *
	 * @return boolean
	 */

	private static boolean getBooleanProperty(String propertyName,boolean defaultValue){
		// Only the exact text "true" yields true. A non-blank value such as "TRUE" or "yes" yields
		// false, not the default. A blank or missing value yields the default.
		boolean result = false;

		String propertyValue = null;

		propertyValue = (String)i_Properties.get(propertyName);

		if(!Cnv.isBlank(propertyValue))
		{
			result = "true".equals(propertyValue);
		}else{
			result = defaultValue;
		}

		return result;

	}

	/**
	 * Integer.parseInt throws on a null or non-numeric value, so a missing or malformed property
	 * returns the default.
	 */
	private static int getIntegerProperty(String propertyName,int defaultValue){

		int result = 0;

		String propertyValue = null;

		propertyValue = (String)i_Properties.get(propertyName);

		try{
			result = Integer.parseInt(propertyValue);			
		}catch(Exception e){
			result = defaultValue;
		}
		
		return result;
	}

	/**
	 * A blank value is treated like a missing one and replaced by the default.
	 */
	private static String getStringProperty(String propertyName, String defaultValue){

		String propertyValue = null;

		propertyValue = (String)i_Properties.get(propertyName);
		
		if(Cnv.isBlank(propertyValue)){
			propertyValue = defaultValue;
		}

		return propertyValue;
	}

	private static void initApplicationSettings(){
		String propertyValue = null;

		i_ApplicationTitle = "Movex Net Extension";

		i_UseRunValidation = getBooleanProperty("UseRunValidation", false);
		i_UseMenuLock = getBooleanProperty("UseMenuLock", false);
		i_GenerateHiddenFields = getBooleanProperty("GenerateHiddenFields", false);
		i_ColumnWidthOptimization = getBooleanProperty("ColumnWidthOptimization", false);

		// Values of 1 or more are kept. A missing value, an unparsable value or anything below 1
		// becomes 10000.
		propertyValue = (String)i_Properties.get("MaxProgramCache");
		
		try
		{
		    i_MaxProgramCache = Integer.parseInt(propertyValue);
		}
		catch (Exception e)
		{
		    i_MaxProgramCache = -1;
		}

		if (i_MaxProgramCache < 1)
		{
		    i_MaxProgramCache = CstProp.DEF_MAX_PROGRAM_CACHE;
		    logger.error("Context.initApplicationSettings: Illegal value for property MaxProgramCache. Value must be an integer greater than 1.");
		}

		// Zero and positive values are kept. A missing value, an unparsable value or a negative
		// value becomes 5.
		propertyValue = (String)i_Properties.get("FooterFieldOffset");

		try
		{
		    i_FooterFieldOffset = Integer.parseInt(propertyValue);
		}
		catch (Exception e)
		{
		    i_FooterFieldOffset = -1;
		}

		if (i_FooterFieldOffset < 0)
		{
		    i_FooterFieldOffset = CstProp.DEF_FOOTER_FIELD_OFFSET;
		    logger.error("Context.initApplicationSettings: Illegal value for property FooterFieldOffset. The value must be a positive integer or zero.");
		}
		
		i_DocumentLinkManagerClass = getStringProperty("DocumentLinkManagerClass","com.galtarel.mc.doclinks.FileDocumentLinkManager");

		i_UseFirstVersionDocLink = getBooleanProperty("UseFirstVersionDocLink", false);

		//get the multi home bind address if specified
		propertyValue = (String)i_Properties.get("MultiHomeBindAddr");

		//Should bind to specific address?
		if (!Cnv.isBlank(propertyValue))
		{
		    //try to resolve the address
		    try
		    {
		    	// This runs after initURLs, so a resolvable bind address replaces the IP found
		    	// there. On failure the IP from initURLs stays in effect.
		    	i_MultiHomeBindAddr = InetAddress.getByName(propertyValue);
		        i_IP = i_MultiHomeBindAddr.getHostAddress();
		    }
		    catch (UnknownHostException uhe)
		    {
		    	i_MultiHomeBindAddr = null;
		        logger.fatal("Context.initApplicationSettings: Illegal value for property MultiHomeBindAddr", uhe);
		    }
		}


		//Default pgm server configuration
		i_DefaultServerConfig = getStringProperty("DefaultServerConfig", "");

		//Socket timeout configurations (negative values become 0)
		propertyValue = (String)i_Properties.get("SocketTimeoutClient");
		// A missing or unparsable value gives 0, and negative values are clamped to 0.
		try
		{
		    i_SocketTimeoutClient = Integer.parseInt(propertyValue);
		    i_SocketTimeoutClient = (i_SocketTimeoutClient > 0) ? i_SocketTimeoutClient : 0;
		}
		catch (Exception e)
		{
		    i_SocketTimeoutClient =	0;
		}

		propertyValue = (String)i_Properties.get("SocketTimeoutServer");
		try
		{
		    i_SocketTimeoutServer = Integer.parseInt(propertyValue);
		    i_SocketTimeoutServer = (i_SocketTimeoutServer > 0) ? i_SocketTimeoutServer : 0;
		}
		catch (Exception e)
		{
		    i_SocketTimeoutServer =	0;
		}

		// These must run after initVersion and initPaths, because both files embed i_Version and
		// the XSL names.
		createXslLoadFile();
		createXslLightLoadFile();

	}

	private static void initTiming(){
		String propertyValue = null;
		//get proxy server for timing data
		propertyValue = (String)i_Properties.get("TimingProxyServer");
		if (Cnv.isBlank(propertyValue))
		{
			propertyValue = "localhost";
		}
		i_TimingProxyServer = propertyValue;

		try
		{
			i_TimingProxyPort = Integer.parseInt((String)i_Properties.get("TimingProxyPort"));
		}
		catch (Exception e)
		{
			i_TimingProxyPort = CstProp.DEF_TIMING_PROXY_PORT;
		}

	}


	/**
	 * The environment counts as development when the root path ends with the DevEnvDetection
	 * value. This requires setPath to have been called first, and the flag is never reset to
	 * false.
	 */
	private static void initEnvironment(){
		String propertyValue = null;
		//Set development environment if a specific key is defined and is used
		propertyValue = (String)i_Properties.get("DevEnvDetection");
		if(propertyValue != null && i_RootPath != null && i_RootPath.endsWith(propertyValue))
		{
		    System.out.println("Context.initProperties: Detected development environment.");
		    i_IsDevEnv = true;
		}
	}

	/**
	 * Builds every URL from the protocol and port settings that initHTTP must already have set.
	 */
	private static void initURLs(){
		String propertyValue = null;
		InetAddress addr = null;

		//get server name
		propertyValue = (String)i_Properties.get("ServerName");

		try
		{
		  // A blank ServerName falls back to the local host name. A given name is resolved only to
		  // obtain its IP, and the name itself is kept as written.
		  if (Cnv.isBlank(propertyValue))
		  {
		     addr = InetAddress.getLocalHost();
		     i_ComputerName = addr.getHostName();
		  }
		  else
		  {
		     addr = InetAddress.getByName(propertyValue);
		     i_ComputerName = propertyValue;
		  }

		  i_IP = addr.getHostAddress();
		}
		catch (UnknownHostException uhe)
		{
		  // When in doubt, default to the local machine
		  i_ComputerName = "localhost";
		  // When the name cannot be resolved, the URLs are built on localhost and the loopback
		  // address.
		  i_IP = "127.0.0.1";
		}

		//get base servlet
		i_BaseServlet = (String)i_Properties.get("BaseServlet");
		if (Cnv.isBlank(i_BaseServlet))
		{
			i_BaseServlet = "servlet/MvxMCSvt";
		}
		//get mgmt servlet
		propertyValue = (String)i_Properties.get("MgmtServlet");
		if (Cnv.isBlank(propertyValue))		{
			propertyValue = "servlet/ServerMgrSvt";
		}
		i_MgmtServlet = propertyValue;
		
		//get context root
		i_ContextRoot = (String)i_Properties.get("ContextRoot");
		// A blank context root is stored as null. The URL builders test for null, so no empty path
		// segment is produced.
		if (Cnv.isBlank(i_ContextRoot))
		{
			i_ContextRoot = null;
		}

		//get logon.jsp filename
		propertyValue = (String)i_Properties.get("LogonURL");
		if (Cnv.isBlank(propertyValue))
		{
			propertyValue = "../jsp/logon.jsp";
		}
		i_LogonURL = propertyValue;

		//get help URL
		propertyValue = (String)i_Properties.get("HelpUrl");
		if (Cnv.isBlank(propertyValue))
		{
			propertyValue = "../Help";
		}
		i_HelpURL = propertyValue;

      //get XSL URL
      propertyValue = (String)i_Properties.get("XslUrl");
      if (Cnv.isBlank(propertyValue))
      {
         propertyValue = "../xsl/mne.xsl";
      }
      i_XslUrl = propertyValue;

      //get XSL light URL
      propertyValue = (String)i_Properties.get("XslLightUrl");
      if (Cnv.isBlank(propertyValue))
      {
         propertyValue = "../xsl/mne_light.xsl";
      }
      i_XslLightUrl = propertyValue;

		//create base URL and management URL

		i_BaseURL = i_BaseProtocol + i_ComputerName + ":" +i_BasePort;
		if (i_ContextRoot!=null)
		{
			i_BaseURL += ("/" + i_ContextRoot);
		}

		i_URL = i_BaseURL + "/" + i_BaseServlet;
		i_MgmtURL = i_BaseURL + "/" + i_MgmtServlet;

		if(i_EnableSecureCommunication)
		{
			i_SecureBaseURL = i_SecureProtocol + i_ComputerName+":"+i_SecurePort;
			if (i_ContextRoot!=null)
			{
			   i_SecureBaseURL += ("/"+i_ContextRoot);
		    }
			i_SecureURL = i_SecureBaseURL + "/" + i_BaseServlet;
			i_SecureMgmtURL = i_SecureBaseURL +  "/" + i_MgmtServlet;
		}
		else
		{
			// Without secure communication the secure URLs point to the plain ones, so callers
			// asking for a secure URL still get a usable address.
			i_SecureURL = i_URL;
			i_SecureMgmtURL = i_MgmtURL;
		}

		propertyValue = (String)i_Properties.get("FormMethod");
		// Only the exact uppercase values are accepted. A missing value also logs the error and
		// falls back to POST.
		if ("POST".equals(propertyValue) || "GET".equals(propertyValue))
		{
		    //valid value
		    i_FormMethod = propertyValue;
		}
		else
		{
		    //use default value
		    i_FormMethod = "POST";
		    logger.error("Context.initURLs: Illegal value for property FormMethod. Value must POST or GET.");
		}
	}

	private static void initSkin(){
		String propertyValue = null;

		propertyValue = (String)i_Properties.get("DefaultSkin");
		if (Cnv.isBlank(propertyValue))
		{
		    propertyValue = "std";
		}
		i_DefaultSkin = propertyValue;
	}

	private static void initFiles(){

		String propertyValue = null;

		String path = null;

		propertyValue = (String)i_Properties.get("ContainerEndProgramFile");

		if (!Cnv.isBlank(propertyValue))
		{
		    // The file's content is held in memory, not its name.
		    path = i_RootPath + CstSys.FS + propertyValue;
		    i_ContainerEndProgramFile = Fnc.loadTextFile(path);

		    if (i_ContainerEndProgramFile == null)
		    {
		        logger.error("Context.initFiles: The file \"" + path + "\" could not be found.");
		    }
		}
		else
		{
		    logger.error("Context.initProperties: Property ContainerEndProgramFile is blank or missing.");
		}

		if (i_ContainerEndProgramFile == null)
		{
		   // This fallback ensures the getter never returns null once initFiles has run.
		   i_ContainerEndProgramFile = "<html><head></head><body></body></html>";
		}
	}

	private static void initVersion(){
		/* Get the version */
		i_VersionPropertiesFilename = i_PropertiesPath + CstSys.FS + "version.properties";
		i_VersionProperties = loadProperties(i_VersionPropertiesFilename);

		if(i_VersionProperties==null){
			logger.error("Context.initVersion: The file \"" + i_VersionPropertiesFilename + "\" could not be found.");
			// An empty version yields "?v=" in the XSL and redirect URLs.
			i_Version = "";
		}else{
			i_Version = (String)i_VersionProperties.get("Version");
			if (i_Version == null)
			{
			   logger.error("Context.initVersion: Mandatory property " + "Version" + " in file " +
			                         "\"" + i_VersionPropertiesFilename + "\" is missing.");
			   i_Version = "";
			}
		}

	}

	/**
	 * The file root is DevFileRootPath in a development environment, then FileRootPath, then
	 * <root>/WEB-INF. The systems, metadata, language and document link paths are resolved below
	 * it, unless DevLanguagePath is given, which is used as written.
	 */
	private static void initPaths()
	{
		/* Get the static file path */
		String propertyValue = null;

		//Does it exist a development environment
		if (i_IsDevEnv)
		{
		    propertyValue = (String)i_Properties.get("DevFileRootPath");

		    if (Cnv.isBlank(propertyValue))
		    {
		       propertyValue = (String)i_Properties.get("FileRootPath");
		    }
		}
		else
		{
		    propertyValue = (String)i_Properties.get("FileRootPath");
		}

		if (!Cnv.isBlank(propertyValue))
		{
		    i_FileRootPath = propertyValue;
		}
		else
		{
		    i_FileRootPath = i_RootPath +  CstSys.FS + "WEB-INF";
		}

		//Get movex systems path
		propertyValue = (String)i_Properties.get("MvxSysPath");
		if(Cnv.isBlank(propertyValue))
		{
			propertyValue = "MvxSys";
		}
		i_MvxSysPath = i_FileRootPath + CstSys.FS + propertyValue;


		//Get fileview definitions path
		propertyValue = (String)i_Properties.get("MetaPath");
		if (Cnv.isBlank(propertyValue)){
			propertyValue = "ViewDefinitions";
		}

		i_MetaPath = i_FileRootPath + CstSys.FS + propertyValue;

		// In dev environment check if language files is in a different location
		propertyValue = (String)i_Properties.get("DevLanguagePath");
		// DevLanguagePath is honoured whether or not a development environment was detected.
		if (Cnv.isBlank(propertyValue))
		{
			propertyValue = (String)i_Properties.get("LanguagePath");
			if (Cnv.isBlank(propertyValue))
			{
				propertyValue = "Languages";
			}
			i_LanguagePath = i_FileRootPath + CstSys.FS + propertyValue;
		}
		else
		{
			i_LanguagePath = propertyValue;
		}

		// Set up document link path
		propertyValue = (String)i_Properties.get("DocumentLinkPath");
		if (Cnv.isBlank(propertyValue)){
			propertyValue = "DocumentLinks";
		}

		i_DocumentLinkRootPath = i_FileRootPath + CstSys.FS + propertyValue;

		// XSL name (mne.xsl, mne2.xsl ...)

		propertyValue = (String)i_Properties.get("XslName");

	    if (Cnv.isBlank(propertyValue))
	    {
	        i_XslName = "mne.xsl";
	    }
	    else
	    {
	        i_XslName = propertyValue;
	    }

	    // XSL light name (mne_light.xsl, mne2_light.xsl ...)

		propertyValue = (String)i_Properties.get("XslLightName");

	    if (Cnv.isBlank(propertyValue))
	    {
	        i_XslLightName = "mne_light.xsl";
	    }
	    else
	    {
	        i_XslLightName = propertyValue;
	    }
	    
	    // Set up development environment path
	    propertyValue = (String)i_Properties.get("DevConfigPath");
	    
	    if (Cnv.isBlank(propertyValue))
	    {
	      propertyValue = null;
	    }
	    else if (propertyValue.endsWith(CstSys.FS))
	    {
	      propertyValue = propertyValue.substring(0, propertyValue.length() - 1);
	    }

	    i_DevConfigPath = propertyValue;

	    propertyValue = (String)i_Properties.get("DevSystems");

	    if (Cnv.isBlank(propertyValue))
	    {
	      // This list is used when DevSystems is blank. Tokens are split on commas and not
	      // trimmed.
	      propertyValue = "mbe_blank_00,b5t_blank_12,b5t_hum_12,f5t_blank_12";
	    }
	    java.util.StringTokenizer st = new java.util.StringTokenizer(propertyValue, ",");
        i_DevSystems = new java.util.ArrayList();
	    while(st.hasMoreTokens())
        {
    	     i_DevSystems.add(st.nextToken());
	    }

	    // A missing metadata directory is stored as null, so callers of getMetaDataPath must
	    // handle null.
	    if (!Fnc.directoryExists(i_MetaPath))
	    {
		    logger.error("Context.initPaths: The directory \"" + i_MetaPath + "\" could not be found.");
		    // Enter a null value to prohibit further exceptions
		    i_MetaPath = null;
		}

		if (!Fnc.directoryExists(i_LanguagePath))
		{
			logger.error("Context.initPaths: The directory \"" + i_LanguagePath + "\" could not be found.");
		}

		// The document link and system directories are created if they are absent, whereas the
		// metadata and language directories are only checked.
		if (!Fnc.ensureDirectory(i_DocumentLinkRootPath))
		{
			logger.error("Context.initPaths: The directory \"" + i_DocumentLinkRootPath + "\" could not be found or created.");
		}


		if (!Fnc.ensureDirectory(i_MvxSysPath))
		{
			logger.error("Context.initPaths: The directory \"" + i_MvxSysPath + "\" could not be found or created.");
		}

	}

	/**
	 * A code is enabled only if its constants file exists. For "GB" that is
	 * <languagePath>/MVXCONGB.lng. Codes are trimmed, empty tokens between commas are skipped, and
	 * the configured order is kept, so the first valid code becomes the default language.
	 */
	private static void initLanguages(){

		/* Retrieve Language Settings */
		String propertyValue = null;
		String filename 	 = null;
		String[] languages	 = null;
		int languageCount    = 0;
		int languageIndex    = 0;

		// The map is rebuilt on every run, so isValidLanguage reflects only the latest
		// configuration.
		i_LanguageMap = new HashMap();

		propertyValue = (String)i_Properties.get("Languages");
		if (propertyValue != null)
		{
			String value = null;
			StringTokenizer st = new StringTokenizer(propertyValue, ",");
			languageCount = st.countTokens();
			languages = new String[languageCount];

			while(st.hasMoreTokens())
			{
				value = st.nextToken();
				value = value.trim();

				filename =
					i_LanguagePath +  CstSys.FS
						+ getCstFileName()
						+ value
						+ ".lng";

				if (Fnc.fileExists(filename))
				{
				  	//add to the array to keep the order as specified
				  	//in the properties
					languages[languageIndex] = value;

					//add to the language map to allow for fast lookup
				   	i_LanguageMap.put(value, value);
					languageIndex++;
				}
				else
				{
				   logger.error("Context.initLanguages: Language code '" + value +"' will not be enabled. A language file" +
				                    " for this language could not be found: " + filename);
				}
			}

			// With no valid code this returns early. i_Languages keeps its previous value or null,
			// the language caches are not cleared, and no client files are generated.
			if (languageIndex == 0)
			{
			   logger.error("Context.initLanguages: No valid language codes found in: " + propertyValue);
			   return;
			}

			// The array is sized for every token, so it is trimmed to the number of codes that
			// actually had a file.
			i_Languages = new String[languageIndex];
			System.arraycopy(languages, 0, i_Languages, 0, languageIndex);

			if(!initLanguageConstants()){
				logger.error("Context.initLanguages: Could not initialize Constants component.");
			}

			if(!initLanguageMessages()){
				logger.error("Context.initLanguages: Could not initialize Messages component.");
			}

			// This must follow the two cache resets, because generation loads constants and
			// messages through getCst and getMsg.
			createClientLanguageFiles(false);
		}
		else
		{
			logger.error("Context.initLanguages: Mandatory property Languages is missing.");
		}
	}

	/**
	 * Initializes decimal separator from properties file.
	 * If property not set - '.' is default.
	 */
	private static void initDecimalSeparator() {

		String propertyValue = null ;

		propertyValue = (String)i_Properties.get("DecimalSeparator");

		if(Cnv.isBlank(propertyValue)){
			propertyValue = "." ;
		}

		i_DecimalSeparator = propertyValue ;

	}

	/**
	 * Writes <root>/javascripts/lang_<code>.js for each enabled language from the template
	 * lang.js. An existing file is kept unless p_Regenerate is true. Requires i_Languages to be
	 * set, because it is iterated without a null check.
	 */
	public static void createClientLanguageFiles(boolean p_Regenerate)
	{
		String outputDir   = null;
		String templateFilename    = null;
		String scriptDir = null ;
		String langCode    = null;
		String filename    = null;

		JavascriptTranslator trans = null;
		File                 templateFile = null;

		scriptDir = "javascripts";
		outputDir = i_RootPath + CstSys.FS + scriptDir;
		templateFilename = i_RootPath + CstSys.FS + scriptDir + CstSys.FS + "lang.js";

		for (int i = 0; i < i_Languages.length; i++)
		{
			langCode = i_Languages[i];
			filename = i_RootPath + CstSys.FS + scriptDir + CstSys.FS + "lang_" + langCode + ".js";

			if(!Fnc.fileExists(filename) || p_Regenerate)
			{
			   trans = new JavascriptTranslator();
               trans.init(langCode, getCst(langCode), getMsg(langCode));
			   templateFile = new File(templateFilename);
			   trans.processFile(templateFile.getParent(), templateFile.getName(), outputDir, langCode);
			}
		}
	}

	   /**
	    * Method initiates the Log4j log system.
	    */
	   private static void initLogSystem()
	   {
	  		// Messages go to standard output because log4j is being configured here.
	  		String logOutputPath = null;

		   try
		   {
		      logOutputPath = i_RootPath +  CstSys.FS + "WEB-INF" +  CstSys.FS + "logs";

		      if (!Fnc.ensureDirectory(logOutputPath))
		      {
		        System.out.println("Context.initLogSystem: The directory " + logOutputPath + " does not exist and could not be created.");
		        logOutputPath = null;
		      }

		      if (logOutputPath == null) {
		         System.out.println("Context.initLogSystem: Failed to start log system.");
		         return;
		      }

		      i_LogOutputPath   = logOutputPath;
		   }
		   catch (Exception e)
		   {
		      System.out.println("Context.initLogSystem: Failed to start log system. " + e.toString());
		   }

		   Properties logProps = null;
		   String filename    = null;

		   filename =
				i_PropertiesPath + CstSys.FS + "log4j.properties";

		   // log4j re-reads this file when it changes, so the watch is started once.
		   if (!i_LogWatched)
		   {
		      PropertyConfigurator.configureAndWatch(filename);
		      i_LogWatched = true;
		   }

		   logProps = loadProperties(filename);

		   // LogOutFileKey names a key inside log4j.properties, and the value of that key becomes
		   // the reported log file name.
		   String logoutputpathFile = (String)i_Properties.get("LogOutFileKey");
		   if (logProps!=null&&logoutputpathFile!=null)
		   {
		     filename = (String)logProps.get(logoutputpathFile);
		     if (filename!=null)
		     {
			    i_LogFilename   = filename;
	   		 }
	 	  }

	}
	/**
	 * Method used to initialize ports for HTTP communication.
	 */
	private static void initHTTP()
	{
	   String propertyValue = null;
	   /* Retrieve HTTP Settings*/
	   propertyValue = (String)i_Properties.get("EnableSecureCommunication");

	   // EncryptAllCommunication is read only when secure communication is enabled, so on its own
	   // it has no effect.
	   if ("true".equals(propertyValue))
	   {
	      i_EnableSecureCommunication = true;
	      propertyValue = (String)i_Properties.get("EncryptAllCommunication");
	      if ("true".equals(propertyValue))
	      {
	          i_EncryptAll = true;
	      }
	   }

	   // Protocols include the "://" separator, because URLs are built by plain concatenation with
	   // the host name.
	   i_BaseProtocol = (String)i_Properties.get("BaseProtocol");
	   if(Cnv.isBlank(i_BaseProtocol))
	   {
	       i_BaseProtocol = "http://";
	   }

	   i_SecureProtocol = (String)i_Properties.get("SecureProtocol");
	   if (Cnv.isBlank(i_SecureProtocol))
	   {
	      i_SecureProtocol = "https://";
	   }

	   try
	   {
	      // A missing or unparsable port falls back to 80 for the base port and 443 for the secure
	      // port.
	      i_BasePort = Integer.parseInt((String)i_Properties.get("BasePort"));
	   }
	   catch (Exception e)
	   {
	      i_BasePort = CstProp.DEF_BASE_PORT;
	   }

	   try
	   {
	      i_SecurePort = Integer.parseInt((String)i_Properties.get("SecurePort"));
	   }
	   catch (Exception e)
	   {
	      i_SecurePort = CstProp.DEF_SECURE_PORT;
	   }
	   
	   i_GZipOutput = getBooleanProperty("GZipOutput", false);

	}

	/**
	 * Method used to initialize application session galobal parameters.
	 */
	private static void initSession()
	{
	   String propertyValue = null;
	   // Set default to 2 hours
	   i_SessionTimeout = Cst.TIMEOUT_DEFAULT;

	   propertyValue = (String)i_Properties.get("SessionCleanInterval");

	   if (Cnv.isBlank(propertyValue))
	   {
	    // default to 15 minutes
	      i_SessionCleanInterval = Cst.CLEANUP_INTERVAL_DEFAULT;
	   }
	   else
	   {
	      // A non-numeric value is not caught here. It propagates to initProperties, which logs it
	      // and returns false, so every step after initSession is skipped.
	      i_SessionCleanInterval = Long.parseLong(propertyValue);
	      // The property is in minutes. For example, "5" becomes 5 * 60000 = 300000 ms. Zero or
	      // negative values fall below one minute and are replaced by 15 minutes.
	      i_SessionCleanInterval = (i_SessionCleanInterval * Cst.MIN2MS);

	      // Check lowest session timeout value
	      if (i_SessionCleanInterval < Cst.CLEANUP_INTERVAL_MINIMUM)
	      {
	       // Set default to 15 minutes
	           i_SessionCleanInterval = Cst.CLEANUP_INTERVAL_DEFAULT;
	           logger.error("Context.initProperties: Illegal value for property SessionCleanInterval. " +
	                                 "Value must be greater than 1 minute(s). The property value has been set to " +
	                                 "15 minute(s).");
	      }
	   }

	   propertyValue = (String)i_Properties.get("MaxPrograms");

	   if (Cnv.isBlank(propertyValue))
	   {
	       i_MaxPrograms = CstProp.DEF_MAX_PROGRAMS;
	   }
	   else
	   {
	       try
	       {
	           i_MaxPrograms = Integer.parseInt(propertyValue);
	       }
	       catch (Exception e)
	       {
	           i_MaxPrograms = -1;
	       }

	      if (i_MaxPrograms < 1 || i_MaxPrograms > 50)
	      {
	         i_MaxPrograms = CstProp.DEF_MAX_PROGRAMS;
	         logger.error("Context.initProperties: Illegal value for property MaxPrograms. " +
	                               "Value must be an integer greater than 1 and max 50.");
	      }
	   }
	}

	/**
	 * Method used to initialize manager.
	 */
	private static void initManager()
	{
	   String propertyValue = null;

       //Get enable-manger flag
	   i_ManagerEnabled = getBooleanProperty("EnableManager", false);

	   // The document archive paths are read only when the manager is enabled and stay null
	   // otherwise.
	   if (!i_ManagerEnabled){
	   	return ;

	   }

	   i_DocumentArchivePath = (String)i_Properties.get("DocumentArchivePath");
	   i_DocumentArchiveEntityPath = (String)i_Properties.get("DocumentArchiveEntityPath");

	   //Get authentication method
	   propertyValue = (String)i_Properties.get("ManagerAuthentication");

	   // The value "SIMPLE" gives authentication code 1. If the user ID or password is missing the
	   // manager stays enabled, but checkManagerUser can then never succeed.
	   if ("SIMPLE".equals(propertyValue))
	   {
	   	i_ManagerAuthentication = Cst.MANAGER_AUTHENTICATION_SIMPLE;

		  //A user name must be supplied by the user of the class
		  String userID = (String)i_Properties.get("ManagerUserID");
			if (!Cnv.isBlank(userID))
			{
			   i_ManagerUserID = userID;
			}
			else
			{
			   logger.error("Context.initManager: Property ManagerUserID must be supplied when property EnableManager is set to true.");
			}

			String password = (String)i_Properties.get("ManagerPassword");
			if (!Cnv.isBlank(password))
			{
			   i_ManagerPassword = password;
			}
			else
			{
			   logger.error("Context.initManager: Property ManagerPassword must be supplied when property EnableManager is set to true.");
			}

	   }
	   else if ("MOVEX".equals(propertyValue))
	   {
	   	// This method gives authentication code 0. "*" clears the user map, meaning any user is
	   	// accepted. A list becomes a map of trimmed IDs. A blank value leaves the previous map
	   	// unchanged.
	   	i_ManagerAuthentication = Cst.MANAGER_AUTHENTICATION_MOVEX;

			//A list of valid users must be supplied, or it can accept any user.
	   	propertyValue = (String)i_Properties.get("ManagerValidUsers");

	   	if (!Cnv.isBlank(propertyValue))
	   	{
	   		if (!"*".equals(propertyValue))
	   		{
		   		String userID = null;
		   		Map users = new HashMap();
				   StringTokenizer tok = new StringTokenizer(propertyValue, ",");

				   while (tok.hasMoreTokens())
				   {
				      userID = tok.nextToken();
				      userID = userID.trim();
				      users.put(userID, userID);
				   }

				   i_ManagerValidUsers = users;
			   }
			   else
			   {
			   	i_ManagerValidUsers = null;
			   }
			}
			else
			{
	         logger.error("Context.initManager: Property ManagerValidUsers must have at least one user ID when property ManagerAuthentication is set to " + "MOVEX" + ".");
			}
	   }
	   else
	   {
	   	///Unknown method
      logger.error("Context.initManager: Unknown authentication method for property ManagerAuthentication. Valid methods are " + "MOVEX" + " and " + "SIMPLE" + ".");
	      // An unrecognised method disables the manager.
	      i_ManagerEnabled = false;
	      return;
	   }

	}

	   /**
	    * Method used to load the mne.properties file.
	    */
	   private static void loadProperties() {
	      // Kept for a reload that fails, for example while the file is being saved.
	      Properties properties = i_Properties;
	      /* Retrieve Application Settings */
		  i_Properties = new Properties();
	      // Without setPath the properties are looked up under the relative path
	      // WEB-INF/properties, which depends on the working directory.
	      if (i_PropertiesPath == null)
	      {
	    	  i_PropertiesPath = "WEB-INF" + CstSys.FS + "properties";
	    	  System.out.println("Context.loadProperties: Path to the properties file not initialized. Using path=" + i_PropertiesPath);
	      }
	      i_PropertiesFilename = i_PropertiesPath + CstSys.FS + "mne.properties";
	      System.out.println("Context.loadProperties: Loading properties using path=" + i_PropertiesFilename);
	      // Replaces the empty object with the loaded file. If loading failed, the settings loaded
	      // before stay, which are null on the first load.
	      i_Properties = loadProperties(i_PropertiesFilename);
	      if (i_Properties == null)
	      {
	         i_Properties = properties;
	      }
	   }

	   /**
	    * Method used to load properties using the given filename.
	    * @param p_Filename    The filename used for loading
	    * @return The properties object.
	    */
	   private static Properties loadProperties(String p_Filename)
	   {
	      Properties properties = new Properties();
	      FileInputStream in = null;

	      try
	      {
	         //get the properties from the property file
	         in = new FileInputStream(p_Filename);

	         //load the properties
	         properties.load(in);
	         in.close();
	      }
	      catch (Exception e)
	      {
	         System.out.println("Context.loadProperties: Failed to load properties file=" + p_Filename + " " + e.toString());
	         PropertiesMetaLoader.close(in);

	         properties = null;
	      }

	      return properties;
	   }

/**
 * This method allows to remove a specific language from
 * memory.
 *
 * @param p_LanguageCode The language code
 */
public static synchronized void removeLanguage(String p_LanguageCode) {
   // Only keys equal to the code are removed, so entries cached by getCst(p_File, p_LanguageCode)
   // under code plus file name remain.
   i_LanguageConstantContainer.remove(p_LanguageCode);
   i_LanguageMessageContainer.remove(p_LanguageCode);
}

/**
 * This method sets the root path and the properties path.
 * @param p_RootPath java.lang.String
 * @param p_PropertiesPath java.lang.String
 */
public static void setPath(String p_RootPath, String p_PropertiesPath)
{
   // Removes one trailing separator, so "/app/" becomes "/app". A null properties path defaults to
   // a directory under the root. p_RootPath must not be null.
   i_RootPath = p_RootPath;
   i_PropertiesPath = p_PropertiesPath;
   if (i_RootPath.endsWith(CstSys.FS))
   {
      i_RootPath = i_RootPath.substring(0, i_RootPath.length() - 1);
   }

   if (p_PropertiesPath == null)
   {
      i_PropertiesPath = i_RootPath + CstSys.FS + CstProp.DEF_PROPERTY_PATH;
   }
   if (i_PropertiesPath.endsWith(CstSys.FS))
   {
      i_PropertiesPath = i_PropertiesPath.substring(0, i_PropertiesPath.length() - 1);
   }
}

/**
 * This method sets application's global
 * wait-loop specific validation interval.
 * @param p_Minutes int
 */
public static void setSessionCleanInterval(int p_Minutes) {
	if (p_Minutes < 1)
	{
		return;
	}
	
	try
	{
		// Minutes are converted to milliseconds. Values below 1 are ignored.
		i_SessionCleanInterval = p_Minutes * Cst.MIN2MS;
	}
	catch (Exception e)
	{
		i_SessionCleanInterval = Cst.CLEANUP_INTERVAL_DEFAULT;
	}
	if (i_SessionCleanInterval < Cst.CLEANUP_INTERVAL_MINIMUM)
	{
		i_SessionCleanInterval = Cst.CLEANUP_INTERVAL_MINIMUM;
	}
}

/**
 * This method sets application's global
 * timeout time for user session.
 * @param p_Minutes int
 */
public static void setSessionTimeout(int p_Minutes) {
	if (p_Minutes < 1)
	{
		return;
	}
	
	try
	{
		// The int is promoted to long, so 30 minutes becomes 1800000 ms without overflow. Values
		// below 1 are ignored by the check above.
		i_SessionTimeout = p_Minutes * Cst.MIN2MS;
	}
	catch (Exception e)
	{
		i_SessionTimeout = Cst.TIMEOUT_DEFAULT;	
	}
	if (i_SessionTimeout < Cst.TIMEOUT_MINIMUM)
	{
		i_SessionTimeout = Cst.TIMEOUT_MINIMUM;
	}
}


	/**
	 * This method returns the external IP address
	 * of this server.
	 *
	 * @return java.lang.String The IP address.
	 */
	public static String getIP()
	{
		return i_IP;
	}

	/**
	 * This method returns true if the manager is enabled
	 * and false if not.
	 *
	 * @return boolean
	 */
	public static boolean isManagerEnabled()
	{
		return i_ManagerEnabled ;
	}

   /**
    * This method returns true if the specified user
    * and password match the defined manager user ID
    * and password, otherwise it returns false.
    *
    * @param p_UserID java.lang.String      The user ID
    * @param p_Password java.lang.String    The password
    *
    * @return boolean
    */
	public static boolean checkManagerUser(String p_UserID, String p_Password)
	{
		// Returns false unless both credentials are configured. The comparison is case-sensitive.
		if ((i_ManagerUserID != null) && (i_ManagerPassword != null))
		{
			if (i_ManagerUserID.equals(p_UserID) && i_ManagerPassword.equals(p_Password))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * This method returns true if all communication
	 * should be encrypted and false otherwise
	 *
	 * @return boolean
	 */
	public static boolean encryptAll()
	{
		return i_EncryptAll;
	}

	/**
	 * This method returns true if secure communication is allowed.
	 *
	 * @return boolean
	 */
	public static boolean isSecure()
	{
		return i_EnableSecureCommunication;
	}

	/**
	 * This method returns the special container end program file which
	 * can be protected against illegal modification.
	 *
	 * @return java.lang.String The file.
	 */
	public static String getContainerEndProgramFile()
	{
		return i_ContainerEndProgramFile;
	}


	/**
	 * Method used to get the url to redirect to
	 * when a program has ended.
	 *
	 * @param mode - not used
	 *
	 * @return url to redirect to
	 */
	public static String getRedirectUrl(int mode)
	{
	    // The version is added as a query, so the URL changes whenever the version changes.
	    return "../html/container/mwp/endProgram.html?v=" + i_Version;
	}

	/**
	 * Method used to get the footer field offset.
	 *@return int
	 */
	public static int getFooterFieldOffset()
	{
		return i_FooterFieldOffset;
	}

	/**
	 * Method which returns the maximum cache size of the MvxMCPgm threads.
	 * @return int
	 */
	public static int getMaxProgramCache()
	{
		return i_MaxProgramCache;
	}

	/**
	 * This method returns the authentication method used
	 * to authenticate a manager user. Possible values are 1=SIMPLE
	 * and 0=MOVEX.
	 *
	 * @return int .
	 */
	public static int getManagerAuthentication()
	{
		return i_ManagerAuthentication;
	}

	/**
	 * This method returns the map of authenticated user that
	 * can use the manager. If the map is null, it is
	 * assumed that any user with a valid Movex login
	 * and authorization can access the manager.
	 *
	 * @return java.lang.Map .
	 */
	public static Map getManagerValidUsers()
	{
		return i_ManagerValidUsers;
	}
	
	public static String getContextRoot()
	{
		return i_ContextRoot;
	}

	
	/**
	 * This method returns the base servlet name (ex. Servlet).
	 * 
	 * @return java.lang.String
	 */
	public static String getBaseServlet()
	{
		return i_BaseServlet;
	}
	
	/**
	 * This method returns the mgmt servlet name (ex. ServerMgrSvt).
	 * 
	 * @return java.lang.String
	 */
	public static String getMgmtServlet()
	{
		return i_MgmtServlet;
	}

	/**
	 * This method returns the default skin.
	 * @return java.lang.String
	 */
	public static String getDefaultSkin()
	{
		return i_DefaultSkin;
	}

	/**
	 * This method returns the address to bind this to in
	 * a multi-homed server
	 * @return InetAddress - the address to bind to or null
	 * if default behavior is expected
	 */
	public static InetAddress getMultiHomeBindAddr()
	{
		return i_MultiHomeBindAddr;
	}

	/**
	 * This method returns the logfile filename.
	 * @return java.lang.String
	 */
	public static String getLogFilename()
	{
		return i_LogFilename;
	}

	/**
	 * This method returns the current version.
	 * @return java.lang.String
	 */
	public static String getVersion()
	{
		return i_Version;
	}
	/**
	 * This method returns true if gzip file
	 * compression should be used.
	 * @return boolean
	 */
	public static boolean getGZipOutput()
	{
		return i_GZipOutput;
	}

	public static synchronized PropertiesFile getPropertiesFile()
	{
		String filename = null;
		// Loaded on first use. A load failure is swallowed, so the value stays null and the load
		// is retried on the next call.
		if (i_PropertyFile == null)
		{
		   filename = i_PropertiesPath + CstSys.FS + "propertiesMeta.xml";

		   try
		   {
		      i_PropertyFile = PropertiesMetaLoader.load(filename);
		   }
		   catch (Exception e) { }
		}

		return i_PropertyFile;
	}

	/**
	 * This method returns the MNE properties object.
	 *
	 * @return java.util.Properties
	 */
	public static synchronized Properties getProperties()
	{
		return i_Properties;
	}

	/**
	 * This method returns the properties filename.
	 *
	 * @return java.lang.String
	 */
	public static String getPropertiesFilename()
	{
		return i_PropertiesFilename;
	}

	/**
	 * This method returns a property value for a
	 * given property name.
	 *
	 * @param p_Name java.lang.String
	 *
	 * @return java.lang.String
	 */
	public static String getPropertyByName(String p_Name)
	{
		// Requires a loaded properties file. Returns null for an unknown name.
		return i_Properties.getProperty(p_Name);
	}

   /**
    * This method returns true if given language is valid
    * and false otherwise.
    *
    * @param p_LanguageCode java.lang.String
    *
    * @return boolean
    */
   public static boolean isValidLanguage(String p_LanguageCode)
   {
      // Requires initLanguages to have run, because the map is null before that.
      return i_LanguageMap.containsKey(p_LanguageCode);
   }

   /**
    * This method sets the new version and updates the version.properties file
    *
    * @param p_Version java.lang.String
    *
    */
   public static void setVersion(String p_Version)
   {
      String header = null;
      i_Version = p_Version;
      // Requires version.properties to have loaded, since i_VersionProperties is null otherwise.
      // The XSL load files are rebuilt so that they carry the new version.
      i_VersionProperties.setProperty("Version", p_Version);
      header = "Static content version file";
      Fnc.savePropertiesFile(i_VersionProperties, i_VersionPropertiesFilename, header);
      createXslLoadFile();
      createXslLightLoadFile();
   }

	/**
	 * This method True if this is a development environment.
    *
	 * @return boolean
	 */
	public static boolean isDevEnv()
	{
      return i_IsDevEnv;
	}

	/**
	 * This method returns the defined log output path.
	 *
	 * @return java.lang.String
	 */
	public static String getLogOutputPath()
	{
      return i_LogOutputPath;
	}

	/**
	 * This method returns a value which indicates if
	 * column width should be optimized or not.
	 *
	 * @return boolean
	 */
	public static boolean getColumnWidthOptimization()
	{
		return i_ColumnWidthOptimization;
	}

	/**
	  * This method returns the xsl load file. This will update
	  * the real xsl file with the correct version. The version is
	  * added to the file reference.
	  *
	  * @return java.lang.String
	  */
   public static String getXslLoadFile()
   {
      return i_XslLoadFile;
   }

	/**
	  * This method returns the light xsl load file. This will update
	  * the real xsl file with the correct version. The version is
	  * added to the file reference.
	  *
	  * @return java.lang.String
	  */
   public static String getXslLightLoadFile()
   {
      return i_XslLightLoadFile;
   }

   /**
    * This method creates the xsl load file.
    */
   private static void createXslLoadFile()
   {
   	   StringBuffer buffer = null;
   	   // Builds a stub stylesheet that includes the real one with the version as a query. For
   	   // XslName "mne.xsl" and version "7" the href is "../xsl/mne.xsl?v=7".
   	   buffer = new StringBuffer("<?xml version=\"1.0\"?><x:stylesheet xmlns:x=\"http://www.w3.org/1999/XSL/Transform\" version=\"1.0\"><x:include href=\"");
   	   buffer.append("../").append("xsl").append("/").append(i_XslName).append("?v=").append(i_Version).append("\"/></x:stylesheet>");
   	   i_XslLoadFile = buffer.toString();
   }

   /**
    * This method creates the light xsl load file.
    */
   private static void createXslLightLoadFile()
   {
   	   StringBuffer buffer = null;
   	   buffer = new StringBuffer("<?xml version=\"1.0\"?><x:stylesheet xmlns:x=\"http://www.w3.org/1999/XSL/Transform\" version=\"1.0\"><x:include href=\"");
   	   buffer.append("../").append("xsl").append("/").append(i_XslLightName).append("?v=").append(i_Version).append("\"/></x:stylesheet>");
   	   i_XslLightLoadFile = buffer.toString();
   }

   /**
    * This method returns the method used in XML to send information
    * from screen to server container.
    *
    * @return java.lang.String
    */
   public static String getFormMethod()
   {
   	   return i_FormMethod;
   }

   /**
    * This method returns the default configuration for
    * new pgm servers.
    *
    * @return java.lang.String
    */
   public static String getDefaultServerConfig()
   {
   	   return i_DefaultServerConfig;
   }

   /**
    * This method returns if lingering pgm servers should be
    * try to close or not.
    *
    * @return boolean
    */
   public static boolean getClosePgmServers()
   {
   	   return i_ClosePgmServers;
   }

   public static String getDevConfigPath()
   {
     return i_DevConfigPath;
   }

   public static List getDevSystems()
   {
     return i_DevSystems;
}

	/**
    * Method to retrieve decimal separator.
    * @return decimal separator
    */
	public static String getDecimalSeparator(){
		return i_DecimalSeparator ;
	}

   /**
    * Method to retrieve the SocketTimeOut value for a Server communication
    *
    * @return int The socket timeout
    */
   public static int getSocketTimeoutServer()
   {
      return i_SocketTimeoutServer;
   }

   /**
    * Method to retrieve the SocketTimeOut value for a Client communication
    *
    * @return int The socket timeout
    */
   public static int getSocketTimeoutClient()
   {
      return i_SocketTimeoutClient;
   }

   /**
    * Method to retrieve the useRunValidation value
    *
    * @return boolean If true, run validation is carried out
    */
   public static boolean getUseRunValidation()
   {
      return i_UseRunValidation;
   }
   
  /**
   * Method to retrieve the useMenuLock value
   *
   * @return boolean If true, menu lock is used
   */
  public static boolean getUseMenuLock()
  {
    return i_UseMenuLock;
  }   

   /**
    * Gets the document archive path.
    * @return String
    */
   public static String getDocumentArchivePath()
   {
   	 return i_DocumentArchivePath;
   }

   /**
    * Gets the document archive entity path.
    * @return String
    */
   public static String getDocumentArchiveEntityPath()
   {
   	 return i_DocumentArchiveEntityPath;
   }

   /**
    * Method to retrieve the enableMovexDiagnosticManager value
    *
    * @return boolean If true, the Movex diagnostic manager is enabled
    */
   public static boolean isMovexDiagnosticManagerEnabled()
   {
      return i_EnableMovexDiagnosticManager;
   }

   /**
    * Method to retrieve the recursiveKill value
    *
    * @return boolean If true, recursive kill is enabled
    */
   public static boolean isRecursiveKillEnabled()
   {
      return i_RecursiveKill;
   }
   
   /**
    * When using movex document link, this method indicates if the
    * original creation date must be used or not.
    * 
    * The default value is 'false'
    * 
    * If set to true, then for documents with multiple version, the first
    * version will be used as creation date.
    *
    * @return boolean If true, the first version is used
    */
   public static boolean useFirstVersionDocLink()
   {
      return i_UseFirstVersionDocLink;
      
   }

   /**
    * Loading the class runs the static initializer, so the printed URL reflects the loaded
    * properties.
    */
   public static void main(String[] args) {
		System.out.println(getTimingURL());
	}
}
