/*
 * Loads a whole language file into memory and answers key lookups from it by hashing. open reads
 * the file into m_file_buffer and decodes the header ints and version string at its start. getAt
 * hashes a key with CalcCrc and the static table, picks a slot in the pointer table, scans that
 * slot's bucket of keys for an exact match, and decodes the paired text. All ints are four bytes,
 * low byte first, and all strings are two bytes per char, low byte first. open must run before
 * getAt: until then m_HashSize is 0, so every lookup takes the exception path and returns the key.
 */
package com.galtarel.mc.language;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

final class MvxLangHeader implements IMvxLangHeader {

    /**
     * 256 entries, one per value of a low byte; filled once by the static block and read only by
     * CalcCrc.
     */
    private static int[] crc_32_tab;
    /**
     * Set true only when getAt gets a null or empty key or catches an exception; a key that is
     * simply absent from the file leaves it false.
     */
    private boolean m_Error;
    /**
     * Any value above 0 makes getAt print misses and exceptions to standard error; set through
     * setLogLevel.
     */
    private int c_LogLevel = 0;
    /**
     * Number of four-byte slots in the pointer table, and the divisor for the hash in getAt.
     */
    private int m_HashSize;
    /**
     * Absolute offset of the pointer table in the buffer.
     */
    private int m_PointerStart;
    /**
     * Base added to a slot's value to reach the start of a key bucket.
     */
    private int m_KeyStart;
    /**
     * Base added to an entry's data offset to reach the stored length and text.
     */
    private int m_DataStart;
    private int m_Reserve1;
    private int m_Reserve2;
    private int m_Reserve3;
    private String m_Version;
    /**
     * Entire file contents, replaced on each open; every offset read from the header is a position
     * in this array.
     */
    private byte[] m_file_buffer;
    
