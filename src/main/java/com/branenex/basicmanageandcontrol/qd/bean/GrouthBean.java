package com.branenex.basicmanageandcontrol.qd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户个人信息成长轨迹bean
 */

public class GrouthBean implements Serializable {

    /**
     * status 状态
     *  list 列表集合
     * msg 信息详情
     *pageInfo 页面信息
     */

    public String status;
    /**
     * Fields are public with no accessors, so callers read and write them directly. Any of them
     * may be null.
     */
    public String  msg;
    public List<sjlb>  list;
    public PageInfo pageInfo;

    public static class sjlb implements Serializable{
        /**
         *
         cjsj
         创建时间
         type
         类型
         */

        public String cjsj;
        public String type;
    }
    public static class PageInfo implements Serializable {
        /**
         * allPageNum	总页数
         allRowNum		总记录数
         curPageNum	当前页
         rowOfNum	每页显示记录数
         */
        public String allPageNum;
        /**
         * Paging values are Strings; parse them before any page arithmetic.
         */
        public String allRowNum;
        public String curPageNum;
        public String rowOfNum;
    }
}
