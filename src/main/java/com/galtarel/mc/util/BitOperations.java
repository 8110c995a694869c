/*
 * Converts between strings of '0' and '1' characters and 32 bit int or 64 bit long values, and
 * sets, clears and tests single bits with the BITn masks. Parsing pads the input on the left with
 * LEAD, keeps the last 32 or 64 characters, and sums the per-position masks that val32 or val64
 * return, working from the least significant end. Formatting asks testBit for each position from
 * the highest down, then strips leading zeros with removeLeadingZeros. The long overloads
 * zero-extend int masks with 0xFFFFFFFFL, so BIT32, which is negative as an int, affects only bit
 * 32. Every member is static and the class holds no changing state.
 */
package com.galtarel.mc.util;

/**
 * Bit operations on 32 bit int and 64 bit long values.
 */
public final class BitOperations
{
    /**
     * Sixty-four '0' characters that binToInt and binToLong put in front of the input, so the
     * joined string is always at least 64 long before its last 32 or 64 characters are cut off,
     * and a short input reads as if padded on the left with zeros; e.g. "101" becomes 61 zeros
     * followed by "101".
     */
    public static final String LEAD = "0000000000000000000000000000000000000000000000000000000000000000";

    /**
     * BITn is a mask with only bit n set, counted from 1 at the least significant end, so BITn ==
     * 1 << (n - 1), a long from BIT33 on. setBit and clrBit take the int masks, and masks can be
     * combined, e.g. BIT1 | BIT3 == 5. testBit takes the plain position n instead.
     */
    public static final int BIT1 = 0x00000001;
    public static final int BIT2 = 0x00000002;
    public static final int BIT3 = 0x00000004;
    public static final int BIT4 = 0x00000008;
    public static final int BIT5 = 0x00000010;
    public static final int BIT6 = 0x00000020;
    public static final int BIT7 = 0x00000040;
    public static final int BIT8 = 0x00000080;
    public static final int BIT9 = 0x00000100;
    public static final int BIT10 = 0x00000200;
    public static final int BIT11 = 0x00000400;
    public static final int BIT12 = 0x00000800;
    public static final int BIT13 = 0x00001000;
    public static final int BIT14 = 0x00002000;
    public static final int BIT15 = 0x00004000;
    public static final int BIT16 = 0x00008000;
    public static final int BIT17 = 0x00010000;
    public static final int BIT18 = 0x00020000;
    public static final int BIT19 = 0x00040000;
    public static final int BIT20 = 0x00080000;
    public static final int BIT21 = 0x00100000;
    public static final int BIT22 = 0x00200000;
    public static final int BIT23 = 0x00400000;
    public static final int BIT24 = 0x00800000;
    public static final int BIT25 = 0x01000000;
    public static final int BIT26 = 0x02000000;
    public static final int BIT27 = 0x04000000;
    public static final int BIT28 = 0x08000000;
    public static final int BIT29 = 0x10000000;
    public static final int BIT30 = 0x20000000;
    public static final int BIT31 = 0x40000000;
    /**
     * 0x80000000 does not fit in a positive int, so BIT32 is Integer.MIN_VALUE (-2147483648);
     * widened to long it sign-extends to 0xFFFFFFFF80000000L, which is why the long overloads and
     * testBit(long,int) mask it with 0xFFFFFFFFL first.
     */
    public static final int BIT32 = 0x80000000;

