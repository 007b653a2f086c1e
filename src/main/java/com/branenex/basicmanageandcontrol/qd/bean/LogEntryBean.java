/*
 * Carries one record as a mutable holder of twelve String fields, each with a getter and setter
 * that read or overwrite it directly with no checks or conversion. All fields start null, and no
 * equals, hashCode or toString is declared, so instances compare by identity.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class LogEntryBean {

    /**
     * checked and onlineFlag are Strings rather than booleans, so any text or null is kept as-is
     * and callers must agree on the exact values they compare against.
     */
    private String checked;
    private String id;
    private String ipAddress;
    /**
     * loginDate and logoffDate are also plain Strings; no date format is parsed or enforced, so
     * ordering or comparing them needs conversion by the caller.
     */
    private String loginDate;
    private String loginId;
    private String logoffDate;
    private String moduleId;
    private String onlineFlag;
    private String operatorName;
    private String remark;
    private String rowId;
    private String sessionId;

    public String getChecked() {
        return checked;
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getLogoffDate() {
        return logoffDate;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getOnlineFlag() {
        return onlineFlag;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getRemark() {
        return remark;
    }

    public String getRowId() {
        return rowId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Each setter replaces the stored value outright, and passing null clears it.
     */
    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setLogoffDate(String logoffDate) {
        this.logoffDate = logoffDate;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setOnlineFlag(String onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
