/*
 * Holds two Strings, roleCode and roleName, and an int picid, each read and written through a
 * plain getter and setter with no checks.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class RolesBean {

    /**
     * As a primitive, picid is never null and reads 0 until setPicid is called. The explicit
     * initializer gives the same value Java would assign by default.
     */
    private int picid = 0;
    private String roleCode;
    private String roleName;

    public int getPicid() {
        return picid;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setPicid(int picid) {
        this.picid = picid;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
