/*
 * Holds one record of String fields plus two boxed Double coordinates, each reachable both as a
 * public field and through a getter and setter. Because the fields are public, direct assignment
 * and the setters write the same state, and neither path checks its input. The class implements
 * Serializable with no explicit serialVersionUID, so Java computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and instances serialized earlier then
 * fail to deserialize.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

import java.io.Serializable;

/**
 * 停车场实体
 */
public class TccBean implements Serializable {

    public String dsrl;//地上车位
    public String dwmc;
    public String dxrl;//地下车位
    public String dz;
    public String dzbm;
    public String dzmc;//地址名称
    public String fjlist;
    /**
     * gisX is a boxed Double, so it is null when unset; assigning getGisX() to a primitive double
     * unboxes it and throws NullPointerException in that case.
     */
    public Double gisX;
    /**
     * gisY follows the same null rule as gisX, and the two are set independently, so one may be
     * null while the other holds a value.
     */
    public Double gisY;
    public String gldw;//管理单位
    public String id;
    public String lxdh;//联系电话
    public String lxr;//联系人
    public String tccmc;//停车场名称
    public String tcczrl;//停车场总车位

    public String getDsrl() {
        return dsrl;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getDxrl() {
        return dxrl;
    }

    public String getDz() {
        return dz;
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

    public Double getGisX() {
        return gisX;
    }

    public Double getGisY() {
        return gisY;
    }

    public String getGldw() {
        return gldw;
    }

    public String getId() {
        return id;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLxr() {
        return lxr;
    }

    public String getTccmc() {
        return tccmc;
    }

    public String getTcczrl() {
        return tcczrl;
    }

    public void setDsrl(String dsrl) {
        this.dsrl = dsrl;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setDxrl(String dxrl) {
        this.dxrl = dxrl;
    }

    public void setDz(String dz) {
        this.dz = dz;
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

    public void setGisX(Double gisX) {
        this.gisX = gisX;
    }

    public void setGisY(Double gisY) {
        this.gisY = gisY;
    }

    public void setGldw(String gldw) {
        this.gldw = gldw;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setTccmc(String tccmc) {
        this.tccmc = tccmc;
    }

    public void setTcczrl(String tcczrl) {
        this.tcczrl = tcczrl;
    }
}
