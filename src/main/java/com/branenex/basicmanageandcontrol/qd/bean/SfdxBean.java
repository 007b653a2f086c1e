/*
 * Holds one record of many String fields and eight Long fields as plain storage: each getter
 * returns its field and each setter overwrites it, with no validation, conversion or cross-field
 * checks. Most String fields have a companion with a _droplb suffix that has a getter but no
 * setter, so it changes only when fields are written directly. zbx and zby go the other way, with
 * setters but no getters. The class is Serializable, so every field type it holds must be
 * serializable as well.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID the runtime computes the version from the class's members, so
 * adding, removing or retyping a field or non-private method changes it, and instances serialized
 * before the change fail to read back with InvalidClassException. All current fields are String or
 * Long, both serializable; a field of a non-serializable type would make writeObject throw
 * NotSerializableException.
 */
public class SfdxBean implements Serializable {
    /**
     * zby and zbx are Strings written through setZby and setZbx; no getter exists, so their values
     * are read only by code that accesses fields directly, such as a reflection-based serializer,
     * or by Java serialization.
     */
    private String zby;
    private String zbx;
    private String bh;
    private String ctqcph;
    private String czbdyy;
    /**
     * Each *_droplb field here sits beside a base field of the same stem and has a getter but no
     * setter, so calling the base setter, e.g. setCzbdyy("a"), leaves czbdyy_droplb as it was; the
     * pair only stays in step when both fields are written together directly, as when a whole
     * object is deserialized.
     */
    private String czbdyy_droplb;
    private String czgj;
    private String czgj_droplb;
    private String fjhb;
    private String fkcs;
    private String fkcs_droplb;
    private String flzz;
    private String flzz_droplb;
    private String frwd;
    private String fzrlxdh;
    private String gjdq;
    private String gjdq_droplb;
    private String gkzz;
    private String gkzz_droplb;
    private String gtcc;
    private String gzdw;
    private String gzxq;
    private String id;
    /**
     * jcglrq and jcrq are boxed Long, like the other Long fields below, so they are null until
     * set; unboxing a null one, as in long t = getJcrq(), throws NullPointerException.
     */
    private Long jcglrq;
    private Long jcrq;
    private String jwlrd;
    private String jwlrd_droplb;
    private String jz;
    private String jzdlx;
    private String jzdlx_droplb;
    private String jzyymc;
    private Long laiqsj;
    private Long lesj;
    private Long liqsj;
    private String lkhbdd;
    private String lqsy;
    private Long lssj;
    /**
     * nl is held as a String like most fields; nothing here parses or checks it, so any text, null
     * or an empty string passes setNl and comes back from getNl unchanged.
     */
    private String nl;
    private String pch;
    private String qzysblryxm;
    private String qzysblsfzh;
    private String sfcwsfx;
    private String sfcwsfx_droplb;
    private String sfczd;
    private String sfczd_droplb;
    private String sfdxxm;
    private String sffr;
    private String sffr_droplb;
    private String sfjwlr;
    private String sfjwlr_droplb;
    private String sfjz;
    private String sfjz_droplb;
    private String sflkgqd;
    private String sflkgqd_droplb;
    private String sfmqjcz;
    private String sfmqjcz_droplb;
    private String sfqz;
    private String sfqz_droplb;
    private String sfwjry;
    private String sfwjry_droplb;
    private String sfys;
    private String sfys_droplb;
    private String sfzh;
    private String sjhm;
    private String sjtsbq;
    private String sjtsbq_droplb;
    private String sjzzbm;
    private String sjzzmc;
    private String sqfzr;
    private String ssfxj;
    private String ssfxj_droplb;
    private String stzk;
    private String stzk_droplb;
    private String szqk;
    private String szqk_droplb;
    private String wssf;
    private String wssf_droplb;
    private String xb;
    private String xb_droplb;
    private String xz;
    private String yqzysblgx;
    private String yqzysblgx_droplb;
    private String zjhm;
    private String zjjdcph;
    private String zqgj;
    private String zrmj;
    private String zrmjlxdh;
    private Long zwqzrq;
    private Long zwysrq;

