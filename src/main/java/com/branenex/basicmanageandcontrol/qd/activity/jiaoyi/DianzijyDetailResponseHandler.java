/*
 * Handles a server reply for RegisterDianzijyActivity. It dismisses the progress indicator and
 * parses the body. On status 0 it passes the nested "obj" object to activity.showDetail, and any
 * other status shows the server's msg. An empty body shows a connection toast, and malformed JSON
 * ends in the catch.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DianzijyDetailResponseHandler extends AsyncHttpResponseHandler {
	final RegisterDianzijyActivity activity;
	
	DianzijyDetailResponseHandler(RegisterDianzijyActivity activity) {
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
				// getJSONObject throws when obj is absent or is not an object, so showDetail never
				// receives null from here.
				JSONObject json = obj.getJSONObject("obj");
				activity.showDetail(json);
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
		MyApp.dismissProgress();
	}
	
}
