/*
 * Handles the reply carrying one member's details. Status 0 passes the obj object to
 * RegisterMemberActivity.doFillDetail to fill the form; any other status shows the server msg. An
 * empty body or malformed JSON, including a missing obj, ends in a toast with the form left as it
 * was. A network failure only dismisses the loading indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterMemberLoadResponseHandler extends AsyncHttpResponseHandler {

	final RegisterMemberActivity activity;

	RegisterMemberLoadResponseHandler(RegisterMemberActivity registerMemberActivity) {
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
				JSONObject detail = jsonObject.getJSONObject("obj");
				RegisterMemberActivity.doFillDetail(activity, detail);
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
