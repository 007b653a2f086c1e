/*
 * Handles the server reply to a cancellation request made by CancelRentalHouseActivity. Both
 * callbacks dismiss the loading indicator first. On success the JSON body is parsed, and a status
 * of 0 closes the activity with RESULT_OK.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.app.Activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelRentalHouseResponseHandler extends
		com.loopj.android.http.AsyncHttpResponseHandler {
	final CancelRentalHouseActivity activity;
	CancelRentalHouseResponseHandler(CancelRentalHouseActivity activity)
	{
		super();
		this.activity = activity;
	}
	// 提交成功
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissLoading();
		String response = new String(responseBody);
		// An empty body is reported as a connection failure and is not parsed.
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject responseObj = new JSONObject(response);
				int status = responseObj.getInt("status");
				// The server's msg is shown in both branches. Only status 0 sets the result and
				// finishes the activity, so the caller sees RESULT_OK only then.
				if (status == 0) {
					ToastUtil.showToast(responseObj.getString("msg"));
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				} else {
					ToastUtil.showToast(responseObj.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	/**
	 * onFailure only dismisses the loading indicator and shows no message.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		MyApp.dismissLoading();
	}
}
