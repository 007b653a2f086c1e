/*
 * Holds one record as String properties plus one long, through plain getters and setters with no
 * logic. It implements Serializable but declares no serialVersionUID, so the JVM derives one from
 * the class structure; adding, removing or retyping a member changes that number and makes streams
 * written with the earlier shape fail to deserialize. The only non-String value, yqzbljcrq, sits
 * beside the String yqzbljcrqStr, and the two are set independently.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

import java.io.Serializable;

/**
 * Without an equals or hashCode override, instances compare by identity, so two records with the
 * same id are still distinct keys in a HashSet or HashMap.
 */
public class ZqmqjcryBean implements Serializable {
	private String cjsj;
	private String cjzh;
	private String glzj;
	private String gxzh;
	private String gzsj;
	private String id;
	private String jcdd;
	private String qtxxxx;
	private String sfzh;
	private String sjzzbm;
	private String sjzzmc;
	private String ssfxj;
	private String sspcs;
	private String sssj;
	private String sszrq;
	private String syrkgllbdm;
	private String xb;
	/**
	 * xb_droplb and yqzblgx_droplb each sit beside a field of the same stem and are stored
	 * separately, with nothing here keeping a pair in step.
	 */
	private String xb_droplb;
	private String yqzblgx;
	private String yqzblgx_droplb;
	/**
	 * A primitive long, so it reads 0 until set and cannot be null; a stored 0 therefore cannot be
	 * told apart from a value never set.
	 */
	private long yqzbljcrq;
	/**
	 * Nothing ties this text to yqzbljcrq: calling setYqzbljcrq leaves it unchanged, so a caller
	 * that updates one must also set the other for them to agree.
	 */
	private String yqzbljcrqStr;
	private String zqmqjcryxm;
	private String zxsj;
	private String zxsjbz;

	public String getCjsj() {
		return this.cjsj;
	}

	public String getCjzh() {
		return this.cjzh;
	}

	public String getGlzj() {
		return this.glzj;
	}

	public String getGxzh() {
		return this.gxzh;
	}

	public String getGzsj() {
		return this.gzsj;
	}

	public String getId() {
		return this.id;
	}

	public String getJcdd() {
		return this.jcdd;
	}

	public String getQtxxxx() {
		return this.qtxxxx;
	}

	public String getSfzh() {
		return this.sfzh;
	}

	public String getSjzzbm() {
		return this.sjzzbm;
	}

	public String getSjzzmc() {
		return this.sjzzmc;
	}

	public String getSsfxj() {
		return this.ssfxj;
	}

	public String getSspcs() {
		return this.sspcs;
	}

	public String getSssj() {
		return this.sssj;
	}

	public String getSszrq() {
		return this.sszrq;
	}

	public String getSyrkgllbdm() {
		return this.syrkgllbdm;
	}

	public String getXb() {
		return this.xb;
	}

	public String getXb_droplb() {
		return this.xb_droplb;
	}

	public String getYqzblgx() {
		return this.yqzblgx;
	}

	public String getYqzblgx_droplb() {
		return this.yqzblgx_droplb;
	}

	/**
	 * Returns the primitive directly, so a record built without calling setYqzbljcrq yields 0 here
	 * rather than a missing value.
	 */
	public long getYqzbljcrq() {
		return this.yqzbljcrq;
	}

	public String getYqzbljcrqStr() {
		return this.yqzbljcrqStr;
	}

	public String getZqmqjcryxm() {
		return this.zqmqjcryxm;
	}

	public String getZxsj() {
		return this.zxsj;
	}

	public String getZxsjbz() {
		return this.zxsjbz;
	}

	public void setCjsj(String cjsj) {
		this.cjsj = cjsj;
	}

	public void setCjzh(String cjzh) {
		this.cjzh = cjzh;
	}

	public void setGlzj(String glzj) {
		this.glzj = glzj;
	}

	public void setGxzh(String gxzh) {
		this.gxzh = gxzh;
	}

	public void setGzsj(String gzsj) {
		this.gzsj = gzsj;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJcdd(String jcdd) {
		this.jcdd = jcdd;
	}

	public void setQtxxxx(String qtxxxx) {
		this.qtxxxx = qtxxxx;
	}

	public void setSfzh(String sfzh) {
		this.sfzh = sfzh;
	}

	public void setSjzzbm(String sjzzbm) {
		this.sjzzbm = sjzzbm;
	}

	public void setSjzzmc(String sjzzmc) {
		this.sjzzmc = sjzzmc;
	}

	public void setSsfxj(String ssfxj) {
		this.ssfxj = ssfxj;
	}

	public void setSspcs(String sspcs) {
		this.sspcs = sspcs;
	}

	public void setSssj(String sssj) {
		this.sssj = sssj;
	}

	public void setSszrq(String sszrq) {
		this.sszrq = sszrq;
	}

	public void setSyrkgllbdm(String syrkgllbdm) {
		this.syrkgllbdm = syrkgllbdm;
	}

	public void setXb(String xb) {
		this.xb = xb;
	}

	public void setXb_droplb(String xb_droplb) {
		this.xb_droplb = xb_droplb;
	}

	public void setYqzblgx(String yqzblgx) {
		this.yqzblgx = yqzblgx;
	}

	public void setYqzblgx_droplb(String yqzblgx_droplb) {
		this.yqzblgx_droplb = yqzblgx_droplb;
	}

	public void setYqzbljcrq(long yqzbljcrq) {
		this.yqzbljcrq = yqzbljcrq;
	}

	public void setYqzbljcrqStr(String yqzbljcrqStr) {
		this.yqzbljcrqStr = yqzbljcrqStr;
	}

	public void setZqmqjcryxm(String zqmqjcryxm) {
		this.zqmqjcryxm = zqmqjcryxm;
	}

	public void setZxsj(String zxsj) {
		this.zxsj = zxsj;
	}

	public void setZxsjbz(String zxsjbz) {
		this.zxsjbz = zxsjbz;
	}
}