    static {
        // CalcCrc indexes this with a value masked to 0..255, so all 256 slots must be set.
        crc_32_tab = new int[256];
        crc_32_tab[0] = 0;
        crc_32_tab[1] = 1996959894;
        crc_32_tab[2] = -301047508;
        crc_32_tab[3] = -1727442502;
        crc_32_tab[4] = 124634137;
        crc_32_tab[5] = 1886057615;
        crc_32_tab[6] = -379345611;
        crc_32_tab[7] = -1637575261;
        crc_32_tab[8] = 249268274;
        crc_32_tab[9] = 2044508324;
        crc_32_tab[10] = -522852066;
        crc_32_tab[11] = -1747789432;
        crc_32_tab[12] = 162941995;
        crc_32_tab[13] = 2125561021;
        crc_32_tab[14] = -407360249;
        crc_32_tab[15] = -1866523247;
        crc_32_tab[16] = 498536548;
        crc_32_tab[17] = 1789927666;
        crc_32_tab[18] = -205950648;
        crc_32_tab[19] = -2067906082;
        crc_32_tab[20] = 450548861;
        crc_32_tab[21] = 1843258603;
        crc_32_tab[22] = -187386543;
        crc_32_tab[23] = -2083289657;
        crc_32_tab[24] = 325883990;
        crc_32_tab[25] = 1684777152;
        crc_32_tab[26] = -43845254;
        crc_32_tab[27] = -1973040660;
        crc_32_tab[28] = 335633487;
        crc_32_tab[29] = 1661365465;
        crc_32_tab[30] = -99664541;
        crc_32_tab[31] = -1928851979;
        crc_32_tab[32] = 997073096;
        crc_32_tab[33] = 1281953886;
        crc_32_tab[34] = -715111964;
        crc_32_tab[35] = -1570279054;
        crc_32_tab[36] = 1006888145;
        crc_32_tab[37] = 1258607687;
        crc_32_tab[38] = -770865667;
        crc_32_tab[39] = -1526024853;
        crc_32_tab[40] = 901097722;
        crc_32_tab[41] = 1119000684;
        crc_32_tab[42] = -608450090;
        crc_32_tab[43] = -1396901568;
        crc_32_tab[44] = 853044451;
        crc_32_tab[45] = 1172266101;
        crc_32_tab[46] = -589951537;
        crc_32_tab[47] = -1412350631;
        crc_32_tab[48] = 651767980;
        crc_32_tab[49] = 1373503546;
        crc_32_tab[50] = -925412992;
        crc_32_tab[51] = -1076862698;
        crc_32_tab[52] = 565507253;
        crc_32_tab[53] = 1454621731;
        crc_32_tab[54] = -809855591;
        crc_32_tab[55] = -1195530993;
        crc_32_tab[56] = 671266974;
        crc_32_tab[57] = 1594198024;
        crc_32_tab[58] = -972236366;
        crc_32_tab[59] = -1324619484;
        crc_32_tab[60] = 795835527;
        crc_32_tab[61] = 1483230225;
        crc_32_tab[62] = -1050600021;
        crc_32_tab[63] = -1234817731;
        crc_32_tab[64] = 1994146192;
        crc_32_tab[65] = 31158534;
        crc_32_tab[66] = -1731059524;
        crc_32_tab[67] = -271249366;
        crc_32_tab[68] = 1907459465;
        crc_32_tab[69] = 112637215;
        crc_32_tab[70] = -1614814043;
        crc_32_tab[71] = -390540237;
        crc_32_tab[72] = 2013776290;
        crc_32_tab[73] = 251722036;
        crc_32_tab[74] = -1777751922;
        crc_32_tab[75] = -519137256;
        crc_32_tab[76] = 2137656763;
        crc_32_tab[77] = 141376813;
        crc_32_tab[78] = -1855689577;
        crc_32_tab[79] = -429695999;
        crc_32_tab[80] = 1802195444;
        crc_32_tab[81] = 476864866;
        crc_32_tab[82] = -2056965928;
        crc_32_tab[83] = -228458418;
        crc_32_tab[84] = 1812370925;
        crc_32_tab[85] = 453092731;
        crc_32_tab[86] = -2113342271;
        crc_32_tab[87] = -183516073;
        crc_32_tab[88] = 1706088902;
        crc_32_tab[89] = 314042704;
        crc_32_tab[90] = -1950435094;
        crc_32_tab[91] = -54949764;
        crc_32_tab[92] = 1658658271;
        crc_32_tab[93] = 366619977;
        crc_32_tab[94] = -1932296973;
        crc_32_tab[95] = -69972891;
        crc_32_tab[96] = 1303535960;
        crc_32_tab[97] = 984961486;
        crc_32_tab[98] = -1547960204;
        crc_32_tab[99] = -725929758;
        crc_32_tab[100] = 1256170817;
        crc_32_tab[101] = 1037604311;
        crc_32_tab[102] = -1529756563;
        crc_32_tab[103] = -740887301;
        crc_32_tab[104] = 1131014506;
        crc_32_tab[105] = 879679996;
        crc_32_tab[106] = -1385723834;
        crc_32_tab[107] = -631195440;
        crc_32_tab[108] = 1141124467;
        crc_32_tab[109] = 855842277;
        crc_32_tab[110] = -1442165665;
        crc_32_tab[111] = -586318647;
        crc_32_tab[112] = 1342533948;
        crc_32_tab[113] = 654459306;
        crc_32_tab[114] = -1106571248;
        crc_32_tab[115] = -921952122;
        crc_32_tab[116] = 1466479909;
        crc_32_tab[117] = 544179635;
        crc_32_tab[118] = -1184443383;
        crc_32_tab[119] = -832445281;
        crc_32_tab[120] = 1591671054;
        crc_32_tab[121] = 702138776;
        crc_32_tab[122] = -1328506846;
        crc_32_tab[123] = -942167884;
        crc_32_tab[124] = 1504918807;
        crc_32_tab[125] = 783551873;
        crc_32_tab[126] = -1212326853;
        crc_32_tab[127] = -1061524307;
        crc_32_tab[128] = -306674912;
        crc_32_tab[129] = -1698712650;
        crc_32_tab[130] = 62317068;
        crc_32_tab[131] = 1957810842;
        crc_32_tab[132] = -355121351;
        crc_32_tab[133] = -1647151185;
        crc_32_tab[134] = 81470997;
        crc_32_tab[135] = 1943803523;
        crc_32_tab[136] = -480048366;
        crc_32_tab[137] = -1805370492;
        crc_32_tab[138] = 225274430;
        crc_32_tab[139] = 2053790376;
        crc_32_tab[140] = -468791541;
        crc_32_tab[141] = -1828061283;
        crc_32_tab[142] = 167816743;
        crc_32_tab[143] = 2097651377;
        crc_32_tab[144] = -267414716;
        crc_32_tab[145] = -2029476910;
        crc_32_tab[146] = 503444072;
        crc_32_tab[147] = 1762050814;
        crc_32_tab[148] = -144550051;
        crc_32_tab[149] = -2140837941;
        crc_32_tab[150] = 426522225;
        crc_32_tab[151] = 1852507879;
        crc_32_tab[152] = -19653770;
        crc_32_tab[153] = -1982649376;
        crc_32_tab[154] = 282753626;
        crc_32_tab[155] = 1742555852;
        crc_32_tab[156] = -105259153;
        crc_32_tab[157] = -1900089351;
        crc_32_tab[158] = 397917763;
        crc_32_tab[159] = 1622183637;
        crc_32_tab[160] = -690576408;
        crc_32_tab[161] = -1580100738;
        crc_32_tab[162] = 953729732;
        crc_32_tab[163] = 1340076626;
        crc_32_tab[164] = -776247311;
        crc_32_tab[165] = -1497606297;
        crc_32_tab[166] = 1068828381;
        crc_32_tab[167] = 1219638859;
        crc_32_tab[168] = -670225446;
        crc_32_tab[169] = -1358292148;
        crc_32_tab[170] = 906185462;
        crc_32_tab[171] = 1090812512;
        crc_32_tab[172] = -547295293;
        crc_32_tab[173] = -1469587627;
        crc_32_tab[174] = 829329135;
        crc_32_tab[175] = 1181335161;
        crc_32_tab[176] = -882789492;
        crc_32_tab[177] = -1134132454;
        crc_32_tab[178] = 628085408;
        crc_32_tab[179] = 1382605366;
        crc_32_tab[180] = -871598187;
        crc_32_tab[181] = -1156888829;
        crc_32_tab[182] = 570562233;
        crc_32_tab[183] = 1426400815;
        crc_32_tab[184] = -977650754;
        crc_32_tab[185] = -1296233688;
        crc_32_tab[186] = 733239954;
        crc_32_tab[187] = 1555261956;
        crc_32_tab[188] = -1026031705;
        crc_32_tab[189] = -1244606671;
        crc_32_tab[190] = 752459403;
        crc_32_tab[191] = 1541320221;
        crc_32_tab[192] = -1687895376;
        crc_32_tab[193] = -328994266;
        crc_32_tab[194] = 1969922972;
        crc_32_tab[195] = 40735498;
        crc_32_tab[196] = -1677130071;
        crc_32_tab[197] = -351390145;
        crc_32_tab[198] = 1913087877;
        crc_32_tab[199] = 83908371;
        crc_32_tab[200] = -1782625662;
        crc_32_tab[201] = -491226604;
        crc_32_tab[202] = 2075208622;
        crc_32_tab[203] = 213261112;
        crc_32_tab[204] = -1831694693;
        crc_32_tab[205] = -438977011;
        crc_32_tab[206] = 2094854071;
        crc_32_tab[207] = 198958881;
        crc_32_tab[208] = -2032938284;
        crc_32_tab[209] = -237706686;
        crc_32_tab[210] = 1759359992;
        crc_32_tab[211] = 534414190;
        crc_32_tab[212] = -2118248755;
        crc_32_tab[213] = -155638181;
        crc_32_tab[214] = 1873836001;
        crc_32_tab[215] = 414664567;
        crc_32_tab[216] = -2012718362;
        crc_32_tab[217] = -15766928;
        crc_32_tab[218] = 1711684554;
        crc_32_tab[219] = 285281116;
        crc_32_tab[220] = -1889165569;
        crc_32_tab[221] = -127750551;
        crc_32_tab[222] = 1634467795;
        crc_32_tab[223] = 376229701;
        crc_32_tab[224] = -1609899400;
        crc_32_tab[225] = -686959890;
        crc_32_tab[226] = 1308918612;
        crc_32_tab[227] = 956543938;
        crc_32_tab[228] = -1486412191;
        crc_32_tab[229] = -799009033;
        crc_32_tab[230] = 1231636301;
        crc_32_tab[231] = 1047427035;
        crc_32_tab[232] = -1362007478;
        crc_32_tab[233] = -640263460;
        crc_32_tab[234] = 1088359270;
        crc_32_tab[235] = 936918000;
        crc_32_tab[236] = -1447252397;
        crc_32_tab[237] = -558129467;
        crc_32_tab[238] = 1202900863;
        crc_32_tab[239] = 817233897;
        crc_32_tab[240] = -1111625188;
        crc_32_tab[241] = -893730166;
        crc_32_tab[242] = 1404277552;
        crc_32_tab[243] = 615818150;
        crc_32_tab[244] = -1160759803;
        crc_32_tab[245] = -841546093;
        crc_32_tab[246] = 1423857449;
        crc_32_tab[247] = 601450431;
        crc_32_tab[248] = -1285129682;
        crc_32_tab[249] = -1000256840;
        crc_32_tab[250] = 1567103746;
        crc_32_tab[251] = 711928724;
        crc_32_tab[252] = -1274298825;
        crc_32_tab[253] = -1022587231;
        crc_32_tab[254] = 1510334235;
        crc_32_tab[255] = 755167117;
    }

