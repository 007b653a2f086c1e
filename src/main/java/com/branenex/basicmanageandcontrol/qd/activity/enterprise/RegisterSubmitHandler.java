/*
 * Handles the reply to saving the company information. On status 0 it stores "obj" as relationId
 * and starts uploadImages. On status 1 it shows msg and, when "obj" holds an id, reopens
 * RegisterJiayouzActivity in "bg" mode for that id with the same paramCode. Other statuses only
 * show msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterSubmitHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterJiayouzActivity activity;

    RegisterSubmitHandler(RegisterJiayouzActivity registerJiayouzActivity) {
        this.activity = registerJiayouzActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("status") == 0) {
                if (!this.activity.type.equals("bg")) {
                    // relationId is stored before uploadImages runs. EmployeeListJumpHandler later
                    // passes it on as dwbm.
                    this.activity.relationId = json.getString("obj");
                } else {
                    this.activity.relationId = json.getString("obj");
                }
                this.activity.uploadImages();
            } else if (json.getInt("status") == 1) {
                ToastUtil.showToast(json.getString("msg"));
                // isNull is true both for a missing key and for JSON null. In either case only the
                // toast is shown and the screen stays open.
                if (!json.isNull("obj")) {
                    Intent intent = new Intent();
                    intent.putExtra("flag", "bg");
                    intent.putExtra("id", json.getString("obj"));
                    intent.putExtra("paramCode", this.activity.paramCode);
                    intent.setClass(this.activity.context, RegisterJiayouzActivity.class);
                    this.activity.startActivity(intent);
                    // The current screen is finished, so the new "bg" instance takes its place and
                    // is not stacked on top of it.
                    this.activity.finish();
                }
            } else {
                ToastUtil.showToast(json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Network failures go to MyApp.onRequestFailed.
        MyApp.onRequestFailed();
    }
}
