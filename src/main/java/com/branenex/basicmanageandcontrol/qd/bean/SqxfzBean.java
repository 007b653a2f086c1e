/*
 * Ten public String fields with no accessors, so any code can read or overwrite them directly, and
 * each is null until assigned.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class SqxfzBean {
    public String dz;
    public String fjlist;
    public String id;
    public String lxr;
    public String lxrdh;
    public String mc;
    public String rs;
    public String sspcs;
    public String sszrq;
    public String zbqc;
}
