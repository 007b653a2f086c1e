/*
 * Holds one record as a mutable value object of twenty-one String fields, each read and written
 * through its own getter and setter with no validation or conversion. Several fields come in pairs
 * that differ only by a Lab suffix, such as dzlx with dzlxLab, dzzt with dzztLab and fwsx with
 * fwsxLab, but each side is stored separately and never derived from the other. All fields start
 * null.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class LpbBean {
    private String bzflg;
    private String dzbm;
    private String dzlx;
    private String dzlxLab;
    private String dzzt;
    private String dzztLab;
    private String fwssdwzagldwbm;
    private String fwsx;
    private String fwsxLab;
    private String fwyt;
    /**
     * fwztLab has no unsuffixed counterpart in this class, so it is only ever set on its own.
     */
    private String fwztLab;
    private String fzxm;
    private String islph;
    private String jwqdm;
    private String jwqmc;
    private String qdzms;
    private String xszt;
    private String ywlsh;
    /**
     * bzflg and zbflag are Strings, so any text or null is accepted; nothing restricts them to a
     * fixed set of values.
     */
    private String zbflag;
    /**
     * zbx and zby are Strings, unlike the numeric xzb and yzb in LEDBean and LowFlyerBean, so
     * moving values between these beans needs parsing, e.g. Double.parseDouble("12.5") gives 12.5,
     * while non-numeric text throws NumberFormatException and null throws NullPointerException.
     */
    private String zbx;
    private String zby;

    public String getBzflg() {
        return bzflg;
    }

    public String getDzbm() {
        return dzbm;
    }

    public String getDzlx() {
        return dzlx;
    }

    public String getDzlxLab() {
        return dzlxLab;
    }

    public String getDzzt() {
        return dzzt;
    }

    public String getDzztLab() {
        return dzztLab;
    }

    public String getFwssdwzagldwbm() {
        return fwssdwzagldwbm;
    }

    public String getFwsx() {
        return fwsx;
    }

    public String getFwsxLab() {
        return fwsxLab;
    }

    public String getFwyt() {
        return fwyt;
    }

    public String getFwztLab() {
        return fwztLab;
    }

    public String getFzxm() {
        return fzxm;
    }

    public String getIslph() {
        return islph;
    }

    public String getJwqdm() {
        return jwqdm;
    }

    public String getJwqmc() {
        return jwqmc;
    }

    public String getQdzms() {
        return qdzms;
    }

    public String getXszt() {
        return xszt;
    }

    public String getYwlsh() {
        return ywlsh;
    }

    public String getZbflag() {
        return zbflag;
    }

    public String getZbx() {
        return zbx;
    }

    public String getZby() {
        return zby;
    }

    public void setBzflg(String bzflg) {
        this.bzflg = bzflg;
    }

    public void setDzbm(String dzbm) {
        this.dzbm = dzbm;
    }

    public void setDzlx(String dzlx) {
        this.dzlx = dzlx;
    }

    /**
     * Setting a Lab field leaves its base field unchanged, and setting the base field leaves its
     * Lab field unchanged.
     */
    public void setDzlxLab(String dzlxLab) {
        this.dzlxLab = dzlxLab;
    }

    public void setDzzt(String dzzt) {
        this.dzzt = dzzt;
    }

    public void setDzztLab(String dzztLab) {
        this.dzztLab = dzztLab;
    }

    public void setFwssdwzagldwbm(String fwssdwzagldwbm) {
        this.fwssdwzagldwbm = fwssdwzagldwbm;
    }

    public void setFwsx(String fwsx) {
        this.fwsx = fwsx;
    }

    public void setFwsxLab(String fwsxLab) {
        this.fwsxLab = fwsxLab;
    }

    public void setFwyt(String fwyt) {
        this.fwyt = fwyt;
    }

    public void setFwztLab(String fwztLab) {
        this.fwztLab = fwztLab;
    }

    public void setFzxm(String fzxm) {
        this.fzxm = fzxm;
    }

    public void setIslph(String islph) {
        this.islph = islph;
    }

    public void setJwqdm(String jwqdm) {
        this.jwqdm = jwqdm;
    }

    public void setJwqmc(String jwqmc) {
        this.jwqmc = jwqmc;
    }

    public void setQdzms(String qdzms) {
        this.qdzms = qdzms;
    }

    public void setXszt(String xszt) {
        this.xszt = xszt;
    }

    public void setYwlsh(String ywlsh) {
        this.ywlsh = ywlsh;
    }

    public void setZbflag(String zbflag) {
        this.zbflag = zbflag;
    }

    /**
     * The value is stored verbatim, with no check that the text is numeric.
     */
    public void setZbx(String zbx) {
        this.zbx = zbx;
    }

    public void setZby(String zby) {
        this.zby = zby;
    }
}
