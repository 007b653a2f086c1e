// Stand-in for the ID-card OCR engine's result object: the recognised fields as GBK-encoded JSON.
package com.fenvatia.cc.idcard.vo;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class IdCardInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private byte[] charInfo = new byte[0];

	public IdCardInfo() {
	}

	/** Builds the engine's compact JSON: {"Name":{"value":..},"Num":{..},"Folk":{..},"Addr":{..}}. */
	public IdCardInfo(String name, String num, String folk, String addr) {
		StringBuilder sb = new StringBuilder("{");
		field(sb, "Name", name).append(',');
		field(sb, "Num", num).append(',');
		field(sb, "Folk", folk).append(',');
		field(sb, "Addr", addr).append('}');
		try {
			charInfo = sb.toString().getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			charInfo = sb.toString().getBytes();
		}
	}

	private static StringBuilder field(StringBuilder sb, String key, String value) {
		return sb.append('"').append(key).append("\":{\"value\":")
				.append(JSONObject.quote(value == null ? "" : value)).append('}');
	}

	public byte[] getCharInfo() {
		return charInfo;
	}

	public void setCharInfo(byte[] charInfo) {
		this.charInfo = charInfo == null ? new byte[0] : charInfo;
	}
}