    /**
     * Returns the stored reference unchanged, null until setBh or direct field writing supplies a
     * value; every getter in this class behaves the same way.
     */
    public String getBh() {
        return bh;
    }

    /**
     * Stores the argument as given, null included, with no trimming or validation, and replaces
     * any earlier value; every setter in this class follows this pattern.
     */
    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getCtqcph() {
        return ctqcph;
    }

    public void setCtqcph(String ctqcph) {
        this.ctqcph = ctqcph;
    }

    public String getCzbdyy() {
        return czbdyy;
    }

    public void setCzbdyy(String czbdyy) {
        this.czbdyy = czbdyy;
    }

    /**
     * Returns whatever czbdyy_droplb was filled with; e.g. an object filled with czbdyy "1" and
     * czbdyy_droplb "A", after setCzbdyy("2"), reports getCzbdyy() as "2" while getCzbdyy_droplb()
     * still returns "A".
     */
    public String getCzbdyy_droplb() {
        return czbdyy_droplb;
    }

    public String getCzgj() {
        return czgj;
    }

    public void setCzgj(String czgj) {
        this.czgj = czgj;
    }

    public String getCzgj_droplb() {
        return czgj_droplb;
    }

    public String getFjhb() {
        return fjhb;
    }

    public void setFjhb(String fjhb) {
        this.fjhb = fjhb;
    }

    public String getFkcs() {
        return fkcs;
    }

    public void setFkcs(String fkcs) {
        this.fkcs = fkcs;
    }

    public String getFkcs_droplb() {
        return fkcs_droplb;
    }

    public String getFlzz() {
        return flzz;
    }

    public void setFlzz(String flzz) {
        this.flzz = flzz;
    }

    public String getFlzz_droplb() {
        return flzz_droplb;
    }

    public String getFrwd() {
        return frwd;
    }

    public void setFrwd(String frwd) {
        this.frwd = frwd;
    }

    public String getFzrlxdh() {
        return fzrlxdh;
    }

    public void setFzrlxdh(String fzrlxdh) {
        this.fzrlxdh = fzrlxdh;
    }

    public String getGjdq() {
        return gjdq;
    }

    public void setGjdq(String gjdq) {
        this.gjdq = gjdq;
    }

    public String getGjdq_droplb() {
        return gjdq_droplb;
    }

    public String getGkzz() {
        return gkzz;
    }

    public void setGkzz(String gkzz) {
        this.gkzz = gkzz;
    }

    public String getGkzz_droplb() {
        return gkzz_droplb;
    }

    public String getGtcc() {
        return gtcc;
    }

    public void setGtcc(String gtcc) {
        this.gtcc = gtcc;
    }

    public String getGzdw() {
        return gzdw;
    }

    public void setGzdw(String gzdw) {
        this.gzdw = gzdw;
    }

    public String getGzxq() {
        return gzxq;
    }

    public void setGzxq(String gzxq) {
        this.gzxq = gzxq;
    }

    /**
     * id has a setter in this class, unlike the getter-only id of several other record classes in
     * this package, so callers can assign or clear it.
     */
    public String getId() {
        return id;
    }

    /**
     * setId(null) is accepted and clears the id; nothing here checks for duplicates between
     * instances.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the boxed Long itself, possibly null; compare two such values with equals, since ==
     * on Long objects compares references and only happens to work for cached values from -128 to
     * 127, e.g. 100L matches but 1000L may not.
     */
    public Long getJcglrq() {
        return jcglrq;
    }

    /**
     * A null argument clears the field; a primitive long argument is autoboxed, so setJcglrq(0L)
     * stores Long 0, which getJcglrq then returns instead of null.
     */
    public void setJcglrq(Long jcglrq) {
        this.jcglrq = jcglrq;
    }

    public Long getJcrq() {
        return jcrq;
    }

    public void setJcrq(Long jcrq) {
        this.jcrq = jcrq;
    }

    public String getJwlrd() {
        return jwlrd;
    }

    public void setJwlrd(String jwlrd) {
        this.jwlrd = jwlrd;
    }

    public String getJwlrd_droplb() {
        return jwlrd_droplb;
    }

