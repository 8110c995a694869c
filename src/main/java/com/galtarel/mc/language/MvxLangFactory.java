package com.galtarel.mc.language;

import com.galtarel.mc.util.CstSys;

import java.io.IOException;

public final class MvxLangFactory {
	private final static String LANGUAGE_FILE_EXTENSION = ".lng";

	/**
	 * Create a new instance of IMvxLangHeader for the given
	 * language and language file path.
	 *
	 * @param		p_Language:		The language to use for the language file.
	 * @param		p_LanguageFilePath:	The path where the language file can
	 *									be found.
	 * @param		p_FileName:	The base name of the language file.
	 * @return		IMvxLangHeader: The new instance.
	 * @exception		IOException: If an I/O error occurs.
	 */
	public static IMvxLangHeader create(String p_Language, String p_LanguageFilePath,
											String p_FileName) throws IOException
	{
		// Path, separator, base name, language and extension are joined directly; "MVXCON" with
		// "GB" gives "<path>/MVXCONGB.lng". An IOException from open reaches the caller, and no
		// half-opened object is returned.
		String languageFile = new StringBuffer().append(p_LanguageFilePath).append(CstSys.FS)
													.append(p_FileName)
													.append(p_Language)
													.append(LANGUAGE_FILE_EXTENSION).toString();
		IMvxLangHeader langHandler = new MvxLangHeader();
		langHandler.open(languageFile);
		return langHandler;
	}
}
