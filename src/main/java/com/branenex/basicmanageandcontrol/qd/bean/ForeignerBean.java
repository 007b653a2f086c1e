/*
 * Ten String fields with getters only and no setters or constructor, so callers can read a record
 * but never change it; values arrive only through direct field writing, such as reflection-based
 * JSON mapping, and unfilled fields read null.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * A foreigner record of the list.
 */
public class ForeignerBean {
	private String rkbm;
	private String xm;
	private String wwx;
	private String wwm;
	private String xbdm_droplb;
	private String gjhdqdm_droplb;
	private String zjhm;
	private String hlwshbj;
	private String shr;
	private String shsj;

	public String getRkbm() {
		return rkbm;
	}

	public String getXm() {
		return xm;
	}

	public String getWwx() {
		return wwx;
	}

	public String getWwm() {
		return wwm;
	}

	public String getXbdm_droplb() {
		return xbdm_droplb;
	}

	public String getGjhdqdm_droplb() {
		return gjhdqdm_droplb;
	}

	public String getZjhm() {
		return zjhm;
	}

	public String getHlwshbj() {
		return hlwshbj;
	}

	public String getShr() {
		return shr;
	}

	public String getShsj() {
		return shsj;
	}
}
