/*
 * Holds a flat record of String properties, each reached through one plain getter and one setter
 * that store and return the reference unchanged. There is no validation, conversion, defaulting or
 * copying, so a value read back is exactly the one last set, or null if it was never set. The
 * class keeps no state beyond these fields and imposes no order on calls: callers fill it field by
 * field and read it in any order. It is Serializable with a fixed version id and defines no
 * equals, hashCode or toString, so two instances with identical values are still unequal and are
 * kept apart in hash-based collections.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

import java.io.Serializable;

public class UserApprovalBean implements Serializable {
    /**
     * Keep this value fixed so the serialized form stays compatible across recompiles. Changing it
     * makes streams written with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The fields ending in _droplb (this one, sspcs_droplb, userStat_droplb, yhlx_droplb and
     * zrqmjjh_droplb) are independent slots. Nothing here keeps them in step with the field of the
     * same base name, so setting dwlx leaves dwlx_droplb untouched.
     */
    private String dwlx_droplb;
    private String answer;
    private String birthday;
    private String cjsj;
    private String dwlx;
    private String dwmc;
    private String email;
    private String gxsj;
    private String id;
    private String idCard;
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
     * password and passwordConfirm are stored separately, and nothing in this class compares them
     * or keeps them in step.
     */
    private String password;
    private String passwordConfirm;
    private String quesition;
    private String sex;
    private String sjxh;
    private String spxx;
    private String ssdw;
    private String ssdwdz;
    private String ssjd;
    private String ssjdName;
    private String sspcs;
    private String sspcs_droplb;
    private String sss;
    private String sssi;
    private String sssqjwh;
    private String sssqjwhName;
    private String ssxq;
    private String sszrq;
    private String sszrqName;
    private String tip;
    private String userStat;
    private String userStat_droplb;
    private String yhlx;
    private String yhlx_droplb;
    private String yzm;
    private String zrqmjjh;
    private String zrqmjjh_droplb;
    private String zrqmjxm;
    private String zxsj;

    /**
     * Getters hand back the stored reference directly, with no trimming or fallback, so a field
     * that was never set reads as null rather than as an empty string.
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

    /**
     * JavaBeans introspection derives the property name from the method name, underscore included,
     * which gives dwlx_droplb here. Renaming this getter or its setter changes the property that
     * introspecting code sees. If only one of the pair is renamed, the read-write property splits
     * into two one-way properties.
     */
    public String getDwlx_droplb() {
        return this.dwlx_droplb;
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

    /**
     * The value comes back exactly as it was set, with no masking applied in this class.
     */
    public String getPassword() {
        return this.password;
    }

    public String getPasswordConfirm() {
        return this.passwordConfirm;
    }

    /**
     * The property name follows this method's spelling, quesition. The getter and setter must stay
     * spelled alike to form one property.
     */
    public String getQuesition() {
        return this.quesition;
    }

    public String getSex() {
        return this.sex;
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

    public String getSsjdName() {
        return this.ssjdName;
    }

    public String getSspcs() {
        return this.sspcs;
    }

    public String getSspcs_droplb() {
        return this.sspcs_droplb;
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

    public String getSssqjwhName() {
        return this.sssqjwhName;
    }

    public String getSsxq() {
        return this.ssxq;
    }

    public String getSszrq() {
        return this.sszrq;
    }

    public String getSszrqName() {
        return this.sszrqName;
    }

    public String getTip() {
        return this.tip;
    }

    public String getUserStat() {
        return this.userStat;
    }

    public String getUserStat_droplb() {
        return this.userStat_droplb;
    }

    public String getYhlx() {
        return this.yhlx;
    }

    public String getYhlx_droplb() {
        return this.yhlx_droplb;
    }

    public String getYzm() {
        return this.yzm;
    }

    public String getZrqmjjh() {
        return this.zrqmjjh;
    }

    public String getZrqmjjh_droplb() {
        return this.zrqmjjh_droplb;
    }

    public String getZrqmjxm() {
        return this.zrqmjxm;
    }

    public String getZxsj() {
        return this.zxsj;
    }

    /**
     * Setters assign without a null check, so passing null clears the field. An empty string is
     * stored as-is and stays distinct from null.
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

    public void setDwlx_droplb(String dwlx_droplb) {
        this.dwlx_droplb = dwlx_droplb;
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

    /**
     * Only passwordConfirm changes; password keeps whatever value it had before.
     */
    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
    }

    public void setQuesition(String quesition) {
        this.quesition = quesition;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public void setSsjdName(String ssjdName) {
        this.ssjdName = ssjdName;
    }

    public void setSspcs(String sspcs) {
        this.sspcs = sspcs;
    }

    public void setSspcs_droplb(String sspcs_droplb) {
        this.sspcs_droplb = sspcs_droplb;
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

    public void setSssqjwhName(String sssqjwhName) {
        this.sssqjwhName = sssqjwhName;
    }

    public void setSsxq(String ssxq) {
        this.ssxq = ssxq;
    }

    public void setSszrq(String sszrq) {
        this.sszrq = sszrq;
    }

    public void setSszrqName(String sszrqName) {
        this.sszrqName = sszrqName;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * userStat and userStat_droplb are set through separate setters, and neither setter updates
     * the other field.
     */
    public void setUserStat(String userStat) {
        this.userStat = userStat;
    }

    public void setUserStat_droplb(String userStat_droplb) {
        this.userStat_droplb = userStat_droplb;
    }

    public void setYhlx(String yhlx) {
        this.yhlx = yhlx;
    }

    public void setYhlx_droplb(String yhlx_droplb) {
        this.yhlx_droplb = yhlx_droplb;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
    }

    public void setZrqmjjh(String zrqmjjh) {
        this.zrqmjjh = zrqmjjh;
    }

    public void setZrqmjjh_droplb(String zrqmjjh_droplb) {
        this.zrqmjjh_droplb = zrqmjjh_droplb;
    }

    public void setZrqmjxm(String zrqmjxm) {
        this.zrqmjxm = zrqmjxm;
    }

    /**
     * Like every setter here, this one replaces the previous value outright, so the last call wins
     * when the same field is set twice.
     */
    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }

}
