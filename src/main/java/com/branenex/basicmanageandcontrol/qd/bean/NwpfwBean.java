/*
 * Eight String fields with getters only and no setters or constructor, so a record is read-only to
 * callers, filled only by direct field writing such as reflection-based JSON mapping, and null in
 * every field when made with new.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * An assigned task (内网派发任务).
 */
public class NwpfwBean {
	private String id;
	private String xxbt;
	private String xxnr;
	private String zprXm;
	private String zprSsfj;
	private String zpsj;
	private String rwcljg;
	private String rwwcsj;

	public String getId() {
		return id;
	}

	public String getXxbt() {
		return xxbt;
	}

	public String getXxnr() {
		return xxnr;
	}

	public String getZprXm() {
		return zprXm;
	}

	public String getZprSsfj() {
		return zprSsfj;
	}

	public String getZpsj() {
		return zpsj;
	}

	public String getRwcljg() {
		return rwcljg;
	}

	public String getRwwcsj() {
		return rwwcsj;
	}
}
