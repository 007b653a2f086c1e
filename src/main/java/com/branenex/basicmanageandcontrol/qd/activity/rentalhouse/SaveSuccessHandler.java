/*
 * Handles the reply to a save request from the register-rental-house screen. An empty body or a
 * nonzero status only shows a message. Status 0 shows msg and then calls performClick on the
 * activity's submitButton, so a successful save leads straight into a submit.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveSuccessHandler extends AsyncHttpResponseHandler {

	SaveSuccessHandler(RegisterRentalHouseActivity activity) {
		activity1 = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgressDialog();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				if (jsonObj.getInt("status") == 0) {
					ToastUtil.show(jsonObj.getString("msg"));
					// performClick calls the submit button's click listener on this thread just as
					// a tap would, so any checks in that listener still run.
					activity1.submitButton.performClick();
				} else {
					ToastUtil.show(jsonObj.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}
		}
	}

	/**
	 * Failures do not submit.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
	}
	
	final RegisterRentalHouseActivity activity1;
}
