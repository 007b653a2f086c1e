/*
 * Completes sign-up for NewZhuceLxActivity. On status 0 it closes the screen and prompts the user
 * to log in; otherwise it shows the server's "msg".
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SignupResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final NewZhuceLxActivity activity;

	SignupResponseHandler(NewZhuceLxActivity activity) {
		this.activity = activity;
	}
	
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgressDialog();
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject jo = new JSONObject(response);
				if (jo.getInt("status") == 0) {
					// The value is unused, but a missing "obj" throws JSONException, so the screen
					// stays open and the parse error toast shows instead.
					jo.getJSONObject("obj");
					activity.finish();
					ToastUtil.showToast("注册成功请登录！");
				} else {
					ToastUtil.showToast(jo.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}
	
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Transport failures are handed to MyApp.onRequestFailed.
		MyApp.onRequestFailed();
	}
}
