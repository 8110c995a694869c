package com.galtarel.mc.util;

/**
 * This class contins the current version of Movex net Extensions
 *  
 */
public final class CstVer {

	private static final int APPLICATION_VERSION_NUMBER = 5;
	private static final int APPLICATION_RELEASE_NUMBER = 2;
	private static final int APPLICATION_FIX_PACK_NUMBER = 3;
	private static final String APPLICATION_NAME = "Movex Net Extension";
	private static final String APPLICATION_BETA_STATUS = "BETA";
	public static final String CLIENT_TYPE = "MNE";
	/**
	 * The numbers and status used by these initializers are compile-time constants, so they are
	 * already set when these lines run.
	 */
	public static final String APPLICATION_VERSION = getApplicationVersion();
	public static final String CLIENT_VERSION = getClientVersion();

	/**
	 * @return client version as a string
	 */
	private static String getClientVersion() {
		String ver = null;
		// Each part is padded to two digits: 5, 2 and 3 give "050203". A part of 100 or more would
		// widen the string.
		ver = (( APPLICATION_VERSION_NUMBER < 10 ) ? "0" : "" ) + APPLICATION_VERSION_NUMBER;
		ver = ver + (( APPLICATION_RELEASE_NUMBER < 10 ) ? "0" : "" ) + APPLICATION_RELEASE_NUMBER;
		ver = ver + (( APPLICATION_FIX_PACK_NUMBER < 10 ) ? "0" : "" ) + APPLICATION_FIX_PACK_NUMBER;
		
		return ver;
	}

	/**
	 * @return application version as a string
	 */
	public static String getApplicationVersion() {
		// With the values above this gives "5.2.3 BETA"; the status is always appended.
		return APPLICATION_VERSION_NUMBER + "." + APPLICATION_RELEASE_NUMBER + "." + APPLICATION_FIX_PACK_NUMBER + " " + APPLICATION_BETA_STATUS;
	}

	/**
	 * @return version of the application
	 */
	public static String getVersion() {
		// APPLICATION_NAME, a space, then the application version.
		return getProduct() + " " + getApplicationVersion();
	}

	/**
	 * @return Name of the application
	 */
	public static String getProduct() {
		return APPLICATION_NAME;
	}

	/**
	 * @return major version as an integer
	 */
	public static int getMajorVersion() {
		return APPLICATION_VERSION_NUMBER;
	}

	/**
	 * @return minor version as an integer
	 */
	public static int getMinorVersion() {
		return APPLICATION_RELEASE_NUMBER;
	}

	/**
	 * @return service pack version as an integer
	 */
	public static int getServicePackVersion() {
		return APPLICATION_FIX_PACK_NUMBER;
	}

	/**
	 * @return version status as a string
	 */
	public static String getBetaStatus() {
		return APPLICATION_BETA_STATUS;
	}

	/**
	 * A main() method used for testing of CstVer class.
	 */
	public static void main(String [] args) {
		// The quotes show that the version has no surrounding whitespace.
		System.out.println("'" + CLIENT_VERSION + "'");
	}
}