    /**
     * Offsets start at zero; lookups only work once open has read the real values from the header.
     */
    MvxLangHeader() {
        m_HashSize = 0;
        m_PointerStart = 0;
        m_KeyStart = 0;
        m_DataStart = 0;
    }

    /**
     * Folds each char into a running 32-bit value: the low byte of the value XOR the char's low
     * byte picks a table entry, which is XORed with the value shifted right by 8 without sign.
     * Only the low 8 bits of each char count, so chars that differ only in their high byte hash
     * alike. For "A" (65) the first step uses index 0xFF ^ 0x41 = 190 and leaves tab[190] ^
     * 0x00FFFFFF.
     */
    private int CalcCrc(String p_Source) {
        int CRC32;
        CRC32 = 0xffffffff;
        for (int Index = 0, Length = p_Source.length(); Index < Length; Index++) {
            int octet = p_Source.charAt(Index) & 0xFF;
            CRC32 = crc_32_tab[(CRC32 ^ octet) & 0XFF] ^ (CRC32 >>> 8);
        }
        return (CRC32);
    }

    /**
     * Returns the text stored for p_Key, or p_Key itself whenever none is found, so callers always
     * get a displayable string; m_Error separates a blank key or a failure from an ordinary miss.
     */
    public String getAt(String p_Key) {
        m_Error = false;
        if (p_Key == null || p_Key.length() == 0) {
            if (c_LogLevel > 0) {
                System.err.println("Key: *BLANK not found\n");
            }
            m_Error = true;
            return p_Key;
        }
        try {
            // Math.abs makes the CRC non-negative so the remainder can index the pointer table;
            // with m_HashSize 0 the % throws and the catch returns the key. Example: a CRC of -10
            // with 7 slots gives 10 % 7 = 3.
            int hash = Math.abs(CalcCrc(p_Key)) % m_HashSize;
            byte[] buf = m_file_buffer;
            // Each slot holds a bucket offset relative to m_KeyStart, or -1 for an empty slot;
            // slot 3 sits at m_PointerStart + 12.
            int keyOffset = getIntFromBuffer(buf, m_PointerStart + hash * 4);
            if (keyOffset == -1) {
                if (c_LogLevel > 0) {
                    System.err.println("Key: " + p_Key + " not found.\n");
                }
                return p_Key;
            }
            // Bucket layout: a four-byte entry count, then for each entry a four-byte data offset,
            // a four-byte key length in bytes and the key's chars.
            int bp = m_KeyStart + getIntFromBuffer(buf, m_PointerStart + hash * 4);
            int size = getIntFromBuffer(buf, bp);
            // Skips the count, so bp sits on the first entry's data offset.
            bp += 4;
            while (size > 0) {
                // Steps over the data offset field; it is read back at bp - 8 only when the key
                // matches.
                bp += 4;
                int len = getIntFromBuffer(buf, bp);
                bp += 4;
                // Key bytes are compared in place without building a String for each entry.
                if (bufferEqualsStringAt(buf, bp, len, p_Key)) {
                    // After the two four-byte steps, bp is 8 bytes past the data offset field, so
                    // bp - 8 points back at it.
                    bp = m_DataStart + getIntFromBuffer(buf, bp - 8);
                    // Data begins with its length in bytes; len / 2 gives the char count, so 10
                    // bytes yield 5 chars.
                    len = getIntFromBuffer(buf, bp);
                    bp += 4;
                    return getStringFromBuffer(buf, bp, len / 2);
                } else {
                    // Moves past this key's bytes to the next entry's data offset field.
                    bp += len;
                }
                size--;
            }
        } catch (Exception e) {
            if (c_LogLevel > 0) {
                System.err.println("Exception when translating " + p_Key + "\n");
                System.err.println("Error message: " + e.getMessage());
            }
            m_Error = true;
            return p_Key;
        }
        // Reached when every entry in the bucket has been checked without a match; m_Error stays
        // false.
        if (c_LogLevel > 0) {
            System.err.println("Key: " + p_Key + " not found\n");
        }
        return p_Key;
    }

