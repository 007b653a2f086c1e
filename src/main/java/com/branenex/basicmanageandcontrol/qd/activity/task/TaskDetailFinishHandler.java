/*
 * Handles the server reply to a request made by TaskDetailActivity. A status of 0 closes the
 * detail screen and a nonzero status shows the server's msg. An empty body or unparsable JSON
 * shows an error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TaskDetailFinishHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final TaskDetailActivity activity;

	TaskDetailFinishHandler(TaskDetailActivity activity) {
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
		// A failed request is reported through the app-wide MyApp.onRequestFailed rather than a
		// local toast, and the screen stays open.
		MyApp.onRequestFailed();
	}

}
