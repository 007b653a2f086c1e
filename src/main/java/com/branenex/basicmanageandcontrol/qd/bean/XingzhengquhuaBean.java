package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * An entry of a region or police-station list (dictionary code and name).
 */
public class XingzhengquhuaBean {
	private String paramCode;
	private String paramValue;

	public String getParamCode() {
		return paramCode;
	}

	public String getParamValue() {
		return paramValue;
	}
}
