/*
 * Handles the final reply after a SqxfzActivity submit. On status 0 it opens SqxfzListActivity
 * unless the type is "bg", and it finishes the activity in both cases. On any other status it
 * shows the server's msg and keeps the screen open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.SqxfzListActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成功后返回列表
 */
class SqxfzSubmitSuccessHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final SqxfzActivity activity;

    SqxfzSubmitSuccessHandler(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                String status = json.getInt("status") + "";
                if (status.equals("0")) {
                    //更新列表信息
                    if (!activity.type.equals("bg")) {
                        Intent intent = new Intent(activity.context, SqxfzListActivity.class);
                        activity.startActivity(intent);
                    }
                    activity.finish();
                } else {
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure is handed to MyApp.onRequestFailed(), and the screen stays open.
        MyApp.onRequestFailed();
    }
}
