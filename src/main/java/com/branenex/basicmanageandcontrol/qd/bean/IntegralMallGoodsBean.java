/*
 * Holds one goods entry as fifteen String properties with pass-through accessors. It implements
 * Serializable without declaring serialVersionUID, so Java computes the version from the class
 * structure. Adding, removing or renaming members therefore changes that version and makes
 * previously serialized instances unreadable.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

import java.io.Serializable;

public class IntegralMallGoodsBean implements Serializable{
    private String rowId;
    private String gxsj;
    /**
     * All values here are Strings. A caller doing arithmetic on any of them must parse it and
     * handle null or non-numeric text itself.
     */
    private String hdsl;
    private String cjsj;
    private String cjzh;
    private String zxsj;
    private String hddhjf;
    private String ywlsh;
    private String hdwpid;
    /**
     * hdid has the same name as the activity id in IntegralMallBean, but neither class refers to
     * the other, so matching an entry to its activity is done by whoever holds both.
     */
    private String hdid;
    private String dhcgsl;
    private String hdwpmc;
    private String wpfj;
    private String hddhm;
    /**
     * checked is a String, not a boolean, and getChecked returns null until it is set, so readers
     * must decide what null means.
     */
    private String checked;

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getHddhm() {
        return hddhm;
    }

    public void setHddhm(String hddhm) {
        this.hddhm = hddhm;
    }

    public String getWpfj() {
        return wpfj;
    }

    public void setWpfj(String wpfj) {
        this.wpfj = wpfj;
    }

    public String getHdwpmc() {
        return hdwpmc;
    }

    public void setHdwpmc(String hdwpmc) {
        this.hdwpmc = hdwpmc;
    }

    public String getDhcgsl() {
        return dhcgsl;
    }

    public void setDhcgsl(String dhcgsl) {
        this.dhcgsl = dhcgsl;
    }

    public String getHdid() {
        return hdid;
    }

    public void setHdid(String hdid) {
        this.hdid = hdid;
    }

    public String getHdwpid() {
        return hdwpid;
    }

    public void setHdwpid(String hdwpid) {
        this.hdwpid = hdwpid;
    }

    public String getYwlsh() {
        return ywlsh;
    }

    public void setYwlsh(String ywlsh) {
        this.ywlsh = ywlsh;
    }

    public String getHddhjf() {
        return hddhjf;
    }

    public void setHddhjf(String hddhjf) {
        this.hddhjf = hddhjf;
    }

    public String getZxsj() {
        return zxsj;
    }

    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }

    public String getCjzh() {
        return cjzh;
    }

    public void setCjzh(String cjzh) {
        this.cjzh = cjzh;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getHdsl() {
        return hdsl;
    }

    public void setHdsl(String hdsl) {
        this.hdsl = hdsl;
    }

    public String getGxsj() {
        return gxsj;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }


}
