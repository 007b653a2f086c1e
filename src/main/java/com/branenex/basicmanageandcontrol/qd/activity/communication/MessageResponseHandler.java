/*
 * Handles a server reply by hiding the loading indicator and showing a toast. The toast shows the
 * server's msg for any status, a connection-failure text for an empty body, or a parse-error text
 * when the JSON cannot be read. Transport failures only hide the indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class MessageResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final MakeSuggestionActivity activity;
	MessageResponseHandler(MakeSuggestionActivity activity) {
		this.activity = activity;
	}

	// 请求成功回调
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		String result = new String(responseBody);// 获取服务器返回结果
		if (result.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject json = new JSONObject(result);
				int msgId = json.getInt("status");
				// 获取返回状态码
				if (msgId == 0) { // 获取到返回值
					ToastUtil.show(json.getString("msg"));
				} else {
					ToastUtil.show(json.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}
		}
	}

	// 请求失败回调
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
			Throwable error) {
		MyApp.hideLoading();
	}
}
