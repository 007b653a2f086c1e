/*
 * Handles the reply to saving the form in RegisterGuanzhidaojujyActivity. With status 0, the "obj"
 * string becomes the activity's relationId, submitAttachments is called, and the activity
 * finishes. Other statuses show the server's msg, empty or unparsable bodies show a toast, and a
 * failure only hides the progress dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveDataHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	SaveDataHandler(RegisterGuanzhidaojujyActivity activity) {
		this.activity = activity;
	}

	final RegisterGuanzhidaojujyActivity activity;

	// Request succeeded
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		final String content = new String(responseBody);
		if (content.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			// Session-expired text clears the saved login preferences, replaces both shared
			// clients and opens LoginActivity. Parsing below still runs afterward.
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
			try {
				JSONObject jo = new JSONObject(content);
				if (0 == jo.getInt("status")) {
					// relationId is assigned before submitAttachments is called, so that call runs
					// after the id the server just returned is stored.
					activity.relationId = jo.getString("obj");
					activity.submitAttachments();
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
		MyApp.dismissProgress();
	}
}
