/*
 * Handles a server reply for RegisterDianzijyActivity. It dismisses the progress indicator first
 * and then parses the JSON body. Status 0 opens JiaoyiListActivity with list code 17 and an empty
 * RequestParams, the same navigation DianzijyOpenListListener performs, and then finishes the
 * form. Other statuses show the server's msg. Empty bodies and parse errors show toasts, and
 * transport failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DianzijyRegisterResponseHandler extends AsyncHttpResponseHandler {
	final RegisterDianzijyActivity activity;
	
	DianzijyRegisterResponseHandler(RegisterDianzijyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String jsonStr = new String(responseBody);
		if (jsonStr.equals("")) {
			ToastUtil.show("连接服务器失败");
			return;
		}
		JSONObject obj;
		try {
			obj = new JSONObject(jsonStr);
			if (obj.getInt("status") == 0) {
				Intent intent = new Intent();
				intent.setClass(activity.context, JiaoyiListActivity.class);
				intent.putExtra("list", 17);
				intent.putExtra("param", new RequestParams());
				activity.startActivity(intent);
				// Finishing after the list has started keeps this form off the back stack.
				activity.finish();
			} else {
				ToastUtil.show(obj.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show("json解析异常");
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// The form stays open for another try.
		MyApp.onRequestFailed();
		
	}
	
}
