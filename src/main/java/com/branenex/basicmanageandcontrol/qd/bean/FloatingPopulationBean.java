/*
 * Nine String fields with getters only and no setters or constructor, so values reach an instance
 * only through code that writes fields directly, such as reflection-based JSON mapping; an
 * instance made with new returns null from every getter.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * A resident record of the list.
 */
public class FloatingPopulationBean {
	private String rkbm;
	private String xm;
	private String gmsfhm;
	private String sszrq;
	private String hlwshbj;
	private String sjshbj;
	private String shr;
	private String shsj;
	private String fjlist;

	public String getRkbm() {
		return rkbm;
	}

	public String getXm() {
		return xm;
	}

	public String getGmsfhm() {
		return gmsfhm;
	}

	public String getSszrq() {
		return sszrq;
	}

	public String getHlwshbj() {
		return hlwshbj;
	}

	public String getSjshbj() {
		return sjshbj;
	}

	public String getShr() {
		return shr;
	}

	public String getShsj() {
		return shsj;
	}

	public String getFjlist() {
		return fjlist;
	}
}
