/*
 * Chains a second step after a server reply. After hiding progress it rejects empty bodies. It
 * handles the session-expiry marker by clearing the saved login preferences and opening
 * LoginActivity. It then parses the JSON and, on status 0, stores the obj string in relationId and
 * calls submitTrade. Other statuses toast msg, and malformed JSON toasts a parse error.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ObjResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	ObjResponseHandler(RegisterBaofeijyActivity parameter) {
		this.activity = parameter;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.show("连接服务器失败");
		}
		else {
			// On session expiry, the saved password and auto-login are cleared, and two new
			// clients replace the old ones before the login screen opens.
			if (response.indexOf("会话失效") >= 0) {
				ToastUtil.show("长时间未操作，请重新登陆！");
				MyApp.putPreference("password", "");
				MyApp.putPreference("savepass", "no");
				MyApp.putPreference("autologin", "no");
				MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
				MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
				Intent intent = new Intent();
				intent.setClass(this.activity, LoginActivity.class);
				this.activity.startActivity(intent);
				this.activity.finish();
			}

			try {
				JSONObject json = new JSONObject(response);
				if (json.getInt("status") == 0) {
					// relationId is assigned before submitTrade runs, so that call sees the new
					// value; getString also turns a numeric obj into its text.
					this.activity.relationId = json.getString("obj");
					this.activity.submitTrade();
				}
				else {
					ToastUtil.show(json.getString("msg"));
				}
			}
			catch (JSONException jsonException) {
				jsonException.printStackTrace();
				ToastUtil.show("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Transport failures are handed to MyApp.onRequestFailed, and submitTrade is not reached.
		MyApp.onRequestFailed();
	}

	final RegisterBaofeijyActivity activity;
}
