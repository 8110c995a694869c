package com.galtarel.mc.language;

import java.io.IOException;

/**
 * A table of language entries looked up by label. MvxLangFactory returns instances that are
 * already opened, so callers go straight to getAt.
 */
public interface IMvxLangHeader {

	/**
	 * Open language file with the name p_FileName and read its content
	 * into this object.
	 *
	 * @param		p_FileName:		Name of the language file.
	 * @return		int: The status of this operation.
	 * @exception		IOException: If an I/O error occurs.
	 */
	public int open(String p_FileName) throws IOException;
	
	/**
	 * Return the value of the entry with the label p_Label.
	 *
	 * @param		p_Label:		The label of the entry to return.
	 * @return		String: The value of the entry with the specified label.
	 */
	public String getAt(String p_Label);

	/**
	 * Return version of this language file as a String.
	 *
	 * @return	String: the version of this language file.
	 */
	public String getVersion();

	/**
		Sets the log level.
	*/
	public void setLogLevel(int level);
}
