/*
 * Fills TccActivity's task dropdown from the server. The reply is parsed by Gson into a TaskBean.
 * When its status is "0" and its list is non-empty, the task layout is shown, taskList is
 * refilled, each task's xxbt text is added to taskNames, and taskAdapter is notified. The progress
 * indicator is dismissed on every path.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TccTaskLoadResponseHandler extends AsyncHttpResponseHandler {
    final TccActivity      activity;
    
    TccTaskLoadResponseHandler(TccActivity objTccActivity) {
        this.activity = objTccActivity;
    }
    
    /**
     * 接口请求失败
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgress();
    }
    
    /**
     * 接口请求成功
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String strResult = new String(responseBody); // 根据获得的数据流构造成字符串
        if (strResult.equals("")) {
            ToastUtil.show("连接服务器失败");
        }
        else {
            TaskBean bean;
            try {
                bean = new Gson().fromJson(strResult, TaskBean.class);
            } catch (RuntimeException e) {
                bean = null;
            }
            // Calling "0".equals keeps a null status from throwing. The status is a string here,
            // while the JSONObject handlers compare an integer.
            if (bean != null && "0".equals(bean.status)) {
                // Status "0" with a missing or empty list changes nothing on screen and shows no
                // message.
                if (bean.list != null && bean.list.size() != 0) {
                    this.activity.taskLayout.setVisibility(View.VISIBLE);
                    this.activity.taskList.clear();
                    this.activity.taskList.addAll(bean.list);
                    for (int i = 0; i < this.activity.taskList.size(); i++) {
                        this.activity.taskNames.add(this.activity.taskList.get(i).xxbt.toString());
                    }
                    // The adapter is notified only after both lists are updated, so it redraws the
                    // new contents at once.
                    this.activity.taskAdapter.notifyDataSetChanged();
                }
            }
            else {
                ToastUtil.show("json解析异常");
            }
        }
    }
}
