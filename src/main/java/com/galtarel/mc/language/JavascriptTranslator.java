package com.galtarel.mc.language;

import com.galtarel.mc.util.CstSys;
import com.galtarel.mc.util.Rx;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.ListIterator;

/**
Translates a JavaScript template file to the specified language by replacing
patterns with language codes in the file with text constants and messages.
A replacement pattern could for example look like this <%CON/XT_0002%>. The
text "CON" indicates that it is a constant, "MSG" is used for messages. The
text "XT_0002" is the language code for the constant.
*/
public final class JavascriptTranslator {
	/**
	 * Both markers include the double quote, so a whole quoted JavaScript string such as
	 * "<%CON/XT_0002%>" is replaced, quotes included, by the generated unescape(...) expression.
	 */
	private final static String PATTERN_START = "\"<%";
	private final static String PATTERN_END = "%>\"";
	private final static String DEFAULT_LANGUAGE_FILE_PREFIX = "MVX";
	private final static String CONSTANTS_NAME = "CON";
	private final static String MESSAGES_NAME = "MSG";

	private String i_ConstantsFileName;
	private String i_MessagesFileName;
	private String i_LanguageFilePrefix;

	private IMvxLangHeader i_LangConstants = null;
	private IMvxLangHeader i_LangMessages = null;
	private String i_Language = "GB";

	private ArrayList	i_Lines = null;

	/**
	Creates a new instance.
	*/
	public JavascriptTranslator() {}

	/**
	Initialise the language tables. If no language file prefix is specified then
	MVX is used as default.

	@param p_Language
				The language to use for the language file.
	@param p_LanguagePathName
				The path where the language files can be found.
	@param p_LanguageFilePrefix
				The prefix to be used for the language files. If this parameter is
				null then \"MVX\" is used.
	@exception IOException
	*/
	public void init(String p_Language, String p_LanguagePathName, String p_LanguageFilePrefix) throws IOException {
		if (p_LanguageFilePrefix == null) {
			i_LanguageFilePrefix = DEFAULT_LANGUAGE_FILE_PREFIX;
		}
		else {
			i_LanguageFilePrefix = p_LanguageFilePrefix;
		}
		// The base name is prefix plus type; with the default prefix the constants base is
		// "MVXCON". The factory appends the language and ".lng" to it.
		i_ConstantsFileName = i_LanguageFilePrefix + CONSTANTS_NAME;
		i_MessagesFileName = i_LanguageFilePrefix + MESSAGES_NAME;

		i_Language = p_Language;
		i_LangConstants = MvxLangFactory.create(p_Language, p_LanguagePathName, i_ConstantsFileName);
		i_LangMessages = MvxLangFactory.create(p_Language, p_LanguagePathName, i_MessagesFileName);
	}

	/**
	This method can be used instead of init if the language object are already
	loaded.

	@param p_Language
				The language to use for the language file.
	@param p_Constants
				The IMvxLangHeader object containing the contstants.
	@param p_Messages
				The IMvxLangHeader object containing the messages.
	*/
	public void init(String p_Language, IMvxLangHeader p_Constants, IMvxLangHeader p_Messages) {
		// No file is read here; the given objects are used as they are and later lookups go
		// straight to them.
		i_Language = p_Language;
		i_LangConstants = p_Constants;
		i_LangMessages = p_Messages;
	}

	/**
	Start the translation for the given Javascript file and create new output file
	with name <javascript file>_<language code>.js in the specified output
	directory.

	@param p_Dir
				The directory containing the Javascript file.
	@param p_File
				The name of the Javascript file to process.
	@param p_OutDir
				The output directory where the generated file should be stored.
	@return true if the output file was written
	*/
	public boolean processFile(String p_Dir, String p_File, String p_OutDir, String p_Lang) {
		String 	line = null;

		try {
			String javascriptFileName = p_Dir + File.separator + p_File;
			open(javascriptFileName);

			// Each line is replaced in place, so after the loop i_Lines holds the translated text
			// that writeOutput writes.
			ListIterator it  = i_Lines.listIterator();

			while(it.hasNext()) {
				line = (String) it.next();
				line = processLine(line);
				it.set(line);
			}

			// Output is written only when reading and translating succeeded. Every failure is
			// printed to standard error and not rethrown; the method then returns false.
			writeOutput(p_OutDir, p_File);
			return true;

		}
		catch (FileNotFoundException fe) {
			System.err.println("File " + p_File + " not found ");
		}
		catch (IOException e) {
			System.err.println("Input file error " + "for file: " + p_File);
			System.err.println("Error message: " + e.getMessage());
		}
		catch (Exception e) {
			System.err.println("Exception during input " + e.getMessage());
		}
		return false;
	}

