/*
 * Handles the save response. On status 0 it stores the "obj" string as relationId and then calls
 * uploadAttachments, so the upload starts only after a successful save. Any other status shows the
 * server's msg. A network failure goes to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveObjResponseHandler2 extends AsyncHttpResponseHandler {
	final RegisterXzcfActivity activity;

	SaveObjResponseHandler2(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		String jsonString = new String(responseBody);
		if (jsonString.equals("")) {
			ToastUtil.show("连接服务器失败");
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.getInt("status") == 0) {
				if (this.activity.type.equals("bg")) {
					// relationId is assigned before uploadAttachments is called, so it already
					// holds the new value when that method runs.
					this.activity.relationId = jsonObject.getString("obj");
				} else {
					this.activity.relationId = jsonObject.getString("obj");
				}
				this.activity.uploadAttachments();
			} else if (jsonObject.getInt("status") == 1) {
				ToastUtil.show(jsonObject.getString("msg"));
			} else {
				ToastUtil.show(jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show("json解析异常");
		}
	}

	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Unlike the load and reload handlers, a failure here is passed to MyApp.onRequestFailed
		// rather than only hiding the loader.
		MyApp.onRequestFailed();
	}
}
