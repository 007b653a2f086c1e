/*
 * Parses the task list reply for XhsActivity with Gson into a TaskBean. On status "0" with at
 * least one task, it shows the task layout, fills taskList, adds one title per task to taskNames,
 * then refreshes adapter. Unparseable JSON or another status shows a parse error toast; a
 * transport failure only dismisses loading.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class XhsTaskCallback extends com.loopj.android.http.AsyncHttpResponseHandler {
    final XhsActivity activity;

    XhsTaskCallback(XhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        // An empty body is reported as a failed connection before any parsing.
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        TaskBean result;
        try {
            result = new Gson().fromJson(response, TaskBean.class);
        } catch (RuntimeException e) {
            result = null;
        }
        // A status "0" reply with a null or empty list returns without any toast.
        if (result != null && "0".equals(result.status)) {
            if (result.list != null && result.list.size() != 0) {
                // The task view is shown only when at least one task came back;
                // an empty list leaves everything as it was.
                this.activity.taskLayout.setVisibility(View.VISIBLE);
                // taskList is replaced by the new list. Each title is read from xxbt, which must
                // be non-null because toString is called on it.
                this.activity.taskList.clear();
                this.activity.taskList.addAll(result.list);
                int i = 0;
                while (i < this.activity.taskList.size()) {
                    this.activity.taskNames.add(this.activity.taskList.get(i).xxbt.toString());
                    i++;
                }
                // Notify only after taskList and taskNames are both filled.
                this.activity.adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        ToastUtil.show("json解析异常");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissLoading();
    }
}
