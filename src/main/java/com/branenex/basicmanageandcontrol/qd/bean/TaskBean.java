/*
 * Carries a paged list of Task records together with msg and status strings, all as public fields
 * with no methods. TaskBean, PageInfo and Task each implement Serializable, which lets the whole
 * object graph be serialized together. At runtime the list field must also hold a serializable
 * List implementation.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务派报实体类
 */

public class TaskBean implements Serializable {

    public String msg;
    public PageInfo pageInfo;
    public String status;
    public List<Task> list;

    /**
     * The four paging values are Strings, so page arithmetic first needs parsing, which throws
     * NumberFormatException on null or non-numeric text.
     */
    public static class PageInfo implements Serializable {

        public String allPageNum;
        public String allRowNum;
        public String curPageNum;
        public String rowOfNum;

    }

    public static class Task implements Serializable {

        public String fssj;
        public String rwfz;
        public String shbj;
        public String fsbm;
        public String gldz;
        public String zzb;
        public String xxycl_droplb;
        public String sfyd;
        public String xxycl;
        public String fsr;
        public String jfpj;
        public String sffb;
        public String xxbt;
        public String xxnr;
        public String xxlx;
        public String xxcllj;
        public String jzclsj;
        public String yzb;
        public String xxid;
        public String zlrxm;
        public String zlrzh;
        public String slycl_droplb;
        public String slsj;
        public String clsj;
        public String slr;
        public String xxlb;
        public String slycl;
        public String slid;
    }
}
