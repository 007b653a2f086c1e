/*
 * Handles the response that loads a company record. It hides the loading indicator and parses the
 * body as JSON. On status 0 it passes the "obj" object to fillCompanyInfo; any other status shows
 * the server's msg as a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ObjectResponseHandler extends AsyncHttpResponseHandler {
	final RegisterXzcfActivity activity;

	ObjectResponseHandler(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		// new String decodes the bytes with the platform default charset.
		String jsonString = new String(responseBody);
		// An empty body is reported as a failed server connection, and nothing is filled in.
		if (jsonString.equals("")) {
			ToastUtil.show("连接服务器失败");
			return;
		}
		// A body that is not JSON, or that lacks "status", "obj" or "msg", throws JSONException
		// and ends in the parse-error toast instead of crashing.
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.getInt("status") == 0) {
				this.activity.fillCompanyInfo(jsonObject.getJSONObject("obj"));
			} else {
				ToastUtil.show(jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show("json解析异常");
		}
	}

	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// onFailure only hides the loading indicator and shows no message.
		MyApp.hideLoading();
	}
}
