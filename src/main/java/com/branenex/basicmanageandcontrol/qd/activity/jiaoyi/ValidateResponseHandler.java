/*
 * Handles a validation request that must succeed before registration is submitted: status 0 stores
 * the reply's "obj" string in activity.relationId and then calls submitRegistration, and other
 * statuses show the server's "msg".
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ValidateResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterYinzhangjyActivity activity;

	ValidateResponseHandler(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// Failures go to MyApp.onRequestFailed, and nothing is submitted.
		MyApp.onRequestFailed();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        if (response.equals(""))
            ToastUtil.show("连接服务器失败");
        else {
            // Session expired: clear the saved login and go back to the login screen
            if (response.indexOf("会话失效") >= 0) {
                ToastUtil.show("长时间未操作，请重新登陆！");
                MyApp.saveConfig("password", "");
                MyApp.saveConfig("savepass", "no");
                MyApp.saveConfig("autologin", "no");
                // New client objects replace the shared MyApp clients, so no later request uses
                // the old ones.
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            // The JSON is parsed even after the redirect to login; a reply lacking "status", or
            // lacking "obj" on status 0, ends in the parse-error toast without submitting.
            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                if (status == 0) {
                    // The assignment comes before submitRegistration, so that call finds the id
                    // from this reply.
                    activity.relationId = json.getString("obj");
                    activity.submitRegistration();
                } else {
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
	}
}
