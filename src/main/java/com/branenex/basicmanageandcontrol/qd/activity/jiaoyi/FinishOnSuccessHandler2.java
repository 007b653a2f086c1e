/*
 * Shows the server's msg whatever the status. With status 0 it then closes
 * RegisterGuanzhidaojujyActivity; any other status leaves the screen open. Empty or unparsable
 * bodies show a toast instead, and a failed request only hides the progress dialog without telling
 * the user anything.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishOnSuccessHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
	FinishOnSuccessHandler2(RegisterGuanzhidaojujyActivity activity) {
		this.activity = activity;
	}

	final RegisterGuanzhidaojujyActivity activity;

	// Request succeeded
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		final String content = new String(responseBody);
		if (content.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject jo = new JSONObject(content);
				if (0 == jo.getInt("status")) {
					ToastUtil.show(jo.getString("msg"));
					activity.finish();
				} else {
					ToastUtil.show(jo.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}
		}
	}

	// Request failed
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		MyApp.dismissProgress();
	}
}