    public String getVersion() {
        return m_Version;
    }

    public void setLogLevel(int p_LogLevel) {
        c_LogLevel = p_LogLevel;
    }

    /**
     * Reads the whole file in one read call, then decodes the fixed header: seven ints at offsets
     * 0 to 24, the version length in bytes at 28, and the version chars from 32. Returns 0 when it
     * gets that far; an IOException from opening or reading is rethrown after the stream is
     * closed.
     */
    public int open(String p_Name) throws IOException {
        File file = new File(p_Name);
        // The length is cast to int, and that value sizes both the buffer and the read.
        int f_length = (int)file.length();
        m_file_buffer = new byte[f_length];

        InputStream in = null;

        try {
            in = new FileInputStream(p_Name);
            in.read(m_file_buffer, 0, f_length);
            in.close();
        } catch (IOException e) {
            // Closes the stream on the failure path before the exception goes back to the caller;
            // a failure in close itself is dropped so the original exception is the one rethrown.
            if (in != null){
                try {
                    in.close();
                } catch (Exception ie) {
                    // ignore
                }
            }
            throw e;
        }        

        /*
         *  Read header information from lang file.
         */
        m_HashSize     = MvxLangKeys.getIntFromBuffer( m_file_buffer, 0 );
        // Header ints go through the MvxLangKeys helper, which decodes the same four-byte,
        // low-byte-first form as the private helper here.
        m_PointerStart = MvxLangKeys.getIntFromBuffer( m_file_buffer, 4 );
        m_KeyStart     = MvxLangKeys.getIntFromBuffer( m_file_buffer, 8 );
        m_DataStart    = MvxLangKeys.getIntFromBuffer( m_file_buffer, 12);
        m_Reserve1     = MvxLangKeys.getIntFromBuffer( m_file_buffer, 16);
        m_Reserve2     = MvxLangKeys.getIntFromBuffer( m_file_buffer, 20);
        m_Reserve3     = MvxLangKeys.getIntFromBuffer( m_file_buffer, 24);

        int VersionLength = MvxLangKeys.getIntFromBuffer(m_file_buffer, 28);
        // VersionLength is in bytes and is halved to a char count; 32 is the first byte after the
        // eight header ints.
        m_Version = MvxLangKeys.getStringFromBuffer(m_file_buffer, 32, VersionLength/2);

        return 0;
    }

