/*
 * Carries one market-goods record as a flat set of String properties, each with a plain getter and
 * setter and no other logic. There is no constructor or initializer, so a new instance has every
 * field null. Each setter stores the reference it is given and each getter returns it, with no
 * trimming, defaulting or validation. Fields are independent of one another, so any pairing, such
 * as a code and its label, must be kept consistent by the code that fills the bean.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/*
 *集市商品bean
 */

public class GoodsBean {

    /**
     * cjdw  创建单位
     * cjzh  创建帐号
     * gxsj  更新时间
     * jklx  交易卖品的类型
     * fjlist 卖品详情图片列表
     * yzb  邮政编码
     * xzb 行政编号
     * ywlsh 业务流水号
     * sspcs  所属派出所
     * ssxzjd 所属乡镇街道
     * ssxq 所属小区
     * bmbh 表名编号
     * lxbcsj 连续篮框时间
     * ktrq 开台日期
     * bz 备注:登记人电话
     */
    private String cjdw;
    private String cjzh;
    /**
     * gxsj, like ktrq, lxbcsj, shsj and cjsj, is kept as raw text. Nothing here parses it or
     * checks a format, so ordering or date arithmetic on these values is left to callers.
     */
    private String gxsj;
    private String jklx;
    /**
     * Although the comment above calls fjlist a list of images, it is a single String. Any
     * separators or encoding inside it are neither split nor checked by this class.
     */
    private String fjlist;
    private String yzb;
    private String xzb;
    private String ywlsh;
    private String ljsc;
    private String sspcs;
    private String ssxzjd;
    private String sfcc;
    private String sssqjwc;
    private String jkqylx;
    private String ssxq;
    private String bmbh;
    private String hlwshbj;
    private String lxbcsj;
    private String shsj;
    private String ktrq;
    /**
     * jkqylx_droplb, jklx_droplb and sxjlx_droplb sit beside jkqylx, jklx and sxjlx as separate
     * fields. Setting one member of a pair never updates the other, so a caller that changes one
     * must also set its partner if both are read.
     */
    private String jkqylx_droplb;
    private String jklx_droplb;
    private String fangning;
    private String shr;
    /**
     * The four dz-prefixed fields are a separate group from ssxq and the other ss- fields; no
     * accessor copies values between them.
     */
    private String dzSsxqdm;
    private String dzQhnxxdz;
    private String dzDzbm;
    private String dzJlxxq;
    private String sxjjg;
    private String sxjcs;
    private String sxjxh;
    private String lxfs;
    private String sxjlx;
    private String sxjlx_droplb;
    private String bz;
    private String whry;
    private String cjsj;
    private String ssrwbh;
    private String ywyc;




    /**
     * Accessor names follow the JavaBeans pattern, so a tool that maps this class through its
     * accessors sees this property as sxjjg. Renaming a getter or setter changes that key even if
     * the field name stays.
     */
    public String getSxjjg() {
        return sxjjg;
    }

    /**
     * Setters accept null and empty strings alike, and a later getter returns exactly what was
     * last stored.
     */
    public void setSxjjg(String sxjjg) {
        this.sxjjg = sxjjg;
    }

    public String getSxjcs() {
        return sxjcs;
    }

    public void setSxjcs(String sxjcs) {
        this.sxjcs = sxjcs;
    }

    public String getSxjxh() {
        return sxjxh;
    }

    public void setSxjxh(String sxjxh) {
        this.sxjxh = sxjxh;
    }

