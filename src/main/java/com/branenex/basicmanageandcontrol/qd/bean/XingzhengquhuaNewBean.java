/*
 * Eight String fields and one int, all getter-only and filled only by direct field writing. mlph
 * is a primitive int, so an entry lacking it reads 0, while the String mlphz reads null when
 * absent.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * An entry of a standard-address list (street, door plate, building, unit or room).
 */
public class XingzhengquhuaNewBean {
	private String dm;
	private String mc;
	private String qdzmc;
	private String dzxxcd;
	private int mlph;
	private String mlphz;
	private String sxqdm;
	private String sxqmc;
	private String used;

	public String getDm() {
		return dm;
	}

	public String getMc() {
		return mc;
	}

	public String getQdzmc() {
		return qdzmc;
	}

	public String getDzxxcd() {
		return dzxxcd;
	}

	public int getMlph() {
		return mlph;
	}

	public String getMlphz() {
		return mlphz;
	}

	public String getSxqdm() {
		return sxqdm;
	}

	public String getSxqmc() {
		return sxqmc;
	}

	public String getUsed() {
		return used;
	}
}
