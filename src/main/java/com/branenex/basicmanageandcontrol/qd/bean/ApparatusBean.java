/*
 * A plain data holder with 38 private fields, 36 strings and two doubles, each with one getter and
 * one setter that read or write the field directly. No method checks or converts its argument, so
 * null and empty strings are stored as given. No method reads any field other than its own.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class ApparatusBean {
    private String cjbm;
    private String cjsj;
    private String cjzh;
    private String djlx;
    /**
     * The two fields with the _droplb suffix, djlx_droplb and ssrwbh_droplb, sit beside djlx and
     * ssrwbh but are stored independently; setting one never updates its partner.
     */
    private String djlx_droplb;
    private String djmc;
    private String dzbm;
    private String dzmc;
    /**
     * Kept as a single String rather than a collection, so any splitting into separate items is
     * left to the caller.
     */
    private String fjlist;
    private String gxbm;
    private String gxsj;
    private String gxzh;
    private String hlbz;
    private String hlwshbj;
    /**
     * Stored as a String, so identifiers compare with equals and keep any leading zeros.
     */
    private String id;
    private String lxdh;
    private String ly;
    private String shr;
    private String shsj;
    private String sjly;
    private String ssfxj;
    private String sspcs;
    private String ssrwbh;
    private String ssrwbh_droplb;
    private String sssj;
    private String sssqjwc;
    private String ssxq;
    private String ssxzjd;
    private String sszrq;
    private String syrsfhm;
    private String syrxm;
    /**
     * A primitive double, so an unset value reads as 0.0 and cannot be told apart from a real
     * zero; every other field starts as null.
     */
    private double xzb;
    private String ysms;
    private String yt;
    /**
     * Like xzb, defaults to 0.0 rather than null.
     */
    private double yzb;
    private String zxbm;
    private String zxr;
    private String zxsj;

    public String getCjbm() {
        return cjbm;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getCjzh() {
        return cjzh;
    }

    public String getDjlx() {
        return djlx;
    }

    /**
     * The accessor name keeps the underscore, so JavaBeans introspection reports the property as
     * djlx_droplb, the same as the field name.
     */
    public String getDjlx_droplb() {
        return djlx_droplb;
    }

    public String getDjmc() {
        return djmc;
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

    public String getGxbm() {
        return gxbm;
    }

    public String getGxsj() {
        return gxsj;
    }

    public String getGxzh() {
        return gxzh;
    }

    public String getHlbz() {
        return hlbz;
    }

    public String getHlwshbj() {
        return hlwshbj;
    }

    public String getId() {
        return id;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLy() {
        return ly;
    }

    public String getShr() {
        return shr;
    }

    public String getShsj() {
        return shsj;
    }

    public String getSjly() {
        return sjly;
    }

    public String getSsfxj() {
        return ssfxj;
    }

    public String getSspcs() {
        return sspcs;
    }

    public String getSsrwbh() {
        return ssrwbh;
    }

    /**
     * Uses the same underscore naming as getDjlx_droplb, so the property name matches the field
     * name ssrwbh_droplb.
     */
    public String getSsrwbh_droplb() {
        return ssrwbh_droplb;
    }

    public String getSssj() {
        return sssj;
    }

    public String getSssqjwc() {
        return sssqjwc;
    }

    public String getSsxq() {
        return ssxq;
    }

    public String getSsxzjd() {
        return ssxzjd;
    }

    public String getSszrq() {
        return sszrq;
    }

    public String getSyrsfhm() {
        return syrsfhm;
    }

    public String getSyrxm() {
        return syrxm;
    }

    /**
     * Returns the primitive, so callers need no null check.
     */
    public double getXzb() {
        return xzb;
    }

    public String getYsms() {
        return ysms;
    }

    public String getYt() {
        return yt;
    }

    public double getYzb() {
        return yzb;
    }

    public String getZxbm() {
        return zxbm;
    }

    public String getZxr() {
        return zxr;
    }

    public String getZxsj() {
        return zxsj;
    }

    public void setCjbm(String cjbm) {
        this.cjbm = cjbm;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCjzh(String cjzh) {
        this.cjzh = cjzh;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    /**
     * Replaces only the suffixed value; djlx is left unchanged.
     */
    public void setDjlx_droplb(String djlx_droplb) {
        this.djlx_droplb = djlx_droplb;
    }

    public void setDjmc(String djmc) {
        this.djmc = djmc;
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

    public void setGxbm(String gxbm) {
        this.gxbm = gxbm;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }

    public void setGxzh(String gxzh) {
        this.gxzh = gxzh;
    }

    public void setHlbz(String hlbz) {
        this.hlbz = hlbz;
    }

    public void setHlwshbj(String hlwshbj) {
        this.hlwshbj = hlwshbj;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public void setShsj(String shsj) {
        this.shsj = shsj;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public void setSsfxj(String ssfxj) {
        this.ssfxj = ssfxj;
    }

    public void setSspcs(String sspcs) {
        this.sspcs = sspcs;
    }

    public void setSsrwbh(String ssrwbh) {
        this.ssrwbh = ssrwbh;
    }

    public void setSsrwbh_droplb(String ssrwbh_droplb) {
        this.ssrwbh_droplb = ssrwbh_droplb;
    }

    public void setSssj(String sssj) {
        this.sssj = sssj;
    }

    public void setSssqjwc(String sssqjwc) {
        this.sssqjwc = sssqjwc;
    }

    public void setSsxq(String ssxq) {
        this.ssxq = ssxq;
    }

    public void setSsxzjd(String ssxzjd) {
        this.ssxzjd = ssxzjd;
    }

    public void setSszrq(String sszrq) {
        this.sszrq = sszrq;
    }

    public void setSyrsfhm(String syrsfhm) {
        this.syrsfhm = syrsfhm;
    }

    public void setSyrxm(String syrxm) {
        this.syrxm = syrxm;
    }

    /**
     * Accepts any double, including NaN and infinities, without a range check.
     */
    public void setXzb(double xzb) {
        this.xzb = xzb;
    }

    public void setYsms(String ysms) {
        this.ysms = ysms;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public void setYzb(double yzb) {
        this.yzb = yzb;
    }

    public void setZxbm(String zxbm) {
        this.zxbm = zxbm;
    }

    public void setZxr(String zxr) {
        this.zxr = zxr;
    }

    /**
     * Setters return void, so calls cannot be chained.
     */
    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }
}
