/*
 * Handles the server reply to a cancel request from CancelMemberActivity. The loading indicator is
 * dismissed first in both success and failure. An empty body, a nonzero status or malformed JSON
 * each end in a toast and leave the screen open. Status 0 shows the server's msg and closes the
 * screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.app.Activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelMemberResponseHandler extends AsyncHttpResponseHandler {
	final CancelMemberActivity activity;

	CancelMemberResponseHandler(CancelMemberActivity cancelMemberActivity_) {
		activity = cancelMemberActivity_;
	}

	@Override
	public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
		MyApp.dismissLoading();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
			return;
		}

		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getInt("status") == 0) {
				ToastUtil.showToast(jsonObject.getString("msg"));
				// It is set before finish() so the screen that started
				// this one for a result sees the success.
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				ToastUtil.showToast(jsonObject.getString("msg"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast("json解析异常");
		}

	}

	@Override
	public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable) {
		// A network failure only hides the indicator; no message is shown and the screen stays
		// open.
		MyApp.dismissLoading();
	}
}
