package com.galtarel.mc.util;

/**
 * Defines a set of functions that operate on character strings. 
 */
public final class Rx
{

    /**
     * List of characters denoting hexadecimal numbers. 
     */
    private static final char[] s_hexa = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    
    /**
     * Maps a hexadecimal digit, masked with 0x1F, to its value. The digits
     * '0' through '9' land in slots 16 to 25, 'A' through 'F' (and 'a'
     * through 'f') in slots 1 to 6. 
     */
    private static final int[] s_hexi = {0, 10, 11, 12, 13, 14, 15, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 0, 0, 0, 0, 0};
    
    /**
     * Returns a character string representing the logical AND value between two
     * operands. If the two operands do not have an equal length, the shortest
     * operand is right-padded with the character 0xFFFF. 
     * 
     * <p><b>Example:</b><br><code>Rx.bitand("s", "'")</code> 
     * will return the string 
     * <code>"#"</code>
     * <i>note: in
     * this case the ASCII-encoded string is returned. </i>
     * 
     * @param op1 First operand.
     * @param op2 Second operand.
     * @return The bit-wise AND representation of both operands.
     */
    public static String bitand(String op1, String op2) {
		return bitand(op1, op2, (char)0xFFFF);
	}

    /**
     * Returns a character string representing the logical AND value between two
     * operands. If the two operands do not have an equal length, the shortest
     * operand is right-padded with the <code>pad</code> character. 
     * 
     * <p><b>Example:</b><br><code>Rx.bitand("s", "'")</code> 
     * will return the string 
     * <code>"#"</code>
     * <i>note: in
     * this case the ASCII-encoded string is returned. </i>
     * 
     * @param op1 First operand.
     * @param op2 Second operand.
     * @param pad Pad character in case one of the operands are shorter than the other.
     * @return The bit-wise AND representation of both operands.
     */
	public static String bitand(String op1, String op2, char pad) {
		int l1 = op1 == null ? 0 : op1.length();
		int l2 = op2 == null ? 0 : op2.length();
	
		if (l1 == 0 && l2 == 0) {
			return "";
		}
	
		StringBuffer s;
		int i;
	
		if (l1 < l2) {
			s = new StringBuffer(l2);
	
			for (i = 0; i < l1; i++) {
				s.append((char)(op1.charAt(i) & op2.charAt(i)));
			}
	
			for (; i < l2; i++) {
				s.append((char)(pad & op2.charAt(i)));
			}
		} else {
			s = new StringBuffer(l1);
	
			for (i = 0; i < l2; i++) {
				s.append((char)(op1.charAt(i) & op2.charAt(i)));
			}
	
			for (; i < l1; i++) {
				s.append((char)(pad & op1.charAt(i)));
			}
		}
	
		return s.toString();
	}

	/**
	 * Returns a character string containing <code>count</code> concatenated copies 
 	 * of the character string <code>str</code>. 
	 *
	 * <p><b>Example:</b><br><code>Rx.copies("abc", 3)</code> 
	 * will return the string 
	 * <code>"abcabcabc"</code>. 
	 * 
	 * @param str The string representation that will be copied. 
	 * @param count The number of copies. 
	 * @return The number of copies times the string representation. 
	 */
	public static String copies(String str, int count) {
		if (str == null || str.length() == 0 || count == 0) {
			return "";
		}
	
		if (count == 1) {
			return str;
		}
	
		StringBuffer s = new StringBuffer(count * str.length());
	
		for (int i = 0; i < count; i++) {
			s.append(str);
		}
	
		return s.toString();
	}

	/**
	 * Returns the string representation of a integer value.
	 *
	 * <p><b>Example:</b><br><code>Rx.format(-12)</code> 
	 * will return the string 
	 * <code>"-12"</code>.
	 *  
	 * @param number The number to be represented by the String.
	 * @return The String representing the integer value of number. 
	 */
	public static String format(int number) {
		char[] buffer = new char[20];
		boolean sign = false;
	
		if (number < 0) {
			if (number == 0x80000000) {
				return "-2147483648";
			}
	
			sign = true;
			number = -number;
		}
	
		int i = buffer.length;
	
		do {
			buffer[--i] = (char)((number % 10) | '0');
			number /= 10;
		} while (number != 0);
	
		if (sign) {
			buffer[--i] = '-';
		}
	
		return new String(buffer, i, buffer.length - i);
	}

