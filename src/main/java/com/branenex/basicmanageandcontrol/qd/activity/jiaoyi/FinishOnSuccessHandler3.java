/*
 * Response handler for RegisterYinshuajyActivity that hides the progress indicator and parses the
 * reply as JSON. It shows the server's msg in both outcomes and closes the activity only when
 * status is 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishOnSuccessHandler3 extends AsyncHttpResponseHandler {
	FinishOnSuccessHandler3(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject json = new JSONObject(result);
				// For example, {"status":0,"msg":"ok"} toasts ok and then finishes; any other
				// status toasts msg and keeps the screen open.
				if (json.getInt("status") == 0) {
					ToastUtil.show(json.getString("msg"));
					activity.finish();
				} else {
					ToastUtil.show(json.getString("msg"));
				}
			} catch (JSONException e) {
				// A missing status or msg key, or a body that is not JSON, ends up here and shows
				// the parse-error toast.
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}
		}
	}
	final RegisterYinshuajyActivity activity;

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissProgress();
	}

}
