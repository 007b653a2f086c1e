/*
 * Handles a server reply for RegisterBaofeijyActivity by hiding the progress indicator, decoding
 * the body as JSON, and closing the activity when status is 0. Any other status toasts the
 * server's msg. An empty body or unparseable JSON shows a toast and leaves the activity open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CloseOnSuccessHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	CloseOnSuccessHandler(RegisterBaofeijyActivity parameter) {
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
			try {
				JSONObject json = new JSONObject(response);
				if (json.getInt("status") == 0) {
					this.activity.finish();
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
		// Transport failures go to MyApp.onRequestFailed, and the activity stays open.
		MyApp.onRequestFailed();
	}

	final RegisterBaofeijyActivity activity;
}
