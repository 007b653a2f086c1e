/*
 * Carries one address as flat fields: string pairs such as xzqdm/xzqmc and jlxdm/jlxmc, plus four
 * Integer numbers mlph, lph, dyh and fjh, each beside a string field whose name ends in z. Most
 * fields have both accessors, but some have only one.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * A non-standard address submission.
 */
public class DzsbBean {
	/**
	 * dzbm and shjg have a getter but no setter here, so they read as null unless filled by other
	 * means.
	 */
	private String dzbm;
	private String qdzms;
	private String dzxxcd;
	private String shjg;
	private String xzqdm;
	private String xzqmc;
	private String jlxdm;
	private String jlxmc;
	private String fdzbm;
	/**
	 * mlph, lph, dyh and fjh are boxed Integer, so they may be null; unboxing an unset getMlph()
	 * into an int throws NullPointerException.
	 */
	private Integer mlph;
	private String mlphz;
	/**
	 * lph and lphhz have setters only, so unlike the other three numbered parts they cannot be
	 * read back through this class.
	 */
	private Integer lph;
	private String lphhz;
	private Integer dyh;
	private String dyhhz;
	private Integer fjh;
	private String fjhhz;
	private String bmjc;
	private String dzsx;
	private String dzxs;
	private String jzwfwsx;

	public String getDzbm() {
		return dzbm;
	}

	public String getQdzms() {
		return qdzms;
	}

	public void setQdzms(String qdzms) {
		this.qdzms = qdzms;
	}

	public String getDzxxcd() {
		return dzxxcd;
	}

	public void setDzxxcd(String dzxxcd) {
		this.dzxxcd = dzxxcd;
	}

	public String getShjg() {
		return shjg;
	}

	public String getXzqdm() {
		return xzqdm;
	}

	public void setXzqdm(String xzqdm) {
		this.xzqdm = xzqdm;
	}

	public String getXzqmc() {
		return xzqmc;
	}

	public void setXzqmc(String xzqmc) {
		this.xzqmc = xzqmc;
	}

	public String getJlxdm() {
		return jlxdm;
	}

	public void setJlxdm(String jlxdm) {
		this.jlxdm = jlxdm;
	}

	public String getJlxmc() {
		return jlxmc;
	}

	public void setJlxmc(String jlxmc) {
		this.jlxmc = jlxmc;
	}

	public void setFdzbm(String fdzbm) {
		this.fdzbm = fdzbm;
	}

	public Integer getMlph() {
		return mlph;
	}

	public void setMlph(Integer mlph) {
		this.mlph = mlph;
	}

	public String getMlphz() {
		return mlphz;
	}

	public void setMlphz(String mlphz) {
		this.mlphz = mlphz;
	}

	public void setLph(Integer lph) {
		this.lph = lph;
	}

	public void setLphhz(String lphhz) {
		this.lphhz = lphhz;
	}

	public Integer getDyh() {
		return dyh;
	}

	public void setDyh(Integer dyh) {
		this.dyh = dyh;
	}

	public String getDyhhz() {
		return dyhhz;
	}

	public void setDyhhz(String dyhhz) {
		this.dyhhz = dyhhz;
	}

	public Integer getFjh() {
		return fjh;
	}

	public void setFjh(Integer fjh) {
		this.fjh = fjh;
	}

	public String getFjhhz() {
		return fjhhz;
	}

	public void setFjhhz(String fjhhz) {
		this.fjhhz = fjhhz;
	}

	/**
	 * bmjc, dzsx, dzxs and jzwfwsx, like fdzbm, are write-only here.
	 */
	public void setBmjc(String bmjc) {
		this.bmjc = bmjc;
	}

	public void setDzsx(String dzsx) {
		this.dzsx = dzsx;
	}

	public void setDzxs(String dzxs) {
		this.dzxs = dzxs;
	}

	public void setJzwfwsx(String jzwfwsx) {
		this.jzwfwsx = jzwfwsx;
	}
}
