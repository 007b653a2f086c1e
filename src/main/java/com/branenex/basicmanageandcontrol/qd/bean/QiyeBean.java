/*
 * Holds 27 String fields, each read and written through its own getter and setter. The accessors
 * store and return the value exactly as given, with no check, conversion, trimming or copying. No
 * field has an initializer, so every getter returns null until its setter has been called, and
 * callers must expect null from a partly filled instance. Fields never affect one another: a
 * setter changes only its own field, and nothing checks that related values agree.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * The class does not implement Serializable, unlike RentalHouseBean in the same package, so
 * passing an instance to ObjectOutputStream throws NotSerializableException.
 */
public class QiyeBean{

    private String dwdzDzbm;
    private String dwdzQhnxxdz;
    /**
     * This field is stored apart from dwlxdm below, and each has its own setter, so keeping the
     * two consistent is up to the caller.
     */
    private String dwlx_droplb;
    private String dwlxdm;
    private String dwmc;
    private String fddbrGmsfhm;
    private String fddbrLxdh;
    private String fddbrXm;
    private String fjlist;
    private String hlwshbj;
    private String jjlxdm;
    private String jxcsfl;
    private String jyfwzy;
    private String jyzt;
    private String lxdh;
    private String sfjxcs;
    private String shr;
    private String shsj;
    private String sjjyrDh;
    private String sjjyrXm;
    private String sjmc;
    private String sourceType;
    private String xfaqzrrGmsfhm;
    private String xfaqzrrLxdh;
    private String xfaqzrrXm;
    private String zagldwbm;
    private String zzjgdm;

    /**
     * Returns the stored reference, or null if setDwdzDzbm was never called; no default value is
     * substituted.
     */
    public String getDwdzDzbm() {
        return dwdzDzbm;
    }

    public String getDwdzQhnxxdz() {
        return dwdzQhnxxdz;
    }

    /**
     * JavaBeans introspection lowercases only the first letter after "get", so this getter maps to
     * the property name dwlx_droplb, the same as the field. Renaming the method changes the
     * property name that introspection-based tools see.
     */
    public String getDwlx_droplb() {
        return dwlx_droplb;
    }

    public String getDwlxdm() {
        return dwlxdm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getFddbrGmsfhm() {
        return fddbrGmsfhm;
    }

    public String getFddbrLxdh() {
        return fddbrLxdh;
    }

    public String getFddbrXm() {
        return fddbrXm;
    }

    public String getFjlist() {
        return fjlist;
    }

    public String getHlwshbj() {
        return hlwshbj;
    }

    public String getJjlxdm() {
        return jjlxdm;
    }

    public String getJxcsfl() {
        return jxcsfl;
    }

    public String getJyfwzy() {
        return jyfwzy;
    }

    public String getJyzt() {
        return jyzt;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getSfjxcs() {
        return sfjxcs;
    }

    public String getShr() {
        return shr;
    }

    public String getShsj() {
        return shsj;
    }

    public String getSjjyrDh() {
        return sjjyrDh;
    }

    public String getSjjyrXm() {
        return sjjyrXm;
    }

    public String getSjmc() {
        return sjmc;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getXfaqzrrGmsfhm() {
        return xfaqzrrGmsfhm;
    }

    public String getXfaqzrrLxdh() {
        return xfaqzrrLxdh;
    }

    public String getXfaqzrrXm() {
        return xfaqzrrXm;
    }

    public String getZagldwbm() {
        return zagldwbm;
    }

    public String getZzjgdm() {
        return zzjgdm;
    }

    /**
     * Stores the argument as given, including null or an empty string. Strings are immutable, so
     * the caller cannot change the bean afterwards through the argument it passed.
     */
    public void setDwdzDzbm(String dwdzDzbm) {
        this.dwdzDzbm = dwdzDzbm;
    }

    public void setDwdzQhnxxdz(String dwdzQhnxxdz) {
        this.dwdzQhnxxdz = dwdzQhnxxdz;
    }

    /**
     * The name matches getDwlx_droplb after "set", so introspection pairs the two into one
     * read-write property named dwlx_droplb.
     */
    public void setDwlx_droplb(String dwlx_droplb) {
        this.dwlx_droplb = dwlx_droplb;
    }

    public void setDwlxdm(String dwlxdm) {
        this.dwlxdm = dwlxdm;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setFddbrGmsfhm(String fddbrGmsfhm) {
        this.fddbrGmsfhm = fddbrGmsfhm;
    }

    public void setFddbrLxdh(String fddbrLxdh) {
        this.fddbrLxdh = fddbrLxdh;
    }

    public void setFddbrXm(String fddbrXm) {
        this.fddbrXm = fddbrXm;
    }

    public void setFjlist(String fjlist) {
        this.fjlist = fjlist;
    }

    public void setHlwshbj(String hlwshbj) {
        this.hlwshbj = hlwshbj;
    }

    public void setJjlxdm(String jjlxdm) {
        this.jjlxdm = jjlxdm;
    }

    public void setJxcsfl(String jxcsfl) {
        this.jxcsfl = jxcsfl;
    }

    public void setJyfwzy(String jyfwzy) {
        this.jyfwzy = jyfwzy;
    }

    public void setJyzt(String jyzt) {
        this.jyzt = jyzt;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setSfjxcs(String sfjxcs) {
        this.sfjxcs = sfjxcs;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public void setShsj(String shsj) {
        this.shsj = shsj;
    }

    public void setSjjyrDh(String sjjyrDh) {
        this.sjjyrDh = sjjyrDh;
    }

    public void setSjjyrXm(String sjjyrXm) {
        this.sjjyrXm = sjjyrXm;
    }

    public void setSjmc(String sjmc) {
        this.sjmc = sjmc;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setXfaqzrrGmsfhm(String xfaqzrrGmsfhm) {
        this.xfaqzrrGmsfhm = xfaqzrrGmsfhm;
    }

    public void setXfaqzrrLxdh(String xfaqzrrLxdh) {
        this.xfaqzrrLxdh = xfaqzrrLxdh;
    }

    public void setXfaqzrrXm(String xfaqzrrXm) {
        this.xfaqzrrXm = xfaqzrrXm;
    }

    public void setZagldwbm(String zagldwbm) {
        this.zagldwbm = zagldwbm;
    }

    /**
     * None of the setters is synchronized. If an instance is filled on one thread and read on
     * another, visibility of the writes must come from outside, for example through safe
     * publication.
     */
    public void setZzjgdm(String zzjgdm) {
        this.zzjgdm = zzjgdm;
    }
}
