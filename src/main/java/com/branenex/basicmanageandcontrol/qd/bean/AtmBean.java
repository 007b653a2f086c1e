/*
 * A plain data holder with 19 private fields, 17 strings and two doubles, each with a getter and a
 * setter that read or write the field without checks. Strings start as null, while the doubles xzb
 * and yzb start as 0.0, so an unset coordinate looks like a real zero.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class AtmBean {
    private String dzbm;
    private String dzmc;
    private String fjlist;
    private String hlwshbj;
    private String lxfs;
    private String qkjmc;
    private String sfcc;
    private String shr;
    private String shsj;
    private String ssrwbh;
    /**
     * Paired with ssrwbh but stored separately; neither setter touches the other field.
     */
    private String ssrwbh_droplb;
    private String ssyhjg;
    private String ssyhjg_droplb;
    private String ssyhmc;
    private String whry;
    private double xzb;
    private String ywlsh;
    private String ywyc;
    private double yzb;

    public String getDzbm() {
        return dzbm;
    }

    public String getDzmc() {
        return dzmc;
    }

    public String getFjlist() {
        return fjlist;
    }

    public String getHlwshbj() {
        return hlwshbj;
    }

    public String getLxfs() {
        return lxfs;
    }

    public String getQkjmc() {
        return qkjmc;
    }

    public String getSfcc() {
        return sfcc;
    }

    public String getShr() {
        return shr;
    }

    public String getShsj() {
        return shsj;
    }

    public String getSsrwbh() {
        return ssrwbh;
    }

    /**
     * Unlike getSsyhjg_droplb, this accessor is camel-cased, so JavaBeans introspection names the
     * property ssrwbhDroplb while the field is ssrwbh_droplb. Code that maps by field name and
     * code that maps by accessor name will therefore see different keys.
     */
    public String getSsrwbhDroplb() {
        return ssrwbh_droplb;
    }

    public String getSsyhjg() {
        return ssyhjg;
    }

    /**
     * Keeps the underscore, so the property name here matches the field name ssyhjg_droplb.
     */
    public String getSsyhjg_droplb() {
        return ssyhjg_droplb;
    }

    public String getSsyhmc() {
        return ssyhmc;
    }

    public String getWhry() {
        return whry;
    }

    public double getXzb() {
        return xzb;
    }

    public String getYwlsh() {
        return ywlsh;
    }

    public String getYwyc() {
        return ywyc;
    }

    public double getYzb() {
        return yzb;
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

    public void setHlwshbj(String hlwshbj) {
        this.hlwshbj = hlwshbj;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public void setQkjmc(String qkjmc) {
        this.qkjmc = qkjmc;
    }

    public void setSfcc(String sfcc) {
        this.sfcc = sfcc;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public void setShsj(String shsj) {
        this.shsj = shsj;
    }

    public void setSsrwbh(String ssrwbh) {
        this.ssrwbh = ssrwbh;
    }

    /**
     * The getter and this setter together define the ssrwbhDroplb property, so renaming one
     * without the other splits it into two properties.
     */
    public void setSsrwbhDroplb(String ssrwbh_droplb) {
        this.ssrwbh_droplb = ssrwbh_droplb;
    }

    public void setSsyhjg(String ssyhjg) {
        this.ssyhjg = ssyhjg;
    }

    public void setSsyhjg_droplb(String ssyhjg_droplb) {
        this.ssyhjg_droplb = ssyhjg_droplb;
    }

    public void setSsyhmc(String ssyhmc) {
        this.ssyhmc = ssyhmc;
    }

    public void setWhry(String whry) {
        this.whry = whry;
    }

    /**
     * No range check is applied; any double, including NaN, is stored.
     */
    public void setXzb(double xzb) {
        this.xzb = xzb;
    }

    public void setYwlsh(String ywlsh) {
        this.ywlsh = ywlsh;
    }

    public void setYwyc(String ywyc) {
        this.ywyc = ywyc;
    }

    public void setYzb(double yzb) {
        this.yzb = yzb;
    }
}
