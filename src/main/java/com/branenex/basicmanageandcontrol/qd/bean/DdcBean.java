/*
 * A plain data holder with eight private string fields, each with a getter and a setter. Accessors
 * read or write their field directly with no checks, and no method depends on another.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class DdcBean {
    private String cjh;
    private String djh;
    private String dzbm;
    private String dzmc;
    /**
     * Held as a single String rather than a list; any splitting is left to callers.
     */
    private String fjlist;
    private String lx;
    private String wqsyr;
    /**
     * Every field starts as null, so a getter called before its setter returns null.
     */
    private String ywlsh;

    public String getCjh() {
        return cjh;
    }

    public String getDjh() {
        return djh;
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

    public String getLx() {
        return lx;
    }

    public String getWqsyr() {
        return wqsyr;
    }

    public String getYwlsh() {
        return ywlsh;
    }

    public void setCjh(String cjh) {
        this.cjh = cjh;
    }

    public void setDjh(String djh) {
        this.djh = djh;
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

    public void setLx(String lx) {
        this.lx = lx;
    }

    public void setWqsyr(String wqsyr) {
        this.wqsyr = wqsyr;
    }

    public void setYwlsh(String ywlsh) {
        this.ywlsh = ywlsh;
    }
}
