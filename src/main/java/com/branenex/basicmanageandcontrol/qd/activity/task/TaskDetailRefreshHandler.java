package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to a comment submission. On success it closes the popup and reloads the
 * comments.
 */
class TaskDetailRefreshHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final TaskDetailActivity activity;

	TaskDetailRefreshHandler(TaskDetailActivity activity) {
		super();
		this.activity = activity;
	}

	// 请求成功回调
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		MyApp.hideLoading();
		String responseText = new String(response);
		if (responseText.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject jsonObject = new JSONObject(responseText);
				// On a nonzero status the popup stays open and its fields are not cleared, so the
				// typed text is kept for a retry.
				if (jsonObject.getInt("status") == 0) {
					// 隐藏弹出框
					activity.commentPopup.dismiss();
					// 评论完成以后重新加载工作评论
					activity.loadComments();
				} else {
					ToastUtil.showToast(jsonObject.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	// 请求失败回调
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] response,
						  Throwable throwable) {
		MyApp.onRequestFailed();
	}

}
