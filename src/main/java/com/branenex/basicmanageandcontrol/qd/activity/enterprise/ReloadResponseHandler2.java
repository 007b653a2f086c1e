/*
 * Handles a response whose success should refresh the record. It hides the loading indicator and
 * parses the JSON body. On status 0 it shows the server's msg and calls loadCompanyDetail to fetch
 * the record again; any other status only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ReloadResponseHandler2 extends AsyncHttpResponseHandler {
	final RegisterXzcfActivity activity;

	ReloadResponseHandler2(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		// An empty body is reported as a failed server connection, and nothing is reloaded.
		String jsonString = new String(responseBody);
		if (jsonString.equals("")) {
			ToastUtil.show("连接服务器失败");
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.getInt("status") == 0) {
				// The toast appears before the reload starts, and loadCompanyDetail runs only on
				// status 0.
				ToastUtil.show(jsonObject.getString("msg"));
				this.activity.loadCompanyDetail();
			} else {
				ToastUtil.show(jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show("json解析异常");
		}
	}

	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// onFailure only hides the loading indicator, and the details are not reloaded.
		MyApp.hideLoading();
	}
}
