/*
 * Handles the house-detail response for RegisterRentalHouseActivity. It hides the loading
 * indicator whether the request succeeds or fails, and parses the body as JSON. Only when "status"
 * is 0 does it pass the "obj" object to fillHouseInfo; otherwise it toasts the server's "msg".
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RentalHouseDetailHandler extends AsyncHttpResponseHandler {
	final RegisterRentalHouseActivity activity;

	RentalHouseDetailHandler(final RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] header, byte[] bytes) {
		MyApp.hideLoading();
		String response = new String(bytes);
		// An empty body is treated as a connection failure. A malformed or incomplete body, such
		// as one missing the "status" key, instead lands in the JSONException branch.
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject object = new JSONObject(response);
				if (object.getInt("status") == 0) {
					JSONObject obj = object.getJSONObject("obj");
					activity.fillHouseInfo(obj);
				} else {
					ToastUtil.showToast(object.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.hideLoading();
	}
}