    /**
     *
     * String equals for string in byte array 
     */
    static boolean bufferEqualsStringAt(byte[] p_Buffer, int p_Offset, int p_Blen, String p_String) {
        // The byte length must be exactly twice the char count before any bytes are read, so "ab"
        // can match only when p_Blen is 4.
        int length = p_String.length();

        if (length*2 != p_Blen) { // length from bytes
            return false;
        }

        int j = p_Offset;
        for (int i = 0; i < length; i++) {
            // Rebuilds each char from two bytes, low byte first, and returns false at the first
            // mismatch.
            char c = (char)(((p_Buffer[j++] & 0xff) | (p_Buffer[j++] & 0xff) << 8 ));
            if (p_String.charAt(i) != c) {
                return false;
            }
        }
        return true;
    }

    /**
     * return int from a byte array starting at p_Offset
     */
    private static int getIntFromBuffer(byte[] p_Buffer, int p_Offset) {
        int result;
        // Starts at the highest of the four bytes and works down, shifting the earlier result up
        // by 8 each time; bytes 01 00 00 00 give 1 and FF FF FF FF give -1, the empty-slot marker
        // getAt checks.
        p_Offset = p_Offset+3;
        // The top byte is not masked, but its sign extension is shifted out by the three later
        // 8-bit shifts, so the result equals a masked read.
        result = p_Buffer[p_Offset--];
        result = result << 8 | (p_Buffer[p_Offset--] & 0xff);
        result = result << 8 | (p_Buffer[p_Offset--] & 0xff);
        result = result << 8 | (p_Buffer[p_Offset] & 0xff);
        return result;
    }

