/*
 * Holds a flat record of String properties, each exposed through a getter and setter that store
 * and return the reference with no checks or copying, so an unset field reads as null. Many
 * property names match UserApprovalBean, but the two classes share no supertype, so moving data
 * between them means mapping each property in turn. Several fields exist only here (jfz, jyz, rych
 * and sfxjy). Where UserApprovalBean has ssjdName and sssqjwhName, this class has ssjd_droplb and
 * sssqjwh_droplb instead. It is Serializable with an explicit version id and, without equals or
 * hashCode, compares by identity.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

import java.io.Serializable;

public class WgyBean implements Serializable {
	/**
	 * This explicit id must stay unchanged for streams written earlier to deserialize. Any edit
	 * causes InvalidClassException on read.
	 */
	private static final long serialVersionUID = -336222052833181864L;
	private String answer;
	private String birthday;
	private String cjsj;
	private String dwlx;
	private String dwmc;
	private String email;
	private String gxsj;
	private String id;
	private String idCard;
	private String jfz;
	private String jyz;
	private String jzdz;
	private String jzdzDzbm;
	private String jzdzQhnxxdz;
	private String jzdzSsxqdm;
	private String loginCode;
	private String lxdh;
	private String mjjh;
	private String name;
	private String nc;
	private String partyId;
	/**
	 * Only password is held here; there is no separate confirmation field in this class.
	 */
	private String password;
	private String quesition;
	private String rych;
	private String sex;
	private String sfxjy;
	private String sjxh;
	private String spxx;
	private String ssdw;
	private String ssdwdz;
	private String ssjd;
	/**
	 * ssjd_droplb and sssqjwh_droplb are separate slots from ssjd and sssqjwh, and nothing keeps
	 * each pair consistent.
	 */
	private String ssjd_droplb;
	private String sspcs;
	private String sss;
	private String sssi;
	private String sssqjwh;
	private String sssqjwh_droplb;
	private String ssxq;
	private String sszrq;
	private String tip;
	private String userStat;
	private String yhlx;
	private String yzm;
	private String zrqmjjh;
	private String zrqmjxm;
	private String zxsj;

	/**
	 * Getters return the stored reference as-is. null means the field was never set or was cleared
	 * by passing null.
	 */
	public String getAnswer() {
		return this.answer;
	}

	public String getBirthday() {
		return this.birthday;
	}

	public String getCjsj() {
		return this.cjsj;
	}

	public String getDwlx() {
		return this.dwlx;
	}

	public String getDwmc() {
		return this.dwmc;
	}

	public String getEmail() {
		return this.email;
	}

	public String getGxsj() {
		return this.gxsj;
	}

	public String getId() {
		return this.id;
	}

	public String getIdCard() {
		return this.idCard;
	}

	public String getJfz() {
		return this.jfz;
	}

	public String getJyz() {
		return this.jyz;
	}

	public String getJzdz() {
		return this.jzdz;
	}

	public String getJzdzDzbm() {
		return this.jzdzDzbm;
	}

	public String getJzdzQhnxxdz() {
		return this.jzdzQhnxxdz;
	}

	public String getJzdzSsxqdm() {
		return this.jzdzSsxqdm;
	}

	public String getLoginCode() {
		return this.loginCode;
	}

	public String getLxdh() {
		return this.lxdh;
	}

	public String getMjjh() {
		return this.mjjh;
	}

	public String getName() {
		return this.name;
	}

	public String getNc() {
		return this.nc;
	}

	public String getPartyId() {
		return this.partyId;
	}

	public String getPassword() {
		return this.password;
	}

	public String getQuesition() {
		return this.quesition;
	}

	public String getRych() {
		return this.rych;
	}

	public String getSex() {
		return this.sex;
	}

	public String getSfxjy() {
		return this.sfxjy;
	}

	public String getSjxh() {
		return this.sjxh;
	}

	public String getSpxx() {
		return this.spxx;
	}

	public String getSsdw() {
		return this.ssdw;
	}

	public String getSsdwdz() {
		return this.ssdwdz;
	}

	public String getSsjd() {
		return this.ssjd;
	}

	/**
	 * Introspection reads this as a property named ssjd_droplb, so the getter and setter names
	 * must match exactly for it to be read-write.
	 */
	public String getSsjd_droplb() {
		return this.ssjd_droplb;
	}

	public String getSspcs() {
		return this.sspcs;
	}

	public String getSss() {
		return this.sss;
	}

	public String getSssi() {
		return this.sssi;
	}

	public String getSssqjwh() {
		return this.sssqjwh;
	}

	/**
	 * Renaming this method changes the property name sssqjwh_droplb for any code that maps beans
	 * by introspection.
	 */
	public String getSssqjwh_droplb() {
		return this.sssqjwh_droplb;
	}

	public String getSsxq() {
		return this.ssxq;
	}

	public String getSszrq() {
		return this.sszrq;
	}

	public String getTip() {
		return this.tip;
	}

	public String getUserStat() {
		return this.userStat;
	}

	public String getYhlx() {
		return this.yhlx;
	}

	public String getYzm() {
		return this.yzm;
	}

	public String getZrqmjjh() {
		return this.zrqmjjh;
	}

	public String getZrqmjxm() {
		return this.zrqmjxm;
	}

	public String getZxsj() {
		return this.zxsj;
	}

	/**
	 * Setters perform no null or format checks, so whatever string the caller passes, including an
	 * empty one, becomes the stored value.
	 */
	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCjsj(String cjsj) {
		this.cjsj = cjsj;
	}

	public void setDwlx(String dwlx) {
		this.dwlx = dwlx;
	}

	public void setDwmc(String dwmc) {
		this.dwmc = dwmc;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGxsj(String gxsj) {
		this.gxsj = gxsj;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setJfz(String jfz) {
		this.jfz = jfz;
	}

	public void setJyz(String jyz) {
		this.jyz = jyz;
	}

	public void setJzdz(String jzdz) {
		this.jzdz = jzdz;
	}

	public void setJzdzDzbm(String jzdzDzbm) {
		this.jzdzDzbm = jzdzDzbm;
	}

	public void setJzdzQhnxxdz(String jzdzQhnxxdz) {
		this.jzdzQhnxxdz = jzdzQhnxxdz;
	}

	public void setJzdzSsxqdm(String jzdzSsxqdm) {
		this.jzdzSsxqdm = jzdzSsxqdm;
	}

	public void setLoginCode(String loginCode) {
		this.loginCode = loginCode;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}

	public void setMjjh(String mjjh) {
		this.mjjh = mjjh;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNc(String nc) {
		this.nc = nc;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setQuesition(String quesition) {
		this.quesition = quesition;
	}

	public void setRych(String rych) {
		this.rych = rych;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSfxjy(String sfxjy) {
		this.sfxjy = sfxjy;
	}

	public void setSjxh(String sjxh) {
		this.sjxh = sjxh;
	}

	public void setSpxx(String spxx) {
		this.spxx = spxx;
	}

	public void setSsdw(String ssdw) {
		this.ssdw = ssdw;
	}

	public void setSsdwdz(String ssdwdz) {
		this.ssdwdz = ssdwdz;
	}

	public void setSsjd(String ssjd) {
		this.ssjd = ssjd;
	}

	/**
	 * Setting ssjd_droplb does not update ssjd, and setting ssjd does not update this field.
	 */
	public void setSsjd_droplb(String ssjd_droplb) {
		this.ssjd_droplb = ssjd_droplb;
	}

	public void setSspcs(String sspcs) {
		this.sspcs = sspcs;
	}

	public void setSss(String sss) {
		this.sss = sss;
	}

	public void setSssi(String sssi) {
		this.sssi = sssi;
	}

	public void setSssqjwh(String sssqjwh) {
		this.sssqjwh = sssqjwh;
	}

	public void setSssqjwh_droplb(String sssqjwh_droplb) {
		this.sssqjwh_droplb = sssqjwh_droplb;
	}

	public void setSsxq(String ssxq) {
		this.ssxq = ssxq;
	}

	public void setSszrq(String sszrq) {
		this.sszrq = sszrq;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setUserStat(String userStat) {
		this.userStat = userStat;
	}

	public void setYhlx(String yhlx) {
		this.yhlx = yhlx;
	}

	public void setYzm(String yzm) {
		this.yzm = yzm;
	}

	public void setZrqmjjh(String zrqmjjh) {
		this.zrqmjjh = zrqmjjh;
	}

	public void setZrqmjxm(String zrqmjxm) {
		this.zrqmjxm = zrqmjxm;
	}

	/**
	 * Each setter simply replaces the field, so repeated calls keep only the last value.
	 */
	public void setZxsj(String zxsj) {
		this.zxsj = zxsj;
	}

}
