/*
 * A plain data holder with 14 private string fields, each with a getter and a setter. Every
 * accessor reads or writes its field directly, so values, null included, are kept as given, and
 * all fields read null until they are set.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class ClbhBean {
    private String clbh;
    private String clgk;
    private String cllx;
    /**
     * cllx_droplb and ys_droplb sit beside cllx and ys but are stored independently, so setting
     * one leaves its partner unchanged.
     */
    private String cllx_droplb;
    private String czzjhm;
    private String dzbm;
    private String dzmc;
    private String fjlist;
    /**
     * id and pkid are two separate fields; neither is derived from the other.
     */
    private String id;
    private String ph; /*号牌号码*/
    private String pkid;
    private String ys;
    private String ys_droplb;
    private String ywlsh;

    public String getClbh() {
        return clbh;
    }

    public String getClgk() {
        return clgk;
    }

    public String getCllx() {
        return cllx;
    }

    /**
     * The underscore in the accessor name makes the bean property name match the field name
     * cllx_droplb.
     */
    public String getCllx_droplb() {
        return cllx_droplb;
    }

    public String getCzzjhm() {
        return czzjhm;
    }

    public String getDzbm() {
        return dzbm;
    }

    public String getDzmc() {
        return dzmc;
    }

    public String getFjlist() {
        return fjlist;
    }

    public String getId() {
        return id;
    }

    public String getPh() {
        return ph;
    }

    public String getPkid() {
        return pkid;
    }

    public String getYs() {
        return ys;
    }

    public String getYs_droplb() {
        return ys_droplb;
    }

    public String getYwlsh() {
        return ywlsh;
    }

    public void setClbh(String clbh) {
        this.clbh = clbh;
    }

    public void setClgk(String clgk) {
        this.clgk = clgk;
    }

    public void setCllx(String cllx) {
        this.cllx = cllx;
    }

    public void setCllx_droplb(String cllx_droplb) {
        this.cllx_droplb = cllx_droplb;
    }

    public void setCzzjhm(String czzjhm) {
        this.czzjhm = czzjhm;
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

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stored as given, with no format check.
     */
    public void setPh(String ph) {
        this.ph = ph;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public void setYs(String ys) {
        this.ys = ys;
    }

    /**
     * Like setCllx_droplb, writes only the suffixed field and leaves ys unchanged.
     */
    public void setYs_droplb(String ys_droplb) {
        this.ys_droplb = ys_droplb;
    }

    public void setYwlsh(String ywlsh) {
        this.ywlsh = ywlsh;
    }
}
