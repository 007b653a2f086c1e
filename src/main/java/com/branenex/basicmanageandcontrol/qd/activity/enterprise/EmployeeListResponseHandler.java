/*
 * Handles the reply to submit(). On status 0 it may open YuangongListActivity, depending on
 * openEmployeeList, and then finishes the registration screen. Other statuses toast msg, and
 * network failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class EmployeeListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDmxClubActivity activity;

    EmployeeListResponseHandler(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String body = new String(responseBody);
        // An empty body counts as a failed connection and skips parsing.
        if (body.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            if (json.getInt("status") == 0) {
                // openEmployeeList comes from SetFlagTrueListener or SetFlagFalseListener.
                if (this.activity.openEmployeeList) {
                    // The static field on the list class is set before the list starts, so the
                    // list screen can read it when it opens.
                    YuangongListActivity.needReload = 1;
                    Intent it = new Intent();
                    it.setClass(this.activity.context, YuangongListActivity.class);
                    // relationId is the id taken from the save reply in ClubSaveResponseHandler,
                    // so the list opens for the record just saved.
                    it.putExtra("dwbm", this.activity.relationId);
                    this.activity.startActivity(it);
                }
                // The screen finishes whether or not the list was opened, so on success the list
                // takes its place.
                this.activity.finish();
                return;
            }
            ToastUtil.show(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