    // Bits 33 to 64 do not fit in an int, so they are long; bits above 64 are 0.
    public static final long BIT33 = 0x0000000100000000L;
    public static final long BIT34 = 0x0000000200000000L;
    public static final long BIT35 = 0x0000000400000000L;
    public static final long BIT36 = 0x0000000800000000L;
    public static final long BIT37 = 0x0000001000000000L;
    public static final long BIT38 = 0x0000002000000000L;
    public static final long BIT39 = 0x0000004000000000L;
    public static final long BIT40 = 0x0000008000000000L;
    public static final long BIT41 = 0x0000010000000000L;
    public static final long BIT42 = 0x0000020000000000L;
    public static final long BIT43 = 0x0000040000000000L;
    public static final long BIT44 = 0x0000080000000000L;
    public static final long BIT45 = 0x0000100000000000L;
    public static final long BIT46 = 0x0000200000000000L;
    public static final long BIT47 = 0x0000400000000000L;
    public static final long BIT48 = 0x0000800000000000L;
    public static final long BIT49 = 0x0001000000000000L;
    public static final long BIT50 = 0x0002000000000000L;
    public static final long BIT51 = 0x0004000000000000L;
    public static final long BIT52 = 0x0008000000000000L;
    public static final long BIT53 = 0x0010000000000000L;
    public static final long BIT54 = 0x0020000000000000L;
    public static final long BIT55 = 0x0040000000000000L;
    public static final long BIT56 = 0x0080000000000000L;
    public static final long BIT57 = 0x0100000000000000L;
    public static final long BIT58 = 0x0200000000000000L;
    public static final long BIT59 = 0x0400000000000000L;
    public static final long BIT60 = 0x0800000000000000L;
    public static final long BIT61 = 0x1000000000000000L;
    public static final long BIT62 = 0x2000000000000000L;
    public static final long BIT63 = 0x4000000000000000L;
    public static final long BIT64 = 0x8000000000000000L;

    /**
     * Every mask from BIT65 on is 0, so p_Val & BITn is always 0 for them, and setBit or clrBit
     * with such a mask returns the value unchanged, since OR with 0 adds nothing and ~0 is all
     * ones.
     */
    public static final int BIT65 = 0;
    public static final int BIT66 = 0;
    public static final int BIT67 = 0;
    public static final int BIT68 = 0;
    public static final int BIT69 = 0;
    public static final int BIT70 = 0;
    public static final int BIT71 = 0;
    public static final int BIT72 = 0;
    public static final int BIT73 = 0;
    public static final int BIT74 = 0;
    public static final int BIT75 = 0;
    public static final int BIT76 = 0;
    public static final int BIT77 = 0;
    public static final int BIT78 = 0;
    public static final int BIT79 = 0;
    public static final int BIT80 = 0;
    public static final int BIT81 = 0;
    public static final int BIT82 = 0;
    public static final int BIT83 = 0;
    public static final int BIT84 = 0;
    public static final int BIT85 = 0;
    public static final int BIT86 = 0;
    public static final int BIT87 = 0;
    public static final int BIT88 = 0;
    public static final int BIT89 = 0;
    public static final int BIT90 = 0;
    public static final int BIT91 = 0;
    public static final int BIT92 = 0;
    public static final int BIT93 = 0;
    public static final int BIT94 = 0;
    public static final int BIT95 = 0;
    public static final int BIT96 = 0;

