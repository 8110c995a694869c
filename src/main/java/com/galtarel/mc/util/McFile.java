package com.galtarel.mc.util;

import java.io.File;

/**
 * This is an extension of the class java.io.File, representing the MC front-end 
 * specific part: The file administration.
 * 
 */
public final class McFile extends File {

	//~ Constructors -----------------------------------------------------------

	/**
	 * The appropriate constructor.
	 * 
	 * @param p_Pathname
	 * @see java.io.File#File(String)
	 */
	public McFile(String p_Pathname) {
		super(p_Pathname);
	}

	//~ Methods ----------------------------------------------------------------

	/**
	 * Looks for the list of subdirectories in the directory specified by this 
	 * McFile-object.<BR>
	 * If the arg = "false" only the directory names are returned;<BR>
	 * if it is "true" the path of this directory is put before each name.
	 * 
	 * @param p_PathInName
	 * @return the subdirectory names, or null if this is not a directory
	 */
	public String[] getSubdirList(boolean p_PathInName) {
		// File.list returns null when this path is not a directory or cannot be read. That null is
		// returned unchanged.
		String[] dirs = list(new DirectoryFilter());

		if (p_PathInName && dirs != null) {
			for (int i = 0; i < dirs.length; i++) {
				// Names are rewritten in place. For example, path "data" and entry "x" give
				// "data/x" where the separator is '/'.
				dirs[i] = this.getPath() + File.separator + dirs[i];
			}

			return dirs;
		} else {
			return dirs;
		}
	} // getSubdirList(boolean)
}
