package com.branenex.basicmanageandcontrol.qd.bean;

import java.util.List;

/**
 * A floor of the building table with its rooms.
 */
public class LpbFws {
	private String dscs;
	private List<LpbFw> lcfjlist;

	public String getDscs() {
		return dscs;
	}

	public List<LpbFw> getLcfjlist() {
		return lcfjlist;
	}
}
