/*
 * Loads the selectable task list for RegisterYzdhxpActivity. Gson maps the body to a TaskBean;
 * when its status string is "0" and the list is non-empty, the activity's tasks and taskNames
 * lists are refilled, the task layout is shown and the adapter is refreshed. An empty list shows
 * the server msg, and any other status shows the parse toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;

import org.apache.http.Header;

/*获取可选择任务回调*/
class YzdhxpTaskResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler{
    final  RegisterYzdhxpActivity activity;

    YzdhxpTaskResponseHandler(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    /**
     * 获取任务列表成功
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String json = new String(bytes);

        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            Gson gson=new Gson();
            TaskBean taskBean;
            try {
                // Gson throws JsonSyntaxException on malformed JSON, and the early return is also
                // what keeps taskBean definitely assigned below.
                taskBean=gson.fromJson(json, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.showToast("json解析异常");
                return;
            }
            if(taskBean.status.equals("0")){
                if(taskBean.list.size()!=0){
                    //显示任务控件
                    activity.taskLayout.setVisibility(View.VISIBLE);

                    //给全局任务变量赋值
                    activity.tasks.clear();
                    activity.taskNames.clear();
                    // Both lists are cleared before refilling, so a repeated reply replaces the
                    // entries instead of appending. taskNames stays index-aligned with tasks, one
                    // xxbt string per task.
                    activity.tasks.addAll(taskBean.list);

                    for(int x=0;x<activity.tasks.size();x++){
                        activity.taskNames.add(activity.tasks.get(x).xxbt.toString());

                    }

                    //通知适配器更新
                    activity.taskAdapter.notifyDataSetChanged();

                }else{
                    ToastUtil.showToast(taskBean.msg);

                }

            }
            else{
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    /**
     * 获取任务列表失败
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // onFailure only closes the loading indicator.
        MyApp.dismissLoading();

    }
}
