/*
 * Holds one message-board record (sender, title, content, reply and handling details) as fifteen
 * String properties with pass-through getters and setters and no other behavior. Each field starts
 * null and changes only through its setter. The class neither validates nor links fields, so any
 * comparison of cjsj and clsj is up to callers.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class HudongBean {

    /**
     * sldwmc 受理单位名称
     * cjsj 创建时间
     * slrxm 受理人姓名
     * lxdh 联系电话
     * sfgk 是否公开
     * clsj 处理时间
     * name 所属市厅(默认空的)
     * xzb 行政编号
     * dfnr 答复内容
     * lyr 留言人
     * xxlx 信息类型:投诉/建议/咨询/表扬
     * xxbt 信息标题
     * yzb 邮政编码
     * ywlsh 业务流水号
     * xxnr	信息内容
     */
    private String sldwmc;
    private String cjsj;
    private String slrxm;
    private String lxdh;
    /**
     * sfgk is text rather than a boolean, so whatever encoding the data source uses is stored as
     * is and must be interpreted by readers.
     */
    private String sfgk;
    private String clsj;
    /**
     * The comment above calls this empty by default, but the class assigns nothing, so it reads as
     * null until setName is called.
     */
    private String name;
    private String xzb;
    private String dfnr;
    private String lyr;
    /**
     * Any string is accepted; the four kinds listed above are not enforced here.
     */
    private String xxlx;
    private String xxbt;
    private String yzb;
    private String ywlsh;
    private String xxnr;

    public String getSldwmc() {
        return sldwmc;
    }

    public void setSldwmc(String sldwmc) {
        this.sldwmc = sldwmc;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getSlrxm() {
        return slrxm;
    }

    public void setSlrxm(String slrxm) {
        this.slrxm = slrxm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getSfgk() {
        return sfgk;
    }

    public void setSfgk(String sfgk) {
        this.sfgk = sfgk;
    }

    public String getClsj() {
        return clsj;
    }

    public void setClsj(String clsj) {
        this.clsj = clsj;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getXzb() {
        return xzb;
    }

    public void setXzb(String xzb) {
        this.xzb = xzb;
    }

    public String getDfnr() {
        return dfnr;
    }

    public void setDfnr(String dfnr) {
        this.dfnr = dfnr;
    }

    public String getLyr() {
        return lyr;
    }

    public void setLyr(String lyr) {
        this.lyr = lyr;
    }

    public String getXxlx() {
        return xxlx;
    }

    public void setXxlx(String xxlx) {
        this.xxlx = xxlx;
    }

    public String getXxbt() {
        return xxbt;
    }

    public void setXxbt(String xxbt) {
        this.xxbt = xxbt;
    }

    public String getYzb() {
        return yzb;
    }

    public void setYzb(String yzb) {
        this.yzb = yzb;
    }

    public String getYwlsh() {
        return ywlsh;
    }

    public void setYwlsh(String ywlsh) {
        this.ywlsh = ywlsh;
    }

    public String getXxnr() {
        return xxnr;
    }

    public void setXxnr(String xxnr) {
        this.xxnr = xxnr;
    }
}
