/*
 * Holds four private string values with plain getters and setters. Nothing is validated, so any
 * value, including null, is stored as given, and every field reads null until it is set.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class AddressBean {
    private String dzbm,dzmc,ssfxj,sspcs;

    public String getDzbm() {
        return dzbm;
    }

    public String getDzmc() {
        return dzmc;
    }

    public String getSsfxj() {
        return ssfxj;
    }

    public String getSspcs() {
        return sspcs;
    }

    public void setDzbm(String dzbm) {
        this.dzbm = dzbm;
    }

    public void setDzmc(String dzmc) {
        this.dzmc = dzmc;
    }

    public void setSsfxj(String ssfxj) {
        this.ssfxj = ssfxj;
    }

    public void setSspcs(String sspcs) {
        this.sspcs = sspcs;
    }
}