    public String getJz() {
        return jz;
    }

    public void setJz(String jz) {
        this.jz = jz;
    }

    public String getJzdlx() {
        return jzdlx;
    }

    public void setJzdlx(String jzdlx) {
        this.jzdlx = jzdlx;
    }

    public String getJzdlx_droplb() {
        return jzdlx_droplb;
    }

    public String getJzyymc() {
        return jzyymc;
    }

    public void setJzyymc(String jzyymc) {
        this.jzyymc = jzyymc;
    }

    public Long getLaiqsj() {
        return laiqsj;
    }

    public void setLaiqsj(Long laiqsj) {
        this.laiqsj = laiqsj;
    }

    public Long getLesj() {
        return lesj;
    }

    public void setLesj(Long lesj) {
        this.lesj = lesj;
    }

    public Long getLiqsj() {
        return liqsj;
    }

    public void setLiqsj(Long liqsj) {
        this.liqsj = liqsj;
    }

    public String getLkhbdd() {
        return lkhbdd;
    }

    public void setLkhbdd(String lkhbdd) {
        this.lkhbdd = lkhbdd;
    }

    public String getLqsy() {
        return lqsy;
    }

    public void setLqsy(String lqsy) {
        this.lqsy = lqsy;
    }

    public Long getLssj() {
        return lssj;
    }

    public void setLssj(Long lssj) {
        this.lssj = lssj;
    }

    /**
     * Returns text, not a number; a caller needing a number must parse it and handle null, empty
     * or non-numeric values, since Integer.parseInt throws NumberFormatException on those.
     */
    public String getNl() {
        return nl;
    }

    public void setNl(String nl) {
        this.nl = nl;
    }

    public String getPch() {
        return pch;
    }

    public void setPch(String pch) {
        this.pch = pch;
    }

    public String getQzysblryxm() {
        return qzysblryxm;
    }

    public void setQzysblryxm(String qzysblryxm) {
        this.qzysblryxm = qzysblryxm;
    }

    public String getQzysblsfzh() {
        return qzysblsfzh;
    }

    public void setQzysblsfzh(String qzysblsfzh) {
        this.qzysblsfzh = qzysblsfzh;
    }

    public String getSfcwsfx() {
        return sfcwsfx;
    }

    public void setSfcwsfx(String sfcwsfx) {
        this.sfcwsfx = sfcwsfx;
    }

    public String getSfcwsfx_droplb() {
        return sfcwsfx_droplb;
    }

    public String getSfczd() {
        return sfczd;
    }

    public void setSfczd(String sfczd) {
        this.sfczd = sfczd;
    }

    public String getSfczd_droplb() {
        return sfczd_droplb;
    }

    public String getSfdxxm() {
        return sfdxxm;
    }

    public void setSfdxxm(String sfdxxm) {
        this.sfdxxm = sfdxxm;
    }

    public String getSffr() {
        return sffr;
    }

    public void setSffr(String sffr) {
        this.sffr = sffr;
    }

    public String getSffr_droplb() {
        return sffr_droplb;
    }

    public String getSfjwlr() {
        return sfjwlr;
    }

    public void setSfjwlr(String sfjwlr) {
        this.sfjwlr = sfjwlr;
    }

    public String getSfjwlr_droplb() {
        return sfjwlr_droplb;
    }

    public String getSfjz() {
        return sfjz;
    }

    public void setSfjz(String sfjz) {
        this.sfjz = sfjz;
    }

    public String getSfjz_droplb() {
        return sfjz_droplb;
    }

    public String getSflkgqd() {
        return sflkgqd;
    }

    public void setSflkgqd(String sflkgqd) {
        this.sflkgqd = sflkgqd;
    }

    public String getSflkgqd_droplb() {
        return sflkgqd_droplb;
    }

    public String getSfmqjcz() {
        return sfmqjcz;
    }

    public void setSfmqjcz(String sfmqjcz) {
        this.sfmqjcz = sfmqjcz;
    }

    public String getSfmqjcz_droplb() {
        return sfmqjcz_droplb;
    }

    public String getSfqz() {
        return sfqz;
    }

