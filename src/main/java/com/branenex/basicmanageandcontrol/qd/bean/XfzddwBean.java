/*
 * Four public String fields with no accessors, read and written directly; each is null until
 * assigned.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class XfzddwBean {
    public String dwmc;
    public String dz;
    public String fjlist;
    public String id;
}