	/**
	Open Javascript template file with the name p_Name and read its content
	into this object.

	@param		p_Name - Name of the javascript template file.
	@exception		IOException: If an I/O error occurs.
	*/
	public void open(String p_Name) throws IOException {
		BufferedReader in = null;
		String line = null;

		try {
			in = new BufferedReader(new FileReader(p_Name));
			// A new list is made on each call, so lines from a previously opened file are not
			// kept.
			i_Lines = new ArrayList();

			while ((line = in.readLine()) != null) {
				i_Lines.add(line);
			}
		}
		catch (FileNotFoundException e) {
			throw e;
		}
		catch (IOException e) {
			throw e;
		}
		finally {
			if (in != null) {
				try {
					in.close();
				}
				catch (Exception ignore) {}
				in = null;
			}
		}
	}

	private void writeOutput(String p_OutDir, String p_File) throws IOException {
		File outDir = new File(p_OutDir);
		if (!outDir.exists()) {
			outDir.mkdirs();
		}
		// The last three characters are taken to be ".js": "menu.js" with language "GB" becomes
		// "menu_GB.js". A name shorter than three characters throws, and processFile reports it as
		// a general exception.
		String outFileName = outDir.getPath() + File.separator + p_File.substring(0, p_File.length() - 3) + "_" + 
							i_Language + ".js" ;

		PrintWriter out = new PrintWriter (new BufferedWriter(new FileWriter(outFileName)));

		ListIterator 	it  = i_Lines.listIterator();
		String 			line = null;

		while(it.hasNext()) {
			line = (String) it.next();
			out.println(line);
		}
		// close flushes the buffered writer; without it the file could be left empty or short.
		out.close();
	}

	/**
	 * Replaces every pattern in one line. Once a pattern has been replaced, the text after the
	 * last pattern is kept only up to and including the first ';' after it; anything after that is
	 * dropped. With no ';' after it, the rest of the line is kept.
	 */
	private String processLine(String p_Line) {
		boolean 			foundOne = false;
	    int 				semicolonIndex = 0;
        int 				patternPos = 0, patternPos2 = 0;
        int 				slashIndex = 0;
        int 				searchIndex = 0;
        String 				text = null;
	    String 				key = null;
	    String 				type = null;
	    StringBuffer 		buffer = null;

	    buffer = new StringBuffer(128);

        // Search for pattern
        // Each pattern has the following structure :
        //
        //                       <PATTERN-START>CON OR MSG / KEY <PATTERN-END>
        //
        // For example, "<%CON/XT_0001%>" or "<%MSG/XL_0001%>

        while (true) {
			patternPos = p_Line.indexOf(PATTERN_START, searchIndex);
			if (patternPos == -1) {
				if (foundOne) {
					semicolonIndex = p_Line.indexOf(";", searchIndex);
					if (semicolonIndex == -1) semicolonIndex = p_Line.length() - 1;
					buffer.append(p_Line.substring(searchIndex, semicolonIndex + 1));
					return buffer.toString();
				}
				return p_Line;
			}
			foundOne = true;
			buffer.append(p_Line.substring(searchIndex, patternPos));

			searchIndex = patternPos + PATTERN_START.length();
			patternPos2 = p_Line.indexOf(PATTERN_END, searchIndex);
			// A malformed pattern returns the original line, so replacements already made earlier
			// in the same line are discarded too.
			if (patternPos2 == -1 || patternPos2 < patternPos) {
				System.err.println("Incorrect pattern. Line = " + p_Line);
				return p_Line;
			}
			searchIndex = patternPos2 + PATTERN_END.length();

			key = p_Line.substring(patternPos + PATTERN_START.length(), patternPos2);
			slashIndex = 0;
			slashIndex = key.indexOf("/");
			if (slashIndex == -1) {
				System.err.println("Incorrect key. Line = " + p_Line);
				return p_Line;
			}

			// The type is the text before the first slash. The key is everything after it, so the
			// key may itself contain further slashes.
			type = key.substring(0, slashIndex);
			key = key.substring(slashIndex+1);

			if (CONSTANTS_NAME.equals(type)) {
				text = i_LangConstants.getAt(key);
			}
			else {
				if (MESSAGES_NAME.equals(type)) {
					text = i_LangMessages.getAt(key);
				}
				else {
					System.err.println("Incorrect file type. Line = " + p_Line);
					return p_Line;
				}
			}
			text = processText(text);
			buffer.append(text);
        }
	}

