package com.galtarel.mc.util;

/**
 * There are a number of properties stored as java string constants in this class.
 *
 */
public final class CstProp {

	/**
	 * Name of the web.xml init parameters for setting/indicating the path of the mne.properties.
	 */
	public static final String PARAM_PATH							= "PropertiesPath";

	/**
	 * Name of the mne properties file.
	 */
	public static final String FILENAME							= "mne.properties";

	/**
	 * Name of the log properties file.
	 */
	public static final String FILENAME_LOG						= "log4j.properties";

	/**
	 * Name of the log path key.
	 */
	public static final String FILENAME_KEY_OUT_LOG				= "LogOutFileKey";

	/**
	 * Name of the version properties file.
	 */
	public static final String FILENAME_VERSION					= "version.properties";

	/**
	 * Name of the property for defining the file root path.
	 */
	public static final String PROP_FILE_ROOT_PATH				= "FileRootPath";

	/**
	 * Name of the property for defining the meta path.
	 */
	public static final String PROP_META_PATH						= "MetaPath";

	/**
	 * Name of the property for defining the language path.
	 */
	public static final String PROP_LANGUAGE_PATH					= "LanguagePath";

	/**
	 * Name of the property for defining the development language path.
	 */
	public static final String PROP_DEV_LANGUAGE_PATH				= "DevLanguagePath";

	/**
	 * Name of the property for defining the languages.
	 */
	public static final String PROP_LANGUAGES						= "Languages";

	/**
	 * Name of the property for defining if we should use run validation.
	 */
	public static final String PROP_USE_RUN_VALIDATION			= "UseRunValidation";

	/**
	 * Name of the property for defining if we should use menu lock.
	 */
	public static final String PROP_USE_MENU_LOCK					= "UseMenuLock";

	/**
	 * Name of the property for defining XSLT.
	 */
	public static final String PROP_XSL_NAME						= "XslName";

	/**
	 * Name of the property for defining XSLT.
	 */
	public static final String PROP_XSL_LIGHT_NAME					= "XslLightName";

	/**
	 * Name of the property for defining if we should use a server side XSLT transformation.
	 */
	public static final String PROP_ENABLE_SERVER_TRANSFORMATION = "EnableServerTransformation";

	/**
	 * Name of the property for defining the host of the server to connect to, i.e. localhost.
	 */
	public static final String PROP_SERVER_NAME					= "ServerName";

	/**
	 * Name of the property for defining if we should an encrypted channel.
	 */
	public static final String PROP_ENABLE_SECURE_COMMUNICATION	= "EnableSecureCommunication";

	/**
	 * Name of the property for defining if we should encrypt all communication.
	 */
	public static final String PROP_ENCRYPT_ALL_COMMUNICATION		= "EncryptAllCommunication";
	
	/**
	 * Name of the property for defining the base protocol.
	 */
	public static final String PROP_BASE_PROTOCOL					= "BaseProtocol";

	/**
	 * Name of the property for defining the secure protocol.
	 */
	public static final String PROP_SECURE_PROTOCOL				= "SecureProtocol";

	/**
	 * Name of the property for defining the base port.
	 */
	public static final String PROP_BASE_PORT						= "BasePort";

	/**
	 * Name of the property for defining the secure port.
	 */
	public static final String PROP_SECURE_PORT					= "SecurePort";

	/**
	 * Name of the property for defining the base servlet.
	 */
	public static final String PROP_BASE_SERVLET					= "BaseServlet";

	/**
	 * Name of the property for defining the mgmt servlet.
	 */
	public static final String PROP_MGMT_SERVLET					= "MgmtServlet";

	/**
	 * Name of the property for defining the context root.
	 */
	public static final String PROP_CONTEXT_ROOT					= "ContextRoot";

	/**
	 * Name of the property for defining the logon URL.
	 */
	public static final String PROP_LOGON_URL						= "LogonURL";

	/**
	 * Name of the property for defining the help URL.
	 */
	public static final String PROP_HELP_URL						= "HelpUrl";

	/**
	 * Name of the property for defining the XSLT URL.
	 */
	public static final String PROP_XSL_URL						= "XslUrl";

	/**
	 * Name of the property for defining the XSLT URL.
	 */
	public static final String PROP_XSL_LIGHT_URL					= "XslLightUrl";

	/**
	 * Name of the property for defining the form method.
	 */
	public static final String PROP_FORM_METHOD					= "FormMethod";

