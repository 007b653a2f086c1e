/*
 * Seven String fields with getters only and no setters or constructor, so values come only from
 * direct field writing, and an instance made with new returns null from every getter.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * A person found by face comparison.
 */
public class Rxbd {
	private String sfzh;
	private String xm;
	private String xb;
	private String mz;
	private String csnf;
	private String xp;
	private String xsd;

	public String getSfzh() {
		return sfzh;
	}

	public String getXm() {
		return xm;
	}

	public String getXb() {
		return xb;
	}

	public String getMz() {
		return mz;
	}

	public String getCsnf() {
		return csnf;
	}

	public String getXp() {
		return xp;
	}

	public String getXsd() {
		return xsd;
	}
}
