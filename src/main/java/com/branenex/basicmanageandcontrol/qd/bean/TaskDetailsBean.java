/*
 * Holds one detail record in obj beside msg and status. The record nests slrlb, a list of slrbean
 * entries. All data sits in public fields, and none of these three types implements Serializable.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

import java.util.List;

public class TaskDetailsBean {

    public String msg;
    public Obj obj;
    public String status;

    public static class Obj {

        public String fssj;
        public String rwfz;
        public String fsbm;
        public String gldz;
        public String zzb;
        public String fsr;
        public String sffb;
        public String xxbt;
        public String xxnr;
        public String xxlx;
        public String xxcllj;
        public String jzclsj;
        public String yzb;
        public String clsj;
        public String xxycl_droplb;
        public String id;
        public String sfycl;
        public String mjqysfwc;
        public String dbrList;
        /**
         * slrlb is null until assigned, so code that iterates it must check for null first; an
         * empty list and a null list are different states here.
         */
        public List<slrbean> slrlb;
        public static class slrbean {
            public String id;
            public String xxbh;
            public String jfpj;
            public String clsj;
            public String slr;
            public String slsj;
            public String shbj;
            public String sfyd;
            public String sfycl;
        }
    }
}