    /**
     * testBit has no case for positions 97 to 128 either, so asking for those positions returns
     * false whatever the value holds.
     */
    public static final int BIT97 = 0;
    public static final int BIT98 = 0;
    public static final int BIT99 = 0;
    public static final int BIT100 = 0;
    public static final int BIT101 = 0;
    public static final int BIT102 = 0;
    public static final int BIT103 = 0;
    public static final int BIT104 = 0;
    public static final int BIT105 = 0;
    public static final int BIT106 = 0;
    public static final int BIT107 = 0;
    public static final int BIT108 = 0;
    public static final int BIT109 = 0;
    public static final int BIT110 = 0;
    public static final int BIT111 = 0;
    public static final int BIT112 = 0;
    public static final int BIT113 = 0;
    public static final int BIT114 = 0;
    public static final int BIT115 = 0;
    public static final int BIT116 = 0;
    public static final int BIT117 = 0;
    public static final int BIT118 = 0;
    public static final int BIT119 = 0;
    public static final int BIT120 = 0;
    public static final int BIT121 = 0;
    public static final int BIT122 = 0;
    public static final int BIT123 = 0;
    public static final int BIT124 = 0;
    public static final int BIT125 = 0;
    public static final int BIT126 = 0;
    public static final int BIT127 = 0;
    public static final int BIT128 = 0;


/**
     * Converts a bit string to a 32 bit signed primitive int.
     * @param  p_Val the bit string
     * @exception java.lang.NumberFormatException if the last 32 characters contain anything but 0 or 1.
     * @return int value corresponding to the bit string
     */
    public static int binToInt(String p_Val)
    throws java.lang.NumberFormatException
    {
        // After the 64 zeros are prepended the string is at least 64 characters long, so the
        // substring start below is never negative.
        String value = new StringBuffer(LEAD).append(p_Val).toString();

        // val collects the sum of the masks; pos is the 1-based bit position of the character at
        // index i, counted from the right.
        int val=0;
        int pos=0;

        //keep only the last 32 characters
        value = value.substring(value.length()-32);

        // Index 31 holds the least significant digit, so i counts down from 31 while pos counts up
        // from 1, pairing each character with its bit. Characters before the last 32 are dropped
        // without being checked, so "2" followed by 32 zeros parses as 0.
        for(int i=31;i>=0;i--)
        {
            pos++;
            char ch = value.charAt(i);

            // Both '0' and '1' add val32(ch,pos), which is 0 for '0'; listing '0' as a case makes
            // it valid, while every other character falls to default.
            switch( ch )
            {
                case '0':
                        val += val32(ch,pos);
                    break;

                // Each position adds a different single bit, so += never carries and acts like |.
                // E.g. "0101" leaves 28 zeros from LEAD in front; pos 1 adds 1 and pos 3 adds 4,
                // so val is 5. A '1' at pos 32 adds 0x80000000 and makes the result negative.
                case '1':
                        val += val32(ch,pos);
                    break;
                default:
                    // Any other character, such as a space, a sign or '2', inside the last 32
                    // characters stops parsing; e.g. "1 0" throws at the space, the second
                    // character checked from the right.
                    throw new java.lang.NumberFormatException("BitOperations.bin32ToInt : only 0 or 1 allowed");
            }
        }

        return val;
    }

/**
     * Converts a bit string to a 64 bit signed primitive long.
     * @param  p_Val the bit string
     * @exception java.lang.NumberFormatException if the last 64 characters contain anything but 0 or 1.
     * @return long value corresponding to the bit string
     */
    public static long binToLong(String p_Val)
    throws java.lang.NumberFormatException
    {
        // LEAD is exactly 64 characters, so every input shorter than 64 is read in full after
        // padding.
        String value = new StringBuffer(LEAD).append(p_Val).toString();

        long val=0;
        int pos=0;

        //keep only the last 64 characters
        value = value.substring(value.length()-64);

        // Same right-to-left walk as binToInt, over 64 positions and calling val64.
        for(int i=63;i>=0;i--)
        {
            pos++;
            char ch = value.charAt(i);

            switch( ch )
            {
                // For "0101" the result is 5L; a '1' in the leftmost of 64 places adds BIT64 and
                // gives Long.MIN_VALUE.
                case '0':
                        val += val64(ch,pos);
                    break;

                case '1':
                        val += val64(ch,pos);
                    break;
                default:
                    throw new java.lang.NumberFormatException("BitOperations.bin64ToLong : only 0 or 1 allowed");
            }
        }

        return val;
    }

/**
     * Clears a bit in a 32 bit signed primitive integer.
     * @param p_Val the integer to operate on.
     * @param p_Bit The bit mask to clear, e.g. BIT1.
     * @return An int with given bit cleared.
     * @see #testBit(int,int)
     * @see #setBit(int,int)
     */
    public static int clrBit(int p_Val, int p_Bit)
    {
        // ~p_Bit has every bit set except those in the mask, so AND clears just those; e.g.
        // clrBit(7, BIT2) is 7 & ~2 = 5. A combined mask clears several bits at once.
        return (p_Val & ( ~p_Bit));
    }

/**
     * Clears a bit in a 64 bit signed primitive long.
     * @param p_Val the Long to operate on.
     * @param p_Bit The bit mask to clear, e.g. BIT1.
     * @return A long with given bit cleared.
     * @see #testBit(long,int)
     * @see #setBit(long,int)
     */
    public static long clrBit(long p_Val, int p_Bit)
    {
        // The int mask is zero-extended before ~ so the inverted mask keeps ones in bits 33 to 64
        // and those bits of p_Val survive. For BIT32 this gives ~0x80000000L =
        // 0xFFFFFFFF7FFFFFFFL; the sign-extended mask would invert to 0x000000007FFFFFFFL and
        // clear bits 32 to 64. p_Bit is an int, so only the masks BIT1 to BIT32 can be passed.
        return (p_Val & ( ~(p_Bit & 0xFFFFFFFFL)));
    }

