package com.galtarel.mc.metadata.programloader;

import com.galtarel.mc.metadata.program.IProgram;
import com.galtarel.mc.metadata.program.ProgramFactory;
import com.galtarel.mc.util.CstSys;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * ProgramLoader is responsible for loading meta data into an IProgram. It is operating in
 * two different modes; One mode that happens runtime when we know the environment and know
 * where to find more information about the meta model e.g. environment and where to find the
 * file path. The second mode is used for design time, where we don't want to specify the path 
 * and library before extract data. From these two modes two different load methods loadProgram exists.
 * 
 * A few paragraphs about find method: 
 * findProgram is used to find if a given program could be found in 
 * the given path/library environment. It does NOT populate the whole program. It is preparing
 * for loading and returns true as long as the program exist or false if an exception or some other major error happens. 
 * 
 * The find method is a little different than the other methods beacuse it only prepares the 
 * path and check if the file is available.
 * 
 *  
 *
 */
final class ProgramLoader implements IProgramLoader {


//========================   private variables  ==================================
	
    private static final Logger logger = 
        Logger.getLogger(ProgramLoader.class);
    /**
     * A single factory is shared by every loader. Features set in the static block apply to all
     * parsers created later.
     */
    private static SAXParserFactory i_ParserFactory = null;
    /**
     * Stays null with the no-argument constructor. The library-based loadProgram and findProgram
     * then throw type 204.
     */
    private String i_Path = null;
	
    
    
    
    
// ===========================   Static housekeeping     ==========================

    static
    {
        // Create a SAX parser factory. It will be used to create parsers.
        try
        {
            // If this fails, the static block throws type 203. Class initialisation then fails,
            // and every later use of ProgramLoader fails with it.
            i_ParserFactory = SAXParserFactory.newInstance ();
        }
        catch (FactoryConfigurationError fce)
        {
            // We have a fatal problem. We won't be able to load programs.
            ProgramLoaderException ple = new ProgramLoaderException (203);
            logger.fatal ("ProgramLoader: Failed to create parser factory. ID=" + ple.getLogID (), fce);
            throw ple;
        }
        // Do not resolve external entities or DTDs while parsing metadata files.
        disableFeature ("http://xml.org/sax/features/external-general-entities");
        disableFeature ("http://xml.org/sax/features/external-parameter-entities");
        // These run before any getParser call, so every parser sees them. A parser without a
        // feature keeps its own default.
        disableFeature ("http://apache.org/xml/features/nonvalidating/load-external-dtd");
    }

	 
// ===================================   CONSTRUCTORS    ===========================
    
    /**
     * Creates a program loader without a path.
     */

    public ProgramLoader () {}

    /**
     * ProgramLoader constructor sets the path to where the 
     * meta data files are placed.
     * @param p_Path a string containing the path to the files wanted to be loaded
     */
    public ProgramLoader (String p_Path)
    {
    	this.i_Path = p_Path;
    }

// ===============================     PRIVATE METHODS   ===========================
    
    /**
     * Turns off the given parser feature if the parser supports it.
     * @param p_Feature name of the feature
     */
    private static void disableFeature (String p_Feature) {
        try {
            // Unsupported or unrecognised features throw here and are ignored.
            i_ParserFactory.setFeature (p_Feature, false);
        }
        catch (Exception e) {
            // The parser does not support this feature; keep its default.
        }
    }

    /**
     * Converts a program name and library to a file name in the given path
     * @param p_Name
     * @param p_Library
     * @param p_Path
     * @return correct file name as string, or null if the name is shorter than three characters
     *          
     */
    