	/**
	 * Name of the property for defining the maximum number of programs.
	 */
	public static final String PROP_MAX_PROGRAMS					= "MaxPrograms";

	/**
	 * Name of the property for defining the application title.
	 */
	public static final String PROP_APPLICATION_TITLE				= "ApplicationTitle";

	/**
	 * Name of the property for defining the session clean interval.
	 */
	public static final String PROP_SESSION_CLEAN_INTERVAL		= "SessionCleanInterval";
				
	/**
	 * Name of the property for defining whether to generate hidden fields.
	 */
	public static final String PROP_GENERATE_HIDDEN_FIELDS		= "GenerateHiddenFields";

	/**
	 * Name of the property for defining whether to use a single port.
	 */
	public static final String PROP_USE_SINGLE_PORT				= "UseSinglePort";

	/**
	 * Name of the property for defining whether to enable the Movex Diagnostic Manager.
	 */
	public static final String PROP_ENABLE_MOVEX_DIAGNOSTIC_MANAGER = "EnableMovexDiagnosticManager";
		
	/**
	 * Name of the property for defining whether to close connections to pgm servers.
	 */
	public static final String PROP_CLOSE_PGM_SERVERS				= "ClosePgmServers";

	public static final String PROP_MVXSYS_PATH					= "MvxSysPath";
	
	/**
	 * Name of the property for the version
	 */
	public static final String PROP_VERSION						= "Version";

	/**
	 * Lookups go by exact key text, so renaming any key string means the same change in every
	 * existing properties file.
	 */
	public static final String PROP_GZIP_OUTPUT					= "GZipOutput";
	public static final String PROP_DEV_CONFIG_PATH				= "DevConfigPath";
	public static final String PROP_DEV_SYSTEMS					= "DevSystems";
	public static final String PROP_DECIMALSEPARATOR				= "DecimalSeparator";
	
	/**
	 * Key names for the server-side and client-side socket timeouts.
	 */
	public static final String PROP_SOCKET_TIMEOUT_SERVER			= "SocketTimeoutServer";
	public static final String PROP_SOCKET_TIMEOUT_CLIENT			= "SocketTimeoutClient";
	
	public static final String PROP_RECURSIVE_KILL				    = "RecursiveKill";	
	
	/**
	 * Key names for authentication settings; the keystore and certificate passwords are read under
	 * these names.
	 */
	public static final String PROP_AUTH_ENABLE					= "AuthEnable";
	public static final String PROP_AUTH_KEYSTORE_NAME			= "AuthKeystoreName";
	public static final String PROP_AUTH_KEYSTORE_PASSWORD		= "AuthKeystorePassword";
	public static final String PROP_AUTH_CERTIFICATE_PASSWORD		= "AuthCertificatePassword";
	public static final String PROP_AUTH_DNAME					= "AuthDname";

	/**
	 * Key names for the LDAP server and the account used against it.
	 */
	public static final String PROP_LDAP_SERVER					= "LdapServer";
	public static final String PROP_LDAP_USER						= "LdapUser";
	public static final String PROP_LDAP_PASSWORD					= "LdapPassword";

	/**
	 * Key names for the document archive paths and the first-version document link switch.
	 */
	public static final String PROP_DOC_ARCHIVE_PATH				= "DocumentArchivePath";
	public static final String PROP_DOC_ARCHIVE_ENTITY_PATH		= "DocumentArchiveEntityPath";
	public static final String PROP_FIRST_VERSION_DOCLINK			= "UseFirstVersionDocLink";
		
	/**
	 * Relative directory names. DEF_LANGUAGE_PATH has the same text as PROP_LANGUAGES, but one is
	 * a folder name and the other is a key, so change them separately.
	 */
	public static final String DEF_META_PATH						= "ViewDefinitions";
	public static final String DEF_LANGUAGE_PATH					= "Languages";
	public static final String DEF_MVXSYS_PATH						= "MvxSys";		
	public static final String DEF_DOCUMENT_LINK_PATH				= "DocumentLinks";