    /**
     * Returns p_Val starting at its first character that is not '0'; when p_Val is empty or all
     * zeros, pos reaches n and the result is the empty string.
     */
    private static String removeLeadingZeros(String p_Val)
    {
        char ch;

        int n=p_Val.length();

        int pos=0;

        // pos is declared outside the loop so the index where break stopped is still known for the
        // substring.
        for(pos=0;pos<n;pos++)
        {
            ch = p_Val.charAt(pos);

            if(ch!='0')
            {
                break;
            }
        }

        return p_Val.substring(pos);
    }
/**
     * Sets a bit in a 32 bit signed primitive int.
     * @param p_Val the integer to operate on.
     * @param p_Bit The bit mask to set, e.g. BIT1.
     * @return An int with given bit set.
     * @see #testBit(int,int)
     * @see #clrBit(int,int)
     */
    public static int setBit(int p_Val, int p_Bit)
    {
        // OR keeps every bit already set and adds the mask's bits; e.g. setBit(5, BIT2) is 5 | 2 =
        // 7, and setBit(7, BIT2) stays 7.
        return (p_Val | p_Bit);
    }

/**
     * Sets a bit in a 64 bit signed primitive long.
     * @param p_Val the long to operate on.
     * @param p_Bit The bit mask to set, e.g. BIT1.
     * @return A long with given bit set.
     * @see #testBit(long,int)
     * @see #clrBit(long,int)
     */
    public static long setBit(long p_Val, int p_Bit)
    {
        // Zero-extending keeps setBit(0L, BIT32) at 0x80000000L; the sign-extended int would OR in
        // 0xFFFFFFFF80000000L and set bits 32 to 64 too.
        return (p_Val | (p_Bit & 0xFFFFFFFFL));
    }

    /**
     * Returns whether bit position p_Bit, from 1 at the least significant end up to 32, is set in
     * p_Val, using the matching BITn mask; positions outside 1 to 32 give false. It takes a
     * position, not a mask, so testBit(5,3) tests 5 & 4 and gives true, while testBit(5, BIT3)
     * tests position 4 and gives false.
     */
    public static boolean testBit(int p_Val, int p_Bit)
    {
        switch (p_Bit)
        {
            // Every case returns, so no case falls through to the next one.
            case 1:if((p_Val & BIT1)!=0){return true;}else{return false;}
            case 2:if((p_Val & BIT2)!=0){return true;}else{return false;}
            case 3:if((p_Val & BIT3)!=0){return true;}else{return false;}
            case 4:if((p_Val & BIT4)!=0){return true;}else{return false;}
            case 5:if((p_Val & BIT5)!=0){return true;}else{return false;}
            case 6:if((p_Val & BIT6)!=0){return true;}else{return false;}
            case 7:if((p_Val & BIT7)!=0){return true;}else{return false;}
            case 8:if((p_Val & BIT8)!=0){return true;}else{return false;}
            case 9:if((p_Val & BIT9)!=0){return true;}else{return false;}
            case 10:if((p_Val & BIT10)!=0){return true;}else{return false;}
            case 11:if((p_Val & BIT11)!=0){return true;}else{return false;}
            case 12:if((p_Val & BIT12)!=0){return true;}else{return false;}
            case 13:if((p_Val & BIT13)!=0){return true;}else{return false;}
            case 14:if((p_Val & BIT14)!=0){return true;}else{return false;}
            case 15:if((p_Val & BIT15)!=0){return true;}else{return false;}
            case 16:if((p_Val & BIT16)!=0){return true;}else{return false;}
            case 17:if((p_Val & BIT17)!=0){return true;}else{return false;}
            case 18:if((p_Val & BIT18)!=0){return true;}else{return false;}
            case 19:if((p_Val & BIT19)!=0){return true;}else{return false;}
            case 20:if((p_Val & BIT20)!=0){return true;}else{return false;}
            case 21:if((p_Val & BIT21)!=0){return true;}else{return false;}
            case 22:if((p_Val & BIT22)!=0){return true;}else{return false;}
            case 23:if((p_Val & BIT23)!=0){return true;}else{return false;}
            case 24:if((p_Val & BIT24)!=0){return true;}else{return false;}
            case 25:if((p_Val & BIT25)!=0){return true;}else{return false;}
            case 26:if((p_Val & BIT26)!=0){return true;}else{return false;}
            case 27:if((p_Val & BIT27)!=0){return true;}else{return false;}
            case 28:if((p_Val & BIT28)!=0){return true;}else{return false;}
            case 29:if((p_Val & BIT29)!=0){return true;}else{return false;}
            case 30:if((p_Val & BIT30)!=0){return true;}else{return false;}
            case 31:if((p_Val & BIT31)!=0){return true;}else{return false;}
            case 32:if((p_Val & BIT32)!=0){return true;}else{return false;}
        }

        return false;
    }

