/*
 * On status 0 it shows the server's msg and calls loadTradeDetail on the activity, which stays
 * open, unlike the finishing handlers. Other statuses only show msg. Empty or unparsable bodies
 * show a toast, and a failed request only hides the progress dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RefreshAfterSuccessHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	RefreshAfterSuccessHandler(RegisterGuanzhidaojujyActivity activity) {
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
					activity.loadTradeDetail();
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
