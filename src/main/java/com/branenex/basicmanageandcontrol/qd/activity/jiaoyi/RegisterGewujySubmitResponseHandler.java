/*
 * Handles the server reply to a RegisterGewujyActivity save. A status of 0 replaces the form with
 * the trade list (type 16); any other status shows the server's msg. An empty body or bad JSON
 * shows an error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterGewujySubmitResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final RegisterGewujyActivity activity;

	RegisterGewujySubmitResponseHandler(RegisterGewujyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// Dismissing first keeps the loading indicator from staying up on any path that returns
		// early.
		MyApp.dismissLoading();
		JSONObject obj;
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
			return;
		}
		try {
			obj = new JSONObject(result);
			int status = obj.getInt("status");
			// On success the list is opened with fresh empty params, and the form is finished so
			// Back does not reopen it.
			if (status == 0) {
				Intent intent = new Intent();
				intent.setClass(activity.context, JiaoyiListActivity.class);
				intent.putExtra("list", 16);
				intent.putExtra("param", new com.loopj.android.http.RequestParams());
				activity.startActivity(intent);
				activity.finish();
			} else {
				// The form stays open with its entered values, so the user can correct them and
				// submit again.
				String msg = obj.getString("msg");
				ToastUtil.showToast(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast("json解析异常");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Transport failures are handed to MyApp.onRequestFailed, unlike the detail handler, which
		// only dismisses loading.
		MyApp.onRequestFailed();
	}
}
