/*
 * Holds three String fields, each exposed through a plain getter and setter that store and return
 * values unchanged, with every field starting as null.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class LpbDyBean {
    private String bmjc;
    private String dyh;
    private String dyhdzbm;

    public String getBmjc() {
        return bmjc;
    }

    public String getDyh() {
        return dyh;
    }

    public String getDyhdzbm() {
        return dyhdzbm;
    }

    public void setBmjc(String bmjc) {
        this.bmjc = bmjc;
    }

    public void setDyh(String dyh) {
        this.dyh = dyh;
    }

    public void setDyhdzbm(String dyhdzbm) {
        this.dyhdzbm = dyhdzbm;
    }
}
