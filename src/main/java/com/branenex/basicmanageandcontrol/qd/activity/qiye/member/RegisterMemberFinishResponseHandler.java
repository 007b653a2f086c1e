/*
 * Handles the server reply to the final submit of a member registration. Status 0 closes the
 * screen silently. A nonzero status, an empty body or bad JSON shows a toast and keeps the form
 * open for another try. The loading indicator is dismissed before anything else, and on failure
 * that is all that happens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterMemberFinishResponseHandler extends AsyncHttpResponseHandler {

	final RegisterMemberActivity activity;

	RegisterMemberFinishResponseHandler(RegisterMemberActivity registerMemberActivity) {
		activity=registerMemberActivity;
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
		MyApp.dismissLoading();
	}

}
