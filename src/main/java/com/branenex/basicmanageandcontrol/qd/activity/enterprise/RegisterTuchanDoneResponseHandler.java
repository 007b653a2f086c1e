/*
 * Handles a server reply by hiding the progress dialog, parsing its JSON and showing msg; on
 * status 0 it also calls loadCompanyDetail so the activity reloads its company details.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterTuchanDoneResponseHandler extends AsyncHttpResponseHandler {

	final RegisterTuchanActivity activity;

	RegisterTuchanDoneResponseHandler(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();

		String jsonStr = new String(responseBody);

		// An empty body is treated as a failed connection and is not parsed.
		if (jsonStr.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {

			try {
				JSONObject json = new JSONObject(jsonStr);
				// msg is shown on both outcomes; only status 0 also triggers the reload.
				if (json.getInt("status") == 0) {
					ToastUtil.showToast(json.getString("msg"));
					activity.loadCompanyDetail();
				} else {
					ToastUtil.showToast(json.getString("msg"));
				}
			} catch (JSONException e) {
				// A body that isn't JSON, or one missing status or msg, lands here and shows a
				// parse-error toast.
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissProgress();
	}
}