    private static String convertToFileName (String p_Name, String p_Library, String p_Path) {
        // A null name throws NullPointerException here. Names of one or two characters give null,
        // which callers turn into null, false, or a failed lookup.
        if (p_Name.length () < 3) {
            return null;
        }
        StringBuffer ret = new StringBuffer (p_Path);
        if(p_Library != null)
        {
        	//First, add the library
        	ret.append (CstSys.FILESEP);
        	ret.append (p_Library);
        }
        //Now we can add the actual file name.
        ret.append (CstSys.FILESEP);
        // Example: path "/meta", library "LIB", name "POS015" and FILESEP "/" give
        // "/meta/LIB/PO/POS015.xml". With a null library, the "LIB" segment is left out.
        ret.append (p_Name.substring (0, 2)); // first two positions name the subdirectory
        ret.append (CstSys.FILESEP);
        ret.append (p_Name);
        ret.append (".xml");
        return ret.toString ();
    }

	
    /**
     * Loads a specified program and returns an IProgram
     * object containing all available information.
     * Returns null if loading cannot be done.
     * @param p_Path path to the metadata files
     * @param p_Name name of the program to read and populate IProgram with.
     * @return IProgram object or null
     */
    public IProgram loadProgram (String p_Path,String p_Name) {
    	
        boolean res = false;
        IProgram program = null;

        String filename = null;
        // No library, so the file is looked for directly under p_Path/XX/.
        filename = convertToFileName (p_Name, null, p_Path);
        if (filename == null) {
            return null;
        }        
        // The program object is created before the file is opened. On any false result it is
        // dropped and null is returned.
        program = ProgramFactory.create(p_Name, this);
        // Mode 1 (creation) sets version and creation date. A null language is passed on to
        // setViewPanels.
        res = loadProgram (program, filename, 1, null, true);
        
        if (res == false) {
            program = null;
        }
        return program;
    }

    
	
    /**
     * Private help method for creating a new SAXParser.
     * @return parser object
     * @throws ParserConfigurationException
     * @throws SAXException
     */
    
    private SAXParser getParser () throws ParserConfigurationException, SAXException {
        // A new parser for every load, so no parser is shared between loads.
        return i_ParserFactory.newSAXParser ();
    }
	

    
    /**
     * Private method used by other public methods.
     * Help method for loading a program into an IProgram.
     * 
     * @param p_Program The IProgram object to be filled with metamodel.
     * @param p_Filename Name of the XML file used.
     * @param p_Mode Decides mode: 1 for creation, 0 for update
     * @param p_Language Language used.
     * @param p_ReadRecordMetadata Decides whether the program shall include metadata for record format.
     * @return true if load was successful.
     */
    
