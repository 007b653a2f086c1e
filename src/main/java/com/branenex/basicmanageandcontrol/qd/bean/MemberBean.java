package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * One row of a club's member list (getDmxhkfxjlbCyList.do / getWrjsjlbCyList.do), filled by Gson. The two club types name the name and ID fields differently.
 */
public class MemberBean {
    private String id;
    private String xm;
    private String cyxm;
    private String gmsfzh;
    private String sfzh;
    private String fjlist;

    public String getId() {
        return id;
    }

    public String getXm() {
        return xm;
    }

    public String getCyxm() {
        return cyxm;
    }

    public String getGmsfzh() {
        return gmsfzh;
    }

    public String getSfzh() {
        return sfzh;
    }

    public String getFjlist() {
        return fjlist;
    }
}
