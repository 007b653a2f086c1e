/*
 * Handles the response to DetaileWbActivity's detail request. On success it hides the progress
 * indicator and parses the body as JSON. A status of 0 passes the obj member to the activity's
 * fillDetail; any other status shows the server's msg as a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class WbResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final DetaileWbActivity wbActivity;

	WbResponseHandler(DetaileWbActivity wbActivity) {
		this.wbActivity = wbActivity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideProgress();
		JSONObject json;
		String response = new String(responseBody);
		// An empty body is reported as a failed connection, without any attempt to parse it.
		if (response.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				json = new JSONObject(response);
				if (json.getInt("status") == 0) {
					JSONObject obj = json.getJSONObject("obj");
					wbActivity.fillDetail(obj);
				} else {
					ToastUtil.show(json.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// A failed request only hides the progress indicator and shows the user nothing.
		MyApp.hideProgress();
	}
}
