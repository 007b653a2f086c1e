/*
 * Describes one points-mall activity with six String properties and plain accessors. Values are
 * stored and returned unchanged, and all start null.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/*
 * 积分商城活动bean
 */

public class IntegralMallBean {

    /**
     * beginTime  开始时间,String
     * content  内容---url
     * title  标题——积分名称
     * endTime 结束时间,string
     * hdid	活动ID
     * hdms	活动描述
     */
    private String beginTime;
    /**
     * content holds a URL as plain text; it is not parsed or checked for form.
     */
    private String content;
    private String title;
    /**
     * No check ties endTime to beginTime, so an end earlier than the start is stored without
     * complaint.
     */
    private String endTime;
    private String hdid;
    private String hdms;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHdid() {
        return hdid;
    }

    public void setHdid(String hdid) {
        this.hdid = hdid;
    }

    public String getHdms() {
        return hdms;
    }

    public void setHdms(String hdms) {
        this.hdms = hdms;
    }
}
