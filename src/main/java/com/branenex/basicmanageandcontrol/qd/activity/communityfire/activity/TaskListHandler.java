/*
 * Fills XfzddwActivity's task picker from a server reply. Gson parses the body into a TaskBean. On
 * status "0" with a non-empty list, the layout is shown and taskBeans and taskNames are rebuilt in
 * parallel, then the adapter is notified. A status-0 reply with a null or empty list changes
 * nothing; a failed parse or another status shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final XfzddwActivity activity;

    TaskListHandler(XfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            Gson g = new Gson();
            TaskBean tb;
            try {
                // A JsonParseException becomes null, which the check below handles the same way as
                // a non-zero status.
                tb = g.fromJson(response, TaskBean.class);
            } catch (JsonParseException e) {
                tb = null;
            }
            // status is compared as the string "0", with the literal first so a null tb.status
            // simply fails the test.
            if (tb != null && "0".equals(tb.status)) {
                if (tb.list != null && tb.list.size() != 0) {
                    // 显示下拉列表
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // taskBeans and taskNames are both replaced by the new list.
                    // The adapter is notified once, after both are updated.
                    activity.taskBeans.clear();
                    activity.taskNames.clear();
                    activity.taskBeans.addAll(tb.list);
                    // The indexes stay aligned: taskNames gets one entry per taskBeans element, in
                    // the same order, so three beans give names at 0, 1 and 2.
                    for (int i = 0; i < activity.taskBeans.size(); i++) {
                        // xxbt must be non-null, since toString() is called on it.
                        activity.taskNames.add(activity.taskBeans.get(i).xxbt.toString());
                    }
                    // 实现datalist数据适配器的数据更新
                    activity.addressAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport failures only hide the loader, and the picker keeps its previous contents.
        MyApp.dismissLoading();
    }

}