    /**
     * Same lookup for a long over positions 1 to 64; other positions give false. BIT1 to BIT31 are
     * positive ints, so widening them to long still leaves a single bit set.
     */
    public static boolean testBit(long p_Val, int p_Bit)
    {
        switch (p_Bit)
        {
            case 1:if((p_Val & BIT1)!=0){return true;}else{return false;}
            case 2:if((p_Val & BIT2)!=0){return true;}else{return false;}
            case 3:if((p_Val & BIT3)!=0){return true;}else{return false;}
            case 4:if((p_Val & BIT4)!=0){return true;}else{return false;}
            case 5:if((p_Val & BIT5)!=0){return true;}else{return false;}
            case 6:if((p_Val & BIT6)!=0){return true;}else{return false;}
            case 7:if((p_Val & BIT7)!=0){return true;}else{return false;}
            case 8:if((p_Val & BIT8)!=0){return true;}else{return false;}
            case 9:if((p_Val & BIT9)!=0){return true;}else{return false;}
            case 10:if((p_Val & BIT10)!=0){return true;}else{return false;}
            case 11:if((p_Val & BIT11)!=0){return true;}else{return false;}
            case 12:if((p_Val & BIT12)!=0){return true;}else{return false;}
            case 13:if((p_Val & BIT13)!=0){return true;}else{return false;}
            case 14:if((p_Val & BIT14)!=0){return true;}else{return false;}
            case 15:if((p_Val & BIT15)!=0){return true;}else{return false;}
            case 16:if((p_Val & BIT16)!=0){return true;}else{return false;}
            case 17:if((p_Val & BIT17)!=0){return true;}else{return false;}
            case 18:if((p_Val & BIT18)!=0){return true;}else{return false;}
            case 19:if((p_Val & BIT19)!=0){return true;}else{return false;}
            case 20:if((p_Val & BIT20)!=0){return true;}else{return false;}
            case 21:if((p_Val & BIT21)!=0){return true;}else{return false;}
            case 22:if((p_Val & BIT22)!=0){return true;}else{return false;}
            case 23:if((p_Val & BIT23)!=0){return true;}else{return false;}
            case 24:if((p_Val & BIT24)!=0){return true;}else{return false;}
            case 25:if((p_Val & BIT25)!=0){return true;}else{return false;}
            case 26:if((p_Val & BIT26)!=0){return true;}else{return false;}
            case 27:if((p_Val & BIT27)!=0){return true;}else{return false;}
            case 28:if((p_Val & BIT28)!=0){return true;}else{return false;}
            case 29:if((p_Val & BIT29)!=0){return true;}else{return false;}
            case 30:if((p_Val & BIT30)!=0){return true;}else{return false;}
            case 31:if((p_Val & BIT31)!=0){return true;}else{return false;}
            // BIT32 masked with 0xFFFFFFFFL is 0x80000000L, so only bit 32 is tested; the plain
            // widened int would also match bits 33 to 64, e.g. report true for BIT33.
            case 32:if((p_Val & (BIT32 & 0xFFFFFFFFL))!=0){return true;}else{return false;}
            case 33:if((p_Val & BIT33)!=0){return true;}else{return false;}
            case 34:if((p_Val & BIT34)!=0){return true;}else{return false;}
            case 35:if((p_Val & BIT35)!=0){return true;}else{return false;}
            case 36:if((p_Val & BIT36)!=0){return true;}else{return false;}
            case 37:if((p_Val & BIT37)!=0){return true;}else{return false;}
            case 38:if((p_Val & BIT38)!=0){return true;}else{return false;}
            case 39:if((p_Val & BIT39)!=0){return true;}else{return false;}
            case 40:if((p_Val & BIT40)!=0){return true;}else{return false;}
            case 41:if((p_Val & BIT41)!=0){return true;}else{return false;}
            case 42:if((p_Val & BIT42)!=0){return true;}else{return false;}
            case 43:if((p_Val & BIT43)!=0){return true;}else{return false;}
            case 44:if((p_Val & BIT44)!=0){return true;}else{return false;}
            case 45:if((p_Val & BIT45)!=0){return true;}else{return false;}
            case 46:if((p_Val & BIT46)!=0){return true;}else{return false;}
            case 47:if((p_Val & BIT47)!=0){return true;}else{return false;}
            case 48:if((p_Val & BIT48)!=0){return true;}else{return false;}
            case 49:if((p_Val & BIT49)!=0){return true;}else{return false;}
            case 50:if((p_Val & BIT50)!=0){return true;}else{return false;}
            case 51:if((p_Val & BIT51)!=0){return true;}else{return false;}
            case 52:if((p_Val & BIT52)!=0){return true;}else{return false;}
            case 53:if((p_Val & BIT53)!=0){return true;}else{return false;}
            case 54:if((p_Val & BIT54)!=0){return true;}else{return false;}
            case 55:if((p_Val & BIT55)!=0){return true;}else{return false;}
            case 56:if((p_Val & BIT56)!=0){return true;}else{return false;}
            case 57:if((p_Val & BIT57)!=0){return true;}else{return false;}
            case 58:if((p_Val & BIT58)!=0){return true;}else{return false;}
            case 59:if((p_Val & BIT59)!=0){return true;}else{return false;}
            case 60:if((p_Val & BIT60)!=0){return true;}else{return false;}
            case 61:if((p_Val & BIT61)!=0){return true;}else{return false;}
            case 62:if((p_Val & BIT62)!=0){return true;}else{return false;}
            case 63:if((p_Val & BIT63)!=0){return true;}else{return false;}
            case 64:if((p_Val & BIT64)!=0){return true;}else{return false;}
        }

        return false;
    }

