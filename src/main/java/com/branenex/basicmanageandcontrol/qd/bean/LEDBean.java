/*
 * Holds one record as a plain mutable value object that callers fill through the setters and read
 * back through the getters, with no logic linking any two fields. Every field is an independent
 * String except xzb and yzb, which are doubles. Nothing validates, trims or converts values, so
 * whatever a setter receives, null included, is exactly what the matching getter later returns. No
 * constructor is declared, so the implicit no-argument one leaves every String null and both
 * doubles at 0.0 until they are set.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * No equals, hashCode or toString is declared, so two instances holding identical values still
 * compare unequal and print only the class name and identity hash; add those methods before using
 * instances as map keys or in sets by value.
 */
public class LEDBean {
    /**
     * Fields are private and reached only through the accessor pairs below; gxzh, gxsj and hlwshbj
     * are declared at the end of the class but belong to the same set.
     */
    private String ccgg;
    private String cjbm;
    private String cjsj;
    private String cjzh;
    private String dzbm;
    private String dzmc;
    private String fjlist;
    private String gxbm;
    private String jsjsflw;
    private String lxdh;
    private String sfjsjkz;
    private String shr;
    private String shsj;
    private String sjly;
    private String ssfxj;
    private String sspcs;
    private String ssrwbh;
    /**
     * ssrwbh_droplb is a separate String from ssrwbh; setting one never updates the other, so
     * callers that fill both must keep them consistent themselves.
     */
    private String ssrwbh_droplb;
    private String sssj;
    private String sssqjwc;
    private String ssxq;
    private String ssxzjd;
    private String sszrq;
    private String szdd;
    private String xsnr;
    /**
     * In the same way, xsnr_droplb is stored independently of xsnr and is never derived from it.
     */
    private String xsnr_droplb;
    /**
     * X坐标
     */
    private double xzb;
    private String yjczr;
    private String yxsjq;
    private String yxsjz;
    /**
     * yzb is a primitive double like xzb, so it can never be null: an unset value reads as 0.0 and
     * cannot be told apart from a real zero.
     */
    private double yzb;
    private String zrr;
    private String zrrdh;
    private String zxbm;
    private String zxr;
    private String zxsj;
    private String hlbz;
    private String id;

    public String getCcgg() {
        return ccgg;
    }

    public String getCjbm() {
        return cjbm;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getCjzh() {
        return cjzh;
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

    /**
     * Returns a field declared near the bottom of the class; Java resolves fields regardless of
     * declaration order, so moving or reordering declarations does not change behaviour.
     */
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

    public String getJsjsflw() {
        return jsjsflw;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getSfjsjkz() {
        return sfjsjkz;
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

    public String getSzdd() {
        return szdd;
    }

    public String getXsnr() {
        return xsnr;
    }

    public String getXsnr_droplb() {
        return xsnr_droplb;
    }

    /**
     * Returns 0.0 when setXzb was never called, since a primitive double field defaults to zero.
     */
    public double getXzb() {
        return xzb;
    }

    public String getYjczr() {
        return yjczr;
    }

    public String getYxsjq() {
        return yxsjq;
    }

    public String getYxsjz() {
        return yxsjz;
    }

    public double getYzb() {
        return yzb;
    }

    public String getZrr() {
        return zrr;
    }

    public String getZrrdh() {
        return zrrdh;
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

    /**
     * Each setter stores the argument as given, with no null check or formatting, and replaces any
     * earlier value.
     */
    public void setCcgg(String ccgg) {
        this.ccgg = ccgg;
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

    public void setJsjsflw(String jsjsflw) {
        this.jsjsflw = jsjsflw;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setSfjsjkz(String sfjsjkz) {
        this.sfjsjkz = sfjsjkz;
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

    public void setSzdd(String szdd) {
        this.szdd = szdd;
    }

    public void setXsnr(String xsnr) {
        this.xsnr = xsnr;
    }

    public void setXsnr_droplb(String xsnr_droplb) {
        this.xsnr_droplb = xsnr_droplb;
    }

    /**
     * Accepts any double, including negative values, NaN and infinities; no range is enforced
     * here.
     */
    public void setXzb(double xzb) {
        this.xzb = xzb;
    }

    public void setYjczr(String yjczr) {
        this.yjczr = yjczr;
    }

    public void setYxsjq(String yxsjq) {
        this.yxsjq = yxsjq;
    }

    public void setYxsjz(String yxsjz) {
        this.yxsjz = yxsjz;
    }

    public void setYzb(double yzb) {
        this.yzb = yzb;
    }

    public void setZrr(String zrr) {
        this.zrr = zrr;
    }

    public void setZrrdh(String zrrdh) {
        this.zrrdh = zrrdh;
    }

    public void setZxbm(String zxbm) {
        this.zxbm = zxbm;
    }

    public void setZxr(String zxr) {
        this.zxr = zxr;
    }

    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }

    /**
     * These three fields back getGxzh, getGxsj and getHlwshbj and their setters defined above, and
     * like the other Strings they start as null.
     */
    private String gxzh;
    private String gxsj;
    private String hlwshbj;
}
