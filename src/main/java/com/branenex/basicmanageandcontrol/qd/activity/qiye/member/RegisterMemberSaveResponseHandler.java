/*
 * Handles the reply to saving the member's basic record. On status 0, the returned obj becomes
 * relationId in both the add and edit flag, and submitMember is called only after that assignment.
 * A nonzero status, an empty body or bad JSON shows a toast and stops the chain. A network failure
 * only dismisses the loading indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterMemberSaveResponseHandler extends AsyncHttpResponseHandler {

	final RegisterMemberActivity activity;

	RegisterMemberSaveResponseHandler(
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
				if (!(activity.flag.equals("bg"))) {
					activity.relationId = jsonObject.getString("obj");
				} else {
					activity.relationId = (jsonObject.getString("obj"));
				}
				activity.submitMember();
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
