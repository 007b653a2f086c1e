/*
 * Five getter-only String fields; as a Serializable class holding only Strings, an instance can go
 * through Java serialization unchanged.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * A system message.
 */
public class XtxxBean implements java.io.Serializable {
	private String id;
	private String xxbt;
	private String xxnr;
	private String fssj;
	private String sfyd;

	public String getId() {
		return id;
	}

	public String getXxbt() {
		return xxbt;
	}

	public String getXxnr() {
		return xxnr;
	}

	public String getFssj() {
		return fssj;
	}

	public String getSfyd() {
		return sfyd;
	}
}
