/*
 * Handles the reply to a save request by hiding the loading indicator, parsing the JSON, and
 * showing a save-success toast on status 0 or the server's msg otherwise. A transport failure goes
 * to MyApp.onRequestFailed instead of only hiding the indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final MakeSuggestionActivity activity;
	SaveResponseHandler(MakeSuggestionActivity activity) {
		this.activity = activity;
	}

	// 请求成功回调
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		String result = new String(responseBody);// 获取服务器返回结果
		if (result.equals("")) {
			// An empty body after decoding counts as a failed connection and is reported by toast
			// without any parsing.
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject json = new JSONObject(result);
				int msgId = json.getInt("status");
				// 获取返回状态码
				if (msgId == 0) { // 获取到返回值
					ToastUtil.show("保存成功！");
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
		MyApp.onRequestFailed();
	}
}
