/*
 * Handles a server reply for RegisterDiandangjyActivity. It dismisses the progress indicator and
 * parses the body as JSON. A status of 0 closes the activity, and any other status shows the
 * server's msg. An empty body or malformed JSON ends in a toast, and a transport failure goes to
 * MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DiandangjyFinishResponseHandler extends AsyncHttpResponseHandler {
	final RegisterDiandangjyActivity activity;
	
	DiandangjyFinishResponseHandler(RegisterDiandangjyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		
		MyApp.dismissProgress();
		// new String(byte[]) decodes the body with the platform default charset.
		String jsonStr = new String(responseBody);
		if (jsonStr.equals("")) {
			ToastUtil.show("连接服务器失败");
			return;
		}
		JSONObject obj;
		try {
			obj = new JSONObject(jsonStr);
			// Only status 0 counts as success. A missing status key throws JSONException and ends
			// in the catch below.
			if (obj.getInt("status") == 0) {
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
		// On failure the screen stays open.
		MyApp.onRequestFailed();
		
	}
	
}
