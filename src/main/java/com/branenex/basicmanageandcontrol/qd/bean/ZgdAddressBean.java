/*
 * Two getter-only String fields, each null unless written directly, for example by reflection.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class ZgdAddressBean {
    private String dzbm;
    private String dzmc;

    public String getDzbm() {
        return dzbm;
    }

    public String getDzmc() {
        return dzmc;
    }
}
