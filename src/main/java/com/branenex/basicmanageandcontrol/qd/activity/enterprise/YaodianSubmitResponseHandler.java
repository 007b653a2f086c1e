/*
 * Handles the first save step for RegisterYaodianActivity. Status 0 stores the server's obj as
 * relationId and then calls uploadAttachments. Any other status, an empty body or a JSON error
 * ends in a toast, and transport failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class YaodianSubmitResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterYaodianActivity activity;

	YaodianSubmitResponseHandler(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		// The body is decoded with the platform default charset. The progress dialog is dismissed
		// before it, so every branch of onSuccess leaves it closed.
		String content = new String(responseBody);
		if (content.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject data = new JSONObject(content);
				if (data.getInt("status") == 0) {
					// Both branches store obj as relationId, and it must be set before
					// uploadAttachments runs.
					if (!activity.type.equals("bg")) {
						activity.relationId = data.getString("obj");
					} else {
						// 填写relationid的地方
						activity.relationId = data.getString("obj");
					}
					activity.uploadAttachments();
				} else if (data.getInt("status") == 1) {
					ToastUtil.show(data.getString("msg"));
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
		MyApp.onRequestFailed();
	}
}
