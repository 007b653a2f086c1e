package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * A row of the collection statistics: name and count.
 */
public class CaijiBean {
	private String name;
	private String number;

	public String getName() {
		return name;
	}

	public String getNumber() {
		return number;
	}
}
