/*
 * Holds a flat record of String properties plus two primitive double properties, xzb and yzb, each
 * with a getter and setter that store and return values unchanged. Unlike the two other beans,
 * this class does not implement Serializable, so writing an instance with ObjectOutputStream
 * throws NotSerializableException. It keeps no shared state and defines no equals or hashCode, so
 * instances compare by identity.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class WbwpBean {
	private String cjbm;
	private String cjsj;
	private String cjzh;
	private String dzbm;
	private String dzmc;
	private String fjlist;
	private String gxbm;
	private String gxsj;
	private String gxzh;
	private String hlbz;
	private String hlwshbj;
	private String id;
	private String shr;
	private String shsj;
	private String sjly;
	private String ssfxj;
	private String sspcs;
	private String ssrwbh;
	/**
	 * This field is independent of ssrwbh, and setting one never changes the other.
	 */
	private String ssrwbh_droplb;
	private String sssj;
	private String sssqjwc;
	private String ssxq;
	private String ssxzjd;
	private String sszrq;
	private String wply;
	private String wpmc;
	private String wpsl;
	private String wpyt;
	/**
	 * xzb and yzb are primitives, so they start at 0.0 and cannot hold null. For example, new
	 * WbwpBean().getXzb() returns 0.0, which looks the same as a value explicitly set to zero.
	 */
	private double xzb;
	private double yzb;
	private String zxbm;
	private String zxr;
	private String zxsj;

	public String getCjbm() {
		return this.cjbm;
	}

	public String getCjsj() {
		return this.cjsj;
	}

	public String getCjzh() {
		return this.cjzh;
	}

	public String getDzbm() {
		return this.dzbm;
	}

	public String getDzmc() {
		return this.dzmc;
	}

	public String getFjlist() {
		return this.fjlist;
	}

	public String getGxbm() {
		return this.gxbm;
	}

	public String getGxsj() {
		return this.gxsj;
	}

	public String getGxzh() {
		return this.gxzh;
	}

	public String getHlbz() {
		return this.hlbz;
	}

	public String getHlwshbj() {
		return this.hlwshbj;
	}

	public String getId() {
		return this.id;
	}

	public String getShr() {
		return this.shr;
	}

	public String getShsj() {
		return this.shsj;
	}

	public String getSjly() {
		return this.sjly;
	}

	public String getSsfxj() {
		return this.ssfxj;
	}

	public String getSspcs() {
		return this.sspcs;
	}

	public String getSsrwbh() {
		return this.ssrwbh;
	}

	public String getSsrwbh_droplb() {
		return this.ssrwbh_droplb;
	}

	public String getSssj() {
		return this.sssj;
	}

	public String getSssqjwc() {
		return this.sssqjwc;
	}

	public String getSsxq() {
		return this.ssxq;
	}

	public String getSsxzjd() {
		return this.ssxzjd;
	}

	public String getSszrq() {
		return this.sszrq;
	}

	public String getWply() {
		return this.wply;
	}

	public String getWpmc() {
		return this.wpmc;
	}

	public String getWpsl() {
		return this.wpsl;
	}

	public String getWpyt() {
		return this.wpyt;
	}

	/**
	 * The double is returned by value, so a caller cannot tell "never set" apart from 0.0.
	 */
	public double getXzb() {
		return this.xzb;
	}

	public double getYzb() {
		return this.yzb;
	}

	public String getZxbm() {
		return this.zxbm;
	}

	public String getZxr() {
		return this.zxr;
	}

	public String getZxsj() {
		return this.zxsj;
	}

	/**
	 * String setters accept null and empty strings alike and store them without change.
	 */
	public void setCjbm(String cjbm) {
		this.cjbm = cjbm;
	}

	public void setCjsj(String cjsj) {
		this.cjsj = cjsj;
	}

	public void setCjzh(String cjzh) {
		this.cjzh = cjzh;
	}

	public void setDzbm(String dzbm) {
		this.dzbm = dzbm;
	}

	public void setDzmc(String dzmc) {
		this.dzmc = dzmc;
	}

	public void setFjlist(String fjlist) {
		this.fjlist = fjlist;
	}

	public void setGxbm(String gxbm) {
		this.gxbm = gxbm;
	}

	public void setGxsj(String gxsj) {
		this.gxsj = gxsj;
	}

	public void setGxzh(String gxzh) {
		this.gxzh = gxzh;
	}

	public void setHlbz(String hlbz) {
		this.hlbz = hlbz;
	}

	public void setHlwshbj(String hlwshbj) {
		this.hlwshbj = hlwshbj;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setShr(String shr) {
		this.shr = shr;
	}

	public void setShsj(String shsj) {
		this.shsj = shsj;
	}

	public void setSjly(String sjly) {
		this.sjly = sjly;
	}

	public void setSsfxj(String ssfxj) {
		this.ssfxj = ssfxj;
	}

	public void setSspcs(String sspcs) {
		this.sspcs = sspcs;
	}

	public void setSsrwbh(String ssrwbh) {
		this.ssrwbh = ssrwbh;
	}

	public void setSsrwbh_droplb(String ssrwbh_droplb) {
		this.ssrwbh_droplb = ssrwbh_droplb;
	}

	public void setSssj(String sssj) {
		this.sssj = sssj;
	}

	public void setSssqjwc(String sssqjwc) {
		this.sssqjwc = sssqjwc;
	}

	public void setSsxq(String ssxq) {
		this.ssxq = ssxq;
	}

	public void setSsxzjd(String ssxzjd) {
		this.ssxzjd = ssxzjd;
	}

	public void setSszrq(String sszrq) {
		this.sszrq = sszrq;
	}

	public void setWply(String wply) {
		this.wply = wply;
	}

	public void setWpmc(String wpmc) {
		this.wpmc = wpmc;
	}

	public void setWpsl(String wpsl) {
		this.wpsl = wpsl;
	}

	public void setWpyt(String wpyt) {
		this.wpyt = wpyt;
	}

	/**
	 * The parameter is a primitive double, so passing a null Double here unboxes and throws
	 * NullPointerException before the assignment happens.
	 */
	public void setXzb(double xzb) {
		this.xzb = xzb;
	}

	public void setYzb(double yzb) {
		this.yzb = yzb;
	}

	public void setZxbm(String zxbm) {
		this.zxbm = zxbm;
	}

	public void setZxr(String zxr) {
		this.zxr = zxr;
	}

	/**
	 * A later call overwrites the stored value, so the last value set is the one the getter
	 * returns.
	 */
	public void setZxsj(String zxsj) {
		this.zxsj = zxsj;
	}

}
