/*
 * Holds four string values, each with a plain getter and setter. The fields are also public, so
 * code can read or assign them directly and the accessors will see the same value.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class AchievementBean   {
    public String rychbh,rychmc,rychms,rychsj;

    public String getRychbh() {
        return rychbh;
    }

    public String getRychmc() {
        return rychmc;
    }

    public String getRychms() {
        return rychms;
    }

    public String getRychsj() {
        return rychsj;
    }

    public void setRychbh(String rychbh) {
        this.rychbh = rychbh;
    }

    public void setRychmc(String rychmc) {
        this.rychmc = rychmc;
    }

    public void setRychms(String rychms) {
        this.rychms = rychms;
    }

    public void setRychsj(String rychsj) {
        this.rychsj = rychsj;
    }
}
