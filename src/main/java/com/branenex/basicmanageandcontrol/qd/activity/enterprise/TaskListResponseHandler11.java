/*
 * Fills the task spinner of RegisterQitaActivity from a server reply that Gson parses into
 * TaskBean. On status "0" with at least one task, tasks and taskNames are rebuilt in the same
 * order, so spinner position i names tasks.get(i), and taskView is made visible.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListResponseHandler11 extends AsyncHttpResponseHandler{
        final RegisterQitaActivity activity;

        TaskListResponseHandler11(RegisterQitaActivity activity){
            this.activity = activity;
        }

        @Override
        public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
            // Decoded with the platform default charset.
            String json = new String(responseBody);
            if (json.equals("")) {
                ToastUtil.show("连接服务器失败");
            } else {

                // Parsed with Gson. A malformed body shows the parse-error toast.
                final TaskBean data;
                try {
                    data = new Gson().fromJson(json,TaskBean.class);
                } catch (JsonSyntaxException e) {
                    ToastUtil.show("json解析异常");
                    return;
                }
                // status is a string field and is compared with "0".
                if (data.status.equals("0")) {
                    // An empty list shows the server message and leaves taskView and tasks
                    // untouched.
                    if (data.list.size() == 0) {
                        ToastUtil.show(data.msg);

                    } else {
                        activity.taskView.setVisibility(View.VISIBLE);
                        // Both lists are cleared before refilling, so a repeated load replaces the
                        // entries rather than appending to them.
                        activity.tasks.clear();
                        activity.taskNames.clear();
                        activity.tasks.addAll(data.list);

                        // Adds one title per task in tasks order, then notifies the adapter.
                        for (int i = 0; i < activity.tasks.size(); i++) {
                            // Each entry is the task's xxbt value after toString.
                            activity.taskNames.add(activity.tasks.get(i).xxbt.toString());

                        }
                        activity.spinnerAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-"0" status shows the parse-error toast, not the server message.
                    ToastUtil.show("json解析异常");
                }
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Failure only dismisses progress, and the spinner keeps any tasks already loaded.
            MyApp.dismissProgress();
        }
    }
