/*
 * Handles the server reply to the cancellation request sent by CancelWeibaoActivity. Every path
 * first dismisses the shared loading indicator. An empty body or a JSON parse error only shows a
 * toast. A status of 0 shows msg, sets RESULT_OK and finishes the activity, so its caller receives
 * a positive result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.app.Activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelWeibaoResponseHandler extends AsyncHttpResponseHandler {

	final CancelWeibaoActivity activity;
	CancelWeibaoResponseHandler(CancelWeibaoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		MyApp.dismissLoading();
		String result = new String(responseBody);
		// An empty body counts as a connection failure even though the HTTP call itself succeeded.
		if (result.equals("")) {
			ToastUtil.show("连接服务器失败");
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getInt("status") == 0) {
				ToastUtil.show(jsonObject.getString("msg"));
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				ToastUtil.show(jsonObject.getString("msg"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show("json解析异常");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// A network failure only hides the loading indicator and shows no message.
		MyApp.dismissLoading();
	}

}
