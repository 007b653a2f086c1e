/*
 * Holds one record of twenty-one private String fields, each with a getter that returns the stored
 * reference and a setter that assigns it unchanged, with no validation. All fields start as null.
 * The class implements Serializable without an explicit serialVersionUID, so the JVM derives one
 * from the class shape. Any change to the fields then makes instances serialized earlier fail to
 * deserialize.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

import java.io.Serializable;

public class TxryBean implements Serializable {

    private String cjsj;
    private String cjzh;
    private String glzj;
    private String gxzh;
    private String gzsj;
    private String id;
    private String lxfs;
    /**
     * nl is kept as text, so comparing two values uses String order, where "9" sorts after "10";
     * numeric use needs parsing that fails on null or non-digits.
     */
    private String nl;
    /**
     * sfzh is stored as given; setSfzh does no format or length check, so any string, empty or
     * null, is accepted.
     */
    private String sfzh;
    private String sjzzbm;
    private String sjzzmc;
    private String ssfxj;
    private String sspcs;
    private String sssj;
    private String sszrq;
    private String syrkgllbdm;
    private String txryxm;
    private String xb;
    /**
     * xb_droplb is stored apart from xb: setXb never touches it, so a caller that changes one must
     * set the other too if they are meant to agree.
     */
    private String xb_droplb;
    private String zxsj;
    /**
     * zxsj and zxsjbz are separate fields; setting either one neither reads nor updates the other.
     */
    private String zxsjbz;

    /**
     * The getters never substitute a default, so a field whose setter was never called returns
     * null.
     */
    public String getCjsj() {
        return cjsj;
    }

    public String getCjzh() {
        return cjzh;
    }

    public String getGlzj() {
        return glzj;
    }

    public String getGxzh() {
        return gxzh;
    }

    public String getGzsj() {
        return gzsj;
    }

    public String getId() {
        return id;
    }

    public String getLxfs() {
        return lxfs;
    }

    public String getNl() {
        return nl;
    }

    public String getSfzh() {
        return sfzh;
    }

    public String getSjzzbm() {
        return sjzzbm;
    }

    public String getSjzzmc() {
        return sjzzmc;
    }

    public String getSsfxj() {
        return ssfxj;
    }

    public String getSspcs() {
        return sspcs;
    }

    public String getSssj() {
        return sssj;
    }

    public String getSszrq() {
        return sszrq;
    }

    public String getSyrkgllbdm() {
        return syrkgllbdm;
    }

    public String getTxryxm() {
        return txryxm;
    }

    public String getXb() {
        return xb;
    }

    public String getXb_droplb() {
        return xb_droplb;
    }

    public String getZxsj() {
        return zxsj;
    }

    public String getZxsjbz() {
        return zxsjbz;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCjzh(String cjzh) {
        this.cjzh = cjzh;
    }

    public void setGlzj(String glzj) {
        this.glzj = glzj;
    }

    public void setGxzh(String gxzh) {
        this.gxzh = gxzh;
    }

    public void setGzsj(String gzsj) {
        this.gzsj = gzsj;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public void setNl(String nl) {
        this.nl = nl;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public void setSjzzbm(String sjzzbm) {
        this.sjzzbm = sjzzbm;
    }

    public void setSjzzmc(String sjzzmc) {
        this.sjzzmc = sjzzmc;
    }

    public void setSsfxj(String ssfxj) {
        this.ssfxj = ssfxj;
    }

    public void setSspcs(String sspcs) {
        this.sspcs = sspcs;
    }

    public void setSssj(String sssj) {
        this.sssj = sssj;
    }

    public void setSszrq(String sszrq) {
        this.sszrq = sszrq;
    }

    public void setSyrkgllbdm(String syrkgllbdm) {
        this.syrkgllbdm = syrkgllbdm;
    }

    public void setTxryxm(String txryxm) {
        this.txryxm = txryxm;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXb_droplb(String xb_droplb) {
        this.xb_droplb = xb_droplb;
    }

    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }

    public void setZxsjbz(String zxsjbz) {
        this.zxsjbz = zxsjbz;
    }
}
