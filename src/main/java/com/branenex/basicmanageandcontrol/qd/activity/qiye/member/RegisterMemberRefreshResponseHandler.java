/*
 * Handles the reply to an update of the member record. Status 0 shows the server msg and then
 * calls loadMemberDetail, so the form is fetched again and refilled. Any other status only shows
 * the msg. Empty bodies and bad JSON end in a toast, and a failure only dismisses the loading
 * indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterMemberRefreshResponseHandler extends AsyncHttpResponseHandler {

	final RegisterMemberActivity activity;

	RegisterMemberRefreshResponseHandler(
			RegisterMemberActivity registerMemberActivity) {
		activity = registerMemberActivity;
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
				activity.loadMemberDetail();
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
		MyApp.dismissLoading();
	}

}