	/**
	 * Returns the string representation of a integer value.
	 * The string is alwyas normalized to the specified length. 
	 * Negative values are represented by '-' in front of the return string.
	 * <br><i>note:</i> If you specify a negative number to represent an 
	 * integer instead of the minus sign in front, that sign will be found within the returned string.   
	 * 
	 * <p><b>Example:</b><br><code>Rx.zformat(3, 4)</code> 
	 * will return the string 
	 * <code>"0003"</code>.
	 *
	 * @param number The number to be represented by the String. 
	 * @param before The resulting string returned will be of this size. Zeroes
	 *               are added by the left. 
	 * @return The String representing the integer value of number.   
	 */
	public static String zformat(int number, int before) {
		if (before <= 0) {
			return "";
		}
	
		if (before > 20) {
			before = 20;
		}
	
		char[] buffer = new char[20];
		boolean sign = false;
	
		if (number < 0) {
			if (number == 0x80000000) {
				return "-" + Rx.right("2147483648", before - 1, '0');
			}
	
			sign = true;
			number = -number;
		}
	
		int i = buffer.length;
	
		do {
			buffer[--i] = (char)((number % 10) | '0');
			number /= 10;
		} while (number != 0);
	
		while (buffer.length - i < before) {
			buffer[--i] = '0';
		}
	
		if (sign) {
			buffer[i] = '-';
		}
	
		return new String(buffer, buffer.length - before, before);
	}

	/**
	 * Returns an eight digit hexadecimal representation of a integer. 
	 *
	 * <p><b>Example:</b><br><code>Rx.hex(123456)</code> 
	 * will return the string 
	 * <code>"0001E240"</code>. 
	 *
	 * @param number The number to be represented by Hex.
	 * @return The String representing the integer value in a hexadecimal format. 
	 */
	public static String hex(int number) {
		char[] s =  new char[8];
		s[0] = s_hexa[ (number >> 28) & 0x000F];
		s[1] = s_hexa[ (number >> 24) & 0x000F];
		s[2] = s_hexa[ (number >> 20) & 0x000F];
		s[3] = s_hexa[ (number >> 16) & 0x000F];
		s[4] = s_hexa[ (number >> 12) & 0x000F];
		s[5] = s_hexa[ (number >>  8) & 0x000F];
		s[6] = s_hexa[ (number >>  4) & 0x000F];
		s[7] = s_hexa[ number         & 0x000F];
		return new String(s);
	}

	/**
	 * Returns a four digit hexadecimal representation of a short. 
	 *
	 * <p><b>Example:</b><br><code>Rx.hex((short) -12)</code> 
	 * will return the string 
	 * <code>"FFF4"</code>. 
	 *
	 * @param number The number to be represented by Hex. 
	 * @return The String representing the short value in a hexadecimal format. 
	 */
	public static String hex(short number) {
		char[] s =  new char[4];
		s[0] = s_hexa[ (number >> 12) & 0x000F];
		s[1] = s_hexa[ (number >>  8) & 0x000F];
		s[2] = s_hexa[ (number >>  4) & 0x000F];
		s[3] = s_hexa[ number         & 0x000F];
		return new String(s);
	}

	/**
	 * Returns a character string containing target with the first
	 * length characters of source inserted in it at the character at
	 * position 
	 * 
	 * <p><b>Example:</b><br><code>Rx.insert(" ", "abcdef", 3)</code>  
	 * will return the string 
	 * <code>"abc def"</code>. 
	 *
	 * @param source The character string to be inserted into the target string. 
	 * @param target The character string to preform the insertion. 
	 * @param position The character position to insert source into.
	 * @param length The number of characters form the source shall be
	 *               inserted. If length is larger than the count of available
	 *               characters then replacement characters will be inserted.
	 *               A length of -1 inserts all characters from source. 
	 * @param pad The replacement character.
	 * @return The resulting, resized string. 
	 */
	public static String insert(
		String source, 
		String target, 
		int position,
		int length,
		char pad) {
	
		if (source == null) {
			source = "";
		}
	
		int ls1 = source.length();
	
		if (target == null) {
			target = "";
		}
	
		int ls2 = target.length();
	
		if (length == -1) {
			length = source.length();
		}
	
		if (length == 0) {
			return target;
		}
	
		int len = position < ls2 ? ls2 + length : position + length;
		StringBuffer s = new StringBuffer(len);
		char c;
		int i;
	
		for (i = 0; i < position; i++) {
			c = i < ls2 ? target.charAt(i) : pad;
			s.append(c);
		}
	
		int j;
	
		for (j = 0; j < length; j++) {
			c = j < ls1 ? source.charAt(j) : pad;
			s.append(c);
		}
	
		for (; i < ls2; i++) {
			c = target.charAt(i);
			s.append(c);
		}
	
		return s.toString();
	}

	/**
	 * Inserts all characters of source in front of target.
	 * 
	 * <p><b>Example:</b><br><code>Rx.insert("123", "abc")</code> 
	 * will return the string 
	 * <code>"123abc"</code>. 
	 *
	 * @param source The character string to be inserted into the target string. 
	 * @param target The character string to preform the insertion. 
	 * @return The resulting, resized string. 
	 */
	public static String insert(String source, String target) {
		return Rx.insert(source, target, 0, -1, ' ');
	}