	/**
	 * Company.createConnection sets 20 directly and does not use this value.
	 */
	public static final int	   DEF_MAX_PROGRAMS						= 5; 
	public static final String DEF_HELP_URL						= "../Help";
	public static final String DEF_XSL_NAME						= "mne.xsl";
	public static final String DEF_XSL_LIGHT_NAME					= "mne_light.xsl";
	public static final String DEF_XSL_URL							= "../xsl/mne.xsl";
	public static final String DEF_XSL_LIGHT_URL					= "../xsl/mne_light.xsl";
	public static final String DEF_BASE_PROTOCOL					= "http://";
	public static final String DEF_SECURE_PROTOCOL					= "https://";
	/**
	 * Standard HTTP and HTTPS ports.
	 */
	public static final int    DEF_BASE_PORT						= 80;
	public static final int    DEF_SECURE_PORT						= 443;
	public static final String DEF_SKIN							= "std";
	public static final String DEF_BASE_SERVLET 					= "servlet/MvxMCSvt";
	public static final String DEF_MGMT_SERVLET 					= "servlet/ServerMgrSvt";
	public static final String DEF_LOGON_URL						= "../jsp/logon.jsp";
	/**
	 * The loopback host name and the IPv4 loopback address.
	 */
	public static final String DEF_COMPUTER_NAME					= "localhost";
	public static final String DEF_IP_NUMBER						= "127.0.0.1";
	/**
	 * Built once at class load with the platform separator: "WEB-INF\properties" on Windows and
	 * "WEB-INF/properties" on Unix. CstSys.FS is read at run time rather than inlined, so CstSys
	 * is initialized before this line runs.
	 */
	public static final String DEF_PROPERTY_PATH					= (new StringBuffer("WEB-INF")).append(CstSys.FS).append("properties").toString();
	
	public static final String DEF_TIMING_PROXY_SERVER			= "localhost";
	/**
	 * A separate constant from DEF_BASE_PORT, even though both are 80.
	 */
	public static final int DEF_TIMING_PROXY_PORT					= 80;
	public static final String PROP_TIMING_PROXY_SERVER			= "TimingProxyServer";
	public static final String PROP_TIMING_PROXY_PORT				= "TimingProxyPort";

	/**
	 * Key names for the default skin and the default server configuration.
	 */
	public static final String PROP_DEFAULT_SKIN					= "DefaultSkin";
	public static final String PROP_DEFAULT_SERVER_CONFIG			= "DefaultServerConfig";

	public static final String PROP_COLUMN_WIDTH_OPTIMIZATION		= "ColumnWidthOptimization";

	// Document Links
	public static final String PROP_DOCUMENT_LINK_PATH			= "DocumentLinkPath";
	/**
	 * A fully qualified class name kept as text, so moving or renaming that class needs this
	 * string updated; the compiler will not flag it.
	 */
	public static final String DEF_DOCUMENTLINKMANAGERCLASS		= "com.galtarel.mc.doclinks.FileDocumentLinkManager";
	public static final String PROP_DOCUMENTLINKMANAGERCLASS		= "DocumentLinkManagerClass";
	
	/**
	 * Key names for the container end-program file, the footer field offset, focus by name and the
	 * program cache size, with defaults for the offset and the cache.
	 */
	public static final String PROP_CONTAINER_END_PROGRAM_FILE	= "ContainerEndProgramFile";
	public static final String PROP_FOOTER_FIELD_OFFSET			= "FooterFieldOffset";
	public static final int    DEF_FOOTER_FIELD_OFFSET			= 5;
	public static final String PROP_FOCUS_BY_NAME					= "FocusByName";
	public static final String PROP_MAX_PROGRAM_CACHE				= "MaxProgramCache";
	public static final int	   DEF_MAX_PROGRAM_CACHE				= 10000;
	
	/**
	 * Key names for enabling the manager and for its authentication, valid users and credentials.
	 */
	public static final String PROP_ENABLE_MANAGER 				= "EnableManager";
	public static final String PROP_MANAGER_AUTHENTICATION 		= "ManagerAuthentication";
	public static final String PROP_MANAGER_VALID_USERS 			= "ManagerValidUsers";
	public static final String PROP_MANAGER_USER_ID 				= "ManagerUserID";
	public static final String PROP_MANAGER_PASSWORD 				= "ManagerPassword";
	
	/**
	 * Key names for development environment detection and its root and log paths.
	 */
	public static final String PROP_DEV_ENV_DETECTION				= "DevEnvDetection";
	public static final String PROP_DEV_FILE_ROOT_PATH			= "DevFileRootPath";
	public static final String PROP_DEV_LOG_OUTPUT_PATH			= "DevLogOutputPath";

	/**
	 * Key name for the bind address on multi-homed hosts.
	 */
	public static final String PROP_MULTI_HOME_BIND_ADDR			= "MultiHomeBindAddr";

	/**
	 * Upper case, as HTTP method names are written.
	 */
	public static final String DEF_FORM_METHOD					= "POST";

}
