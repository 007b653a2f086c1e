/*
 * Handles the server reply to a detail request for RegisterGewujyActivity. A status of 0 passes
 * the nested "obj" JSON to fillDetail; any other status shows the server's msg text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterGewujyDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final RegisterGewujyActivity activity;

	RegisterGewujyDetailResponseHandler(RegisterGewujyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The loading indicator is dismissed first, so it is cleared on the empty-body,
		// error-status and parse-failure paths as well as on success.
		MyApp.dismissLoading();
		JSONObject obj;
		String result = new String(responseBody);
		// An empty body is treated as a failed connection and nothing is parsed.
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
			return;
		}
		try {
			obj = new JSONObject(result);
			int status = obj.getInt("status");
			JSONObject jsonObj = null;
			if (status == 0) {
				jsonObj = obj.getJSONObject("obj");
				activity.fillDetail(jsonObj);
			} else {
				String msg = obj.getString("msg");
				ToastUtil.showToast(msg);
			}
		} catch (JSONException e) {
			// Any missing key or malformed JSON ends up here, leaving the form unfilled and
			// showing a parse-error toast.
			e.printStackTrace();
			ToastUtil.showToast("json解析异常");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// A transport failure only clears the loading indicator and shows no message.
		MyApp.dismissLoading();
	}
}
