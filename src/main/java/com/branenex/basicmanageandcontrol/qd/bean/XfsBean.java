/*
 * Seven String fields with getters only and no setters or constructor, so callers cannot change a
 * record; values come only from direct field writing such as reflection-based JSON mapping, and
 * unfilled fields read null.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class XfsBean {
    private String dzQhnxxdz;
    private String fjlist;
    private String hlwshbj;
    private String shr;
    private String shsj;
    private String ywlsh;
    private String ywyc_droplb;

    public String getDzQhnxxdz() {
        return dzQhnxxdz;
    }

    public String getFjlist() {
        return fjlist;
    }

    public String getHlwshbj() {
        return hlwshbj;
    }

    public String getShr() {
        return shr;
    }

    public String getShsj() {
        return shsj;
    }

    public String getYwlsh() {
        return ywlsh;
    }

    public String getYwyc_droplb() {
        return ywyc_droplb;
    }
}
