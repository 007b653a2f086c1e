/*
 * Handles the response to saving a rental house. If the body contains the session-expired text, it
 * clears the saved password and auto-login flags, replaces both shared HTTP clients and sends the
 * user to LoginActivity. A JSON status of 0 broadcasts the house-entry action, records the
 * server-assigned id and starts uploadImages on RegisterRentalHouseActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RentalHouseSaveHandler extends AsyncHttpResponseHandler {
	final RegisterRentalHouseActivity activity;

	RentalHouseSaveHandler( final RegisterRentalHouseActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
		MyApp.hideLoading();
		String response = new String(bytes);
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			// Session expiry is detected by a substring search on the raw text before any JSON
			// parsing, so it is found even when the body is not JSON; the parse below still runs
			// afterwards.
			if (response.indexOf("会话失效") >= 0) {
				MyApp.putPreference("password", "");
				MyApp.putPreference("savepass", "no");
				MyApp.putPreference("autologin", "no");
				// New client objects replace the shared ones, so later requests do not go through
				// the previous instances.
				MyApp.httpClient = new AsyncHttpClient();
				MyApp.syncHttpClient = new SyncHttpClient();
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}

			try {
				JSONObject obj = new JSONObject(response);
				if (obj.getInt("status") == 0) {
					Intent broadcastIntent = new Intent();
					broadcastIntent.setAction("com.branenex.basicmanageandcontrol.qd.activity.lpb.fwlr");
					// The broadcast goes out as soon as the house record itself is saved, before
					// uploadImages is called.
					activity.sendBroadcast(broadcastIntent);
					// Keep the existing houseId in "bg" mode
					if (!activity.flag.equals("bg")) {
						// Outside "bg" mode, the server's "obj" string becomes the house id, which
						// AddPopulationClickListener later sends as "glfw".
						activity.houseId = obj.getString("obj");
					}

					activity.uploadImages();
				} else if (obj.getInt("status") == 1) {
					ToastUtil.showToast(obj.getString("msg"));
				} else {
					ToastUtil.showToast(obj.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
	}
}