	/**
	 * Inserts all characters of source into target at the given position,
	 * padding with blanks if the position lies beyond the end of target.
	 * 
	 * <p><b>Example:</b><br><code>Rx.insert(" ", "abcdef", 3)</code> 
	 * will return the string 
	 * <code>"abc def"</code>. 
	 *
	 * @param source The character string to be inserted into the target string. 
	 * @param target The character string to preform the insertion. 
	 * @param position The character position to insert source into.
	 * @return The resulting, resized string. 
	 */
	public static String insert(String source, String target, int position) {
		return Rx.insert(source, target, position, -1, ' ');
	}

	/**
	 * Inserts length characters of source into target at the given position,
	 * padding with blanks.
	 * 
	 * <p><b>Example:</b><br><code>Rx.insert("123", "abc", 5, 6)</code> 
	 * will return the string 
	 * <code>"abc  123   "</code>. 
	 *
	 * @param source The character string to be inserted into the target string. 
	 * @param target The character string to preform the insertion. 
	 * @param position The character position to insert source into.
	 * @param length The number of characters to insert, -1 for all of source.
	 * @return The resulting, resized string. 
	 */
	public static String insert(String source, String target, int position, int length) {
		return Rx.insert(source, target, position, length, ' ');
	}

	/**
	 * Returns a character string resized to the size specified
	 * by length from the left. If the resized string is larger
	 * than the string to resize, the input is extended by ' '
	 * characters. 
	 * 
	 * <p><b>Example:</b><br><code>Rx.left("abc d", 8)</code> 
	 * will return the string 
	 * <code>"abc d   "</code>. 
	 * 
	 * @param source The string to be resized.
	 * @param length The size of the string being returned. 
	 * @return A string representing the left-aligned size of the result.
	 */
	public static String left(String source, int length) {
		if (source == null) {
			source = "";
		}
	
		if (length <= source.length()) {
			return source.substring(0, length);
		}
	
		StringBuffer s = new StringBuffer(source);
		int len = length - source.length();
	
		for (int i = 0; i < len; i++) {
			s.append(' ');
		}
	
		return s.toString();
	}

	/**
	 * Returns a character string resized to the size specified
	 * by length from the left with the padding char to use.  
	 * If the resized string is larger than the string to resize, the input is extended by pad characters. 
	 *  
	 * <p><b>Example:</b><br><code>Rx.left("abc d", 8, '.')</code> 
	 * will return the string 
	 * <code>"abc d..."</code>.
	 *    
	 * @param source The string to be resized. 
	 * @param length The size of the string being returned. 
	 * @param pad The padding character. 
	 * @return A string representing the left-aligned size of the result. 
	 */
	public static String left(String source, int length, char pad) {
		if (source == null) {
			source = "";
		}
	
		if (length <= source.length()) {
			return source.substring(0, length);
		}
	
		StringBuffer s = new StringBuffer(source);
		int len = length - source.length();
	
		for (int i = 0; i < len; i++) {
			s.append(pad);
		}
	
		return s.toString();
	}

	/**
	 * Returns a string containing a character string with the
	 * source characters overlaid from the character offset position
	 * spcified by the position parameter, for a count of characters
	 * specified by the length (or to the end of source if length is
	 * -1). 
	 * 
	 * <p><b>Example:</b><br><code>Rx.overlay(" ", "abcdef", 2)</code> 
	 * will return the string
	 *  <code>"ab def"</code>. 
	 *
	 * @param source The character string to be overlayed into the target string. 
	 * @param target The character string to preform the overlay. 
	 * @param position The character position in target to overlay source into.
	 * @param length The number of characters from source that shall be
	 *               overlayed. If length is larger than the count of
	 *               available characters, replacement characters shall be placed
	 *               in the target string (padding). A length of -1 uses all
	 *               characters in source.
	 * @param pad The pad character to use. 
	 * @return The overlayed string resized.
	 */
	public static String overlay(
		String source, 
		String target, 
		int position,
		int length,
		char pad) {
	
		if (source == null) {
			source = "";
		}
	
		int ls1 = source.length();
	
		if (target == null) {
			target = "";
		}
	
		int ls2 = target.length();
	
		if (length == -1) {
			length = source.length();
		}
	
		if (length == 0) {
			return target;
		}
	
		StringBuffer s = new StringBuffer(target);
		int i;
		int j;
	
		for (j = ls2; j < position; j++) {
			s.append(pad);
		}
	
		for (i = position, j = 0; j < length; j++, i++) {
			char c = j < ls1 ? source.charAt(j) : pad;
	
			if (i < ls2) {
				s.setCharAt(i, c);
			} else {
				s.append(c);
			}
		}
	
		return s.toString();
	}

