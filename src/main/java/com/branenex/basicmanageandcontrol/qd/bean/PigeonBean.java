/*
 * Holds twelve String fields split between those callers set (dzbm, lxdh, ssrwbh, syrsfzh, xgsl)
 * and those only read back (fjlist, hlwshbj, id, shr, shsj); dzmc and xgsyr are both settable and
 * readable. The read-only fields get values only from direct field writing such as
 * reflection-based JSON mapping. The setter-only fields leave the object only through direct field
 * access, since nothing here reads them.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class PigeonBean {
    private String dzbm;
    private String dzmc;
    private String fjlist;
    private String hlwshbj;
    private String id;
    private String lxdh;
    private String shr;
    private String shsj;
    private String ssrwbh;
    private String syrsfzh;
    private String xgsl;
    private String xgsyr;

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

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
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

    public void setSyrsfzh(String syrsfzh) {
        this.syrsfzh = syrsfzh;
    }

    public void setXgsl(String xgsl) {
        this.xgsl = xgsl;
    }

    public String getXgsyr() {
        return xgsyr;
    }

    public void setXgsyr(String xgsyr) {
        this.xgsyr = xgsyr;
    }
}
