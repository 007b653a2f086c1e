package com.branenex.basicmanageandcontrol.common.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Encoding of the parameters sent with jm=true (user name, password, jsonstr): the UTF-8 bytes in
 * URL-safe Base64 without padding or line breaks, so the result can stand in a URL as it is.
 */
public class ParamEncoder {

	private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

	public static String encode(String value) {
		if (value == null) {
			return "";
		}
		try {
			return Base64.encodeToString(value.getBytes("UTF-8"), FLAGS);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Reverses encode. */
	public static String decode(String value) {
		if (value == null) {
			return "";
		}
		try {
			return new String(Base64.decode(value, FLAGS), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String encodeParam(String value) { return encode(value); }
}