	/**
	 * Returns a character string string containing all occurrences 
	 * of the character string represented by <code>from</code> within source 
	 * replaced with the character string <code>to</code>. 
	 * 
	 * <p><b>Example:</b><br><code>Rx.replace("1", "", "101100")</code> 
	 * will return the string 
	 * <code>"000"</code>. 
	 *        
	 * @param from String containing the data to replace. 
	 * @param to String containing the replacement data.
	 * @param source String in which the data is to be replaced. 
	 * @return String with all occurrences of from replaced with to.
	 */
	public static String replace(String from, String to, String source) {
		return replace(from, to, source, -1);
	}

	/**
	 * Returns a character string string containing a total of count occurrences 
	 * of the character string represented by <code>from</code> within source 
	 * replaced with the character string <code>to</code>. 
	 *
	 * <p><b>Example:</b><br><code>Rx.replace("1", "X", "101100", -1)</code> 
	 * will return the string 
	 * <code>"X0XX00"</code>. 
	 *      
	 * @param from String containing the data to replace.
	 * @param to String containing the replacement data. 
	 * @param source String in which the data is to be replaced.
	 * @param count int which contains the maximum count number of occurrences
	 *              to replace. 
	 * @return String with all occurrences of from replaced with to.
	 */
	public static String replace(String from, String to, String source, int count) {
		if (source == null || source.length() == 0) {
			return "";
		}
	
		if (from == null || from.length() == 0) {
			return source;
		}
	
		if (to == null) {
			to = "";
		}
	
		int i;
		int j = 0;
		int k = 0;
	
		if (count == -1) {
			count = source.length();
		}
	
		int length = from.length();
	
		// first pass counts the occurrences to size the result
		for (i = 0; i < count; i++) {
			k = source.indexOf(from, k);
	
			if (k == -1) {
				break;
			}
	
			k += length;
		}
	
		if (i == 0) {
			return source;
		}
	
		int occurrences = i;
		int tolen = to.length();
		int rslen = source.length() + (occurrences * (tolen - from.length()));
		char[] result = new char[rslen];
		k = 0;
	
		int oldk = 0;
		int l = 0;
	
		for (i = 0; i < occurrences; i++) {
			oldk = k;
			k = source.indexOf(from, k);
			source.getChars(oldk, k, result, l);
			l += (k - oldk);
			to.getChars(0, tolen, result, l);
			l += tolen;
			k += length;
		}
	
		source.getChars(k, source.length(), result, l);
		return new String(result);
	}

	/**
	 * Returns a character string resized to the size specified
	 * by length from the right. Shorter strings are padded on the
	 * left, longer strings keep their rightmost characters. 
	 * 
	 * <p><b>Example:</b><br><code>Rx.right("abc  d", 8)</code> 
	 * will return the string 
	 * <code>"  abc  d"</code>. 
	 * 
	 * @param source The string to be resized. 
	 * @param length The size of the string being returned. 
	 * @return The string containing resized string. 
	 */
	public static String right(String source, int length) {
		return right(source, length, ' ');
	}

	/**
	 * Returns a character string resized to the size specified
	 * by length from the right with the padding char to use.
	 * Shorter strings are padded on the left, longer strings keep
	 * their rightmost characters. 
	 * <p><b>Example:</b><br><code>Rx.right("abc def", 5)</code> 
	 * will return the string 
	 * <code>"c def"</code>. 
	 *    
	 * @param source The string to be resized.
	 * @param length The size of the string to be returned.  
	 * @param pad The padding character. 
	 * @return The right-justified working string.
	 */
	public static String right(String source, int length, char pad) {
		if (length == 0) {
			return "";
		}
	
		if (source == null) {
			source = "";
		}
	
		int ls1 = source.length();
	
		if (length > ls1) {
			StringBuffer s = new StringBuffer(length);
	
			for (int j = 0; j < (length - ls1); j++) {
				s.append(pad);
			}
	
			s.append(source);
			return s.toString();
		}
	
		return source.substring(ls1 - length, ls1);
	}

	/**
	 * Returns a character string containing the passed-in
	 * string starting at the beginning and ending at the
	 * end without containing any leading or trailing whitespace.  
	 * 
	 * <p><b>Example:</b><br><code>Rx.strip("  ab c  ")</code> 
	 * will return the string 
	 * <code>"ab c"</code>. 
	 *  
	 * @param source The string to be stripped. 
	 * @return The string without leading and trailing whitespace.
	 */
	public static String strip(String source) {
		return strip(source, 'B');
	}

