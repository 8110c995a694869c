package com.galtarel.mc.util;

import java.io.File;

/**
 * FileScanner calls fileChanged on its own background thread and ignores any exception it throws.
 */
public interface FileChangeListener {

	/**
	 * Called when a file the implementor is interested in changes. If called,
	 * the implementor should reload this file since it has been changed by
	 * another process currently. If multiple files are listened to, this
	 * method decides whats changed using the supplied file.
	 * 
	 * @param file The changed file. 
	 */
	public void fileChanged(File file);

}
