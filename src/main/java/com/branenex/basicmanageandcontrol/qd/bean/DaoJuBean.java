/*
 * A plain data holder with six private string fields, each with a getter and a setter. No accessor
 * validates or converts, so any value, including null, is kept as given, and each field reads null
 * until it is set.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class DaoJuBean {
    private String djmc;
    private String djpz;
    private String djxh;
    /**
     * A single String, not a collection; callers split it if needed.
     */
    private String fjlist;
    private String id;
    private String zyggcc;

    public String getDjmc() {
        return djmc;
    }

    public String getDjpz() {
        return djpz;
    }

    public String getDjxh() {
        return djxh;
    }

    public String getFjlist() {
        return fjlist;
    }

    public String getId() {
        return id;
    }

    public String getZyggcc() {
        return zyggcc;
    }

    public void setDjmc(String djmc) {
        this.djmc = djmc;
    }

    public void setDjpz(String djpz) {
        this.djpz = djpz;
    }

    public void setDjxh(String djxh) {
        this.djxh = djxh;
    }

    public void setFjlist(String fjlist) {
        this.fjlist = fjlist;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setZyggcc(String zyggcc) {
        this.zyggcc = zyggcc;
    }
}