	/**
	 * Returns a character string containing the passed-in string 
	 * starting or ending without containing any leading and/or 
	 * trailing whitespace, as specified by the option parameter. 
	 * 
	 * <p><b>Example:</b><br><code>Rx.strip("  ab c  ", 'T')</code> 
	 * will return the string 
	 * <code>"  ab c"</code>.
	 *  
	 * @param source The string to be stripped. 
	 * @param option - Strip option: 'L' strips leading, 'T' trailing and
	 *                 'B' both ends. 
	 * @return The string stripped of characters as specified.
	 */
	public static String strip(String source, char option) {
		if (source == null) {
			return "";
		}
	
		int l = source.length();
	
		if (l == 0) {
			return source;
		}
	
		int i1 = 0;
		int i2 = 0;
	
		if (option == 'B' || option == 'L') {
			while (i1 < l && (Character.isWhitespace(source.charAt(i1)))) {
				i1++;
			}
		}
	
		if (i1 != l) {
			if (option == 'B' || option == 'T') {
				while (i2 < l && (Character.isWhitespace(source.charAt(l - 1 - i2)))) {
					i2++;
				}
			}
		}
	
		if (i1 + i2 >= l) {
			return "";
		}
	
		if (i1 == 0 && i2 == 0) {
			return source;
		}
	
		return source.substring(i1, l - i2);
	}

	/**
	 * Returns a character string containing source with the 
	 * leading and/or trailing occurrences of the character <code>remove</code>
	 *  stripped. 
	 *
	 * <p><b>Example:</b><br><code>Rx.strip("12.7000", 'B', '0')</code> 
	 * will return the string 
	 * <code>"12.7"</code>. 
	 * 
	 * @param source The string to be stripped.    
	 * @param option Strip option: 'L' strips leading, 'T' trailing and
	 *               'B' both ends.
	 * @param remove The character to search for. 
	 * @return The character string with the matching leading and trailing characters removed. 
	 */
	public static String strip(String source, char option, char remove) {
		if (source == null) {
			return "";
		}
	
		int l = source.length();
	
		if (l == 0) {
			return source;
		}
	
		int i1 = 0;
		int i2 = 0;
	
		if (option == 'B' || option == 'L') {
			while (i1 < l && source.charAt(i1) == remove) {
				i1++;
			}
		}
	
		if (i1 != l) {
			if (option == 'B' || option == 'T') {
				while (i2 < l && source.charAt(l - 1 - i2) == remove) {
					i2++;
				}
			}
		}
	
		if (i1 + i2 >= l) {
			return "";
		}
	
		return source.substring(i1, l - i2);
	}

	/**
	 * Returns the index of the first character in source that does not
	 * occur in reference.
	 * 
	 * <p><b>Example:</b><br><code>Rx.verify("1Z3", "1234567890")</code> 
	 * will return the number 
	 * <code>1</code>. 
	 *           
	 * @param source The string which being searched for.
	 * @param reference The string containing characters to search for within source.
	 * @return The index that corresponds to the first occurrence, or <code>-1</code> if 
	 * no match occurs in the string being verified. 
	 */
	public static int verify(String source, String reference) {
		return verify(source, reference, 'N', 0);
	}

	/**
	 * Returns an index that corresponds to the first occurrence of a character from
	 * candidates or match in the string being verified. 
	 *
	 * <p><b>Example:</b><br><code>Rx.verify("AB4T", "1234567890", 'M')</code> 
	 * will return the number 
	 * <code>2</code>. 
	 *     
	 * @param source The string which being searched for.
	 * @param reference The string containing characters to search for within source.
	 * @param dir Option 'N' finds the first character not in reference, any
	 *            other value finds the first character in reference.
	 * @return The index that corresponds to the first occurrence, or -1 if 
	 * no match occurs in the string being verified.  
	 */
	public static int verify(String source, String reference, char dir) {
		return verify(source, reference, dir, 0);
	}

	/**
	 * Returns an index that corresponds to the first occurrence of a character from
	 * candidates or match in the string being verified. 
	 * 
	 * <p><b>Example:</b><br><code>Rx.verify("1P3Q4", "1234567890", '?', 2)</code> 
	 * will return the number 
	 * <code>2</code>.
	 *           
	 * @param source The string which being searched for.
	 * @param reference The string containing characters to search for within source. 
	 * @param dir Option 'N' finds the first character not in reference, any
	 *            other value finds the first character in reference.
	 * @param pos Position from where to start searching.
	 * @return The index that corresponds to the first occurrence, or -1 if 
	 * no match occurs in the string being verified. 
	 */
	public static int verify(String source, String reference, char dir, int pos) {
		int ls1 = source == null ? 0 : source.length();
	
		if (ls1 == 0 || pos >= ls1) {
			return -1;
		}
	
		if (reference == null || reference.length() == 0) {
			return dir == 'N' ? pos : -1;
		}
	
		char c;
		boolean match = dir != 'N';
	
		for (int i = pos; i < ls1; i++) {
			c = source.charAt(i);
	
			int cpos = reference.indexOf(c);
	
			if (cpos == -1 ^ match) {
				return i;
			}
		}
	
		return -1;
	}

