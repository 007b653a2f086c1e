/*
 * Response handler for RegisterYinshuajyActivity that hides the progress indicator and then parses
 * the reply. On status 0 it shows msg and reloads the screen by calling loadDetail; any other
 * status only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SuccessCallbackHandler extends AsyncHttpResponseHandler {
	SuccessCallbackHandler(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}
	final RegisterYinshuajyActivity activity;
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String result = new String(responseBody);
		// The body is decoded with the default charset and compared with the empty string, so an
		// empty reply is reported as a connection failure without parsing.
		if (result.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject json = new JSONObject(result);
				if (json.getInt("status") == 0) {
					ToastUtil.show(json.getString("msg"));
					activity.loadDetail();
				} else {
					ToastUtil.show(json.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Transport failures only hide the progress indicator; no toast is shown.
		MyApp.dismissProgress();
	}
}
