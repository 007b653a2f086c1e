/*
 * Holds eight String fields with plain getters and setters that store and return values as given,
 * each null until set. The fields cllx and cllx_droplb, and ys and ys_droplb, are independent
 * pairs, so the setter for one leaves its partner unchanged.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * The class does not implement Serializable, so ObjectOutputStream throws NotSerializableException
 * for an instance.
 */
public class RentalVehicleBean {

    private String clgk;
    private String cllx;
    private String cllx_droplb;
    private String id;
    private String lxfs;
    private String ph;
    private String ys;
    private String ys_droplb;

    public String getClgk() {
        return clgk;
    }

    public String getCllx() {
        return cllx;
    }

    public String getCllx_droplb() {
        return cllx_droplb;
    }

    public String getId() {
        return id;
    }

    public String getLxfs() {
        return lxfs;
    }

    public String getPh() {
        return ph;
    }

    public String getYs() {
        return ys;
    }

    public String getYs_droplb() {
        return ys_droplb;
    }

    public void setClgk(String clgk) {
        this.clgk = clgk;
    }

    public void setCllx(String cllx) {
        this.cllx = cllx;
    }

    public void setCllx_droplb(String cllx_droplb) {
        this.cllx_droplb = cllx_droplb;
    }

    /**
     * Accepts any string, including null, with no uniqueness or format check.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public void setYs(String ys) {
        this.ys = ys;
    }

    public void setYs_droplb(String ys_droplb) {
        this.ys_droplb = ys_droplb;
    }
}