	/**
	 * Overlays all characters of source onto target, starting at the
	 * first character. If source is longer than target, the result
	 * grows accordingly.
	 *
	 * <p><b>Example:</b><br><code>Rx.overlay("qq", "abcd")</code> 
	 * will return the string 
	 * <code>"qqcd"</code>. 
	 *
	 * @param source The character string to be overlayed into the target string. 
	 * @param target The character string to preform the overlay. 
	 * @return The overlayed string. 
	 */
	public static String overlay(String source, String target) {
		return Rx.overlay(source, target, 0, -1, ' ');
	}

	/**
	 * Overlays all characters of source onto target, starting at the
	 * given position. If the position lies beyond the end of target,
	 * the gap is filled with spaces (' ').
	 *
	 * <p><b>Example:</b><br><code>Rx.overlay("qq", "ab cd", 3)</code> 
	 * will return the string 
	 * <code>"ab qq"</code>. 
	 *      
	 * @param source The character string to be overlayed into the target string. 
	 * @param target The character string to preform the overlay. 
	 * @param position The character position in target to overlay source into. 
	 * @return The overlayed string.
	 */
	public static String overlay(String source, String target, int position) {
		return Rx.overlay(source, target, position, -1, ' ');
	}

	/**
	 * Overlays length characters of source onto target, starting at the
	 * given position. Missing characters are filled with spaces (' ').
	 *
	 * <p><b>Example:</b><br><code>Rx.overlay("qq", "a.b.c.d", 2, 3)</code> 
	 * will return the string 
	 * <code>"a.qq .d"</code>. 
	 *        
	 * @param source The character string to be overlayed into the target string. 
	 * @param target The character string to preform the overlay. 
	 * @param position The character position in target to overlay source into. 
	 * @param length The number of characters from source that shall be
	 *               overlayed. If length is larger than the count of
	 *               available characters, replacement characters shall be placed
	 *               in the target string (padding). A length of -1 uses all
	 *               characters in source. 
	 * @return The overlayed string.
	 */
	public static String overlay(String source, String target, int position, int length) {
		return Rx.overlay(source, target, position, length, ' ');
	}

	/**
	 * Translates the characters of target. Without an input table, each
	 * character's code is used as index into outs; characters beyond the end
	 * of outs become a blank - ' '. If both tables are missing, the string
	 * is converted to upper case.
	 * 
	 * <p><b>Example:</b><br><code>Rx.translate("abcdef", null)</code> 
	 * will return the string 
	 * <code>"ABCDEF"</code>. 
	 * 
	 * @param target The character string to preform the translation. 
	 * @param outs The output translation table.
	 * @return The translated string. 
	 */
	public static String translate(String target, String outs) {
		return Rx.translate(target, outs, null, ' ');
	}

	/**
	 * Translates the characters of target. Each character found in ins is
	 * replaced by the character at the same index in outs, or by a blank - ' '
	 * if outs is shorter. Characters not found in ins are kept.
	 * 
	 * <p><b>Example:</b><br><code>Rx.translate("abbc", "&", "b")</code> 
	 * will return the string 
	 * <code>"a&&c"</code>. 
	 * 
	 * @param target The character string to preform the translation. 
	 * @param outs The output translation table. 
	 * @param ins The input translation table.
	 * @return The translated string. 
	 */
	public static String translate(String target, String outs, String ins) {
		return Rx.translate(target, outs, ins, ' ');
	}

	/**
	 * Translates the characters of target. Each character found in ins is
	 * replaced by the character at the same index in outs, or by pad if outs
	 * is shorter. Characters not found in ins are kept. Without an input
	 * table, each character's code is used as index into outs. If both
	 * tables are missing, the string is converted to upper case.
	 * 
	 * <p><b>Example:</b><br><code>Rx.translate("abcdef", "12", "abcd", '.')</code> 
	 * will return the string 
	 * <code>"12..ef"</code>. 
	 * <br><i>note:</i> 'c' and 'd' have no counterpart in outs and are 
	 * therefore replaced by the pad character.
	 * 
	 * @param target The character string to preform the translation. 
	 * @param outs The output translation table. 
	 * @param ins The input translation table.
	 * @param pad The padding character.
	 * @return The translated string. 
	 */
	public static String translate(String target, String outs, String ins, char pad) {
		int ls = target == null ? 0 : target.length();
	
		if (ls == 0) {
			return "";
		}
	
		int li = ins == null ? 0 : ins.length();
		int lo = outs == null ? 0 : outs.length();
	
		if (li == 0 && lo == 0) {
			return target.toUpperCase();
		}
	
		int i;
		int j;
		StringBuffer s = new StringBuffer(ls);
	
		if (li == 0) {
			for (i = 0; i < ls; i++) {
				j = target.charAt(i);
	
				if (j < lo) {
					s.append(outs.charAt(j));
				} else {
					s.append(pad);
				}
			}
		} else {
			for (i = 0; i < ls; i++) {
				j = ins.indexOf(target.charAt(i));
	
				if (j < 0) {
					s.append(target.charAt(i));
				} else if (j < lo) {
					s.append(outs.charAt(j));
				} else {
					s.append(pad);
				}
			}
		}
	
		return s.toString();
	}

