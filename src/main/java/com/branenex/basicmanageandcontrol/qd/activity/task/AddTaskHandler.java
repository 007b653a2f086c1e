/*
 * Handles the server reply to publishing a new task from AddAndDetailsOfTasks. It first hides the
 * loading indicator. A status of 0 confirms the publish, sets TasksManageActivity.pendingTab to 2
 * and closes the activity. Otherwise it shows the server's msg text, a parse-error toast, or a
 * connection-failure toast when the body is empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class AddTaskHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final AddAndDetailsOfTasks activity;

	AddTaskHandler(AddAndDetailsOfTasks activity) {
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
				if (jsonObject.getInt("status") == 0) {
					ToastUtil.showTip("发布成功");
					ToastUtil.showToast("发布成功！");
					// Stored in a static field of TasksManageActivity, so the value outlives this
					// activity after finish().
					TasksManageActivity.pendingTab = 2;
					activity.finish();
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
