/*
 * Holds one record as a plain mutable value object whose fields are read and written only through
 * matching getter and setter pairs, with no logic tying fields together. Every field is a String
 * except xzb and yzb, which are ints. No constructor is declared, so a new instance has every
 * String null and both ints at 0 until the setters are called. Setters store exactly what they
 * receive, without validation, trimming or type conversion, and getters return it unchanged.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * 低小飞
 */
public class LowFlyerBean {
    /**
     * Every field here except xzb and yzb is a String, so any numeric or time-like content is held
     * as text; nothing parses it, and arithmetic, range checks or sorting need conversion outside
     * this class.
     */
    private String cjbm;
    private String cjsj;
    private String cjzh;
    private String dxfzsl;
    private String dzbm;
    private String dzmc;
    private String fjlist;
    private String fxzzh;
    private String gxbm;
    private String gxsj;
    private String gxzh;
    private String hjdxxzd;
    private String hkmxsl;
    private String hkmxxh;
    private String hlbz;
    private String hlwshbj;
    /**
     * id
     */
    private String id;
    private String kmdsl;
    private String lxfssj;
    private String lycs;
    private String shr;
    private String shsj;
    private String sjly;
    private String ssfxj;
    private String sspcs;
    private String ssrwbh;
    /**
     * ssrwbh_droplb is kept apart from ssrwbh; neither setter touches the other field, so a caller
     * that fills both must keep them in step.
     */
    private String ssrwbh_droplb;
    private String sssj;
    private String sssqjwc;
    private String ssxq;
    private String ssxzjd;
    private String sszrq;
    private String syrsfhm;
    private String syrxm;
    private String wplx;
    /**
     * wplx_droplb is likewise independent of wplx and is never derived from it.
     */
    private String wplx_droplb;
    private String wpsl;
    private String wpxh;
    private String wrjdly;
    private String wrjsl;
    private String wrjxh;
    private String xjzdxxdz;
    private String xlqqsl;
    /**
     * xzb is an int here, unlike the double of the same name in LEDBean, so copying between the
     * two needs an explicit narrowing cast that drops the fraction, e.g. 12.9 becomes 12 and -12.9
     * becomes -12; NaN becomes 0 and values beyond the int range saturate at Integer.MAX_VALUE or
     * Integer.MIN_VALUE.
     */
    private int xzb;
    /**
     * yzb shares the int type of xzb and defaults to 0, so an unset value reads the same as a real
     * zero.
     */
    private int yzb;
    private String zxbm;
    private String zxr;
    private String zxsj;
    /**
     * No equals, hashCode or toString follows the fields, so instances compare by identity and two
     * records with identical values are not equal.
     */
    private String zyqqsl;

    public String getCjbm() {
        return cjbm;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getCjzh() {
        return cjzh;
    }

    public String getDxfzsl() {
        return dxfzsl;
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

    public String getFxzzh() {
        return fxzzh;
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

    public String getHjdxxzd() {
        return hjdxxzd;
    }

    public String getHkmxsl() {
        return hkmxsl;
    }

    public String getHkmxxh() {
        return hkmxxh;
    }

    public String getHlbz() {
        return hlbz;
    }

    public String getHlwshbj() {
        return hlwshbj;
    }

    /**
     * Returns null until setId is called; nothing in this class generates or checks an id.
     */
    public String getId() {
        return id;
    }

    public String getKmdsl() {
        return kmdsl;
    }

    public String getLxfssj() {
        return lxfssj;
    }

    public String getLycs() {
        return lycs;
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

    public String getSyrsfhm() {
        return syrsfhm;
    }

    public String getSyrxm() {
        return syrxm;
    }

    public String getWplx() {
        return wplx;
    }

    public String getWplx_droplb() {
        return wplx_droplb;
    }

    public String getWpsl() {
        return wpsl;
    }

    public String getWpxh() {
        return wpxh;
    }

    public String getWrjdly() {
        return wrjdly;
    }

    public String getWrjsl() {
        return wrjsl;
    }

    public String getWrjxh() {
        return wrjxh;
    }

    public String getXjzdxxdz() {
        return xjzdxxdz;
    }

    public String getXlqqsl() {
        return xlqqsl;
    }

    /**
     * Returns 0 when setXzb was never called, since a primitive int field defaults to zero.
     */
    public int getXzb() {
        return xzb;
    }

    public int getYzb() {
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

    public String getZyqqsl() {
        return zyqqsl;
    }

    /**
     * Each setter overwrites the stored value with the argument as given, and passing null clears
     * a String field.
     */
    public void setCjbm(String cjbm) {
        this.cjbm = cjbm;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCjzh(String cjzh) {
        this.cjzh = cjzh;
    }

    public void setDxfzsl(String dxfzsl) {
        this.dxfzsl = dxfzsl;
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

    public void setFxzzh(String fxzzh) {
        this.fxzzh = fxzzh;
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

    public void setHjdxxzd(String hjdxxzd) {
        this.hjdxxzd = hjdxxzd;
    }

    public void setHkmxsl(String hkmxsl) {
        this.hkmxsl = hkmxsl;
    }

    public void setHkmxxh(String hkmxxh) {
        this.hkmxxh = hkmxxh;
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

    public void setKmdsl(String kmdsl) {
        this.kmdsl = kmdsl;
    }

    public void setLxfssj(String lxfssj) {
        this.lxfssj = lxfssj;
    }

    public void setLycs(String lycs) {
        this.lycs = lycs;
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

    /**
     * Updates only ssrwbh_droplb; ssrwbh keeps whatever value it already had.
     */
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

    public void setWplx(String wplx) {
        this.wplx = wplx;
    }

    public void setWplx_droplb(String wplx_droplb) {
        this.wplx_droplb = wplx_droplb;
    }

    public void setWpsl(String wpsl) {
        this.wpsl = wpsl;
    }

    public void setWpxh(String wpxh) {
        this.wpxh = wpxh;
    }

    public void setWrjdly(String wrjdly) {
        this.wrjdly = wrjdly;
    }

    public void setWrjsl(String wrjsl) {
        this.wrjsl = wrjsl;
    }

    public void setWrjxh(String wrjxh) {
        this.wrjxh = wrjxh;
    }

    public void setXjzdxxdz(String xjzdxxdz) {
        this.xjzdxxdz = xjzdxxdz;
    }

    public void setXlqqsl(String xlqqsl) {
        this.xlqqsl = xlqqsl;
    }

    /**
     * Takes an int, so callers holding a double or String must convert first; no range check is
     * applied to the value.
     */
    public void setXzb(int xzb) {
        this.xzb = xzb;
    }

    public void setYzb(int yzb) {
        this.yzb = yzb;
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

    public void setZyqqsl(String zyqqsl) {
        this.zyqqsl = zyqqsl;
    }
}
