/*
 * Handles a server reply for the register-rental-house screen. It dismisses the progress dialog
 * and parses the body as JSON. On status 0 it shows msg and calls queryHouseInfo to reload the
 * house; any other status only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RefreshAfterSaveHandler extends AsyncHttpResponseHandler {
	RefreshAfterSaveHandler(RegisterRentalHouseActivity activity) {
		activity1 = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgressDialog();
		String result = new String(responseBody);
		// An empty body counts as a connection failure and is not parsed.
		if (result.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				if (jsonObj.getInt("status") == 0) {
					ToastUtil.show(jsonObj.getString("msg"));
					activity1.queryHouseInfo();
				} else {
					ToastUtil.show(jsonObj.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissProgressDialog();
	}
	
	final RegisterRentalHouseActivity activity1;
}