    public String getLxfs() {
        return lxfs;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public String getSxjlx() {
        return sxjlx;
    }

    public void setSxjlx(String sxjlx) {
        this.sxjlx = sxjlx;
    }

    /**
     * The underscore carries into the JavaBeans property name, so introspection reports
     * sxjlx_droplb rather than a camel-case form.
     */
    public String getSxjlx_droplb() {
        return sxjlx_droplb;
    }

    public void setSxjlx_droplb(String sxjlx_droplb) {
        this.sxjlx_droplb = sxjlx_droplb;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getWhry() {
        return whry;
    }

    public void setWhry(String whry) {
        this.whry = whry;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getSsrwbh() {
        return ssrwbh;
    }

    public void setSsrwbh(String ssrwbh) {
        this.ssrwbh = ssrwbh;
    }

    /**
     * JavaBeans introspection lowercases only the first letter after get, which gives the property
     * name dzSsxqdm, matching the field.
     */
    public String getDzSsxqdm() {
        return dzSsxqdm;
    }

    public void setDzSsxqdm(String dzSsxqdm) {
        this.dzSsxqdm = dzSsxqdm;
    }

    public String getDzQhnxxdz() {
        return dzQhnxxdz;
    }

    public void setDzQhnxxdz(String dzQhnxxdz) {
        this.dzQhnxxdz = dzQhnxxdz;
    }

    public String getDzDzbm() {
        return dzDzbm;
    }

    public void setDzDzbm(String dzDzbm) {
        this.dzDzbm = dzDzbm;
    }

    public String getDzJlxxq() {
        return dzJlxxq;
    }

    public void setDzJlxxq(String dzJlxxq) {
        this.dzJlxxq = dzJlxxq;
    }

    public String getShr() {
        return shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public String getFangning() {
        return fangning;
    }

    public void setFangning(String fangning) {
        this.fangning = fangning;
    }

    public String getJklx_droplb() {
        return jklx_droplb;
    }

    public void setJklx_droplb(String jklx_droplb) {
        this.jklx_droplb = jklx_droplb;
    }

    public String getJkqylx_droplb() {
        return jkqylx_droplb;
    }

    public void setJkqylx_droplb(String jkqylx_droplb) {
        this.jkqylx_droplb = jkqylx_droplb;
    }

    public String getLxbcsj() {
        return lxbcsj;
    }

    public void setLxbcsj(String lxbcsj) {
        this.lxbcsj = lxbcsj;
    }

    public String getKtrq() {
        return ktrq;
    }

    public void setKtrq(String ktrq) {
        this.ktrq = ktrq;
    }

    public String getShsj() {
        return shsj;
    }

    public void setShsj(String shsj) {
        this.shsj = shsj;
    }

    public String getHlwshbj() {
        return hlwshbj;
    }

    public void setHlwshbj(String hlwshbj) {
        this.hlwshbj = hlwshbj;
    }

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public String getSsxq() {
        return ssxq;
    }

    public void setSsxq(String ssxq) {
        this.ssxq = ssxq;
    }

    public String getJkqylx() {
        return jkqylx;
    }

    public void setJkqylx(String jkqylx) {
        this.jkqylx = jkqylx;
    }

    public String getSssqjwc() {
        return sssqjwc;
    }

    public void setSssqjwc(String sssqjwc) {
        this.sssqjwc = sssqjwc;
    }

    public String getSfcc() {
        return sfcc;
    }

    public void setSfcc(String sfcc) {
        this.sfcc = sfcc;
    }

    public String getSsxzjd() {
        return ssxzjd;
    }

    public void setSsxzjd(String ssxzjd) {
        this.ssxzjd = ssxzjd;
    }

    public String getSspcs() {
        return sspcs;
    }

    public void setSspcs(String sspcs) {
        this.sspcs = sspcs;
    }


    public String getLjsc() {
        return ljsc;
    }

    public void setLjsc(String ljsc) {
        this.ljsc = ljsc;
    }


    public String getYwlsh() {
        return ywlsh;
    }

    public void setYwlsh(String ywlsh) {
        this.ywlsh = ywlsh;
    }

    public String getYwyc() {
        return ywyc;
    }

    public void setYwyc(String ywyc) {
        this.ywyc = ywyc;
    }


    public String getXzb() {
        return xzb;
    }

    public void setXzb(String xzb) {
        this.xzb = xzb;
    }

    public String getYzb() {
        return yzb;
    }

    public void setYzb(String yzb) {
        this.yzb = yzb;
    }

    public String getCjdw() {
        return cjdw;
    }

    public void setCjdw(String cjdw) {
        this.cjdw = cjdw;
    }

    public String getCjzh() {
        return cjzh;
    }

    public void setCjzh(String cjzh) {
        this.cjzh = cjzh;
    }

    public String getGxsj() {
        return gxsj;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }

    public String getJklx() {
        return jklx;
    }

    public void setJklx(String jklx) {
        this.jklx = jklx;
    }

    public String getFjlist() {
        return fjlist;
    }

    /**
     * Replaces the whole stored string; there is no append, so any element-wise change means
     * building the full new value before calling this.
     */
    public void setFjlist(String fjlist) {
        this.fjlist = fjlist;
    }

}
