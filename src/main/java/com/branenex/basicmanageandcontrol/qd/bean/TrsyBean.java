/*
 * Holds one record as twenty-eight private String fields, reached only through their accessor
 * methods. No setter validates, trims or converts its value. Every field starts as null and keeps
 * whatever reference the last setter passed, null included. Three fields, sspcs, ssrwbh and sszrq,
 * each have a separate _droplb partner, and no setter keeps a field and its partner in step. The
 * class does not implement Serializable.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class TrsyBean {
    private String bz;
    /**
     * cjbm, cjsj, cjzh, gxbm, gxsj and gxzh share names with fields in SzyBean, but the two
     * classes have no common supertype, so code that handles both must copy values field by field.
     */
    private String cjbm;
    private String cjsj;
    private String cjzh;
    private String dzbm;
    private String dzmc;
    private String fjlist;
    private String gxbm;
    private String gxsj;
    private String gxzh;
    private String id;
    private String mc;
    private String mj;
    private String rl;
    private String sjbh;
    private String sjly;
    private String ssfxj;
    private String sspcs;
    /**
     * sspcs_droplb is set independently of sspcs: setSspcs never changes it, so a caller updating
     * one must also update the other if they are meant to match.
     */
    private String sspcs_droplb;
    private String ssrwbh;
    /**
     * setSsrwbh likewise leaves ssrwbh_droplb unchanged, so a caller keeps the pair in step
     * itself.
     */
    private String ssrwbh_droplb;
    private String sssj;
    private String sszrq;
    /**
     * sszrq_droplb follows the same rule: only setSszrq_droplb writes it.
     */
    private String sszrq_droplb;
    private String sz;
    private String trsylx;
    private String wz;
    private String ywksq;

    /**
     * The getters return the stored reference unchanged, so an unset field reads back as null and
     * callers must check for null before using it.
     */
    public String getBz() {
        return bz;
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

    public String getId() {
        return id;
    }

    public String getMc() {
        return mc;
    }

    public String getMj() {
        return mj;
    }

    public String getRl() {
        return rl;
    }

    public String getSjbh() {
        return sjbh;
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

    public String getSspcs_droplb() {
        return sspcs_droplb;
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

    public String getSszrq() {
        return sszrq;
    }

    public String getSszrq_droplb() {
        return sszrq_droplb;
    }

    public String getSz() {
        return sz;
    }

    public String getTrsylx() {
        return trsylx;
    }

    public String getWz() {
        return wz;
    }

    public String getYwksq() {
        return ywksq;
    }

    /**
     * The setters assign without copying or checking, so an empty string and null remain distinct
     * values and both are kept as given.
     */
    public void setBz(String bz) {
        this.bz = bz;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public void setRl(String rl) {
        this.rl = rl;
    }

    public void setSjbh(String sjbh) {
        this.sjbh = sjbh;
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

    public void setSspcs_droplb(String sspcs_droplb) {
        this.sspcs_droplb = sspcs_droplb;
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

    public void setSszrq(String sszrq) {
        this.sszrq = sszrq;
    }

    public void setSszrq_droplb(String sszrq_droplb) {
        this.sszrq_droplb = sszrq_droplb;
    }

    public void setSz(String sz) {
        this.sz = sz;
    }

    public void setTrsylx(String trsylx) {
        this.trsylx = trsylx;
    }

    public void setWz(String wz) {
        this.wz = wz;
    }

    public void setYwksq(String ywksq) {
        this.ywksq = ywksq;
    }
}
