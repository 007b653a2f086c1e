/*
 * Holds one transaction registration record as a flat set of String properties: who registered it
 * and when, the transacting person's identity, contact details and address, and the item involved.
 * Every property has a getter that returns the stored reference and a setter that replaces it.
 * Nothing is computed, defaulted or validated, and a new instance has all fields null. Related
 * fields, such as a name stored under two spellings or an address with its coded parts, are
 * independent, so filling one never fills another.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class JiaoyiBean {

    /**
     * cjbm 	创建部门
     * cjsj 	创建时间
     * cjzh 	 创建账号
     * djsj   登记时间
     * djr      登记人
     * ghrq 	归还日期
     * sspcs 所属派出所
     * gxsj 	更新时间
     * jyrZjhm 交易人证件号
     * jyrxm 	交易人姓名 默认
     * jyr_lxfs     交易人联系方式
     * jyrgmsfhm 交易人购买身份号码
     * sszrq 	所属责任区
     * jyr_zjzl 	 交易人证件种类
     * jyr_xb 	 交易人性别
     * sssqjwc	所属社区和居委会 默认
     * jyrdz 	 交易人地址
     * jyrdz_dzbm 	 交易人地址_地址编码
     * jyrdz_ssxqdm 交易人地址_所属小区 默认
     * jyrdz_qhnxxdz 	 交易人地址_区划内详细地址
     * jyrq 	 交易日期
     * jyywzl 	交易业务种类 默认
     * sjly 	   数据来源
     * qcsj 	  起草时间
     * ssxzjd 所属乡镇街道 默认
     * wpgj 	 物品归属
     * ssxq 	  所属小区 默认
     */
    private String cjbm;
    private String cjsj;
    private String cjzh;
    private String djsj;
    private String ghrq;
    private String sspcs;
    private String gxsj;
    /**
     * Nothing here generates id. It stays null unless set, so any code keying records by it must
     * fill it first.
     */
    private String id;
    /**
     * jyrZjhm and jyrgmsfhm are stored apart, with no copying between them.
     */
    private String jyrZjhm;
    /**
     * jyrxm and jyr_xm are two separate fields with separate accessors. A value written through
     * setJyrxm is not visible through getJyr_xm, and the reverse also holds.
     */
    private String jyrxm;
    private String jyr_xm;
    private String jyr_lxfs;
    private String jyrgmsfhm;
    private String sszrq;
    private String jyr_zjzl;
    private String jyr_xb;
    private String sssqjwc;
    /**
     * jyrdz is kept alongside its three parts jyrdz_dzbm, jyrdz_ssxqdm and jyrdz_qhnxxdz. The bean
     * does not compose the full address from the parts or split it into them.
     */
    private String jyrdz;
    private String jyrdz_dzbm;
    private String jyrdz_ssxqdm;
    private String jyrdz_qhnxxdz;
    /**
     * jyrq, ghrq, djsj, qcsj, cjsj and gxsj are raw strings with no parsing, so a return date
     * earlier than the transaction date is accepted.
     */
    private String jyrq;
    private String jyywzl;
    private String sjly;
    private String qcsj;
    private String ssxzjd;
    private String wpgj;
    private String ssxq;
    private String djr;
    private String wplx;
    private String wpsl;
    private String wpys;
    private String wpmc;
    private String wpnr;
    private String zxbz;
    /**
     * wpyt_droplb is separate from wpyt; updating one leaves the other as it was.
     */
    private String wpyt_droplb;
    private String wptz;
    private String wpyt;

    public String getCjbm() {
        return cjbm;
    }

    public void setCjbm(String cjbm) {
        this.cjbm = cjbm;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getCjzh() {
        return cjzh;
    }

    public void setCjzh(String cjzh) {
        this.cjzh = cjzh;
    }

    public String getDjsj() {
        return djsj;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public String getGhrq() {
        return ghrq;
    }

    public void setGhrq(String ghrq) {
        this.ghrq = ghrq;
    }

    public String getSspcs() {
        return sspcs;
    }

    public void setSspcs(String sspcs) {
        this.sspcs = sspcs;
    }

    public String getGxsj() {
        return gxsj;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * By JavaBeans rules this getter exposes the property jyrZjhm, while getJyr_xm and its peers
     * keep the underscore. A mapper working from accessors therefore sees both styles of key.
     */
    public String getJyrZjhm() {
        return jyrZjhm;
    }

    public void setJyrZjhm(String jyrZjhm) {
        this.jyrZjhm = jyrZjhm;
    }

    /**
     * Returns only the jyrxm field. If only setJyr_xm was called, this returns null.
     */
    public String getJyrxm() {
        return jyrxm;
    }

    public void setJyrxm(String jyrxm) {
        this.jyrxm = jyrxm;
    }

    public String getJyr_xm() {
        return jyr_xm;
    }

    public void setJyr_xm(String jyr_xm) {
        this.jyr_xm = jyr_xm;
    }

    public String getJyr_lxfs() {
        return jyr_lxfs;
    }

    public void setJyr_lxfs(String jyr_lxfs) {
        this.jyr_lxfs = jyr_lxfs;
    }

    public String getJyrgmsfhm() {
        return jyrgmsfhm;
    }

    public void setJyrgmsfhm(String jyrgmsfhm) {
        this.jyrgmsfhm = jyrgmsfhm;
    }

    public String getSszrq() {
        return sszrq;
    }

    public void setSszrq(String sszrq) {
        this.sszrq = sszrq;
    }

    public String getJyr_zjzl() {
        return jyr_zjzl;
    }

    public void setJyr_zjzl(String jyr_zjzl) {
        this.jyr_zjzl = jyr_zjzl;
    }

    public String getJyr_xb() {
        return jyr_xb;
    }

    public void setJyr_xb(String jyr_xb) {
        this.jyr_xb = jyr_xb;
    }

    public String getSssqjwc() {
        return sssqjwc;
    }

    public void setSssqjwc(String sssqjwc) {
        this.sssqjwc = sssqjwc;
    }

    public String getJyrdz() {
        return jyrdz;
    }

    public void setJyrdz(String jyrdz) {
        this.jyrdz = jyrdz;
    }

    public String getJyrdz_dzbm() {
        return jyrdz_dzbm;
    }

    public void setJyrdz_dzbm(String jyrdz_dzbm) {
        this.jyrdz_dzbm = jyrdz_dzbm;
    }

    public String getJyrdz_ssxqdm() {
        return jyrdz_ssxqdm;
    }

    public void setJyrdz_ssxqdm(String jyrdz_ssxqdm) {
        this.jyrdz_ssxqdm = jyrdz_ssxqdm;
    }

    public String getJyrdz_qhnxxdz() {
        return jyrdz_qhnxxdz;
    }

    public void setJyrdz_qhnxxdz(String jyrdz_qhnxxdz) {
        this.jyrdz_qhnxxdz = jyrdz_qhnxxdz;
    }

    public String getJyrq() {
        return jyrq;
    }

    public void setJyrq(String jyrq) {
        this.jyrq = jyrq;
    }

    public String getJyywzl() {
        return jyywzl;
    }

    public void setJyywzl(String jyywzl) {
        this.jyywzl = jyywzl;
    }

    public String getSjly() {
        return sjly;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public String getQcsj() {
        return qcsj;
    }

    public void setQcsj(String qcsj) {
        this.qcsj = qcsj;
    }

    public String getSsxzjd() {
        return ssxzjd;
    }

    public void setSsxzjd(String ssxzjd) {
        this.ssxzjd = ssxzjd;
    }

    public String getWpgj() {
        return wpgj;
    }

    public void setWpgj(String wpgj) {
        this.wpgj = wpgj;
    }

    public String getSsxq() {
        return ssxq;
    }

    public void setSsxq(String ssxq) {
        // ssxq, sssqjwc, ssxzjd, sszrq and sspcs are each set independently; nothing checks that
        // they agree.
        this.ssxq = ssxq;
    }

    public String getDjr() {
        return djr;
    }

    public void setDjr(String djr) {
        // djr is stored with no link to djsj, so setting one does not stamp or clear the other.
        this.djr = djr;
    }

    public String getWplx() {
        return wplx;
    }

    public void setWplx(String wplx) {
        this.wplx = wplx;
    }

    public String getWpsl() {
        return wpsl;
    }

    public void setWpsl(String wpsl) {
        this.wpsl = wpsl;
    }

    public String getWpys() {
        return wpys;
    }

    public void setWpys(String wpys) {
        this.wpys = wpys;
    }

    public String getWpmc() {
        return wpmc;
    }

    public void setWpmc(String wpmc) {
        this.wpmc = wpmc;
    }


    public String getWpnr() {
        return wpnr;
    }

    public void setWpnr(String wpnr) {
        this.wpnr = wpnr;
    }

    public String getZxbz() {
        return zxbz;
    }

    public void setZxbz(String zxbz) {
        this.zxbz = zxbz;
    }


    public String getWpyt_droplb() {
        return wpyt_droplb;
    }

    public void setWpyt_droplb(String wpyt_droplb) {
        this.wpyt_droplb = wpyt_droplb;
    }


    public String getWptz() {
        return wptz;
    }

    public void setWptz(String wptz) {
        this.wptz = wptz;
    }

    public String getWpyt() {
        return wpyt;
    }

    public void setWpyt(String wpyt) {
        // Replaces wpyt alone. A caller that also keeps wpyt_droplb must set it in the same step
        // to keep the two in line.
        this.wpyt = wpyt;
    }


}
