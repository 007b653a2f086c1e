/*
 * Handles the reply to a vehicle detail request. It hides the loading indicator and parses the
 * body as a JSONObject. When the integer status is 0 it hands the "obj" object to the activity's
 * fillVehicleInfo; otherwise it shows "msg" as a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RentalVehicleDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterRentalVehicleActivity rentalActivity;

	RentalVehicleDetailResponseHandler(RegisterRentalVehicleActivity activity) {
		this.rentalActivity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissLoading();
		String body = new String(responseBody);
		// An empty body shows the connection-failure toast and stops before any parsing.
		if (body.equals("")) {
			ToastUtil.show("连接服务器失败");
			return;
		}
		try {
			JSONObject object = new JSONObject(body);
			if (object.getInt("status") == 0) {
				rentalActivity.fillVehicleInfo(object.getJSONObject("obj"));
			} else {
				ToastUtil.show(object.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show("json解析异常");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissLoading();
	}
}
