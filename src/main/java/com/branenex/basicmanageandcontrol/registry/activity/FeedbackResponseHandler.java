/*
 * Handles the server's reply to a feedback submission. On success it hides the progress indicator
 * and treats an empty body as a connection failure. A body containing the session-expired text
 * clears the saved login settings, replaces the shared HTTP clients and opens LoginActivity. The
 * body is then parsed as JSON and acted on by its status. On failure it hides the progress
 * indicator and shows the raw body as a toast.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FeedbackResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final FeedbackActivity activity;

	FeedbackResponseHandler(FeedbackActivity feedback) {
		this.activity = feedback;
	}

	@Override
	public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
		MyApp.hideProgress();
		// Bytes are turned into text with the platform's default charset.
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			if (response.indexOf("会话失效") >= 0) {
				// Clearing the password and setting savepass and autologin to no means the next
				// login starts without a saved password or automatic sign-in.
				MyApp.setPref("password", "");
				MyApp.setPref("savepass", "no");
				MyApp.setPref("autologin", "no");
				MyApp.httpClient = new AsyncHttpClient();
				MyApp.syncHttpClient = new SyncHttpClient();
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(response);
				// Status 0 means success: the chosen pictures go up first with the entry's id (obj),
				// and their reply comes back here; then it opens LittleHelperActivity. Any other
				// status shows the server's msg.
				if (jsonObject.getInt("status") == 0) {
					// When uploadImages returns true, this handler stops here; when it returns
					// false, it goes straight on to LittleHelperActivity.
					if (activity.uploadImages(jsonObject.optString("obj")))
						return;
					Intent littleHelperIntent = new Intent();
					littleHelperIntent.setClass(activity.context, LittleHelperActivity.class);
					activity.startActivity(littleHelperIntent);
					activity.finish();
				} else {
					ToastUtil.show(jsonObject.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A body that is not valid JSON, or that lacks status or msg, ends up here with a
				// parse-error toast.
				ToastUtil.show("json解析异常");
			}

		}
	}

	@Override
	public void onFailure(int statusCode, Header headers[], byte responseBody[],
			Throwable throwable) {
		// The progress indicator is hidden on the failure path as well, so it is not left showing.
		MyApp.hideProgress();
		ToastUtil.show((new StringBuilder(String.valueOf(new String(responseBody))))
				.toString());
	}
}
