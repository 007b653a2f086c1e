/*
 * Handles the async HTTP response for the user's avatar data. Status 0 passes the obj JSON object
 * to the fragment's loadAvatar; other statuses toast msg. The session-expired check, client reset
 * and LoginActivity redirect match PointsLevelHandler exactly.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户头像成功的回调封装
 */
class ProfileHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    ProfileHandler(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        // The body is decoded with the platform default charset. An empty string is the only case
        // reported as a connection failure.
        String getstr = new String(responseBody);
        if (getstr.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            if (getstr.indexOf("会话失效") >= 0) {
                MyApp.saveSetting("password", "");
                MyApp.saveSetting("savepass", "no");
                MyApp.saveSetting("autologin", "no");
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(this.fragment.getActivity(),
                        LoginActivity.class);
                this.fragment.startActivity(intent);
            }
            // This block is reached even after a session-expired redirect, so a non-JSON body
            // there also toasts the parse error.
            try {
                JSONObject jsresult = new JSONObject(getstr);
                int statusint = jsresult.getInt("status");
                if (statusint == 0) {
                    JSONObject obj = jsresult.getJSONObject("obj");
                    // loadAvatar receives the whole obj, so the fields it reads must be present in
                    // this response.
                    this.fragment.loadAvatar(obj);

                } else {
                    String msg = jsresult.getString("msg");
                    ToastUtil.showToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport failure only closes the progress dialog, so the user sees nothing.
        MyApp.dismissProgress();
    }

    final PersonalCenterFragment fragment;
}