    private boolean loadProgram (IProgram p_Program, String p_Filename, int p_Mode, String p_Language, boolean p_ReadRecordMetadata) {
        
        Map panels = null;
        Map viewPanels = null;
        MetaHandler handler = null;
        FileInputStream fs = null;
        SAXParser parser = null;
        handler = new MetaHandler (p_Mode, p_Language);
        
        //Open the file
        try {
            fs = new FileInputStream (p_Filename);
        }        
        catch (FileNotFoundException fnfe) {
            // A missing file returns false without logging. All later failures throw instead.
            return false;
        }
        
        // Get a parser
        try {
            parser = getParser ();
        }
        catch (Exception e) {
            try {
                fs.close ();
            }
            catch (IOException ioe) {
                // Nothing more to do with the file.
            }
            ProgramLoaderException ple = new ProgramLoaderException (203);
            logger.fatal ("ProgramLoader.create: Failed to create parser object.. ID=" + ple.getLogID (), e);
            throw ple;
        }
        
        // Parse the file
        try {            
            // A MetadataException raised while parsing passes through unchanged. Any other
            // failure, I/O included, is logged and becomes type 202.
            parser.parse (new InputSource (fs), handler);
        }
        catch (MetadataException mde) {
            // Re-throw metadata errors unchanged.
            throw mde;
        }
        catch (IOException ioe) {
            ProgramLoaderException ple = new ProgramLoaderException (202);
            logger.fatal ("ProgramLoader.create: Failed to open file " + p_Filename + " ID=" + ple.getLogID (), ioe);
            throw ple;
        }
        catch (Exception e) {
            ProgramLoaderException ple = new ProgramLoaderException (202);
            logger.fatal ("ViewPanelFactory.create: Failed to parse file=" + p_Filename + " ID=" + ple.getLogID (), e);
            throw ple;
        }
        finally {
            try {
                // Runs on every parse outcome, including rethrows. A failure to close is ignored.
                fs.close ();
            }
            catch (IOException ioe) {
                // Nothing more to do with the file.
            }
        }
     
        // We have successfully read the XML file into the handler.
        viewPanels = handler.getViewPanels ();

        // Now we add the collected data to the Program object.
        // We DO NOT expect a lot of data, so we just update the Program object
        // with everything we have collected about view panels.
        if (viewPanels != null) {
            // Only set when the handler collected view panels.
            p_Program.setViewPanels (viewPanels, p_Language);
        }
        if (p_ReadRecordMetadata) {  // Should we fill in metadata about the record as well?
            // If we have record metadata, we should add that too.
            panels = handler.getPanels ();
            // Record panels are only copied when requested, and only if the handler found some.
            if (panels != null) {
                p_Program.setPanels (panels);
            }
        }
        
        // In creation mode, fill in info about version and creation date of the file.
        if (p_Mode == 1) {
            // Mode 0 leaves any existing version and creation date untouched.
            p_Program.setVersion (handler.getVersion ());
            p_Program.setCreation (handler.getCreation ());
        }
        // True even if the file produced no panels at all.
        return true;
    }


    
// ===============================   PUBLIC METHODS   ============================

    /**
     * Public method used by other classes.
     * Help method for loading a program into an IProgram.
     * 
     * @param p_Program The IProgram object to be filled with metamodel.
     * @param p_Library Name of the package.
     * @param p_Language Language used.
     * @param p_ReadRecordMetadata Decides whether the program shall include metadata for record format.
     * @return true if load was successful.
     */

    public boolean loadProgram (IProgram p_Program, String p_Library, String p_Language, boolean p_ReadRecordMetadata) {
        
    	String filename = null;
        if (this.i_Path == null) {
            // Requires a loader built with a path.
            throw new ProgramLoaderException (204);
        }
        // The file name comes from the program's own name.
        filename = convertToFileName (p_Program.getName (), p_Library, this.i_Path);
        
        if (filename == null) {
            return false;
        }
        
        // Mode 0 is update mode.
        return loadProgram (p_Program, filename, 0, p_Language, p_ReadRecordMetadata);
    }    

	
    
    /**
     * Public method used for finding a program.
     *  
     * @param p_ProgramName Name of the program.
     * @param p_Library Name of the package.
     * @return true if program found 
     */

    public boolean findProgram(String p_ProgramName, String p_Library)
    {
    	boolean found = false;

        String filename = null;

        if (this.i_Path == null) {
            throw new ProgramLoaderException (204);
        }

        // Null for names under three characters. new File(null) then throws NullPointerException,
        // which the catch turns into false.
        filename = convertToFileName (p_ProgramName, p_Library, this.i_Path);

        try
        {
            // Only checks that the path exists. The file is not parsed, so a file that would fail
            // to load still returns true.
            found = new File(filename).exists();
        }
        catch(Exception e)
        {
        	found = false;
        }

        return found;
    }
    

    
// =============================   main method for testing ===========================
    
    public static void main (String[] args) {
        
    	IProgramLoader loader = null;
    	IProgram program = null;

    	loader = ProgramLoaderFactory.create ();
        // This form takes the directory first and the program name second.
        program = loader.loadProgram ("\\\\fileserver.example/mne_data/ViewDefinitions/viewDef_1242S", "POS015");
        if (program != null) {
            System.out.println (program.toString ());
        }
    }

} // end of class ProgramLoader
