package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * A slice of the statistics pie: region code, name and count.
 */
public class PieDataBean {
	private String dm;
	private String mc;
	private String num;

	public String getDm() {
		return dm;
	}

	public String getMc() {
		return mc;
	}

	public String getNum() {
		return num;
	}
}
