package com.galtarel.mc.util;

import com.galtarel.mc.metadata.view.IListColumn;
import com.galtarel.mc.metadata.view.IViewElement;
import com.galtarel.mc.ng.Assert;
import com.galtarel.mc.ng.MvxString;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * This class contains various conversion methods.
 *
 */

public final class Cnv
{
    private static final String i_Zeds = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";

    /** Logger object used to log message for this class */
    private static final Logger logger = Logger.getLogger(Cnv.class);

    private Cnv()
    {
        // Private constructor in utility class
    }


    //---------------------------- BYTE CONVERSIONS ---------------------------

    /**
     * Convert from byte array (two bytes per character) to MvxString.
     *
     * @param dest     destination MvxString
     * @param buffer   source bytebuffer
     * @param startpos startposition in source
     * @param length   number of characters to convert
     */
    public static void byteToMvxString(MvxString dest,byte[] buffer,int startpos, int length)
    {
        for (int i=0; i< length; i++)
        {
            int c = (buffer[startpos++] & 0xff);
            c = (c << 8 | (buffer[startpos++] & 0xff));
            dest.setCharAt(i, (char) c);
        }
    }

    /**
     * Convert from byte array to string
     *
     * @param buffer   source bytebuffer
     * @param startpos start position in source
     * @param length   length of buffer
     * @return converted string
     */
    public static String byteToString(byte[] buffer,int startpos, int length)
    {
        StringBuffer dest = new StringBuffer(length);
        for (int i=0; i< length; i++)
        {
            int c = (buffer[startpos++] & 0xff);
            c = (c << 8 | (buffer[startpos++] & 0xff));
            dest.append((char) c);
        }
        return dest.toString();
    }

    /**
     * Read a big-endian int from four bytes of the buffer.
     *
     * @param p_Buffer        source buffer
     * @param p_BufferPointer start position in the buffer
     * @return the int value
     */
    public static int getBufferInt(byte[] p_Buffer,int p_BufferPointer)
    {
        int result = p_Buffer[p_BufferPointer++] & 0xff;
        result      = result << 8 | p_Buffer[p_BufferPointer++] & 0xff;
        result      = result << 8 | p_Buffer[p_BufferPointer++] & 0xff;
        result      = result << 8 | p_Buffer[p_BufferPointer++] & 0xff;

        return(result);
    }

    /**
     * Evaluate an indicator condition string (e.g. " 01N02+03") against
     * an indicator string. '+' separates alternatives.
     *
     * @param p_Indi indicator string
     * @param p_Cond condition string
     * @return true if the condition is fulfilled
     */
    public static boolean checkCondition(String p_Indi, String p_Cond)
    {
        boolean neg          = false;
        int lastO        = 0;
        int length       = p_Cond.length();

        StringBuffer buf = new StringBuffer(2);
        buf.setLength(2);

        if ( p_Indi.length() < 99 )
        {
            p_Indi = p_Indi.concat(i_Zeds);
        }

        for (int index = 0; index < length; index++)
        {
            neg = false;
            if (p_Cond.charAt(index) == '+')
            {
                return(true);
            }
            else if (p_Cond.charAt(index) == ' ')
            {
                index++;
            }
            else if (p_Cond.charAt(index) != 'N')
            {
                throw new McException(3,"Cnv.checkCondition: Illegal condition string: " + p_Cond);
            }
            else
            {
                index++;
                neg = true;
            }

            buf.setCharAt(0,p_Cond.charAt(index));
            buf.setCharAt(1,p_Cond.charAt(index + 1));
            String strNum = buf.toString();
            int    num    = Integer.parseInt(strNum);
            index++;

            if ( (p_Indi.charAt(num - 1) != '1' || neg) && (p_Indi.charAt(num - 1) != '0'
                    || !neg) && (p_Indi.charAt(num - 1) != ' '
                    || !neg) )
            {
                int jindex;
                for ( jindex = lastO; jindex < length; jindex++ )
                {
                    if ( p_Cond.charAt(jindex) == '+' )
                    {
                        index = jindex;
                        lastO = jindex + 1;
                        break;
                    }
                }
                if ( jindex >= length )
                {
                    return(false);
                }
            }
        }
        return(true);
    }

