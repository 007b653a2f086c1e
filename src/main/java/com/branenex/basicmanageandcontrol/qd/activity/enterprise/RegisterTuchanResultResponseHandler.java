/*
 * Handles a server reply that ends the registration flow: on status 0 it may open the staff list
 * for the saved record, then finishes the activity; otherwise it shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterTuchanResultResponseHandler extends AsyncHttpResponseHandler {

	final RegisterTuchanActivity activity;

	RegisterTuchanResultResponseHandler(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();

		String jsonStr = new String(responseBody);

		if (jsonStr.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {

			try {
				JSONObject json = new JSONObject(jsonStr);
				if (json.getInt("status") == 0) {

					// Set by the two submit buttons. When true, the staff list opens for the
					// record just saved (relationId).
					if (activity.openEmployeeList) {

						// Static flag written before startActivity, so the value is already set
						// when the staff list activity starts.
						YuangongListActivity.needReload = 1;

						Intent intent = new Intent();
						intent.setClass(activity.context, YuangongListActivity.class);
						intent.putExtra("dwbm", activity.relationId);
						activity.startActivity(intent);
					}

					// finish runs whether or not the staff list was opened, so the form always
					// closes on status 0.
					activity.finish();
				} else {
					ToastUtil.showToast(json.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Unlike the detail handlers, a transport failure goes to MyApp.onRequestFailed rather
		// than only hiding the progress dialog.
		MyApp.onRequestFailed();
	}
}
