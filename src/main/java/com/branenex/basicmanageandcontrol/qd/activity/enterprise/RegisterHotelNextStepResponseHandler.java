/*
 * Handles the reply to a next-step request from the hotel registration screen. It hides the
 * loading indicator and treats an empty body as a connection failure. On status 0 it shows msg and
 * fetches the company detail again through loadCompanyDetail. Other statuses and JSON errors only
 * show a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterHotelNextStepResponseHandler extends AsyncHttpResponseHandler {

	final RegisterHotelActivity activity;
	RegisterHotelNextStepResponseHandler(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissLoading();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.show("连接服务器失败");
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getInt("status") == 0) {
				ToastUtil.show(jsonObject.getString("msg"));
				// The detail is fetched again only after the server accepts the step, so the form
				// reflects what was saved.
				activity.loadCompanyDetail();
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
		// A failure only hides the loading indicator.
		MyApp.dismissLoading();
	}

}
