/*
 * Handles the reply to a suggestion submission. On status 0 it records ids on the activity and
 * then calls uploadImages, so image uploads start only after the suggestion is accepted. Other
 * statuses show the msg toast, and transport failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final MakeSuggestionActivity activity;
	SubmitResponseHandler(MakeSuggestionActivity activity) {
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
					// When flag equals xq, the activity keeps its existing id and pendingId.
					// Otherwise both are taken from ywlsh and xxm in obj, and a missing key skips
					// uploadImages through the parse-error toast.
					if (!activity.flag.equals("xq")) {
						activity.id = json.getJSONObject("obj").getString("ywlsh");
						activity.pendingId = json.getJSONObject("obj").getString("xxm");
					}
					activity.uploadImages();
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
