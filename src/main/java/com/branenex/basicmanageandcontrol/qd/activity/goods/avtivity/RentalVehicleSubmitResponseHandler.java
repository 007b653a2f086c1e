/*
 * Handles the reply to a rental-vehicle save. It hides the loading indicator and parses the body
 * as a JSONObject. When the integer status is 0 it opens RentalVehicleListActivity and finishes
 * the form; any other status shows the server's msg as a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.RentalVehicleListActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RentalVehicleSubmitResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterRentalVehicleActivity rentalActivity;

	RentalVehicleSubmitResponseHandler(RegisterRentalVehicleActivity activity) {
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
				Intent intent = new Intent();
				intent.setClass(rentalActivity.context, RentalVehicleListActivity.class);
				// On success this opens the list with a new com.loopj.android.http.RequestParams under "param", and this
				// screen closes.
				intent.putExtra("param", new com.loopj.android.http.RequestParams());
				rentalActivity.startActivity(intent);
				rentalActivity.finish();
				return;
			}
			ToastUtil.show(object.getString("msg"));
		} catch (JSONException e) {
			// Malformed JSON, or a missing status or msg key, shows the parse-error toast, and the
			// form stays open.
			e.printStackTrace();
			ToastUtil.show("json解析异常");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Unlike the other handlers shown, a failure calls MyApp.onRequestFailed rather than
		// dismissLoading.
		MyApp.onRequestFailed();
	}
}