    /**
     * 
     * Returns a String from a byte array starting at p_Offset
     */
    private static String getStringFromBuffer(byte[] p_Bytes, int p_Offset, int p_Length) {
        // p_Length counts chars, so 2 * p_Length bytes are read starting at p_Offset.
        char[] buffer = new char[p_Length];
        int j = p_Offset;
        for (int i = 0; i < p_Length; i++) {
            char c = (char)(((p_Bytes[j] & 0xff) | (p_Bytes[j+1] & 0xff) << 8 ));
            buffer[i] = c;
            j+=2;
        }
        return new String(buffer);
    }

    /**
     * Timing harness: opens a fixed file path, looks up args[0] a million times, and prints the
     * last result and the elapsed milliseconds. args[0] must be present. A failed open only prints
     * its message, so the loop then runs with m_HashSize 0 and every call returns the key.
     */
    public static void main(String[] args) {
        String LangFile = "C:\\tmp\\MVXCONGB.lng";
        String Key = args[0];

        MvxLangHeader lh=new MvxLangHeader();

        try{
            lh.open(LangFile);
        } catch(Exception e){
            System.out.println(e.getMessage());
        }

        String Caption = null;
        long time1=System.currentTimeMillis();
        for (int i = 0; i < 1000000; i++) {
            Caption = lh.getAt(Key);
        }
        long time2=System.currentTimeMillis();
        System.out.println(Caption);


        System.out.println("Duration: " + (time2 - time1));
    }  // End main
}
