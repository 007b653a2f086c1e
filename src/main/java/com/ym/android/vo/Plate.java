/*
 * Holds plate text fields plus a character-info byte array and a recognition status. Only the
 * array and the status have accessors, and the status starts at -2 until set.
 */
package com.ym.android.vo;

public class Plate {
	private String  ymNumber;
	private String  ymColor;
	private String  ymMemo;
	private String  ymStyle;
	private byte [] charInfo;
	public byte[] getCharInfo() {
		return charInfo;
	}
	public int getRecogStatus() {
		return recogStatus;
	}
	private int recogStatus=-2;
	public void setCharInfo(byte[] charInfo) {
		this.charInfo = charInfo;
	}
	public void setRecogStatus(int recogStatus) {
		this.recogStatus = recogStatus;
	}
}
