/*
 * Handles the final reply after company info is submitted and decides where the user goes next. On
 * status 0 it may open YuangongListActivity for relationId, and then it finishes the registration
 * screen in either case. Any other status shows msg and keeps the screen open. Empty bodies and
 * JSON errors only show a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterHotelSuccessResponseHandler extends AsyncHttpResponseHandler {

	final RegisterHotelActivity activity;
	RegisterHotelSuccessResponseHandler(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		// The loader is dismissed first, so it is gone whichever branch follows.
		MyApp.dismissLoading();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.show("连接服务器失败");
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getInt("status") == 0) {
				// openEmployeeList comes from the flag listeners. When true, the employee list
				// opens for relationId with needReload forced to 1.
				if (activity.openEmployeeList) {
					// This static field is set before startActivity, so it already holds 1 when
					// the new screen is launched.
					YuangongListActivity.needReload = 1;
					Intent intent =new Intent();
					intent.setClass(activity.context,YuangongListActivity.class);
					intent.putExtra("dwbm", activity.relationId);
					activity.startActivity(intent);
				}
				// Runs whether or not the list was opened, so the registration screen always
				// closes on status 0.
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
		// Failures go to MyApp.onRequestFailed and leave the screen open.
		MyApp.onRequestFailed();
	}

}
