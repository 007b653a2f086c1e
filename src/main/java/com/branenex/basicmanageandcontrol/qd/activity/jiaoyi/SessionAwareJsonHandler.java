/*
 * Handles the detail-loading reply for RegisterYinshuajyActivity. It hides the progress indicator,
 * checks the reply for the session-expired text, and then parses the JSON. When status is 0 it
 * passes the obj member to fillDetail. A non-zero status shows the server's msg, unparseable text
 * shows a parse-error toast, and transport failures only hide the progress indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SessionAwareJsonHandler extends AsyncHttpResponseHandler {
	SessionAwareJsonHandler(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		// Decoded with the platform default charset; responseBody must be non-null.
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			// When the session-expired text appears, saved login settings are cleared, MyApp gets
			// fresh AsyncHttpClient and SyncHttpClient instances, and LoginActivity opens. The JSON parsing below still
			// runs afterwards.
			if(result.indexOf("会话失效")>=0){
				ToastUtil.show("长时间未操作，请重新登陆！");
				MyApp.putSetting("password", "");
				MyApp.putSetting("savepass", "no");
				MyApp.putSetting("autologin", "no");
				// Both clients are static fields on MyApp, so every later request in the app goes
				// through these new instances.
				MyApp.httpClient = new AsyncHttpClient();
				MyApp.syncHttpClient = new SyncHttpClient();
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
				// Finishing this screen keeps the user from returning to it with Back after being
				// sent to LoginActivity.
				activity.finish();
			}
			
			try {
				JSONObject json = new JSONObject(result);
				if (json.getInt("status") == 0) {
					// obj must be a JSON object; if it is missing or of another type, a
					// JSONException is thrown and the parse-error toast shows instead of
					// fillDetail being called.
					JSONObject json1 = json.getJSONObject("obj");
					activity.fillDetail(json1);
				} else {
					ToastUtil.show(json.getString("msg"));
				}
			} catch (JSONException e) {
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
