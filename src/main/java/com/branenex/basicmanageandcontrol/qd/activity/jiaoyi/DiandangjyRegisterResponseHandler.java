/*
 * Handles a server reply for RegisterDiandangjyActivity. After dismissing the progress indicator
 * it parses the JSON body and shows the server's msg in both outcomes. On status 0 it also calls
 * activity.loadTradeDetail. An empty body or malformed JSON shows a toast, and a transport failure
 * only dismisses the progress indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DiandangjyRegisterResponseHandler extends AsyncHttpResponseHandler {
	final RegisterDiandangjyActivity activity;
	
	DiandangjyRegisterResponseHandler(RegisterDiandangjyActivity activity) {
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
			// A missing status or msg key throws JSONException, so loadTradeDetail is skipped and
			// the parse-error toast appears.
			obj = new JSONObject(jsonStr);
			if (obj.getInt("status") == 0) {
				ToastUtil.show(obj.getString("msg"));
				activity.loadTradeDetail();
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