    /**
     * Convert a format name to a wrapper name by shifting the third character.
     *
     * @param p_Name format name
     * @return wrapper name
     */
    public static String convertFormatNameToWrapperName(String p_Name)
    {
        if ( p_Name == null )
        {
            return(null);
        }

        StringBuffer tmp = new StringBuffer(p_Name);
        char   source = 'S';
        char   target = 'S';

        if ( p_Name.equals("MEAFMT") || p_Name.equals("MEAFOT") || p_Name.equals(
                "MEACON") || p_Name.equals("MEASVA") )
        {
            return(tmp.toString());
        }

        else if ( p_Name.length() > 2 )
        {
            source = p_Name.charAt(2);

            switch (source)
            {
                case 'Z':
                    target = 'Y';
                    break;
                case 'Y':
                    target = 'X';
                    break;
                case 'X':
                    target = 'W';
                    break;
                case 'W':
                    target = 'V';
                    break;
                case 'V':
                    target = 'U';
                    break;
                case 'U':
                    target = 'T';
                    break;
                case 'T':
                    target = 'Z';
                    break;
                case 'S':
                    target = 'R';
                    break;
                case 'R':
                    target = 'Q';
                    break;
                case 'Q':
                    target = 'P';
                    break;
                case 'P':
                    target = 'O';
                    break;
                case 'O':
                    target = 'N';
                    break;
                case 'N':
                    target = 'M';
                    break;
                case 'M':
                    target = 'L';
                    break;
                case 'L':
                    target = 'K';
                    break;
                case 'K':
                    target = 'J';
                    break;
                case 'J':
                    target = 'I';
                    break;
                case 'I':
                    target = 'H';
                    break;
                case 'H':
                    target = 'G';
                    break;
                case 'G':
                    target = 'F';
                    break;
                case 'F':
                    target = 'E';
                    break;
                case 'E':
                    target = 'D';
                    break;
                case 'D':
                    target = 'C';
                    break;
                case 'C':
                    target = 'B';
                    break;
                case 'B':
                    target = 'A';
                    break;
                case 'A':
                    target = 'S';
                    break;
                default:
                    target = 'S';
                    break;
            }
            tmp.setCharAt(2,target);
        }
        return(tmp.toString());
    }

    /**
     * Convert a wrapper name back to a format name by shifting the third character.
     *
     * @param p_Name wrapper name
     * @return format name
     */
    public static String convertWrapperNameToFormatName(String p_Name)
    {
        if ( p_Name == null )
        {
            return(null);
        }

        StringBuffer tmp = new StringBuffer(p_Name);
        char   source = 'S';
        char   target = 'S';

        if ( p_Name.equals("MEAFMT") || p_Name.equals("MEAFOT") || p_Name.equals(
                "MEACON") || p_Name.equals("MEASVA") )
        {
            return(tmp.toString());
        }

        else if ( p_Name.length() > 2 )
        {
            source = p_Name.charAt(2);

            switch (source)
            {
                case 'A':
                    target = 'B';
                    break;
                case 'B':
                    target = 'C';
                    break;
                case 'C':
                    target = 'D';
                    break;
                case 'D':
                    target = 'E';
                    break;
                case 'E':
                    target = 'F';
                    break;
                case 'F':
                    target = 'G';
                    break;
                case 'G':
                    target = 'H';
                    break;
                case 'H':
                    target = 'I';
                    break;
                case 'I':
                    target = 'J';
                    break;
                case 'J':
                    target = 'K';
                    break;
                case 'K':
                    target = 'L';
                    break;
                case 'L':
                    target = 'M';
                    break;
                case 'M':
                    target = 'N';
                    break;
                case 'N':
                    target = 'O';
                    break;
                case 'O':
                    target = 'P';
                    break;
                case 'P':
                    target = 'Q';
                    break;
                case 'Q':
                    target = 'R';
                    break;
                case 'R':
                    target = 'S';
                    break;
                case 'S':
                    target = 'A';
                    break;
                case 'T':
                    target = 'U';
                    break;
                case 'U':
                    target = 'V';
                    break;
                case 'V':
                    target = 'W';
                    break;
                case 'W':
                    target = 'X';
                    break;
                case 'X':
                    target = 'Y';
                    break;
                case 'Y':
                    target = 'Z';
                    break;
                case 'Z':
                    target = 'T';
                    break;
                default:
                    target = 'S';
                    break;
            }
            tmp.setCharAt(2,target);
        }
        return(tmp.toString());
    }

