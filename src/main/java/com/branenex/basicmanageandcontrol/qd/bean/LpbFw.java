/*
 * Holds seven String fields and four int counts, all read-only except exsitfw. Values otherwise
 * come only from direct field writing, and an int count that was never filled reads 0 rather than
 * null.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * A room of the building table with its resident counts.
 */
public class LpbFw {
	private String dzbm;
	private String dzmc;
	private String fjh;
	private String exsitfw;
	private String xszt;
	private String ywlsh;
	private String zagldwbm;
	private int jzrksl;
	private int ldrksl;
	private int jwrksl;
	private int zdrksl;

	public String getDzbm() {
		return dzbm;
	}

	public String getDzmc() {
		return dzmc;
	}

	public String getFjh() {
		return fjh;
	}

	public String getExsitfw() {
		return exsitfw;
	}

	/**
	 * The only setter in the class, so exsitfw is the one field callers can change after the
	 * object is filled; the other ten keep their filled values.
	 */
	public void setExsitfw(String exsitfw) {
		this.exsitfw = exsitfw;
	}

	public String getXszt() {
		return xszt;
	}

	public String getYwlsh() {
		return ywlsh;
	}

	public String getZagldwbm() {
		return zagldwbm;
	}

	public int getJzrksl() {
		return jzrksl;
	}

	public int getLdrksl() {
		return ldrksl;
	}

	public int getJwrksl() {
		return jwrksl;
	}

	public int getZdrksl() {
		return zdrksl;
	}
}
