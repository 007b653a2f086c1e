/*
 * Holds one record as thirty-six String fields and two double fields, xzb and yzb, each private
 * and reached only through its own getter and setter. Nothing here validates, converts or
 * cross-checks a value. Every String starts as null and each double as 0.0 until its setter runs.
 * A caller fills an instance field by field and reads the values back. No field depends on
 * another, so the order of the setter calls never changes the final state.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * Unlike TaskBean and TccBean in this package, this class does not implement Serializable, so
 * passing an instance to ObjectOutputStream throws NotSerializableException.
 */
public class SzyBean {

    /**
     * Every field but xzb and yzb is a String, so whatever a value holds is compared by String
     * rules; for example "10" sorts before "9" because '1' precedes '9'.
     */
    private String cfrqwgtz;
    private String cjbm;
    private String cjsj;
    private String cjzh;
    private String dzbm;
    private String dzmc;
    /**
     * fjlist is one String rather than a collection, so any inner structure must be split out by
     * the code that reads it.
     */
    private String fjlist;
    private String gmdd;
    private String gmqd;
    private String gmr;
    private String gmsj;
    private String gxbm;
    private String gxsj;
    private String gxzh;
    private String hlbz;
    private String hlwshbj;
    private String id;
    private String shr;
    private String shsj;
    private String sjly;
    private String ssfxj;
    private String sspcs;
    private String ssrwbh;
    /**
     * ssrwbh_droplb is stored apart from ssrwbh. setSsrwbh never updates it, so a caller that
     * changes one must set the other too if the two are meant to agree.
     */
    private String ssrwbh_droplb;
    private String sssj;
    private String sssqjwc;
    private String ssxq;
    private String ssxzjd;
    private String sszrq;
    private String szylx;
    /**
     * szylx_droplb follows the same rule as ssrwbh_droplb: setSzylx leaves it untouched.
     */
    private String szylx_droplb;
    private String szysl;
    private String szyyt;
    /**
     * xzb is a primitive double, so an instance whose xzb was never set reads 0.0, and a reader
     * cannot tell a missing value from a real zero; TccBean instead uses boxed Double coordinates,
     * which can be null.
     */
    private double xzb;
    /**
     * yzb has the same 0.0 default as xzb, and setting either one never touches the other, so one
     * may be set while the other still reads 0.0.
     */
    private double yzb;
    private String zxbm;
    private String zxr;
    private String zxsj;

    /**
     * The getters return the stored reference directly and never substitute a default, so any
     * unset String field comes back as null and callers must check for null before calling String
     * methods on it.
     */
    public String getCfrqwgtz() {
        return cfrqwgtz;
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

    public String getGmdd() {
        return gmdd;
    }

    public String getGmqd() {
        return gmqd;
    }

    public String getGmr() {
        return gmr;
    }

    public String getGmsj() {
        return gmsj;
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

    public String getSzylx() {
        return szylx;
    }

    public String getSzylx_droplb() {
        return szylx_droplb;
    }

    public String getSzysl() {
        return szysl;
    }

    public String getSzyyt() {
        return szyyt;
    }

    /**
     * Returns 0.0 rather than null when setXzb was never called, because the field is primitive.
     */
    public double getXzb() {
        return xzb;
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

    /**
     * The setters store the given reference as is, null included; none of them trims, checks
     * length or rejects an empty string, so "" and null stay distinct values.
     */
    public void setCfrqwgtz(String cfrqwgtz) {
        this.cfrqwgtz = cfrqwgtz;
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

    public void setGmdd(String gmdd) {
        this.gmdd = gmdd;
    }

    public void setGmqd(String gmqd) {
        this.gmqd = gmqd;
    }

    public void setGmr(String gmr) {
        this.gmr = gmr;
    }

    public void setGmsj(String gmsj) {
        this.gmsj = gmsj;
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

    public void setSzylx(String szylx) {
        this.szylx = szylx;
    }

    public void setSzylx_droplb(String szylx_droplb) {
        this.szylx_droplb = szylx_droplb;
    }

    public void setSzysl(String szysl) {
        this.szysl = szysl;
    }

    public void setSzyyt(String szyyt) {
        this.szyyt = szyyt;
    }

    /**
     * Accepts any double, including NaN and the infinities, with no range check; a NaN stored here
     * makes every == comparison on getXzb() false, even against itself.
     */
    public void setXzb(double xzb) {
        this.xzb = xzb;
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

    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }
}
