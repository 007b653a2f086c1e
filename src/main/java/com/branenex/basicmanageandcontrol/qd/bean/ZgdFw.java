/*
 * Holds one entry of the list carried by ZgdFws, as String properties plus one boolean flag, with
 * plain getters and setters and no logic. It implements Serializable with a fixed
 * serialVersionUID, so instances written with Java serialization can be read back by any build
 * whose class keeps that same number.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

import java.io.Serializable;

public class ZgdFw implements Serializable {
	/**
	 * Keeping this value fixed lets streams written before a compatible change, such as an added
	 * field, still deserialize; changing it makes every earlier stream fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -1811838959136536718L;
	private String cyrksl;
	private String czrksl;
	private String dzbm;
	private String dzmc;
	private String exsitfw;
	private String fjh;
	private String fwyt;
	private String jwrksl;
	private String jzrksl;
	private String kscs;
	private String ksyts;
	private String ldrksl;
	/**
	 * A primitive boolean, so it reads false until set and can never be null, unlike the String
	 * fields beside it.
	 */
	private boolean sfxz;
	private String xszt;
	private String ywlsh;
	private String zagldwbm;
	private String zdrksl;

	public String getCyrksl() {
		return this.cyrksl;
	}

	public String getCzrksl() {
		return this.czrksl;
	}

	public String getDzbm() {
		return this.dzbm;
	}

	public String getDzmc() {
		return this.dzmc;
	}

	public String getExsitfw() {
		return this.exsitfw;
	}

	public String getFjh() {
		return this.fjh;
	}

	public String getFwyt() {
		return this.fwyt;
	}

	public String getJwrksl() {
		return this.jwrksl;
	}

	public String getJzrksl() {
		return this.jzrksl;
	}

	public String getKscs() {
		return this.kscs;
	}

	public String getKsyts() {
		return this.ksyts;
	}

	public String getLdrksl() {
		return this.ldrksl;
	}

	public String getXszt() {
		return this.xszt;
	}

	public String getYwlsh() {
		return this.ywlsh;
	}

	public String getZagldwbm() {
		return this.zagldwbm;
	}

	public String getZdrksl() {
		return this.zdrksl;
	}

	/**
	 * The is prefix is the JavaBeans form for a boolean getter, so the property is still named
	 * sfxz and pairs with setSfxz.
	 */
	public boolean isSfxz() {
		return this.sfxz;
	}

	public void setCyrksl(String cyrksl) {
		this.cyrksl = cyrksl;
	}

	public void setCzrksl(String czrksl) {
		this.czrksl = czrksl;
	}

	public void setDzbm(String dzbm) {
		this.dzbm = dzbm;
	}

	public void setDzmc(String dzmc) {
		this.dzmc = dzmc;
	}

	public void setExsitfw(String exsitfw) {
		this.exsitfw = exsitfw;
	}

	public void setFjh(String fjh) {
		this.fjh = fjh;
	}

	public void setFwyt(String fwyt) {
		this.fwyt = fwyt;
	}

	public void setJwrksl(String jwrksl) {
		this.jwrksl = jwrksl;
	}

	public void setJzrksl(String jzrksl) {
		this.jzrksl = jzrksl;
	}

	public void setKscs(String kscs) {
		this.kscs = kscs;
	}

	public void setKsyts(String ksyts) {
		this.ksyts = ksyts;
	}

	public void setLdrksl(String ldrksl) {
		this.ldrksl = ldrksl;
	}

	public void setSfxz(boolean sfxz) {
		this.sfxz = sfxz;
	}

	public void setXszt(String xszt) {
		this.xszt = xszt;
	}

	public void setYwlsh(String ywlsh) {
		this.ywlsh = ywlsh;
	}

	public void setZagldwbm(String zagldwbm) {
		this.zagldwbm = zagldwbm;
	}

	public void setZdrksl(String zdrksl) {
		this.zdrksl = zdrksl;
	}
}
