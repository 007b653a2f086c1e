/*
 * Parses a task list reply with Gson into TaskBean. For status "0" with a non-empty list, it
 * replaces the contents of taskList and taskNames on RegisterDmxDanweiActivity, shows taskLayout
 * and notifies taskAdapter. An empty list shows msg, and a non-zero status or unparsable body
 * shows the parse-error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class TaskListResponseHandler6 extends AsyncHttpResponseHandler {

    RegisterDmxDanweiActivity danweiActivity;

    TaskListResponseHandler6(RegisterDmxDanweiActivity registerDmxDanweiActivity) {
        danweiActivity = registerDmxDanweiActivity;
    }

    @Override//连接成功
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Unlike the other handlers, the success path never calls MyApp.dismissLoading; only
        // onFailure does.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            Gson gson = new Gson();
            TaskBean json;
            try {
                json = gson.fromJson(result, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.showToast("json解析异常");
                return;
            }
            if (json.status.equals("0")) {
                if (json.list.size() != 0) {
                    danweiActivity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before refilling, so a repeated reply replaces the
                    // tasks rather than appending to them.
                    danweiActivity.taskList.clear();
                    danweiActivity.taskNames.clear();
                    danweiActivity.taskList.addAll(json.list);
                    for (int i = 0; i < danweiActivity.taskList.size(); i++) {
                        // taskNames gets the xxbt text of each task in taskList order, so adapter
                        // row i matches taskList entry i.
                        danweiActivity.taskNames.add(danweiActivity.taskList.get(i).xxbt.toString());
                    }
                    danweiActivity.taskAdapter.notifyDataSetChanged();
                } else {
                    // With an empty list, the earlier tasks and the visibility of taskLayout are
                    // left as they were.
                    ToastUtil.showToast(json.msg);
                }
            } else {
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override//连接失败
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissLoading();
    }
}