    /**
     * Determine the access of a list column from its visible and editable conditions.
     *
     * @param p_Exp             expression evaluator
     * @param p_Column          list column
     * @param p_IndicatorString indicator string
     * @return 0 editable, 1 not editable, 2 hidden
     */
    public static int getAccess(IndicatorExpression p_Exp,IListColumn p_Column,String p_IndicatorString)
    {
        boolean visible      = false;
        boolean editable     = false;
        String  visibleCond  = null;
        String  editableCond = null;

        if ( p_Column == null )
        {
            return(Cst.ACCESS_WRITEDISABLED);
        }

        if ( (visibleCond = p_Column.getVisibleCondition()) != null )
        {
            if ( p_Column.getConditionType() == Cst.CONDITION_TYPE_EXPRESSION )
            {
                visible = getAttrState(p_Exp,visibleCond,p_IndicatorString);
            }
            else
            {
                try
                {
                    visible = checkCondition(p_IndicatorString,visibleCond);
                }
                catch ( McException mce )
                {
                    logger.error(mce.getLogMessage());
                    visible = false;
                }
            }

            if ( !visible )
            {
                return(Cst.ACCESS_HIDDEN);
            }
        }

        editableCond = p_Column.getEditableCondition();
        if ( editableCond == null )
        {
            return(Cst.ACCESS_WRITEDISABLED);
        }
        else
        {
            if ( p_Column.getConditionType() == Cst.CONDITION_TYPE_EXPRESSION )
            {
                editable = getAttrState(p_Exp,editableCond,p_IndicatorString);
            }
            else
            {
                try
                {
                    editable = checkCondition(p_IndicatorString,editableCond);
                }
                catch ( McException mce )
                {
                    logger.error(mce.getLogMessage());
                    editable = false;
                }
            }
        }

        if ( p_Column.isEditable() && "".equals(editableCond) )
        {
            return(Cst.ACCESS_WRITEENABLED);
        }
        if ( editable && !"".equals(editableCond) )
        {
            return(Cst.ACCESS_WRITEENABLED);
        }
        else
        {
            return(Cst.ACCESS_WRITEDISABLED);
        }
    }

    /**
     * Determine the access of a view element from its visible, invisible and protected conditions.
     *
     * @param p_Exp             expression evaluator
     * @param p_Element         view element
     * @param p_IndicatorString indicator string
     * @return 0 write enabled, 1 read only, 2 hidden, -1 if no element
     */
    public static int getAccess(IndicatorExpression p_Exp,IViewElement p_Element,String p_IndicatorString)
    {
        boolean visible     = false;
        boolean invisible   = false;
        boolean protect     = false;
        String  visibleCond = null;
        String  invisibleCond = null;
        String  protectCond = null;

        if ( p_Element == null )
        {
            return(-1);
        }

        visibleCond = p_Element.getVisibleCondition();
        if ( visibleCond == null )
        {
            visibleCond = "";
        }

        visible = getAttrState(p_Exp,visibleCond,p_IndicatorString);
        if ( !visible )
        {
            return(Cst.ACCESS_HIDDEN);
        }

        invisibleCond = p_Element.getInvisibleCondition();
        if ( invisibleCond == null )
        {
            invisibleCond = "";
        }

        invisible = getAttrState(p_Exp,invisibleCond,p_IndicatorString);
        if ( invisible && !"".equals(invisibleCond) )
        {
            return(Cst.ACCESS_HIDDEN);
        }

        protectCond = p_Element.getProtectedCondition();
        if ( protectCond == null )
        {
            protectCond = "";
        }

        protect = getAttrState(p_Exp,protectCond,p_IndicatorString);
        if ( protect && !"".equals(protectCond) )
        {
            return(Cst.ACCESS_WRITEDISABLED);
        }
        return(Cst.ACCESS_WRITEENABLED);
    }

    /**
     * Map an access value to its attribute code.
     *
     * @param p_Access access value
     * @return attribute code, or an empty string for unknown values
     */
    public static String getAccessAttr(int p_Access)
    {
        switch (p_Access)
        {
            case Cst.ACCESS_WRITEENABLED:
                return("WE");
            case Cst.ACCESS_WRITEDISABLED:
                return("WD");
            case Cst.ACCESS_HIDDEN:
                return("HN");
            case Cst.ACCESS_READDISABLED:
                return("RD");
            default:
                return("");
        }
    }

    /**
     * Evaluate a condition; an empty or missing condition counts as true.
     *
     * @param p_Exp             expression evaluator
     * @param p_Condition       condition
     * @param p_IndicatorString indicator string
     * @return the state of the condition
     */
    public static boolean getAttrState(IndicatorExpression p_Exp,String p_Condition,
                                       String p_IndicatorString)
    {
        boolean retVal = false;

        if ( p_Condition == null || p_Condition.length() == 0 )
        {
            return(true);
        }

        try
        {
            retVal = p_Exp.getValue(p_Condition,p_IndicatorString);
        }
        catch ( McException e )
        {
            logger.error(e.getLogMessage());
            retVal = false;
        }
        return(retVal);
    }

