/*
 * Holds 80 String fields, each with a getter and setter that store and return the value exactly as
 * given, with no checks or copying. No field has an initializer, so each getter returns null until
 * its setter is called. Many names come in groups, for example a base name plus the same name
 * ending in _droplb, ssxq with _sg and _si variants, and the fz- and tgr-prefixed sets. Each
 * member of a group is stored and set independently, so keeping a group consistent is left to the
 * caller. The class is Serializable and declares no serialVersionUID, so the runtime derives the
 * stream version from the class shape. Adding, removing or retyping a field therefore makes older
 * serialized instances fail to deserialize with InvalidClassException.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

import java.io.Serializable;

/**
 * Every field is a non-transient String, and String is Serializable, so default serialization
 * writes all 80 fields. A new field of a non-serializable type would make writing an instance
 * throw NotSerializableException.
 */
public class RentalHouseBean implements Serializable {

    private String cjbm;
    private String cjsj;
    private String cjzh;
    private String djdwGajgjgdm;
    private String djdwGajgmc;
    private String djrXm;
    private String djsj;
    private String dzbm;
    private String dzmc;
    private String dzyslxdm;
    private String fjlist;
    private String fwcqxz;
    private String fwcqxzzldm;
    private String fwcqzh;
    private String fwjs;
    private String fwlbdm;
    private String fwmjMjpfm;
    private String fwssdw;
    private String fwssdwDwmc;
    private String fwssdwZagldwbm;
    private String fwsydw;
    private String fwsyr;
    private String fwyt;
    private String fwyt_droplb;
    private String fwytdm;
    private String fwzlzbh;
    /**
     * fz is a field in its own right, next to the fz-prefixed fields below; no setter derives one
     * of them from another.
     */
    private String fz;
    private String fzCyzjdm;
    private String fzGmsfhm;
    private String fzLxdh;
    private String fzRkbm;
    private String fzWwm;
    private String fzWwx;
    private String fzXm;
    private String fzXzz;
    private String fzZjhm;
    private String gxsj;
    private String hlwshbj;
    private String jxcsfl;
    private String rks;
    private String sfhl;
    private String sfjxcs;
    private String shr;
    private String shsj;
    private String sjgsdwdm;
    private String sjgsdwmc;
    private String sjly;
    private String sjshbj;
    private String ssfxj;
    private String sspcs;
    private String ssrwbh;
    private String sssj;
    private String sssqjwc;
    /**
     * sssqjwc_droplb is kept apart from sssqjwc above, and setting either one leaves the other
     * unchanged.
     */
    private String sssqjwc_droplb;
    private String ssxq;
    private String ssxq_droplb;
    /**
     * ssxq, ssxq_sg and ssxq_si, and their _droplb partners, are six separate fields with six
     * separate setters; nothing fills one from another.
     */
    private String ssxq_sg;
    private String ssxq_sg_droplb;
    private String ssxq_si;
    private String ssxq_si_droplb;
    private String ssxzjd;
    private String ssxzjd_droplb;
    private String sszrq;
    private String syxs;
    /**
     * tgr stands apart from the tgr-prefixed fields that follow, in the same way as fz and its
     * group.
     */
    private String tgr;
    private String tgrCyzjdm;
    private String tgrGmsfhm;
    private String tgrRkbm;
    private String tgrWwm;
    private String tgrWwx;
    private String tgrXm;
    private String tgrYfzgxRygxdm;
    private String tgrZjhm;
    private String xszt;
    /**
     * xsztname is stored apart from xszt, so a caller that changes one must update the other
     * itself.
     */
    private String xsztname;
    private String yfzgx;
    private String ywlsh;
    private String zxr;
    private String zxsj;
    private String zxyy;