	private String processText(String p_Text) {
		// Wraps the text in unescape("..."). '"' and '%' are written as %u0022 and %u0025 so the
		// literal cannot end early and unescape does not misread a percent sign. For example, a"b
		// becomes unescape("a%u0022b").
		final StringBuffer buffer = new StringBuffer("unescape(\"");
		final int n = p_Text.length();
		for (int i = 0; i < n; i++) {
			int c = p_Text.charAt(i);
			if (c == 34) {								// "
				buffer.append("%u0022");
			}
			else if (c == 37) {							// %
				buffer.append("%u0025");
			}			
			else if (c >= 32 && c < 128) {
				buffer.append((char) c);
			}
			else { 
				buffer.append("%u");
				buffer.append(Rx.hex((short) c));
			}
		}
		buffer.append("\")");
		return buffer.toString();
	}
	
	/**
	Print the right usage for the main method.
	*/
	private static void printUsage() {
		StringBuffer b = new StringBuffer();

		b.append(CstSys.NL);
		b.append("Translates a JavaScript template file to the specified language by replacing");
		b.append(CstSys.NL);
		b.append("patterns with language codes in the file with text constants and messages.");
		b.append(CstSys.NL);

		b.append("A replacement pattern could for example look like this <%CON/XT_0002%>.");
		b.append(CstSys.NL);
		b.append("The text \"CON\" indicates that it is a constant, \"MSG\" is used for messages.");
		b.append(CstSys.NL);
		b.append("The text \"XT_0002\" is the language code for the constant.");
		b.append(CstSys.NL);
		b.append(CstSys.NL);

		b.append("\nUsage: java ");
		b.append("com.galtarel.mc.language.JavascriptTranslator");
		b.append(" <Javascript file>");
		b.append(" <Output directory>");
		b.append(" <Language code>");
		b.append(" <Language file path>");
		b.append(" <Language file prefix>");

		b.append(CstSys.NL);
		b.append(CstSys.NL);
		b.append("   Javascript file\tThe name of the JavaScript template file including the absolute path.");
		b.append(CstSys.NL);
        b.append("   Output directory\tThe output directory for the generated file(s).");
        b.append(CstSys.NL);
        b.append("   Language code\tThe language code for the language, GB for example.");
        b.append(CstSys.NL);
        b.append("   Language file path\tThe path to the language files.");
        b.append(CstSys.NL);
		b.append("   Language file prefix\tThis parameter is optional. The prefix to use for the language files,");
		b.append(CstSys.NL);
		b.append("\t\t\tMVX is the default value.");
		b.append(CstSys.NL);

		System.out.println(b.toString());
	}

	/**
Main method for executing JavascriptTranslator from the command line.
<p>
Parameters used by JavascriptTranslator:
<dl>
<dt>-1 (first parameter)
<dd>The name of the JavaScript template file including the absolute path.
<dt>-2
<dd>The output directory for the generated file(s).
<dt>-3
<dd>The language code for the language, GB for example.
<dt>-4
<dd>The path to the language files.
<dt>-5 (optional)
<dd>The prefix to be used for the language files. If this parameter isn't
specified then "MVX" is used.
</dl>
<p>
Writes error message and usage if too few parameters are given.
*/
	public static void main(String args[]) {
		String javascriptFileName = null;
		String outRootDir = null;
		String language = null;
		String languagePath = null;
		String languageFilePrefix = null;

		if (args.length < 4) {
			System.out.println("Arguments missing.");
			printUsage();
			return;
		}
		javascriptFileName = args[0];
		outRootDir = args[1];
		language = args[2];
		languagePath = args[3];

		// The prefix is taken only when there are exactly five arguments; with more, the default
		// prefix is used.
		if (args.length == 5) {
			languageFilePrefix = args[4];
		}

		JavascriptTranslator trans = new JavascriptTranslator();

		try {
			trans.init(language, languagePath, languageFilePrefix);
		}
		catch (IOException e) {
			System.err.println("Language initialisation error.");
			System.err.println(e.getMessage());
			// A failure to load the language files, or to translate and write the file below,
			// sets a non-zero exit status.
			System.exit(1);
		}
		
		File javascriptFile = new File(javascriptFileName);
		String javascript = javascriptFile.getName();
		if (!trans.processFile(javascriptFile.getParent(), javascript, outRootDir, language)) {
			System.exit(1);
		}
	}
}
