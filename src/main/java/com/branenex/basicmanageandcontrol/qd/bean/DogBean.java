/*
 * Holds one dog record as plain fields: two double coordinates and eighteen strings. Only dzmc has
 * both a getter and a setter; every other field is either write-only or read-only through this
 * class, so apart from dzmc a value set here cannot be read back through it.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class DogBean {
    /**
     * As primitives, xzb and yzb start at 0.0 rather than null when never set.
     */
    private double xzb;
    private double yzb;
    private String dzbm;
    private String dzmc;
    /**
     * fjlist, hlwshbj, id, qzlx_droplb, shr and shsj have getters only; no method here assigns
     * them, so they stay null unless set by other means.
     */
    private String fjlist;
    private String hlwshbj;
    private String id;
    private String qphm;
    private String qzlx;
    private String qzlx_droplb;
    private String qzms;
    private String qznl;
    private String qzpz;
    private String qzsl;
    private String qzxb;
    private String sfblqp;
    private String sfsyjydlxpz;
    private String shr;
    private String shsj;
    private String ssrwbh;

    public void setDzbm(String dzbm) {
        this.dzbm = dzbm;
    }

    public String getDzmc() {
        return dzmc;
    }

    public void setDzmc(String dzmc) {
        this.dzmc = dzmc;
    }

    public String getFjlist() {
        return fjlist;
    }

    public String getHlwshbj() {
        return hlwshbj;
    }

    public String getId() {
        return id;
    }

    public void setQphm(String qphm) {
        this.qphm = qphm;
    }

    public void setQzlx(String qzlx) {
        this.qzlx = qzlx;
    }

    public String getQzlx_droplb() {
        return qzlx_droplb;
    }

    public void setQzms(String qzms) {
        this.qzms = qzms;
    }

    public void setQznl(String qznl) {
        this.qznl = qznl;
    }

    public void setQzpz(String qzpz) {
        this.qzpz = qzpz;
    }

    public void setQzsl(String qzsl) {
        this.qzsl = qzsl;
    }

    public void setQzxb(String qzxb) {
        this.qzxb = qzxb;
    }

    public void setSfblqp(String sfblqp) {
        this.sfblqp = sfblqp;
    }

    public void setSfsyjydlxpz(String sfsyjydlxpz) {
        this.sfsyjydlxpz = sfsyjydlxpz;
    }

    public String getShr() {
        return shr;
    }

    public String getShsj() {
        return shsj;
    }

    public void setSsrwbh(String ssrwbh) {
        this.ssrwbh = ssrwbh;
    }

    public void setXzb(double xzb) {
        this.xzb = xzb;
    }

    public void setYzb(double yzb) {
        this.yzb = yzb;
    }
}
