// Stand-in for the OCR SDK's text conversions between Java strings and the engine's byte encodings.
package com.torvilio.manager;

import java.io.UnsupportedEncodingException;

public class StringManager {
	/** NUL-terminated UTF-16LE, the engine's option format. */
	public static byte[] convertToUnicode(String text) {
		return encode(text + "\0", "UTF-16LE");
	}

	/** NUL-terminated ASCII bytes; other characters become '?'. */
	public static byte[] convertUnicodeToAscii(String text) {
		return encode(text + "\0", "US-ASCII");
	}

	public static String convertGbkToUnicode(byte[] text) {
		return decode(text, "GBK");
	}

	public static String convertBig5ToUnicode(byte[] text) {
		return decode(text, "Big5");
	}

	private static byte[] encode(String text, String charset) {
		try {
			return text.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			return text.getBytes();
		}
	}

	/** Decodes up to the first NUL byte. */
	private static String decode(byte[] text, String charset) {
		if (text == null) {
			return "";
		}
		int end = 0;
		while (end < text.length && text[end] != 0) {
			end++;
		}
		try {
			return new String(text, 0, end, charset);
		} catch (UnsupportedEncodingException e) {
			return new String(text, 0, end);
		}
	}
}
