/*
 * Loads the task list for TrsyActivity. The body is parsed with the activity's Gson into a
 * TaskBean. When its status is "0" and its list is non-empty, the tasks replace taskList, each
 * task's xxbt is added to taskNames, and the adapter is told to refresh. Failures only hide the
 * progress indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class LoadTaskHandler extends AsyncHttpResponseHandler {
    final TrsyActivity activity;

    LoadTaskHandler(TrsyActivity trsyActivity) {
        activity = trsyActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgress();
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        TaskBean taskBean;
        try {
            // Any RuntimeException from Gson, such as one caused by malformed JSON, becomes a null
            // bean, which falls through to the parse-error toast below.
            taskBean = this.activity.gson.fromJson(result, TaskBean.class);
        } catch (RuntimeException e) {
            taskBean = null;
        }
        if (taskBean != null && "0".equals(taskBean.status)) {
            // A status of "0" with a null or empty list returns quietly and leaves taskLayout's
            // visibility unchanged. For example, a list of 3 tasks makes the layout visible and
            // adds 3 names.
            if (taskBean.list != null && taskBean.list.size() != 0) {
                this.activity.taskLayout.setVisibility(View.VISIBLE);
                this.activity.taskList.clear();
                this.activity.taskList.addAll(taskBean.list);
                for (int i = 0; i < this.activity.taskList.size(); i++) {
                    this.activity.taskNames.add(this.activity.taskList.get(i).xxbt.toString());
                }
                this.activity.taskAdapter.notifyDataSetChanged();
            }
            return;
        }
        ToastUtil.showToast("json解析异常");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
        MyApp.dismissProgress();
    }
}
