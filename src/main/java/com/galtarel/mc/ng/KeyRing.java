/*
 * Holds one key store for the whole process in static fields, with its certificate password,
 * distinguished name and a mode; setKeyStore loads the store from a file.
 */
package com.galtarel.mc.ng;

import org.apache.log4j.Logger;

import java.io.FileInputStream;
import java.security.KeyStore;

/**
 * The key store of the authentication: opened from its file with its password, and the mode in
 * which it is used.
 */
public class KeyRing {
  private static Logger logger = Logger.getLogger(KeyRing.class);

  private static KeyStore i_KeyStore = null;
  private static String   i_CertificatePassword = null;
  private static String   i_Dname = null;
  private static int      i_Mode = 0;

  public static synchronized void setKeyStore(String p_Path, String p_StorePassword, String p_CertificatePassword, String p_Dname) {
    FileInputStream in = null;
    try {
      KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      in = new FileInputStream(p_Path);
      // A null store password loads the store without an integrity check.
      keyStore.load(in, p_StorePassword == null ? null : p_StorePassword.toCharArray());
      // These are set only after load succeeds, so a failed load keeps the earlier values.
      i_KeyStore = keyStore;
      i_CertificatePassword = p_CertificatePassword;
      i_Dname = p_Dname;
    }
    catch(Exception e) {
      logger.error("KeyRing.setKeyStore: could not open the key store " + p_Path, e);
    }
    finally {
      // Closes the file whether or not loading failed; a failure to close is ignored.
      try {
        if(in != null)
          in.close();
      }
      catch(Exception e) {
      }
    }
  }

  public static synchronized void setMode(int p_Mode) {
    i_Mode = p_Mode;
  }
}
