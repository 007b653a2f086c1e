/*
 * Shares TaskBean's shape of msg, status, paging info and a list, but each list entry is a TaskPl
 * with six String fields; all three types implement Serializable and expose public fields only.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

import java.io.Serializable;
import java.util.List;

public class TaskPlBean implements Serializable{

    public String msg;
    public PageInfo pageInfo;
    public String status;
    public List<TaskPl> list;

    public static class PageInfo implements Serializable{

        public String allPageNum;
        public String allRowNum;
        public String curPageNum;
        public String rowOfNum;

    }

    public static class TaskPl implements Serializable{

        public String xxnr;
        public String lxdh;
        public String name;
        public String plbt;
        public String plrzh;
        public String plsj;

    }
}