    /**
     * Map a key name to its key code.
     *
     * @param p_Key key name
     * @return key code, '3' for unknown keys
     */
    public static char getKeyCodeFor(String p_Key)
    {
        if ( "ENTER".equals(p_Key) )
        {
            return(Cst.ENTER);
        }
        if ( "ROLLUP".equals(p_Key) )
        {
            return(Cst.ROLLUP);
        }
        if ( "ROLLDOWN".equals(p_Key) )
        {
            return(Cst.ROLLDN);
        }
        if ( "HELP".equals(p_Key) )
        {
            return(Cst.HELP);
        }
        if ( "PRINT".equals(p_Key) )
        {
            return(Cst.PRINT);
        }
        if ( "BSPACE".equals(p_Key) )
        {
            return(Cst.BSPACE);
        }
        if ( "CLEAR".equals(p_Key) )
        {
            return(Cst.CLEAR);
        }
        if ( "F01".equals(p_Key) )
        {
            return(Cst.F01);
        }
        if ( "F02".equals(p_Key) )
        {
            return(Cst.F02);
        }
        if ( "F03".equals(p_Key) )
        {
            return(Cst.F03);
        }
        if ( "F04".equals(p_Key) )
        {
            return(Cst.F04);
        }
        if ( "F05".equals(p_Key) )
        {
            return(Cst.F05);
        }
        if ( "F06".equals(p_Key) )
        {
            return(Cst.F06);
        }
        if ( "F07".equals(p_Key) )
        {
            return(Cst.F07);
        }
        if ( "F08".equals(p_Key) )
        {
            return(Cst.F08);
        }
        if ( "F09".equals(p_Key) )
        {
            return(Cst.F09);
        }
        if ( "F10".equals(p_Key) )
        {
            return(Cst.F10);
        }
        if ( "F11".equals(p_Key) )
        {
            return(Cst.F11);
        }
        if ( "F12".equals(p_Key) )
        {
            return(Cst.F12);
        }
        if ( "F13".equals(p_Key) )
        {
            return(Cst.F13);
        }
        if ( "F14".equals(p_Key) )
        {
            return(Cst.F14);
        }
        if ( "F15".equals(p_Key) )
        {
            return(Cst.F15);
        }
        if ( "F16".equals(p_Key) )
        {
            return(Cst.F16);
        }
        if ( "F17".equals(p_Key) )
        {
            return(Cst.F17);
        }
        if ( "F18".equals(p_Key) )
        {
            return(Cst.F18);
        }
        if ( "F19".equals(p_Key) )
        {
            return(Cst.F19);
        }
        if ( "F20".equals(p_Key) )
        {
            return(Cst.F20);
        }
        if ( "F21".equals(p_Key) )
        {
            return(Cst.F21);
        }
        if ( "F22".equals(p_Key) )
        {
            return(Cst.F22);
        }
        if ( "F23".equals(p_Key) )
        {
            return(Cst.F23);
        }
        if ( "F24".equals(p_Key) )
        {
            return(Cst.F24);
        }
        return(Cst.F03);
    }

    /**
     * Wrap an int in an Integer object.
     *
     * @param p_Value int value
     * @return Integer object
     */
    public static Object i2o(int p_Value)
    {
        return(new Integer(p_Value));
    }

    /**
     * Check whether a string is null, empty or only spaces.
     *
     * @param p_StringValue string to check
     * @return true if blank
     */
    public static boolean isBlank(String p_StringValue)
    {
        if ( p_StringValue == null )
        {
            return(true);
        }
        int length = p_StringValue.length();

        if ( length == 0 )
        {
            return(true);
        }

        for ( int i = 0; i < length; i++ )
        {
            if ( p_StringValue.charAt(i) != ' ' )
            {
                return(false);
            }
        }
        return(true);
    }

    /**
     * Unwrap an Integer object.
     *
     * @param p_Obj Integer object
     * @return int value
     * @throws RuntimeException if the object is not an Integer
     */
    public static int o2i(Object p_Obj)
    {
        if ( p_Obj instanceof Integer )
        {
            Integer i = (Integer)p_Obj;
            return(i.intValue());
        }
        else
        {
            throw new RuntimeException("Cnv.o2i could not convert object to int.");
        }
    }

