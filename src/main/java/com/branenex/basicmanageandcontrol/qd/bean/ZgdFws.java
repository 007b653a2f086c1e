/*
 * Pairs a String dscs with a list of ZgdFw entries, storing and returning the caller's list
 * reference itself, not a copy.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

import java.util.List;

public class ZgdFws {
	private String dscs;
	/**
	 * Stays null until setLcfjlist is called, so code iterating it must check first.
	 */
	private List<ZgdFw> lcfjlist;

	public String getDscs() {
		return this.dscs;
	}

	public List<ZgdFw> getLcfjlist() {
		return this.lcfjlist;
	}

	public void setDscs(String dscs) {
		this.dscs = dscs;
	}

	public void setLcfjlist(List<ZgdFw> lcfjlist) {
		this.lcfjlist = lcfjlist;
	}
}
