package com.galtarel.mc.util;

/**
 * This class defines system constants.
 *
 */
public final class CstSys{

	/**
	 * This is the version of the VM that this server is running on.
	 */
	public static final String VER			= System.getProperty("java.version");

	/**
	 * This is the manufacturer of this VM
	 */
	public static final String VENDOR		= System.getProperty("java.vendor");

	/**
	 * This is the URL of the vendor of this VM.
	 */
	public static final String VENDORURL	= System.getProperty("java.vendor.url");

	/**
	 * This is the install directory of this VM.
	 */
	public static final String INSTDIR	= System.getProperty("java.home");

	/**
	 * Returns the VM class format version number.
	 */
	public static final String CLASSFORMATVER	= System.getProperty("java.class.version");

	/**
	 * This is the VM's classpath.
	 */
	public static final String CLASSPATH	= System.getProperty("java.class.path");

	/**
	 * The name of the operating system that this VM is running on.
	 */
	public static final String OSNAME		= System.getProperty("os.name");

	/**
	 * The architecture of the operating system that this VM is running on.
	 */
	public static final String OSARCH		= System.getProperty("os.arch");

	/**
	 * The version of the operating system that this VM is running on.
	 */
	public static final String OSVER		= System.getProperty("os.version");

	/**
	 * The system file separator.
	 */
	public static final String FILESEP		= System.getProperty("file.separator");
	/**
	 * Every value here is read once, when the class initializes, so a later System.setProperty is
	 * not seen; a property that is not set gives null. FS is a short alias for FILESEP.
	 */
	public static final String FS			= System.getProperty("file.separator");

	/**
	 * This is the VMs path separator character.
	 */

	public static final String PATHSEP		= System.getProperty("path.separator");
	/**
	 * PS is a short alias for PATHSEP.
	 */
	public static final String PS			= System.getProperty("path.separator");

	/**
	 * The system line separator.
	 */

	public static final String LINESEP		= System.getProperty("line.separator");
	/**
	 * NL is a short alias for LINESEP; it is "\r\n" on Windows, unlike N, which is always "\n".
	 */
	public static final String NL			= System.getProperty("line.separator");

	/**
	 * Newline character constant.
	 */

	public static final String N			= "\n";

	/**
	 * The user account name.
	 */
	public static final String USERNAME	= System.getProperty("user.name");

	/**
	 * The home directory for the current user.
	 */
	public static final String USERHOME	= System.getProperty("user.home");

	/**
	 * The current working directory for the current user.
	 */
	public static final String USERDIR	= System.getProperty("user.dir");


	/**
	 * Turns each character of the line separator into "#" followed by its numeric code so the
	 * otherwise invisible value can be printed; "\r\n" gives "#13#10".
	 */
	private static String getLS()
	{
		StringBuffer tmp = new StringBuffer(LINESEP);

		String retval = "";

		int l = tmp.length();

		for (int i=0; i<l; i++) { // loop through the buffer

			char ch = tmp.charAt(i);

			byte b = (byte)ch;

			retval += "#"+ b;
		}

		return retval;

	} // getLS

	/**
	 * The main() definition.
	 */
	public static void main(String args[])
	{
		System.out.println("Classformat version " + CLASSFORMATVER);
		System.out.println("Classpath           " + CLASSPATH);
		System.out.println("Filesep             " + FILESEP);

		System.out.println("Inst directory      " + INSTDIR);
		System.out.println("Line separator      " + getLS());
		System.out.println("OS Architecture     " + OSARCH);
		System.out.println("OS Name             " + OSNAME);
		System.out.println("OS Version          " + OSVER);
		System.out.println("Path separator      " + PATHSEP);
		System.out.println("User dir            " + USERDIR);
		System.out.println("User home           " + USERHOME);
		System.out.println("User name           " + USERNAME);
		System.out.println("Vendor              " + VENDOR);
		System.out.println("Vendor URL          " + VENDORURL);
		System.out.println("Version             " + VER);

	}

}
