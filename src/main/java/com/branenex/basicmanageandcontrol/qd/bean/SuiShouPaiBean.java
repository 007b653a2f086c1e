/*
 * Five String fields with getters only and no setters or constructor, so a record is read-only to
 * callers and filled only by direct field writing.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * A snap report (随手拍) of the list.
 */
public class SuiShouPaiBean {
	private String ywlsh;
	private String title;
	private String bz;
	private String cjsj;
	private String fjlist;

	public String getYwlsh() {
		return ywlsh;
	}

	public String getTitle() {
		return title;
	}

	public String getBz() {
		return bz;
	}

	public String getCjsj() {
		return cjsj;
	}

	public String getFjlist() {
		return fjlist;
	}
}