    /**
     * Returns the stored reference, or null if setCjbm was never called; no getter in this class
     * supplies a default.
     */
    public String getCjbm() {
        return cjbm;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getCjzh() {
        return cjzh;
    }

    public String getDjdwGajgjgdm() {
        return djdwGajgjgdm;
    }

    public String getDjdwGajgmc() {
        return djdwGajgmc;
    }

    public String getDjrXm() {
        return djrXm;
    }

    public String getDjsj() {
        return djsj;
    }

    public String getDzbm() {
        return dzbm;
    }

    public String getDzmc() {
        return dzmc;
    }

    public String getDzyslxdm() {
        return dzyslxdm;
    }

    public String getFjlist() {
        return fjlist;
    }

    public String getFwcqxz() {
        return fwcqxz;
    }

    public String getFwcqxzzldm() {
        return fwcqxzzldm;
    }

    public String getFwcqzh() {
        return fwcqzh;
    }

    public String getFwjs() {
        return fwjs;
    }

    public String getFwlbdm() {
        return fwlbdm;
    }

    public String getFwmjMjpfm() {
        return fwmjMjpfm;
    }

    public String getFwssdw() {
        return fwssdw;
    }

    public String getFwssdwDwmc() {
        return fwssdwDwmc;
    }

    public String getFwssdwZagldwbm() {
        return fwssdwZagldwbm;
    }

    public String getFwsydw() {
        return fwsydw;
    }

    public String getFwsyr() {
        return fwsyr;
    }

    public String getFwyt() {
        return fwyt;
    }

    /**
     * Introspection lowercases only the first letter after "get", so this getter yields the
     * property fwyt_droplb, matching the field name, and the underscore is kept.
     */
    public String getFwyt_droplb() {
        return fwyt_droplb;
    }

    public String getFwytdm() {
        return fwytdm;
    }

    public String getFwzlzbh() {
        return fwzlzbh;
    }

    /**
     * "Fz" becomes the property "fz" because only its first letter is upper case. The longer names
     * such as getFzXm likewise map to fzXm.
     */
    public String getFz() {
        return fz;
    }

    public String getFzCyzjdm() {
        return fzCyzjdm;
    }

    public String getFzGmsfhm() {
        return fzGmsfhm;
    }

    public String getFzLxdh() {
        return fzLxdh;
    }

    public String getFzRkbm() {
        return fzRkbm;
    }

    public String getFzWwm() {
        return fzWwm;
    }

    public String getFzWwx() {
        return fzWwx;
    }

    public String getFzXm() {
        return fzXm;
    }

    public String getFzXzz() {
        return fzXzz;
    }

    public String getFzZjhm() {
        return fzZjhm;
    }

    public String getGxsj() {
        return gxsj;
    }

    public String getHlwshbj() {
        return hlwshbj;
    }

    public String getJxcsfl() {
        return jxcsfl;
    }

    public String getRks() {
        return rks;
    }

    public String getSfhl() {
        return sfhl;
    }

    public String getSfjxcs() {
        return sfjxcs;
    }

    public String getShr() {
        return shr;
    }

    public String getShsj() {
        return shsj;
    }

    public String getSjgsdwdm() {
        return sjgsdwdm;
    }

    public String getSjgsdwmc() {
        return sjgsdwmc;
    }

    public String getSjly() {
        return sjly;
    }

    public String getSjshbj() {
        return sjshbj;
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

    public String getSssj() {
        return sssj;
    }

    public String getSssqjwc() {
        return sssqjwc;
    }

    public String getSssqjwc_droplb() {
        return sssqjwc_droplb;
    }

    public String getSsxq() {
        return ssxq;
    }

    public String getSsxq_droplb() {
        return ssxq_droplb;
    }

    /**
     * getSsxq_sg and getSsxq_sg_droplb map to the properties ssxq_sg and ssxq_sg_droplb. Renaming
     * either getter changes the name that introspection-based tools use.
     */
    public String getSsxq_sg() {
        return ssxq_sg;
    }

    public String getSsxq_sg_droplb() {
        return ssxq_sg_droplb;
    }

    public String getSsxq_si() {
        return ssxq_si;
    }

    public String getSsxq_si_droplb() {
        return ssxq_si_droplb;
    }

    public String getSsxzjd() {
        return ssxzjd;
    }

    public String getSsxzjd_droplb() {
        return ssxzjd_droplb;
    }

    public String getSszrq() {
        return sszrq;
    }

    public String getSyxs() {
        return syxs;
    }

    public String getTgr() {
        return tgr;
    }

    public String getTgrCyzjdm() {
        return tgrCyzjdm;
    }

    public String getTgrGmsfhm() {
        return tgrGmsfhm;
    }

    public String getTgrRkbm() {
        return tgrRkbm;
    }

    public String getTgrWwm() {
        return tgrWwm;
    }

    public String getTgrWwx() {
        return tgrWwx;
    }

    public String getTgrXm() {
        return tgrXm;
    }

    public String getTgrYfzgxRygxdm() {
        return tgrYfzgxRygxdm;
    }

    public String getTgrZjhm() {
        return tgrZjhm;
    }

    public String getXszt() {
        return xszt;
    }

    public String getXsztname() {
        return xsztname;
    }

    public String getYfzgx() {
        return yfzgx;
    }

    public String getYwlsh() {
        return ywlsh;
    }

    public String getZxr() {
        return zxr;
    }

    public String getZxsj() {
        return zxsj;
    }

    public String getZxyy() {
        return zxyy;
    }

    /**
     * Stores the argument as given, including null or an empty string, with no trimming or
     * validation. Since Strings are immutable, the caller cannot alter the bean afterwards through
     * the argument.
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

    public void setDjdwGajgjgdm(String djdwGajgjgdm) {
        this.djdwGajgjgdm = djdwGajgjgdm;
    }

    public void setDjdwGajgmc(String djdwGajgmc) {
        this.djdwGajgmc = djdwGajgmc;
    }

    public void setDjrXm(String djrXm) {
        this.djrXm = djrXm;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public void setDzbm(String dzbm) {
        this.dzbm = dzbm;
    }

    public void setDzmc(String dzmc) {
        this.dzmc = dzmc;
    }

    public void setDzyslxdm(String dzyslxdm) {
        this.dzyslxdm = dzyslxdm;
    }

    public void setFjlist(String fjlist) {
        this.fjlist = fjlist;
    }

    public void setFwcqxz(String fwcqxz) {
        this.fwcqxz = fwcqxz;
    }

    public void setFwcqxzzldm(String fwcqxzzldm) {
        this.fwcqxzzldm = fwcqxzzldm;
    }

    public void setFwcqzh(String fwcqzh) {
        this.fwcqzh = fwcqzh;
    }

    public void setFwjs(String fwjs) {
        this.fwjs = fwjs;
    }

    public void setFwlbdm(String fwlbdm) {
        this.fwlbdm = fwlbdm;
    }

    public void setFwmjMjpfm(String fwmjMjpfm) {
        this.fwmjMjpfm = fwmjMjpfm;
    }

    public void setFwssdw(String fwssdw) {
        this.fwssdw = fwssdw;
    }

    public void setFwssdwDwmc(String fwssdwDwmc) {
        this.fwssdwDwmc = fwssdwDwmc;
    }

    public void setFwssdwZagldwbm(String fwssdwZagldwbm) {
        this.fwssdwZagldwbm = fwssdwZagldwbm;
    }

    public void setFwsydw(String fwsydw) {
        this.fwsydw = fwsydw;
    }

    public void setFwsyr(String fwsyr) {
        this.fwsyr = fwsyr;
    }

    public void setFwyt(String fwyt) {
        this.fwyt = fwyt;
    }

    public void setFwyt_droplb(String fwyt_droplb) {
        this.fwyt_droplb = fwyt_droplb;
    }

    public void setFwytdm(String fwytdm) {
        this.fwytdm = fwytdm;
    }

    public void setFwzlzbh(String fwzlzbh) {
        this.fwzlzbh = fwzlzbh;
    }

    /**
     * Changes only fz; fzXm, fzGmsfhm and the other fz-prefixed fields keep their values.
     */
    public void setFz(String fz) {
        this.fz = fz;
    }

    public void setFzCyzjdm(String fzCyzjdm) {
        this.fzCyzjdm = fzCyzjdm;
    }

    public void setFzGmsfhm(String fzGmsfhm) {
        this.fzGmsfhm = fzGmsfhm;
    }

    public void setFzLxdh(String fzLxdh) {
        this.fzLxdh = fzLxdh;
    }

    public void setFzRkbm(String fzRkbm) {
        this.fzRkbm = fzRkbm;
    }

    public void setFzWwm(String fzWwm) {
        this.fzWwm = fzWwm;
    }

    public void setFzWwx(String fzWwx) {
        this.fzWwx = fzWwx;
    }

    public void setFzXm(String fzXm) {
        this.fzXm = fzXm;
    }

    public void setFzXzz(String fzXzz) {
        this.fzXzz = fzXzz;
    }

    public void setFzZjhm(String fzZjhm) {
        this.fzZjhm = fzZjhm;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }

    public void setHlwshbj(String hlwshbj) {
        this.hlwshbj = hlwshbj;
    }

    public void setJxcsfl(String jxcsfl) {
        this.jxcsfl = jxcsfl;
    }

    public void setRks(String rks) {
        this.rks = rks;
    }

    public void setSfhl(String sfhl) {
        this.sfhl = sfhl;
    }

    public void setSfjxcs(String sfjxcs) {
        this.sfjxcs = sfjxcs;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public void setShsj(String shsj) {
        this.shsj = shsj;
    }

    public void setSjgsdwdm(String sjgsdwdm) {
        this.sjgsdwdm = sjgsdwdm;
    }

    public void setSjgsdwmc(String sjgsdwmc) {
        this.sjgsdwmc = sjgsdwmc;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public void setSjshbj(String sjshbj) {
        this.sjshbj = sjshbj;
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

    public void setSssj(String sssj) {
        this.sssj = sssj;
    }

    public void setSssqjwc(String sssqjwc) {
        this.sssqjwc = sssqjwc;
    }

    public void setSssqjwc_droplb(String sssqjwc_droplb) {
        this.sssqjwc_droplb = sssqjwc_droplb;
    }

    public void setSsxq(String ssxq) {
        this.ssxq = ssxq;
    }

    public void setSsxq_droplb(String ssxq_droplb) {
        this.ssxq_droplb = ssxq_droplb;
    }

    public void setSsxq_sg(String ssxq_sg) {
        this.ssxq_sg = ssxq_sg;
    }

    public void setSsxq_sg_droplb(String ssxq_sg_droplb) {
        this.ssxq_sg_droplb = ssxq_sg_droplb;
    }

    public void setSsxq_si(String ssxq_si) {
        this.ssxq_si = ssxq_si;
    }

    public void setSsxq_si_droplb(String ssxq_si_droplb) {
        this.ssxq_si_droplb = ssxq_si_droplb;
    }

    public void setSsxzjd(String ssxzjd) {
        this.ssxzjd = ssxzjd;
    }

    public void setSsxzjd_droplb(String ssxzjd_droplb) {
        this.ssxzjd_droplb = ssxzjd_droplb;
    }

    public void setSszrq(String sszrq) {
        this.sszrq = sszrq;
    }

    public void setSyxs(String syxs) {
        this.syxs = syxs;
    }

    public void setTgr(String tgr) {
        this.tgr = tgr;
    }

    public void setTgrCyzjdm(String tgrCyzjdm) {
        this.tgrCyzjdm = tgrCyzjdm;
    }

    public void setTgrGmsfhm(String tgrGmsfhm) {
        this.tgrGmsfhm = tgrGmsfhm;
    }

    public void setTgrRkbm(String tgrRkbm) {
        this.tgrRkbm = tgrRkbm;
    }

    public void setTgrWwm(String tgrWwm) {
        this.tgrWwm = tgrWwm;
    }

    public void setTgrWwx(String tgrWwx) {
        this.tgrWwx = tgrWwx;
    }

    public void setTgrXm(String tgrXm) {
        this.tgrXm = tgrXm;
    }

    public void setTgrYfzgxRygxdm(String tgrYfzgxRygxdm) {
        this.tgrYfzgxRygxdm = tgrYfzgxRygxdm;
    }

    public void setTgrZjhm(String tgrZjhm) {
        this.tgrZjhm = tgrZjhm;
    }

    /**
     * Leaves xsztname untouched, so the two can disagree until setXsztname is also called.
     */
    public void setXszt(String xszt) {
        this.xszt = xszt;
    }

    public void setXsztname(String xsztname) {
        this.xsztname = xsztname;
    }

    public void setYfzgx(String yfzgx) {
        this.yfzgx = yfzgx;
    }

    public void setYwlsh(String ywlsh) {
        this.ywlsh = ywlsh;
    }

    public void setZxr(String zxr) {
        this.zxr = zxr;
    }

    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }

    /**
     * None of the setters is synchronized. An instance written on one thread and read on another
     * needs outside synchronization or safe publication for the writes to be seen.
     */
    public void setZxyy(String zxyy) {
        this.zxyy = zxyy;
    }


}
