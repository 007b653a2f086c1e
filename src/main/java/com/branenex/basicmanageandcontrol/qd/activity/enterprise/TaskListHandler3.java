package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListHandler3 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterNopersonClubActivity activity;

    TaskListHandler3(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    /**
     * status is compared as the string "0". A non-zero status shows the parse error toast, not
     * msg.
     */
    @Override
    public final void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        String str = new String(bArr);
        if (str.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        TaskBean taskBean;
        try {
            taskBean = new Gson().fromJson(str, TaskBean.class);
        } catch (JsonSyntaxException e) {
            ToastUtil.show("json解析异常");
            return;
        }
        if (taskBean.status.equals("0")) {
            // An empty list shows msg and leaves taskLayout and the existing tasks unchanged.
            if (taskBean.list.size() != 0) {
                activity.taskLayout.setVisibility(View.VISIBLE);
                // taskBeans is replaced, not extended. taskNames gets each task's xxbt in
                // taskBeans order.
                activity.taskBeans.clear();
                activity.taskNames.clear();
                activity.taskBeans.addAll(taskBean.list);
                for (int i2 = 0; i2 < activity.taskBeans.size(); i2++) {
                    activity.taskNames.add(activity.taskBeans.get(i2).xxbt.toString());
                }
                // The adapter is refreshed only after both lists are filled.
                activity.taskAdapter.notifyDataSetChanged();
                return;
            }
            ToastUtil.show(taskBean.msg);
            return;
        }
        ToastUtil.show("json解析异常");
    }

    @Override
    public final void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        MyApp.dismissProgress();
    }
}