    /**
     * Gives value's two's-complement bits, most significant first, without leading zeros: testBit
     * is asked for positions 32 down to 1, building 32 characters before trimming. E.g. 5 gives
     * "101", -1 gives 32 ones, and 0 gives the empty string because every character is stripped.
     */
    public static String toString(int value)
    {
        boolean on;

        String retval="";

        for(int i=32;i>0;i--)
        {
            on = BitOperations.testBit(value,i);

            if(on)
            {
                retval = new StringBuffer(retval).append("1").toString();
            }
            else
            {
                retval = new StringBuffer(retval).append("0").toString();
            }
        }

        return removeLeadingZeros(retval);

    }


    /**
     * Same as toString(int) over 64 positions, using testBit(long,int); e.g. 5L gives "101",
     * Long.MIN_VALUE gives a 1 followed by 63 zeros, and 0L gives the empty string.
     */
    public static String toString(long value)
    {
        boolean on;

        String retval="";

        for(int i=64;i>0;i--)
        {
            on = BitOperations.testBit(value,i);

            if(on)
            {
                retval = new StringBuffer(retval).append("1").toString();
            }
            else
            {
                retval = new StringBuffer(retval).append("0").toString();
            }
        }

        return removeLeadingZeros(retval);
    }

    /**
     * Returns the int mask of position p_Bit (1 to 32) when p_Ch is '1' and 0 for any other
     * character; binToInt passes only '0' or '1'. Positions outside 1 to 32 throw
     * NumberFormatException, and case 32 gives the negative 0x80000000.
     */
    private static int val32(char p_Ch, int p_Bit)
    throws java.lang.NumberFormatException
    {
        switch(p_Bit)
        {
           case 1 : return (p_Ch=='1'?0x00000001:0);
           case 2 : return (p_Ch=='1'?0x00000002:0);
           case 3 : return (p_Ch=='1'?0x00000004:0);
           case 4 : return (p_Ch=='1'?0x00000008:0);
           case 5 : return (p_Ch=='1'?0x00000010:0);
           case 6 : return (p_Ch=='1'?0x00000020:0);
           case 7 : return (p_Ch=='1'?0x00000040:0);
           case 8 : return (p_Ch=='1'?0x00000080:0);

           case 9 : return (p_Ch=='1'?0x00000100:0);
           case 10 : return (p_Ch=='1'?0x00000200:0);
           case 11 : return (p_Ch=='1'?0x00000400:0);
           case 12 : return (p_Ch=='1'?0x00000800:0);
           case 13 : return (p_Ch=='1'?0x00001000:0);
           case 14 : return (p_Ch=='1'?0x00002000:0);
           case 15 : return (p_Ch=='1'?0x00004000:0);
           case 16 : return (p_Ch=='1'?0x00008000:0);

           case 17 : return (p_Ch=='1'?0x00010000:0);
           case 18 : return (p_Ch=='1'?0x00020000:0);
           case 19 : return (p_Ch=='1'?0x00040000:0);
           case 20 : return (p_Ch=='1'?0x00080000:0);
           case 21 : return (p_Ch=='1'?0x00100000:0);
           case 22 : return (p_Ch=='1'?0x00200000:0);
           case 23 : return (p_Ch=='1'?0x00400000:0);
           case 24 : return (p_Ch=='1'?0x00800000:0);

           case 25 : return (p_Ch=='1'?0x01000000:0);
           case 26 : return (p_Ch=='1'?0x02000000:0);
           case 27 : return (p_Ch=='1'?0x04000000:0);
           case 28 : return (p_Ch=='1'?0x08000000:0);
           case 29 : return (p_Ch=='1'?0x10000000:0);
           case 30 : return (p_Ch=='1'?0x20000000:0);
           case 31 : return (p_Ch=='1'?0x40000000:0);
           case 32 : return (p_Ch=='1'?0x80000000:0);
        }

        throw new java.lang.NumberFormatException("BitOperations.val32 : out of range");
    }

