package com.galtarel.mc.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Properties;

import com.galtarel.mc.util.prop.PropertiesMetaLoader;

/**
 *
 * This class is focused on convinient file functions.
 * 
 *
 */

public final class Fnc {
  
	/**
	 * Save text file in UTF-8 format
	 *
	 * @param  p_Name  The name of the file.
	 * @param  p_Contents  The file contents.
	 * @return  true if successfull, otherwise false
	 */
	public static boolean saveTextFile(String p_Name, String p_Contents) {
		FileOutputStream fo = null;
    OutputStreamWriter sr = null;
    
		try {
			// Creates or overwrites the file. Any exception makes the method return false.
			fo = new FileOutputStream(p_Name);
			sr = new OutputStreamWriter(fo, "UTF-8");
			sr.write(p_Contents);
			sr.close();
			fo.close();
			return true;
		}
		catch (Exception e) {
			PropertiesMetaLoader.close(fo);
			return false;
		}
	}

  /**
   * Save properties file. The header will be saved as a comment above the properties.
   *
   * @param  p_Properties  The properties object to save.
   * @param  p_Filename  The name of the file.
   * @param  p_Header  The header comment.
   */
  public static void savePropertiesFile(Properties p_Properties, String p_Filename, String p_Header) {
    FileOutputStream fo = null;
    
    try {
      fo = new FileOutputStream(p_Filename);
      // Errors are swallowed, so the caller cannot tell whether the file was written.
      p_Properties.store(fo, p_Header);
    }
    catch (Exception e) {
      // Ignore an error if the file can't be saved.
    }
    finally {
      if(fo != null) {
        try {
          fo.close();
        }
        catch (Exception e) {
        }
      }
    }
  }


  /**
   * Load text file in UTF-8 format and return the result in a string.
   *
   * @param  p_Name  The name of the file to load.
   * @return  The file contents, or null if the file can't be found or otherwise
   * can't be loaded.
   */
  public static String loadTextFile(String p_Name) {

    int              bytesRead = 0;
    // Read in chunks of up to 10240 characters.
    char[]           buffer = new char[10240];
    FileInputStream  fo = null;
    InputStreamReader ir = null;
    String           contents = null;
    StringBuffer     sbuffer = new StringBuffer();
    
    try {
      fo = new FileInputStream(p_Name);
      ir = new InputStreamReader(fo, "UTF-8");

      // Reading stops as soon as the reader reports that no input is ready.
      while (ir.ready()) {
        bytesRead = ir.read(buffer, 0, buffer.length);
        if (bytesRead == -1)
          break;
        sbuffer.append(buffer, 0, bytesRead);
      }

      contents = sbuffer.toString();
      ir.close();
      fo.close();

    }
    catch (Exception e) {
      // Ignore an error if the file can't be loaded.
      PropertiesMetaLoader.close(fo);
    }

    // null if the file could not be opened or read; an empty file gives an empty string.
    return contents;
  }
  
  /**
   * Creates a directory with or without subdirectories
   *
   * @param  p_Path String - Path
   * @return  true if the directory exists or was created, otherwise false
   */
  public static boolean ensureDirectory(String p_Path) {
      
    boolean result = false;
    File    file = null;
    
    try {
      file = new File(p_Path);
      result = file.isDirectory();
      // A plain file at that path makes mkdirs fail, so false is returned.
      if(!result)
        result = file.mkdirs();
    }
    catch (Exception e) {
      result = false;
    }
    
    return result;
  }
  
  public static boolean directoryExists(String p_Path) {
      
	    boolean result = false;
	    File    file = null;
	    
	    try {
	      file = new File(p_Path);
	      result = file.isDirectory();
	    }
	    catch (Exception e) {
	      result = false;
	    }
	    
	    return result;
	  }

  public static boolean fileExists(String p_Filename) {
      
	    boolean result = false;
	    File    file = null;
	    
	    try {
	      file = new File(p_Filename);
	      result = file.exists();
	    }
	    catch (Exception e) {
	      result = false;
	    }
	    
	    return result;
	  }

  public static void main(String[] args) {
    String s =  Fnc.loadTextFile("Y:\\Midgaard\\webApplication\\mnelog.log");
    System.out.println(s);
  }
  
  /**
   * Returns null, not an empty Properties, when the file is missing or cannot be loaded.
   */
  public static Properties getProperties(String p_Filename) {

    FileInputStream       in = null;
    Properties            properties = new Properties();
    
    try {
      in = new FileInputStream(p_Filename);
      properties.load(in);
      in.close();
    }
    catch (Exception e) {
      if(in!=null) {
        try {    
          in.close();
        }    
        catch (Exception ee) {
        }
      }
      return null;
    }

    return properties;
  }
}
