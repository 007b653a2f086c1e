/*
 * Loads an existing record into RegisterYaodianActivity, closing the progress dialog on both
 * outcomes. An empty body or a JSON error gives a toast. Status 0 hands obj to fillFormFromJson,
 * and any other status shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class YaodianDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterYaodianActivity activity;

	YaodianDetailResponseHandler(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String content = new String(responseBody);
		if (content.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			JSONObject data;
			try {
				data = new JSONObject(content);
				// getInt, getJSONObject and getString throw JSONException when a key is missing or
				// mistyped, which lands in the catch below.
				if (data.getInt("status") == 0) {
					JSONObject obj = data.getJSONObject("obj");
					activity.fillFormFromJson(obj);
				} else {
					ToastUtil.show(data.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
		MyApp.dismissProgress();
	}
}