    /**
     * Write an int as four big-endian bytes into the buffer.
     *
     * @param p_Value         value to write
     * @param p_Buffer        destination buffer
     * @param p_BufferPointer start position in the buffer
     */
    public static void putBufferInt(int p_Value,byte[] p_Buffer,int p_BufferPointer)
    {
        p_BufferPointer += 3;
        p_Buffer[p_BufferPointer--] = (byte) (p_Value & 0xff);
        p_Buffer[p_BufferPointer--] = (byte) ( ( p_Value >>= 8 ) & 0xff );
        p_Buffer[p_BufferPointer--] = (byte) ( ( p_Value >>= 8 ) & 0xff );
        p_Buffer[p_BufferPointer]   = (byte) ( ( p_Value >>= 8 ) & 0xff );
    }

    /**
     * Read the record name from the first eight characters of a server record.
     *
     * @param buffer server record
     * @return right-trimmed record name
     */
    public static String serverRecordToRecordName(byte[] buffer)
    {
        MvxString formatName = new MvxString(8);
        Cnv.byteToMvxString(formatName,buffer,0,8);
        return(formatName.toStringRTrim());
    }

    /**
     * Write a string as two bytes per character into the buffer,
     * padding with spaces up to the given length.
     *
     * @param p_Value    source string
     * @param p_Buffer   destination buffer
     * @param p_StartPos start position in the buffer
     * @param p_Length   number of characters to write
     */
    public static void stringToByte(String p_Value,byte[] p_Buffer,int p_StartPos,int p_Length)
    {
        int j      = p_StartPos;

        for ( int i = 0; i < p_Length && j + 1 < p_Buffer.length; i++ )
        {
            if ( i < p_Value.length() )
            {
                p_Buffer[j++] = (byte)(p_Value.charAt(i) >>> 8);
                p_Buffer[j++] = (byte)(p_Value.charAt(i) & 0xFF);
            }
            else
            {
                p_Buffer[j++] = 0;
                p_Buffer[j++] = ' ';
            }
        }
    }

    /**
     * Remove trailing spaces.
     *
     * @param p_String string to trim
     * @return trimmed string, empty string for null
     */
    public static String trimRight(String p_String)
    {
        char   chr   = 0;
        int    i     = 0;

        if ( p_String == null )
        {
            return("");
        }
        i = p_String.length() - 1;

        // Performance optimization if last char is not space

        if ( i >= 0 && p_String.charAt(i) != ' ' )
        {
            return(p_String);
        }

        while ( i >= 0 )
        {
            chr = p_String.charAt(i);
            if ( chr != ' ' )
            {
                break;
            }
            i--;
        }

        if ( i < 0 )
        {
            return("");
        }
        else
        {
            return(p_String.substring(0,i + 1));
        }
    }

    // {{{ public static void parseParameters(Map map, String data, String encoding)

    /**
     * Parse parameters in an incoming stream.
     *
     * @param p_Param      the Map to stick the parameters into.
     * @param p_RawData    the raw binary string data of the parameters.
     * @param p_Encoding   the character encoding.
     */
    public static void parseParameters(Map p_Param, String p_RawData, String p_Encoding) throws UnsupportedEncodingException
    {
        byte[]               data;

        if ((p_RawData != null) && (p_RawData.length() > 0))
        {
            data = p_RawData.getBytes(p_Encoding);
            parseParameters(p_Param, data, p_Encoding);
        }
    }

    // }}}

    // {{{ public static void parseParameters(Map map, byte[] data, String encoding)

    /**
     * Parse parameters in an incoming stream.
     *
     * @param p_Param    the Map to stick the parameters into.
     * @param p_RawData  the raw binary byte data of the parameters.
     * @param p_Encoding the character encoding.
     */
    public static void parseParameters(Map p_Param, byte[] p_RawData, String p_Encoding)
        throws UnsupportedEncodingException
    {
        if ((p_RawData != null) && (p_RawData.length > 0))
        {
            int    ix             = 0;
            int    ox             = 0;
            String name           = null;
            String value;
            byte   c;

            // Read the parameter key value pairs

            while (ix < p_RawData.length)
            {
                c = p_RawData[ix++];

                switch ((char)c)
                {
                    case '&':
                        value = new String(p_RawData, 0, ox, p_Encoding);
                        if (name != null)
                        {
                            p_Param.put(name, value);
                            name = null;
                        }
                        ox = 0;
                        break;
                    case '=':
                        name = new String(p_RawData, 0, ox, p_Encoding);
                        ox = 0;
                        break;
                    case '+':
                        p_RawData[ox++] = (byte) ' ';
                        break;
                    case '%':
                        // A percent sign without two characters after it is kept as it is.
                        if (ix + 1 >= p_RawData.length)
                        {
                            p_RawData[ox++] = c;
                            break;
                        }
                        p_RawData[ox++] = (byte) ((convertHexDigit(p_RawData[ix++]) << 4)
                                                 + convertHexDigit(p_RawData[ix++]));
                        break;
                    default:
                        p_RawData[ox++] = c;
                }
            }

            if (name != null)
            {
                value = new String(p_RawData, 0, ox, p_Encoding);
                p_Param.put(name, value);
            }
        }
    }

