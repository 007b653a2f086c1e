/*
 * Handles the reply to a task-list request by parsing the body into a TaskBean with Gson. When the
 * status is "0" and the list is non-empty, it replaces the activity's taskList and taskNames and
 * refreshes taskAdapter. Other cases each end in a toast: an empty body, a syntax error, an empty
 * list, or any status other than "0", which shows the parse-error text. A failure only dismisses
 * the shared progress indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class JiudianTaskListHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterJiudianActivity jiudianActivity;

    JiudianTaskListHandler(RegisterJiudianActivity activity)
    {
        super();
        jiudianActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte body[])
    {
        String response;
        // The body is decoded with the platform default charset.
        response = new String(body);

        if(response.equals(""))
            ToastUtil.showToast( "连接服务器失败");
        else
        {

            TaskBean taskBean;
            try
            {
                taskBean = (new Gson()).fromJson(response, com.branenex.basicmanageandcontrol.qd.bean.TaskBean.class);
            }
            catch(JsonSyntaxException e)
            {
                ToastUtil.showToast( "json解析异常");
                return;
            }
            if(taskBean.status.equals("0"))
            {
                if(taskBean.list.size() != 0){

                // The task area is made visible only when at least one task came back.
                jiudianActivity.taskLayout.setVisibility(View.VISIBLE);
                // Both lists are cleared before refilling so that taskNames stays index-aligned
                // with taskList: name j is the xxbt of task j.
                jiudianActivity.taskList.clear();
                jiudianActivity.taskNames.clear();
                jiudianActivity.taskList.addAll(taskBean.list);

                for(int j = 0; j < jiudianActivity.taskList.size(); j++)
                    jiudianActivity.taskNames.add(jiudianActivity.taskList.get(j).xxbt.toString());

                jiudianActivity.taskAdapter.notifyDataSetChanged();

            }
                else{
                    // An empty list shows the server's msg instead.
                    ToastUtil.showToast(taskBean.msg);
                }
            }

            else
                ToastUtil.showToast( "json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte body[], Throwable throwable)
    {
        MyApp.dismissProgress();
    }
}