    public void setSfqz(String sfqz) {
        this.sfqz = sfqz;
    }

    public String getSfqz_droplb() {
        return sfqz_droplb;
    }

    public String getSfwjry() {
        return sfwjry;
    }

    public void setSfwjry(String sfwjry) {
        this.sfwjry = sfwjry;
    }

    public String getSfwjry_droplb() {
        return sfwjry_droplb;
    }

    public String getSfys() {
        return sfys;
    }

    public void setSfys(String sfys) {
        this.sfys = sfys;
    }

    public String getSfys_droplb() {
        return sfys_droplb;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getSjhm() {
        return sjhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public String getSjtsbq() {
        return sjtsbq;
    }

    public void setSjtsbq(String sjtsbq) {
        this.sjtsbq = sjtsbq;
    }

    public String getSjtsbq_droplb() {
        return sjtsbq_droplb;
    }

    public String getSjzzbm() {
        return sjzzbm;
    }

    public void setSjzzbm(String sjzzbm) {
        this.sjzzbm = sjzzbm;
    }

    public String getSjzzmc() {
        return sjzzmc;
    }

    public void setSjzzmc(String sjzzmc) {
        this.sjzzmc = sjzzmc;
    }

    public String getSqfzr() {
        return sqfzr;
    }

    public void setSqfzr(String sqfzr) {
        this.sqfzr = sqfzr;
    }

    public String getSsfxj() {
        return ssfxj;
    }

    public void setSsfxj(String ssfxj) {
        this.ssfxj = ssfxj;
    }

    public String getSsfxj_droplb() {
        return ssfxj_droplb;
    }

    public String getStzk() {
        return stzk;
    }

    public void setStzk(String stzk) {
        this.stzk = stzk;
    }

    public String getStzk_droplb() {
        return stzk_droplb;
    }

    public String getSzqk() {
        return szqk;
    }

    public void setSzqk(String szqk) {
        this.szqk = szqk;
    }

    public String getSzqk_droplb() {
        return szqk_droplb;
    }

    public String getWssf() {
        return wssf;
    }

    public void setWssf(String wssf) {
        this.wssf = wssf;
    }

    public String getWssf_droplb() {
        return wssf_droplb;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    /**
     * Like the other 24 *_droplb getters, this one has no matching setter, so setXb does not
     * update what it returns.
     */
    public String getXb_droplb() {
        return xb_droplb;
    }

    public String getXz() {
        return xz;
    }

    public void setXz(String xz) {
        this.xz = xz;
    }

    public String getYqzysblgx() {
        return yqzysblgx;
    }

    public void setYqzysblgx(String yqzysblgx) {
        this.yqzysblgx = yqzysblgx;
    }

    public String getYqzysblgx_droplb() {
        return yqzysblgx_droplb;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getZjjdcph() {
        return zjjdcph;
    }

    public void setZjjdcph(String zjjdcph) {
        this.zjjdcph = zjjdcph;
    }

    public String getZqgj() {
        return zqgj;
    }

    public void setZqgj(String zqgj) {
        this.zqgj = zqgj;
    }

    public String getZrmj() {
        return zrmj;
    }

    public void setZrmj(String zrmj) {
        this.zrmj = zrmj;
    }

    public String getZrmjlxdh() {
        return zrmjlxdh;
    }

    public void setZrmjlxdh(String zrmjlxdh) {
        this.zrmjlxdh = zrmjlxdh;
    }

    public Long getZwqzrq() {
        return zwqzrq;
    }

    public void setZwqzrq(Long zwqzrq) {
        this.zwqzrq = zwqzrq;
    }

    public Long getZwysrq() {
        return zwysrq;
    }

    public void setZwysrq(Long zwysrq) {
        this.zwysrq = zwysrq;
    }

    /**
     * setZbx and setZby are the only way to fill these two fields through the class's API; they
     * are Strings, unlike the double xzb and yzb fields of GcjzBean and MqgBean, so a value such
     * as "120.5" is kept as text and not checked.
     */
    public void setZbx(String zbx) {
        this.zbx = zbx;
    }

    public void setZby(String zby) {
        this.zby = zby;
    }
}