    /**
     * Returns the long mask of position p_Bit (1 to 64) when p_Ch is '1', else 0; positions
     * outside 1 to 64 throw NumberFormatException. Cases 1 to 31 widen positive int masks, so each
     * stays a single bit.
     */
    private static long val64(char p_Ch, int p_Bit)
    throws java.lang.NumberFormatException
    {
        switch(p_Bit)
        {
           case 1 : return (p_Ch=='1'?BIT1:0);
           case 2 : return (p_Ch=='1'?BIT2:0);
           case 3 : return (p_Ch=='1'?BIT3:0);
           case 4 : return (p_Ch=='1'?BIT4:0);
           case 5 : return (p_Ch=='1'?BIT5:0);
           case 6 : return (p_Ch=='1'?BIT6:0);
           case 7 : return (p_Ch=='1'?BIT7:0);
           case 8 : return (p_Ch=='1'?BIT8:0);

           case 9 : return (p_Ch=='1'?BIT9:0);
           case 10 : return (p_Ch=='1'?BIT10:0);
           case 11 : return (p_Ch=='1'?BIT11:0);
           case 12 : return (p_Ch=='1'?BIT12:0);
           case 13 : return (p_Ch=='1'?BIT13:0);
           case 14 : return (p_Ch=='1'?BIT14:0);
           case 15 : return (p_Ch=='1'?BIT15:0);
           case 16 : return (p_Ch=='1'?BIT16:0);

           case 17 : return (p_Ch=='1'?BIT17:0);
           case 18 : return (p_Ch=='1'?BIT18:0);
           case 19 : return (p_Ch=='1'?BIT19:0);
           case 20 : return (p_Ch=='1'?BIT20:0);
           case 21 : return (p_Ch=='1'?BIT21:0);
           case 22 : return (p_Ch=='1'?BIT22:0);
           case 23 : return (p_Ch=='1'?BIT23:0);
           case 24 : return (p_Ch=='1'?BIT24:0);

           case 25 : return (p_Ch=='1'?BIT25:0);
           case 26 : return (p_Ch=='1'?BIT26:0);
           case 27 : return (p_Ch=='1'?BIT27:0);
           case 28 : return (p_Ch=='1'?BIT28:0);
           case 29 : return (p_Ch=='1'?BIT29:0);
           case 30 : return (p_Ch=='1'?BIT30:0);
           case 31 : return (p_Ch=='1'?BIT31:0);
           // val32 returns the negative int 0x80000000 for a '1'; & 0xFFFFFFFFL turns it into
           // 2147483648L, where the sign-extended value would subtract 2^31 from binToLong's sum
           // instead of adding it. For '0' the result is 0 either way.
           case 32 : return val32(p_Ch,p_Bit) & 0xFFFFFFFFL;


           case 33 : return (p_Ch=='1'?BIT33:0);
           case 34 : return (p_Ch=='1'?BIT34:0);
           case 35 : return (p_Ch=='1'?BIT35:0);
           case 36 : return (p_Ch=='1'?BIT36:0);
           case 37 : return (p_Ch=='1'?BIT37:0);
           case 38 : return (p_Ch=='1'?BIT38:0);
           case 39 : return (p_Ch=='1'?BIT39:0);
           case 40 : return (p_Ch=='1'?BIT40:0);

           case 41 : return (p_Ch=='1'?BIT41:0);
           case 42 : return (p_Ch=='1'?BIT42:0);
           case 43 : return (p_Ch=='1'?BIT43:0);
           case 44 : return (p_Ch=='1'?BIT44:0);
           case 45 : return (p_Ch=='1'?BIT45:0);
           case 46 : return (p_Ch=='1'?BIT46:0);
           case 47 : return (p_Ch=='1'?BIT47:0);
           case 48 : return (p_Ch=='1'?BIT48:0);

           case 49 : return (p_Ch=='1'?BIT49:0);
           case 50 : return (p_Ch=='1'?BIT50:0);
           case 51 : return (p_Ch=='1'?BIT51:0);
           case 52 : return (p_Ch=='1'?BIT52:0);
           case 53 : return (p_Ch=='1'?BIT53:0);
           case 54 : return (p_Ch=='1'?BIT54:0);
           case 55 : return (p_Ch=='1'?BIT55:0);
           case 56 : return (p_Ch=='1'?BIT56:0);

           case 57 : return (p_Ch=='1'?BIT57:0);
           case 58 : return (p_Ch=='1'?BIT58:0);
           case 59 : return (p_Ch=='1'?BIT59:0);
           case 60 : return (p_Ch=='1'?BIT60:0);
           case 61 : return (p_Ch=='1'?BIT61:0);
           case 62 : return (p_Ch=='1'?BIT62:0);
           case 63 : return (p_Ch=='1'?BIT63:0);
           case 64 : return (p_Ch=='1'?BIT64:0);
        }

        throw new java.lang.NumberFormatException("BitOperations.val64 : out of range");
    }

    /**
     * Demonstration: echoes "0101", parses it both ways and prints each result's bit string next
     * to its decimal value, giving "101     5" on both lines.
     */
    public static void main(String[] args)
    {
        String v;

        v = "0101";

        System.out.println(v);

        int val = BitOperations.binToInt(v);

        long val2 = BitOperations.binToLong(v);

        // val is an int and val2 a long, so the two lines run the int and long toString overloads.
        System.out.println(new StringBuffer(toString(val)).append("     ").append(val).toString());
        System.out.println(new StringBuffer(toString(val2)).append("     ").append(val2).toString());

    }

}
