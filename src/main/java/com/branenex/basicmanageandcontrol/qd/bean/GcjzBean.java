/*
 * Mostly filled by callers through setters, while only dzmc, jzwmc, fjlist and id can be read back
 * through getters. fjlist and id have no setter, so only direct field writing, such as
 * reflection-based JSON mapping, fills them. The setter-only fields are never read through this
 * class, so their values leave the object only through direct field access. Both doubles start at
 * 0.0, not null.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class GcjzBean {
    /**
     * yzb and xzb are primitive doubles, so an object whose setXzb and setYzb were never called
     * still holds 0.0 in each and cannot mark a value as absent the way a null String field can;
     * anything that reads the fields directly sees 0.0 for both.
     */
    private double yzb;
    private double xzb;
    private String cqLxdh;
    private String cqLxr;
    private String cqdw;
    private String cqqk;
    private String dzbm;
    private String dzmc;
    private String fjlist;
    private String gclx;
    private String id;
    private String jzcsDs;
    private String jzcsDx;
    private String jzgd;
    private String jzlx;
    private String jzmjDs;
    private String jzmjDx;
    private String jzwmc;
    private String sftgjgysxfba;
    private String sftgxfsjba;
    private String sftgxfsjsh;
    private String sftgxfys;
    private String sfwxbl;
    private String ssrwbh;
    private String wyLxdh;
    private String wyLxr;
    private String wydw;

    public void setCqLxdh(String cqLxdh) {
        this.cqLxdh = cqLxdh;
    }

    public void setCqLxr(String cqLxr) {
        this.cqLxr = cqLxr;
    }

    public void setCqdw(String cqdw) {
        this.cqdw = cqdw;
    }

    public void setCqqk(String cqqk) {
        this.cqqk = cqqk;
    }

    public void setDzbm(String dzbm) {
        this.dzbm = dzbm;
    }

    /**
     * dzmc and jzwmc are the only fields with both a setter and a getter, so a value passed to
     * setDzmc comes back unchanged from getDzmc.
     */
    public String getDzmc() {
        return dzmc;
    }

    public void setDzmc(String dzmc) {
        this.dzmc = dzmc;
    }

    /**
     * fjlist and id have getters but no setters, so a caller building this object cannot assign
     * them; they stay null unless filled by direct field writing.
     */
    public String getFjlist() {
        return fjlist;
    }

    public void setGclx(String gclx) {
        this.gclx = gclx;
    }

    public String getId() {
        return id;
    }

    public void setJzcsDs(String jzcsDs) {
        this.jzcsDs = jzcsDs;
    }

    public void setJzcsDx(String jzcsDx) {
        this.jzcsDx = jzcsDx;
    }

    public void setJzgd(String jzgd) {
        this.jzgd = jzgd;
    }

    public void setJzlx(String jzlx) {
        this.jzlx = jzlx;
    }

    public void setJzmjDs(String jzmjDs) {
        this.jzmjDs = jzmjDs;
    }

    public void setJzmjDx(String jzmjDx) {
        this.jzmjDx = jzmjDx;
    }

    public String getJzwmc() {
        return jzwmc;
    }

    public void setJzwmc(String jzwmc) {
        this.jzwmc = jzwmc;
    }

    public void setSftgjgysxfba(String sftgjgysxfba) {
        this.sftgjgysxfba = sftgjgysxfba;
    }

    public void setSftgxfsjba(String sftgxfsjba) {
        this.sftgxfsjba = sftgxfsjba;
    }

    public void setSftgxfsjsh(String sftgxfsjsh) {
        this.sftgxfsjsh = sftgxfsjsh;
    }

    public void setSftgxfys(String sftgxfys) {
        this.sftgxfys = sftgxfys;
    }

    public void setSfwxbl(String sfwxbl) {
        this.sfwxbl = sfwxbl;
    }

    public void setSsrwbh(String ssrwbh) {
        this.ssrwbh = ssrwbh;
    }

    public void setWyLxdh(String wyLxdh) {
        this.wyLxdh = wyLxdh;
    }

    public void setWyLxr(String wyLxr) {
        this.wyLxr = wyLxr;
    }

    public void setWydw(String wydw) {
        this.wydw = wydw;
    }

    public void setXzb(double xzb) {
        this.xzb = xzb;
    }

    public void setYzb(double yzb) {
        this.yzb = yzb;
    }
}
