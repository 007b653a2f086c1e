package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * A selectable tag of a key-place record; xb is its position in the tag layout.
 */
public class ZgdBqBean {
	private String value;
	private String filter;
	private String selected;
	private int xb;

	public String getValue() {
		return value;
	}

	public String getFilter() {
		return filter;
	}

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public int getXb() {
		return xb;
	}

	public void setXb(int xb) {
		this.xb = xb;
	}
}
