/*
 * Handles the reply to submitting the form: on status 0 it stores the returned obj id in
 * relationId and starts the attachment upload; other statuses show msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterTuchanSubmitResponseHandler extends AsyncHttpResponseHandler {

	final RegisterTuchanActivity activity;

	RegisterTuchanSubmitResponseHandler(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();

		String jsonStr = new String(responseBody);

		// An empty body means nothing came back, so neither parsing nor the upload is attempted.
		if (jsonStr.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {

			try {
				JSONObject json = new JSONObject(jsonStr);
				if (json.getInt("status") == 0) {
					if (!activity.type.equals("bg")) {
						activity.relationId = json.getString("obj");
					} else {
						activity.relationId = json.getString("obj");
					}
					// On status 0, relationId must be set before uploadAttachments runs. Any other status
					// only shows msg.
					activity.uploadAttachments();
				} else if (json.getInt("status") == 1) {
					// Status 1 and any other non-zero status just show the server's msg and leave
					// relationId unchanged.
					ToastUtil.showToast(json.getString("msg"));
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
		// Transport failures skip the upload entirely and defer to MyApp.onRequestFailed.
		MyApp.onRequestFailed();
	}
}