	/**
	 * Converts from hexadecimal to a character value (a process sometimes 
	 * called unpacking).
	 * 
	 * <p><b>Example:</b><br><code>Rx.x2c("48656c6c6f")</code> 
	 * will return the string 
	 * <code>"Hello"</code>. 
	 *
	 * @param hexstr String to convert.
	 * @return The unpacked string. 
	 */
	public static String x2c(String hexstr) {
		if (hexstr == null) {
			return "";
		}
	
		int outlength = hexstr.length() / 2;
		StringBuffer s = new StringBuffer(outlength);
		int c;
		int j = 0;
		for (int i = 0; i < outlength; i++) {
			c = Rx.s_hexi[hexstr.charAt(j++) & 31];
			c = (c << 4) + Rx.s_hexi[hexstr.charAt(j++) & 31];
			s.append((char)c);
		}
	
		return s.toString();
	}

	/**
	 * Converts from hexadecimal to character values (a process sometimes called
	 * unpacking). Every four hexadecimal digits (0-9, a-f, A-F) are converted to
	 * one character. Trailing digits that do not form a complete group are
	 * ignored.
	 * 
	 * <p><b>Example:</b><br><code>Rx.x2u("00480069")</code> 
	 * will return the string 
	 * <code>"Hi"</code>. 
	 * 
	 * @param hexstr String to convert.
	 * @return The unpacked string. 
	 */
	public static String x2u(String hexstr) {
		if (hexstr == null) {
			return "";
		}
	
		int outlength = hexstr.length() / 4;
		StringBuffer s = new StringBuffer(outlength);
		int c;
		int j = 0;
		for (int i = 0; i < outlength; i++) {
			c = Rx.s_hexi[hexstr.charAt(j++) & 31];
			c = (c << 4) + Rx.s_hexi[hexstr.charAt(j++) & 31];
			c = (c << 4) + Rx.s_hexi[hexstr.charAt(j++) & 31];
			c = (c << 4) + Rx.s_hexi[hexstr.charAt(j++) & 31];
			s.append((char)c);
		}
	
		return s.toString();
	}

	/**
	 * Returns a character string that runs from char 0 to char 255
	 * (the entire single byte character set inclusive). 
	 * 
	 * <p><b>Example:</b><br><code>Rx.xrange()</code> 
	 * will return the string 
	 * <code>"\u0000\u0001\u0002..\u00FF"</code>
	 * <i>note: in
	 * this case the ASCII-encoded string is returned. </i>
	 * 
	 * @return The single byte character set. 
	 */
	public static String xrange() {
		return Rx.xrange((char)0, (char)255);
	}

	/**
	 * Returns a character string that runs
	 * from the character specified in stCh to the character
	 * specified in edCh, wrapping around within the single byte
	 * character set. 
	 * 
	 * <p><b>Example:</b><br><code>Rx.xrange('A', 'Z')</code> 
	 * will return the string 
	 * <code>"A..Z"</code> (i.e. all characters from 'A' to 'Z') 
	 * <i>note: in
	 * this case the ASCII-encoded string is returned. </i>
	 * 
	 * @param stCh The start character.  
	 * @param edCh The end character.
	 * @return The character string representing the values from stCh to edCh.  
	 */
	public static String xrange(char stCh, char edCh) {
		int length = ((edCh - stCh) & 0x000000FF) + 1;
		StringBuffer s = new StringBuffer(length);
		int c = stCh;
	
		for (int i = 0; i < length; i++) {
			s.append((char)(c++ & 255));
		}
	
		return s.toString();
	}

