/*
 * Reads a record's details from the server reply and hands its obj object to fillFormFromJson; a
 * non-zero status shows the server's msg instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterTuchanInfoResponseHandler extends AsyncHttpResponseHandler {

	final RegisterTuchanActivity activity;

	RegisterTuchanInfoResponseHandler(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();

		String jsonStr = new String(responseBody);

		// An empty body counts as a failed connection and is not parsed.
		if (jsonStr.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {

			try {
				JSONObject json = new JSONObject(jsonStr);
				if (json.getInt("status") == 0) {
					// getJSONObject throws if obj is absent or not an object, which drops to the
					// catch below instead of filling the form.
					JSONObject entInfo = json.getJSONObject("obj");
					activity.fillFormFromJson(entInfo);
				} else {
					ToastUtil.showToast(json.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Transport failures only hide the progress dialog, with no toast.
		MyApp.dismissProgress();
	}
}
