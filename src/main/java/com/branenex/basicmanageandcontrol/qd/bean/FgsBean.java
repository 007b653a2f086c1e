package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * A branch company of a unit.
 */
public class FgsBean {
	private String id;
	private String fgsdzmc;

	public String getId() {
		return id;
	}

	public String getFgsdzmc() {
		return fgsdzmc;
	}
}