    // }}}

    // {{{ private static byte convertHexDigit(byte b)

    /**
     * Converts a hex character to its integer value.
     *
     * @param b    the hex character
     */
    private static byte convertHexDigit(byte b)
    {
        if ((b >= '0') && (b <= '9'))
        {
            return (byte)(b - '0');
        }
        if ((b >= 'a') && (b <= 'f'))
        {
            return (byte)(b - 'a' + 10);
        }
        if ((b >= 'A') && (b <= 'F'))
        {
            return (byte)(b - 'A' + 10);
        }
        return 0;
    }

    // }}}

    /**
     * stringToStringArray - Turn a string into a string array
     *
     * @param p_Value
     * @param p_Separator
     * @return String[]
     */
    public static String[] stringToStringArray(String p_Value, String p_Separator)
    {
        StringTokenizer tok    = null;
        String[]        result = null;
        int             index  = 0;

        if (isBlank(p_Value))
        {
            return(null);
        }

        // Make a string tokenizer

        tok = new StringTokenizer(p_Value, p_Separator);

        // Create an array with the size of the tokenizer

        result = new String[tok.countTokens()];

        // Loop through the tokens and poke them into the array

        while (tok.hasMoreTokens())
        {
            result[index] = tok.nextToken();
            index++;
        }
        return(result);
    }

    /**
     * Create a string representation of server timing values.
     *
     * @param p_TimingValues Map with timing values
     *
     * @return String with formatted timing information
     */
    public static String getTimingData(Map p_TimingValues)
    {
        int svrtot, mvxtot, mnetot;

        StringBuffer buffer = new StringBuffer();

        buffer.append("SRVTOT").append(": ");
        String servertot = (String) p_TimingValues.get("SRVTOT");
        buffer.append(servertot).append("ms ");

        buffer.append("MVXTOT").append(": ");
        String movextot = (String) p_TimingValues.get("MVXTOT");
        if (movextot == null)
        {
            movextot = "0";
        }
        else
        {
            if (movextot.equals("null"))
            {
                movextot = "0";
            }
        }

        buffer.append(movextot).append("ms ");

        try
        {
            svrtot = Integer.parseInt(servertot);
            mvxtot = Integer.parseInt(movextot);
            mnetot = svrtot - mvxtot;
            buffer.append("MNETOT").append(": ").append(Integer.toString(mnetot)).append("ms");
        }
        catch (NumberFormatException e)
        {
        }

        p_TimingValues.put("MVXTOT", "0");

        return buffer.toString();
    }

