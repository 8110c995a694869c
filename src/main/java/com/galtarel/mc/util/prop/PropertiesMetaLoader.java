/*
 * Reads an XML properties description from a file path and returns the PropertiesFile built by a
 * PropertiesMetaHandler, or null. The parser is a Xerces SAXParser found by reflection once, when
 * the class loads. Any setup failure returns null without logging. This includes a missing Xerces
 * class, where the null i_ParserClass makes the newInstance call throw. Parse failures are logged
 * as fatal and also give null, and the stream is closed on every path.
 */
package com.galtarel.mc.util.prop;

import java.io.Closeable;
import java.io.FileInputStream;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public final class PropertiesMetaLoader {

    private static final Logger logger = Logger.getLogger(PropertiesMetaLoader.class);
    private static Class i_ParserClass;

    static {
        try
         {
           // If Xerces is not on the classpath this stays null, and every load call then fails in
           // its setup block.
           i_ParserClass = Class.forName("org.apache.xerces.parsers.SAXParser");
         }
         catch(ClassNotFoundException cnfe)
         {
           i_ParserClass = null;
         }
    }

    public static PropertiesFile load(String p_Filename) {
        XMLReader parser = null;
        PropertiesMetaHandler handler = null;
        FileInputStream fs = null;
        PropertiesFile propertyFile = null;
        try {
            fs = new FileInputStream(p_Filename);
            handler = new PropertiesMetaHandler();
            // A new parser is created on each call, so no parser state carries over between loads.
            parser = (XMLReader) i_ParserClass.newInstance();
            parser.setContentHandler(handler);
        } catch (Exception e) {
            close(fs);
            return null;
        }
        // The features are set before parse so that they apply to this document.
        disableExternalEntities(parser);
        try
                {
                    InputSource inSrc = new InputSource(fs);

              parser.parse(inSrc);
              // This line runs only if parse returns normally; after any exception propertyFile
              // stays null.
              propertyFile = handler.getPropertyFile();
                }
        catch (Exception e)
          {
            logger.fatal("PropertiesMetaLoader.load: ", e);
          }
        finally
          {
            close(fs);
          }

        return propertyFile;
    }

    // Keeps the parser from resolving external entities and DTDs; unsupported features are ignored.
    private static void disableExternalEntities(XMLReader p_Parser) {
        String[] features = {
            "http://xml.org/sax/features/external-general-entities",
            "http://xml.org/sax/features/external-parameter-entities",
            "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        };
        for (int i = 0; i < features.length; i++) {
            try {
                p_Parser.setFeature(features[i], false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Closes a stream that may be null; a failure to close is ignored.
     */
    public static void close(Closeable p_Stream) {
        if (p_Stream != null) {
            try {
                p_Stream.close();
            } catch (Exception e) {
            }
        }
    }

    public static void main(String[] p_Args) {

    }

}
