/*
 * Handles the save reply for RegisterZhongdianActivity. Status 0 stores the returned id in
 * relationId and then starts uploadImages. Status 1 shows msg and, when an id came back, reopens
 * that record and closes this screen. Any other status only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterZhongdianResponseHandler extends AsyncHttpResponseHandler {
    final RegisterZhongdianActivity activity;

    RegisterZhongdianResponseHandler(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgress();
        String json = new String(bytes);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            // Order matters: relationId is set before uploadImages is called.
            if (obj.getInt("status") == 0) {
                // Both branches store the same string from "obj", so the result does not depend on
                // type.
                if (activity.type.equals("bg")) {
                    activity.relationId = obj.getString("obj");
                } else {
                    activity.relationId = obj.getString("obj");
                }
                activity.uploadImages();

            } else if (obj.getInt("status") == 1) {
                // When status is 1 and obj is null, only the toast shows and this screen stays
                // open.
                ToastUtil.showToast(obj.getString("msg"));
                if (!obj.isNull("obj")) {
                    // The record is reopened in "bg" mode with id set to the returned obj. The
                    // current screen is then finished, so Back does not return to it.
                    Intent intent = new Intent();
                    intent.putExtra("flag", "bg");
                    intent.putExtra("id", obj.getString("obj"));
                    intent.setClass(activity.context, RegisterZhongdianActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else {
                ToastUtil.showToast(obj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A failure goes through onRequestFailed instead of dismissProgress, unlike the load and
        // confirm handlers.
        MyApp.onRequestFailed();
    }
}
