/*
 * Splits its fields between those callers set (dzbm, mqgbh, mqgsl, ssrwbh, xhrjgs and the two
 * doubles) and those only read back (fjlist, hlwshbj, id, shr, shsj), with dzmc and mqgly both
 * settable and readable. The read-only fields are filled only by direct field writing such as
 * reflection-based JSON mapping. The setter-only fields are never read through this class.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class MqgBean {
    /**
     * Primitive doubles, so they hold 0.0 when setXzb or setYzb is not called.
     */
    private double xzb;
    private double yzb;
    private String dzbm;
    private String dzmc;
    private String fjlist;
    private String hlwshbj;
    private String id;
    private String mqgbh;
    private String mqgly;
    private String mqgsl;
    private String shr;
    private String shsj;
    private String ssrwbh;
    private String xhrjgs;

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

    public void setMqgbh(String mqgbh) {
        this.mqgbh = mqgbh;
    }

    public String getMqgly() {
        return mqgly;
    }

    public void setMqgly(String mqgly) {
        this.mqgly = mqgly;
    }

    public void setMqgsl(String mqgsl) {
        this.mqgsl = mqgsl;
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

    public void setXhrjgs(String xhrjgs) {
        this.xhrjgs = xhrjgs;
    }

    public void setXzb(double xzb) {
        this.xzb = xzb;
    }

    public void setYzb(double yzb) {
        this.yzb = yzb;
    }
}
