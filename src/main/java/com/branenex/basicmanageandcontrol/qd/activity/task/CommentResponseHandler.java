/*
 * Handles the server reply to a comment post from AddAndDetailsOfTasks. On success the body is
 * parsed as JSON and its status is read. A status of 0 closes the popup and reloads the
 * evaluations. Any other value shows the server's msg. Network failure is passed to
 * MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CommentResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final AddAndDetailsOfTasks activity;

	CommentResponseHandler(AddAndDetailsOfTasks activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The progress indicator is cleared first, before the early return for an empty body, so
		// it is cleared on every path through onSuccess.
		MyApp.dismissProgress();
			String result = new String(responseBody);
			if (result.equals("")) {
				ToastUtil.showError("连接服务器失败");
				return;
			} else {
					try {
						JSONObject obj = new JSONObject(result);
						int status = obj.getInt("status");
						if (status == 0) {
							ToastUtil.showSuccess("评论成功");
							activity.plPopup.dismiss();
							activity.loadEvaluations();
						}else {
							ToastUtil.showError(obj.getString("msg"));
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
						ToastUtil.showError("json解析异常");
					}
		}
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
	}
}
