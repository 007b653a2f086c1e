/*
 * Fills the activity's task picker from a server reply. Gson parses the body into a TaskBean. On
 * status "0" with a non-empty list, it shows the task layout, replaces tasks with the list,
 * rebuilds taskNames from each task's xxbt, then notifies taskAdapter. An empty list toasts the
 * server msg. Any other status, or a Gson parse error, shows the parse-error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class LowFlyerTaskListResponseHandler extends AsyncHttpResponseHandler {
    final RegisterLowFlyerActivity registerLowFlyerActivity;

    LowFlyerTaskListResponseHandler(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.registerLowFlyerActivity = registerLowFlyerActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String repStr = new String(responseBody);
        if (repStr.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            TaskBean data;
            try {
                data = registerLowFlyerActivity.gson.fromJson(repStr, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.showToast("json解析异常");
                // Returning here is required, because data was never assigned when parsing failed.
                return;
            }
            // status is compared as the string "0", not as a number.
            if (data.status.equals("0")) {
                if (data.list.size() == 0)
                    ToastUtil.showToast(data.msg);
                else {
                    registerLowFlyerActivity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before refilling so repeated replies don't pile up
                    // entries. Afterwards taskNames[i] is the xxbt text of tasks[i], keeping the
                    // two lists index-aligned.
                    registerLowFlyerActivity.tasks.clear();
                    registerLowFlyerActivity.taskNames.clear();
                    registerLowFlyerActivity.tasks.addAll(data.list);
                    for (int i = 0; i < registerLowFlyerActivity.tasks.size(); i++)
                        // 保存到任务名称列表
                        registerLowFlyerActivity.taskNames
                                .add(registerLowFlyerActivity.tasks.get(i).xxbt
                                         .toString());
                    // The adapter is notified once, after both lists are fully rebuilt.
                    registerLowFlyerActivity.taskAdapter.notifyDataSetChanged();
                }
            } else
                ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgressDialog();
    }
}
