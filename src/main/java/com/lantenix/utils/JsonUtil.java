/*
 * Reformats JSON text for reading and turns backslash escapes back into characters. formatJson
 * scans one character at a time. It copies string literals untouched and adds newlines and tab
 * indents around brackets and commas outside them. decodeUnicode stands alone and works on any
 * text.
 */
package com.lantenix.utils;

/**
 * JSON的处理工具类
 * 
 */
public class JsonUtil {
	/**
	 * Json格式化输出
	 * 
	 * @param src
	 *            :json格式文件
	 * @return
	 */
	public static String formatJson(String src) {

		if (src == null || "".equals(src)) {
			return "";
		}
		int indentNum = 0;
		char ch;
		boolean inString = false, escaped = false;

		StringBuilder builder = new StringBuilder();
		for (int i = 0, len = src.length(), preCh = 0; i < len; i++, preCh = ch) {

			ch = src.charAt(i);

			// Inside a string literal every character is copied as is. escaped makes the character
			// after a backslash skip the quote toggle, so an escaped quote does not end the
			// string.
			if (inString || ch == '"') {
				builder.append(ch);
				if (escaped) {
					escaped = false;
				} else if (ch == '\\') {
					escaped = true;
				} else if (ch == '"') {
					inString = !inString;
				}
				continue;
			}

			switch (ch) {
			// Traced example: {"a":[1,2]} becomes six lines: {, then tab "a":[, then two tabs 1,
			// and two tabs 2, then tab ], and finally }.
			case '{':
			case '[':
				builder.append(ch);
				builder.append('\n');
				addIndentBlank(builder, ++indentNum);
				break;
			case '}':
			case ']':
				// Unbalanced closers can push indentNum below zero, and then addIndentBlank writes
				// no tabs.
				builder.append('\n');
				addIndentBlank(builder, --indentNum);
				builder.append(ch);
				break;
			case ',':
				builder.append(ch);
				if (preCh != '\\') {
					builder.append('\n');
					addIndentBlank(builder, indentNum);
				}
				break;
			// Whitespace already in the input is kept, so formatting JSON that is already indented
			// adds extra blank space.
			default:
				builder.append(ch);
			}
		}
		return builder.toString();
	}

	/**
	 * 添加缩进
	 * 
	 * @param bar
	 * @param indentNum
	 */
	private static void addIndentBlank(StringBuilder bar, int indentNum) {

		for (int i = 0; i < indentNum; i++) {
			bar.append('\t');
		}
	}

	/**
	 * unicode转中文处理方法
	 * 
	 * @param theString
	 * @return
	 */
	public static String decodeUnicode(String theString) {
		char aChar;
		int len = theString.length();
		StringBuffer outBuffer = new StringBuffer(len);
		for (int x = 0; x < len;) {
			aChar = theString.charAt(x++);
			// After a backslash, a u must be followed by exactly four hex digits, each shifting
			// the value left by four bits, so the digits 0,0,4,1 give 65. The letters t, r, n and
			// f map to control characters, and any other character is kept without its backslash.
			if (aChar == '\\') {
				// A trailing backslash, or fewer than four digits left at the end, makes charAt
				// throw StringIndexOutOfBoundsException.
				aChar = theString.charAt(x++);
				if (aChar == 'u') {
					// Read the xxxx
					int value = 0;
					for (int i = 0; i < 4; i++) {
						aChar = theString.charAt(x++);
						switch (aChar) {
						case '0':
						case '1':
						case '2':
						case '3':
						case '4':
						case '5':
						case '6':
						case '7':
						case '8':
						case '9':
							value = (value << 4) + aChar - '0';
							break;
						case 'a':
						case 'b':
						case 'c':
						case 'd':
						case 'e':
						case 'f':
							value = (value << 4) + 10 + aChar - 'a';
							break;
						case 'A':
						case 'B':
						case 'C':
						case 'D':
						case 'E':
						case 'F':
							value = (value << 4) + 10 + aChar - 'A';
							break;
						default:
							throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
						}
					}
					outBuffer.append((char) value);
				} else {
					if (aChar == 't')
						aChar = '\t';
					else if (aChar == 'r')
						aChar = '\r';
					else if (aChar == 'n')
						aChar = '\n';
					else if (aChar == 'f')
						aChar = '\f';
					outBuffer.append(aChar);
				}
			} else
				outBuffer.append(aChar);
		}
		return outBuffer.toString();
	}

}
