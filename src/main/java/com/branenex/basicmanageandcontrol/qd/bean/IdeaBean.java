package com.branenex.basicmanageandcontrol.qd.bean;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 信息反馈Bean
 */

public class IdeaBean implements Serializable{

    /**
     * status 状态
     * msg 信息详情
     * list 列表集合
     * pageInfo 页面信息
     */

    public String status;
    /**
     * Fields are public with no accessors. list may be null as well as empty, so check it before
     * iterating.
     */
    public String  msg;
    public List<BackMessage>  list;
    public PageInfo pageInfo;
    public static class BackMessage implements Serializable{
        /**
         * nr	内容
         wtfl	问题分类
         fkzd		反馈账号
         zxr			执行人
         dfnr			答复内容
         zxsj		执行时间
         bt			标题
         dfr			答复人
         sfgk	是否公开
         gncd	功能菜单
         dfsj	答复时间
         sfdf	是否到访
         lx		类型
         */
        public String id;
        /**
         * id, lx_droplb, sfgk_droplb, djr, djdw and djsj have no note above. lx and lx_droplb are
         * separate fields, and neither updates the other.
         */
        public String nr;
        public String wtfl;
        public String fkzd;
        public String zxr;
        public String dfnr;
        public String zxsj;
        public String bt;
        public String dfr;
        public String sfgk;
        public String gncd;
        public String dfsj;
        public String sfdf;
        public String lx;
        public String lx_droplb;
        public String sfgk_droplb;
        public String djr;
        public String djdw;
        public String djsj;
    }
    public static class PageInfo implements Serializable{
        /**
         * allPageNum	总页数
         allRowNum		总记录数
         curPageNum	当前页
         rowOfNum	每页显示记录数
         */
        public String allPageNum;
        /**
         * Paging values are Strings and need parsing before arithmetic.
         */
        public String allRowNum;
        public String curPageNum;
        public String rowOfNum;
    }
}
