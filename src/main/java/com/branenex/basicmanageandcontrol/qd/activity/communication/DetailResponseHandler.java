/*
 * Handles the reply to a detail request by first hiding the loading indicator and then parsing the
 * body as JSON. On status 0 it passes the obj field to the activity's loadDetail, and any other
 * status shows the server's msg as a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final MakeSuggestionActivity activity;
	DetailResponseHandler(MakeSuggestionActivity activity) {
		this.activity = activity;
	}

	// 请求成功回调
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		// The body is decoded with the platform default charset, and an empty result is treated as
		// a failed connection.
		String result = new String(responseBody);// 获取服务器返回结果
		if (result.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject json = new JSONObject(result);
				// A missing or non-integer status throws JSONException, which ends in the
				// parse-error toast.
				int msgId = json.getInt("status");
				// 获取返回状态码
				if (msgId == 0) { // 获取到返回值

					JSONObject obj = json.getJSONObject("obj");
					activity.loadDetail(obj);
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
		// A transport failure only hides the loading indicator and shows no message.
		MyApp.hideLoading();
	}

}
