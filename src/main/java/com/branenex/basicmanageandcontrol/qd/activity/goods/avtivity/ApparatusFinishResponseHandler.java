/*
 * Handles a server reply after which the registration page closes without a message. The progress
 * dialog is hidden first. Status 0 in the JSON body then finishes the activity, and any other
 * status shows the server's msg; an empty body is reported as a connection failure.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求返回数据处理，成功后关闭页面
 */
class ApparatusFinishResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final RegisterApparatusActivity activity;

	ApparatusFinishResponseHandler(RegisterApparatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgressDialog();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {

			try {
				JSONObject res = new JSONObject(result);
				if (res.getInt("status") == 0) {
					activity.finish();
				} else {
					ToastUtil.showToast(res.getString("msg"));
				}

			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}

		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Failure goes through MyApp.onRequestFailed instead of the plain dialog dismissal used on
		// success.
		MyApp.onRequestFailed();
	}
}