    /**
     * <code>encode</code> is used to encode a string for transfer/storage
     * to/from strings/flat files. It substitutes the characters
     * &amp;, &lt;, &gt;, ' and " with hexadecimal character references.
     * @param p_Text <code>String</code> the string to be processed (encoded).
     * @return The encoded string.
     */
    public static String encode(String p_Text)
    {
        if (p_Text == null)
        {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        int cpos;
        int i = 0;
        char c;
        int length = p_Text.length();

        while(i<length)
        {
            if((cpos = Rx.verify(p_Text, "&<>\"\'", 'M', i)) != -1)
            {
                buffer.append(p_Text.substring(i,cpos));
                c = p_Text.charAt(cpos);
                switch(c)
                {
                    case '&':
                        buffer.append("&#x26;");
                        break;
                    case '<':
                        buffer.append("&#x3C;");
                        break;
                    case '>':
                        buffer.append("&#x3E;");
                        break;
                    case '\'':
                        buffer.append("&#x27;");
                        break;
                    case '"':
                        buffer.append("&#x22;");
                        break;
                    default:
                }
                i = cpos + 1;
            }
            else
            {
                if(i==0)
                {
                    buffer.append(p_Text);
                }
                else
                {
                    buffer.append(p_Text.substring(i));
                }
                break;
            }
        }
        return buffer.toString();
    }

    public static boolean isEnabled(String p_Value)
    {
        if (p_Value == null)
        {
            return false;
        }

        if (   "true".equalsIgnoreCase(p_Value)
            || "on".equalsIgnoreCase(p_Value))
        {
             return true;
        }

        return false;
    }
/**
 * <code>unScramble</code> reverses <code>scramble</code> by shifting each
 * byte back by its position-dependent offset.
 * @param p_Text <code>string</code> the string to be unscrambled.
 * @see com.galtarel.mc.util.Cnv#scramble( java.lang.String )
 * @return The unscrambled string.
 */
public static String unScramble(String p_Text)
{
    byte[] buffer = null;
    buffer = p_Text.getBytes();
    for(int i=0;i<buffer.length;i++)
    {
        buffer[i] = (byte)( buffer[i] - (i%7) - (i%3) );
    }
    return new String(buffer);
}
/**
 * <code>scramble</code> shifts each byte of the string by a
 * position-dependent offset. <code>unScramble</code> does the reverse.
 * @param p_Text <code>string</code> the string to be scrambled.
 * @see com.galtarel.mc.util.Cnv#unScramble( java.lang.String )
 * @return The scrambled string.
 */
public static String scramble(String p_Text)
{
    byte[] buffer = null;
    buffer = p_Text.getBytes();
    for(int i=0;i<buffer.length;i++)
    {
        buffer[i] = (byte)( buffer[i] + (i%7) + (i%3) );
    }
    return new String(buffer);
}
    /**
     * Convert a semicolon-separated list into a List.
     * Note: If the resulting list is empty, null will be returned.
     *
     * @param p_Libraries Semicolon separated list (e.g. foo;bar)
     *
     * @return a List
     */
    public static List getLibraryList(String p_Libraries)
    {
        if (p_Libraries == null)
        {
            return(null);
        }
        ArrayList libs = new ArrayList();
        StringTokenizer st = new StringTokenizer(p_Libraries, ";");
        while(st.hasMoreTokens())
        {
            libs.add(st.nextToken());
        }
        if (libs.size() == 0)
        {
            libs = null;
        }
        return libs;
    }

    /**
     * Main
     */
    public static void main(String[] args)
    {
        byte[] bytes = new byte[20];

        System.out.println(Context.getContainerEndProgramFile());
        // Test of byteToMvxString

        System.out.println("Test byteToMvxString");
        MvxString testbtm = new MvxString(3);
        bytes[0] = 0x12;
        bytes[1] = 0x34;
        bytes[2] = 0x56;
        bytes[3] = 0x78;
        bytes[4] = (byte)0x9a;
        bytes[5] = (byte)0xbc;
        Cnv.byteToMvxString(testbtm,bytes,0,3);
        Assert.ASSERT(testbtm.toString().equals("\u1234\u5678\u9abc") , "byteToMvxString 0");

        bytes[1] = (byte)0x89;
        bytes[2] = (byte)0xab;
        bytes[3] = (byte)0xcd;
        bytes[4] = (byte)0xef;
        bytes[5] = 0;
        bytes[6] = 0;
        Cnv.byteToMvxString(testbtm,bytes,1,3);
        Assert.ASSERT(testbtm.toString().equals("\u89ab\ucdef\0"), "byteToMvxString 1");

        // Test of byteToString

        System.out.println("Test byteToString");
        bytes[0] = 0x12;
        bytes[1] = 0x34;
        bytes[2] = 0x56;
        bytes[3] = 0x78;
        bytes[4] = (byte)0x9a;
        bytes[5] = (byte)0xbc;
        String testbts = Cnv.byteToString(bytes,0,3);
        Assert.ASSERT(testbts.equals("\u1234\u5678\u9abc"), "byteToString 0");

        bytes[1] = (byte)0x89;
        bytes[2] = (byte)0xab;
        bytes[3] = (byte)0xcd;
        bytes[4] = (byte)0xef;
        testbts = Cnv.byteToString(bytes,1,2);
        Assert.ASSERT(testbts.equals("\u89ab\ucdef"), "byteToString 1");

        // Test of getBufferInt

        System.out.println("Test getBufferInt");
        bytes[0] = 0x12;
        bytes[1] = 0x34;
        bytes[2] = 0x56;
        bytes[3] = 0x78;
        Assert.ASSERT(Cnv.getBufferInt(bytes, 0)==0x12345678, "getBufferInt 0");

        bytes[1] = (byte)0x89;
        bytes[2] = (byte)0xab;
        bytes[3] = (byte)0xcd;
        bytes[4] = (byte)0xef;
        Assert.ASSERT(Cnv.getBufferInt(bytes, 1)==0x89abcdef, "getBufferInt 1");

        // Test of isBlank

        System.out.println("Test isBlank");
        Assert.ASSERT(isBlank(null), "isBlank 0");
        Assert.ASSERT(isBlank(""), "isBlank 1");
        Assert.ASSERT(isBlank("   "), "isBlank 2");
        Assert.ASSERT(!isBlank("222"), "isBlank 3");

        // Test of o2i

        System.out.println("Test o2i");
        Assert.ASSERT(o2i(new Integer(5))==5, "o2i 0");
        try
        {
            o2i(bytes);
            Assert.ASSERT(false, "o2i 1");
        }
        catch (RuntimeException e)
        {
            // o2i throws for anything but an Integer.
        }

        // Test of putBufferInt

        System.out.println("Test putBufferInt");

        Cnv.putBufferInt(0x12345678, bytes,0);
        Assert.ASSERT(bytes[0]==0x12, "putBufferInt 0");
        Assert.ASSERT(bytes[1]==0x34, "putBufferInt 1");
        Assert.ASSERT(bytes[2]==0x56, "putBufferInt 2");
        Assert.ASSERT(bytes[3]==0x78, "putBufferInt 3");

        Cnv.putBufferInt(0x89abcdef, bytes,1);
        Assert.ASSERT(bytes[1]==(byte)0x89, "putBufferInt 4");
        Assert.ASSERT(bytes[2]==(byte)0xab, "putBufferInt 5");
        Assert.ASSERT(bytes[3]==(byte)0xcd, "putBufferInt 6");
        Assert.ASSERT(bytes[4]==(byte)0xef, "putBufferInt 7");

        // Test of serverRecordToRecordName

        System.out.println("Test serverRecordToRecordName");
        Cnv.stringToByte("POS015  ", bytes, 0, 8);
        String RecordName = Cnv.serverRecordToRecordName( bytes );
        Assert.ASSERT( RecordName.equals("POS015") , "serverRecordToRecordName");

        // Test of stringToByte

        System.out.println("Test stringToByte");

        for (int i=0;i<bytes.length;i++)
        {
            bytes[i]=0;
        }
        Cnv.stringToByte("\u1234\u5678\u9abc", bytes, 0, 3);
        Assert.ASSERT(bytes[0]==0x12, "stringToByte 0");
        Assert.ASSERT(bytes[1]==0x34, "stringToByte 1");
        Assert.ASSERT(bytes[2]==0x56, "stringToByte 2");
        Assert.ASSERT(bytes[3]==0x78, "stringToByte 3");
        Assert.ASSERT(bytes[4]==(byte)0x9a, "stringToByte 4");
        Assert.ASSERT(bytes[5]==(byte)0xbc, "stringToByte 5");
        Assert.ASSERT(bytes[6]==0, "stringToByte");
        Assert.ASSERT(bytes[7]==0, "stringToByte");
        for (int i=0;i<bytes.length;i++)
        {
            bytes[i]=0;
        }
        Cnv.stringToByte("\u1234\u5678\u9abc", bytes, 1, 4);
        Assert.ASSERT(bytes[ 0]==0   , "stringToByte 10");
        Assert.ASSERT(bytes[ 1]==0x12, "stringToByte 11");
        Assert.ASSERT(bytes[ 2]==0x34, "stringToByte 12");
        Assert.ASSERT(bytes[ 3]==0x56, "stringToByte 13");
        Assert.ASSERT(bytes[ 4]==0x78, "stringToByte 14");
        Assert.ASSERT(bytes[ 5]==(byte)0x9a, "stringToByte 15");
        Assert.ASSERT(bytes[ 6]==(byte)0xbc, "stringToByte 16");
        Assert.ASSERT(bytes[ 7]==0   , "stringToByte 17");
        Assert.ASSERT(bytes[ 8]==0x20, "stringToByte 18");
        Assert.ASSERT(bytes[ 9]==0   , "stringToByte 19");
        Assert.ASSERT(bytes[10]==0   , "stringToByte 20");

        System.out.println("End of test stringToByte");

        System.out.println("Test trimRight");
        Assert.ASSERT((trimRight(null)).equals(""), "trimRight(null)");
        Assert.ASSERT((trimRight("")).equals(""), "trimRight(\"\")");
        Assert.ASSERT((trimRight("    ")).equals(""), "trimRight(\"    \")");
        Assert.ASSERT((trimRight("123    ")).equals("123"), "trimRight(\"123   \")");

        String test="123";
        Assert.ASSERT(trimRight(test)==test, "trimRight(test)");
        System.out.println("End of test trimRight");

        System.out.println("End of all tests");
    }

}
