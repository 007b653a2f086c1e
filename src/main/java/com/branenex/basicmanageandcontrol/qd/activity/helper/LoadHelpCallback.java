/*
 * Handles the reply to HelperActivity's help-text GET: it hides the loading dialog, then on status
 * 0 copies obj.nr into the activity's text field, and on an empty body, any other status or bad
 * JSON shows a toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.helper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadHelpCallback extends AsyncHttpResponseHandler {
	final HelperActivity activity;
	
	LoadHelpCallback (HelperActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissLoading();
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject result = new JSONObject(response);
				if (result.getInt("status")==0) {
					JSONObject jb = result.getJSONObject("obj");
					// A server value of the literal string "null" leaves the field empty instead
					// of showing that word.
					activity.contentEdit.setText(jb.getString("nr").equals("null")?"":jb.getString("nr"));
				} else {
					ToastUtil.showToast(result.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}		
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// A failed request only hides the loading dialog; the field keeps whatever it held.
		MyApp.dismissLoading();
	}
}
