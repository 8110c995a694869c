/*
 * Provides a standalone bucket lookup over a language-file buffer, plus the static int and string
 * decoders that MvxLangHeader uses to read a file's header.
 */
package com.galtarel.mc.language;

final public class MvxLangKeys {

   private boolean m_Error;

   MvxLangKeys() {}

   /**
    * Scans the bucket at p_KeyOffset entry by entry, decoding each key into a String before
    * comparing. m_Error is set on an ordinary miss as well as on failure. p_Key must not be null,
    * because length() runs outside the try.
    */
   String GetAt(String p_Key, byte[] p_FileBuffer, int p_KeyOffset, int p_DataStart){

      m_Error=false;
      if(p_Key.length()==0) {
         m_Error=true;
         return p_Key;
      }
      try{
         int f_bp= p_KeyOffset;
         int size=getIntFromBuffer( p_FileBuffer , f_bp );
         f_bp+=4;
         while(size>0){
            int DataOffset = getIntFromBuffer( p_FileBuffer , f_bp );
            f_bp+=4; 
            int len=getIntFromBuffer( p_FileBuffer , f_bp);
            f_bp+=4;  

            String FileKey = getStringFromBuffer(p_FileBuffer, f_bp, len/2);
            // Advances past the key's len bytes whether or not it matched.
            f_bp=f_bp+len;
            if(FileKey.equals(p_Key)){
               DataOffset = DataOffset + p_DataStart;
               len=getIntFromBuffer( p_FileBuffer , DataOffset); 
               return getStringFromBuffer(p_FileBuffer, DataOffset+4, len/2);
            }                           
            size--;
         }
      } catch (Exception e) {
      }
      m_Error=true;
      return p_Key;
   }

   /**
    * return int from a byte array starting at p_Offset
    */
   static int getIntFromBuffer(byte[] p_Buffer, int p_Offset) {
      int result=0;
      // Reads the four bytes from the highest down, so 2A 00 00 00 gives 42.
      for (int i = 3; i >= 0; i--) {
         result=result << 8 | (p_Buffer[p_Offset+i] & 0xff);
      }
      return result;
   }

   /**
    * 
    * Returns a String from a byte array starting at p_Offset
    */
   static String getStringFromBuffer(byte[] p_Bytes, int p_Offset, int p_Length) {
      char[] buffer = new char[p_Length];
      int j = p_Offset;
      for (int i = 0; i < p_Length; i++) {
         char c = (char)(((p_Bytes[j] & 0xff) | (p_Bytes[j+1] & 0xff) << 8 ));
         buffer[i] = c;
         j+=2;
      }
      return new String(buffer);
   }
}
