/*
 * Handles the server reply to an acceptance request sent from AddAndDetailsOfTasks. Each callback
 * closes the progress dialog first. On success it reads the JSON "status" field. Status 0 sets
 * TasksManageActivity.pendingTab to 2 and finishes the activity, and any other status shows the
 * server's "msg" text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** 任务事件详情-验收-响应处理器 */
class AcceptTaskResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	/**
	 * The activity that is closed after a successful acceptance.
	 */
	final AddAndDetailsOfTasks activity;

	AcceptTaskResponseHandler(AddAndDetailsOfTasks activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		MyApp.dismissProgressDialog();
		// The bytes are decoded with the platform default charset. An empty body is treated as a
		// failed connection and is not parsed.
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject object = new JSONObject(response);
				int status = object.getInt("status");
				if (status == 0) {
					ToastUtil.showMessage("验收成功");
					ToastUtil.showToast("验收成功！");
					// The static field is written before finish(), so the value is already set
					// when this screen closes.
					TasksManageActivity.pendingTab = 2;
					activity.finish();
				} else{
					ToastUtil.showToast(object.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Reached when the body is not JSON or has no int "status".
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	/**
	 * onFailure only closes the dialog and shows no message.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {
		MyApp.dismissProgressDialog();
	}
}
