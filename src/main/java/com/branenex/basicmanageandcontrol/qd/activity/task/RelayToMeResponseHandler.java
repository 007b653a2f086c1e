/*
 * Handles the HTTP reply for RelayToMeTasksActivity's task list. On success it hides the shared
 * loading dialog and decodes the body as a TaskBean with Gson. When status is "0" and the list is
 * non-empty, it appends the tasks to the activity's list and refreshes the adapter; an empty list
 * shows the server's msg instead. This handler never clears tasks, so each reply adds to what is
 * already shown. A status-"0" reply and onFailure both end in stopIndicator, which picks footer or
 * header from the activity's refreshMode.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class RelayToMeResponseHandler extends AsyncHttpResponseHandler {
    final RelayToMeTasksActivity activity;

    RelayToMeResponseHandler(RelayToMeTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String res = new String(responseBody);
        // An empty body is treated as a failed connection, and only a toast is shown.
        if (res.equals("")) {
            // 请求服务端失败，提示用户，然后可以重试。
            ToastUtil.showToast("连接服务器失败");
        } else {
            TaskBean tasksList;
            try {
                tasksList = new Gson().fromJson(res,
                        TaskBean.class);
            } catch (JsonParseException e) {
                ToastUtil.showToast("json解析异常");
                return;
            }
            if (tasksList.status.equals("0")) {
                if (tasksList.list.size() != 0) {
                    activity.tasks.addAll(tasksList.list);
                    activity.adapter.notifyDataSetChanged();
                } else {
                    // An empty result shows the server message.
                    ToastUtil.showToast(tasksList.msg);
                }
                stopIndicator();
            } else {
                // A status other than "0" gets the same toast as a parse error.
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
            Throwable error) {
        MyApp.onRequestFailed();
        // After the shared failure handling, the header or footer indicator is still stopped.
        stopIndicator();
    }

    private void stopIndicator() {
        // refreshMode 0 means a load-more is running, so the footer stops; any other value stops
        // the header.
        if (activity.refreshMode == 0) {
            activity.listView.stopLoadMore();// 加载更多则停止footer的加载
        } else {
            activity.listView.stopRefresh();// 刷新则停止header的加载
        }
    }
}
