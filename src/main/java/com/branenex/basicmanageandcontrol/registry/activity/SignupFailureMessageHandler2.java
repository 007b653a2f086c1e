/*
 * Processes a registration-screen reply the same way as its sibling handler. It closes the
 * progress dialog, stays silent on status 0, and toasts the server's "msg" for any other status or
 * a fixed text for an empty body or bad JSON.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SignupFailureMessageHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterActivity activity;

	SignupFailureMessageHandler2(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgressDialog();
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject jo = new JSONObject(response);
				// Only a non-zero status reaches the user; status 0 changes nothing on screen.
				if (jo.getInt("status") != 0) {
					ToastUtil.showToast(jo.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Transport failures go to MyApp.onRequestFailed.
		MyApp.onRequestFailed();
	}

}
