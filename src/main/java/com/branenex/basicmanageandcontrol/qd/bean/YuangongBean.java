/*
 * Seven String fields with getters only and no setters or constructor, so callers can read a row
 * but never change it, and an instance created with new returns null from every getter.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * One row of a unit's employee list (mobile/rk/queryCyry.do), filled by Gson.
 */
public class YuangongBean {
    private String id;
    private String xm;
    private String gmsfhm;
    private String fjlist;
    private String shr;
    private String shsj;
    private String hlwshbj;

    public String getId() {
        return id;
    }

    public String getXm() {
        return xm;
    }

    public String getGmsfhm() {
        return gmsfhm;
    }

    public String getFjlist() {
        return fjlist;
    }

    public String getShr() {
        return shr;
    }

    public String getShsj() {
        return shsj;
    }

    public String getHlwshbj() {
        return hlwshbj;
    }
}
