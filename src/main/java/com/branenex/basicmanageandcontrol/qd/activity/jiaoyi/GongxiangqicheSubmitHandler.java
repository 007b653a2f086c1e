/*
 * Handles the reply to submitting RegisterGongxiangqicheActivity. On status 0 it opens
 * JiaoyiListActivity with list 14 and a RequestParams with nothing set, then finishes the form;
 * other statuses show the server's msg. Empty or unparsable bodies show a toast, and a network
 * failure goes to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GongxiangqicheSubmitHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	GongxiangqicheSubmitHandler(final RegisterGongxiangqicheActivity activity) {
		this.activity = activity;
	}

	final RegisterGongxiangqicheActivity activity;

	// Request succeeded
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		final String content = new String(responseBody);
		if (content.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			// A reply containing the session-expired text wipes the saved password, save-password
			// and auto-login preferences, swaps in fresh shared HTTP clients, and sends the user
			// to LoginActivity.
			if (content.indexOf("会话失效") >= 0) {
				ToastUtil.show("长时间未操作，请重新登陆！");
				MyApp.putPreference("password", "");
				MyApp.putPreference("savepass", "no");
				MyApp.putPreference("autologin", "no");
				MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
				MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
				Intent mIntent = new Intent();
				mIntent.setClass(activity, LoginActivity.class);
				activity.startActivity(mIntent);
				activity.finish();
			}
			// The JSON parse still runs after the session-expired branch.
			try {
				JSONObject jo = new JSONObject(content);
				if (0 == jo.getInt("status")) {
					Intent listIntent = new Intent();
					listIntent.setClass(activity.context,
							JiaoyiListActivity.class);
					// The list screen receives 14 as its list extra and an empty RequestParams.
					listIntent.putExtra("list", 14);
					listIntent.putExtra("param", new com.loopj.android.http.RequestParams());
					activity.startActivity(listIntent);
					activity.finish();
				} else {
					ToastUtil.show(jo.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}
		}
	}

	// Request failed
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		MyApp.onRequestFailed();
	}
}