	public static void main(String[] pars) {
		/*
		 * Insert sourcecode used as test.
		 * Do not use this class as untested in runtime.
		 */
		System.out.println("This is a test");
		System.out.println("Testing BITAND");
		System.out.println("bitand1:" + Rx.bitand("s", "'")); // returns #;
		System.out.println("bitand2:" + Rx.bitand("\023", "UU")); // returns character 0x11 followed by U;
		System.out.println("bitand2:" + Rx.bitand("\023", "UU", 't')); // returns character 0x11 followed by T;
		System.out.println("bitand3:" + Rx.bitand("pQrS", null, 'ß')); // returns PQRS;
	
		System.out.println("Testing COPIES");
		System.out.println("copies1:" + Rx.copies("abc", 3)); // returns abcabcabc;
	
		System.out.println("Testing FORMAT");
		System.out.println("format1:" + Rx.format(-12)); // returns -12;
	
		System.out.println("Testing ZFORMAT");
		System.out.println("format1:" + Rx.zformat(3, 4)); // returns '0003';
	
		System.out.println("Testing INSERT");
		System.out.println("insert1:" + Rx.insert(" ", "abcdef", 3)); // returns 'abc def';
		System.out.println("insert1:" + Rx.insert("123", "abc", 5, 6)); // returns 'abc  123   ';
		System.out.println("insert1:" + Rx.insert("123", "abc", 5, 6, '+')); // returns 'abc++123+++';
		System.out.println("insert1:" + Rx.insert("123", "abc")); // returns '123abc';
		System.out.println("insert1:" + Rx.insert("123", "abc", 0, 5, '-')); // returns '123--abc';
	
		System.out.println("Testing LEFT");
		System.out.println("left1:\"" + Rx.left("abc d", 8) + "\""); // returns 'abc d   ';
		System.out.println("left1:" + Rx.left("abc d", 8, '.')); // returns 'abc d...';
		System.out.println("left1:" + Rx.left("abc  def", 7)); // returns 'abc  de';
	
		System.out.println("Testing OVERLAY");
		System.out.println("overlay1:" + Rx.overlay(" ", "abcdef", 2)); // returns ab def;
		System.out.println("overlay2:" + Rx.overlay(".", "abcdef", 2, 2)); // returns ab. ef;
		System.out.println("overlay3:" + Rx.overlay("qq", "abcd")); // returns qqcd;
		System.out.println("overlay4:" + Rx.overlay("qq", "abcd", 3)); // returns abcqq;
		System.out.println("overlay5:" + Rx.overlay("123", "abc", 4, 6, '+')); // returns 'abc+123+++';
	
		System.out.println("Testing replace");
		System.out.println("replace1:" + Rx.replace("1", "", "101100")); // returns 000;
		System.out.println("replace2:" + Rx.replace("1", "X", "101100")); // returns X0XX00;
		System.out.println("replace3:" + Rx.replace(" ", "***", "The quick brown fox etc.", 2)); // returns The***quick***brown fox etc.;
	
		System.out.println("Testing RIGHT");
		System.out.println("right1:" + Rx.right("abc  d", 8)); // returns '  abc  d';
		System.out.println("right1:" + Rx.right("abc def", 5)); // returns 'c def';
		System.out.println("right1:" + Rx.right("12", 5, '0')); // returns '00012';
	
		System.out.println("Testing STRIP");
		System.out.println("strip1: \"" + Rx.strip("  ab c  ") + "\""); // returns 'ab c';
		System.out.println("strip2: \"" + Rx.strip("  ab c  ", 'L') + "\""); // returns 'ab c  ';
		System.out.println("strip3: \"" + Rx.strip("  ab c  ", 'T') + "\""); // returns '  ab c';
	
		System.out.println("strip4: \"" + Rx.strip("12.7000", 'B', '0') + "\""); // returns '12.7';
		System.out.println("strip5: \"" + Rx.strip("0012.700", 'B', '0') + "\""); // returns 12.7;
	
		System.out.println("hex = " + Rx.hex(123456)); // returns 0001E240;
		System.out.println("Testing TRANSLATE");
		System.out.println("translate1: " + Rx.translate("abcdef", null)); // returns ABCDEF;
		System.out.println("translate2: " + Rx.translate("abbc", "&", "b")); // returns a&&c;
		System.out.println("translate3: " + Rx.translate("abcdef", "12", "ec")); // returns ab2d1f;
		System.out.println("translate4: " + Rx.translate("abcdef", "12", "abcd", '.')); // returns 12..ef;
		System.out.println("translate5: " + Rx.translate("4123", "abcd", "1234")); // returns dabc;
	
		System.out.println("verify1: " + Rx.verify("123", "1234567890")); // returns -1;
		System.out.println("verify2: " + Rx.verify("1Z3", "1234567890")); // returns 1;
		System.out.println("verify3: " + Rx.verify("AB4T", "1234567890")); // returns 0;
	
		System.out.println("verify4: " + Rx.verify("AB4T", "1234567890", 'M')); // returns 2;
		System.out.println("verify5: " + Rx.verify("AB4T", "1234567890", 'N')); // returns 0;
	
		System.out.println("verify6: " + Rx.verify("1P3Q4", "1234567890", 'N', 2)); // returns 3;
		System.out.println("verify7: " + Rx.verify("123", "", 'N', 1)); // returns 1;
	
		System.out.println("Testing X2C");
		System.out.println("x2c1: " + Rx.x2c("48656c6c6f")); // returns Hello;
		System.out.println("x2c1: " + Rx.x2c("373273")); // returns 72s;
	
		System.out.println("xrange = " + Rx.xrange('A', 'Z')); // returns A-Z;
		System.out.println("xrange = " + Rx.xrange('Z', 'A')); // runs from Z past 0xFF and wraps around to A
	}

}
