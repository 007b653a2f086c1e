/*
 * Handles the message list reply for XtxxlistActivity. A session-expired marker clears the stored
 * password and login flags, replaces the shared HTTP clients, and opens the login screen. The list
 * field is then parsed with Gson through XtxxListToken. The result is appended to the activity's
 * list, and the adapter is notified. No status value is checked; a missing list key ends in the
 * JSON catch.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.XtxxBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class XtxxListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final XtxxlistActivity activity;

	XtxxListResponseHandler(XtxxlistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode,
			Header[] headers, byte[] responseBody) {
		
		String jsonStr = new String(responseBody);
		if (jsonStr.indexOf("会话失效") >= 0) {
			// 将登陆状态设为未登陆
			MyApp.savePreference("password", "");
			MyApp.savePreference("savepass", "no");
			MyApp.savePreference("autologin", "no");  
			// 重置网络请求客户端
			MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
			MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
			// 转向登陆页面
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent); // 启动另一个活动
			activity.finish();
		}
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			// 获取list集合中的json字符串并解析
			ArrayList<XtxxBean> list2 = new Gson().fromJson(jsonObj.getString("list").toString(), new XtxxListToken(this).getType());
			// New rows are appended, not swapped in; XtxxlistActivity.onResume clears the list
			// before it fetches again, so rows are not doubled.
			activity.list.addAll(list2);
			activity.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			// Parse failures are only logged; the list stays as it was.
			e.printStackTrace();
		}
	}

	/**
	 * onFailure shows a general server or network failure toast.
	 */
	@Override
	public void onFailure(int statusCode,
			Header[] headers, byte[] responseBody, Throwable error) {
		ToastUtil.show("服务器异常或网络请求失败");
	}
	
}
