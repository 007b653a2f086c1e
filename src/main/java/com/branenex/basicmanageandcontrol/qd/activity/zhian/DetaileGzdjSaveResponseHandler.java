/*
 * Handles the reply to the save request sent from DetaileGzdjActivity. A failed request goes to
 * MyApp.onRequestFailed. A successful reply hides the loading indicator, first checks the raw text
 * for the session-expired marker and then parses it as JSON. Status 0 means the save worked, so
 * the screen closes. Any other status shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DetaileGzdjActivity 保存请求的响应处理。
 */
class DetaileGzdjSaveResponseHandler extends AsyncHttpResponseHandler {
	final DetaileGzdjActivity activity;
	DetaileGzdjSaveResponseHandler(DetaileGzdjActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		MyApp.onRequestFailed();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		String json = new String(responseBody);
		if(json.equals("")){
			ToastUtil.showToast("连接服务器失败");
			return;
		}
		// A session-expired reply clears the stored password, save-password and auto-login flags,
		// replaces both HTTP clients and opens the login screen. Parsing below still runs on
		// the same text.
		if(json.indexOf("会话失效")>=0) {
			ToastUtil.showToast("长时间未操作，请重新登陆！");

			MyApp.putPref("password", "");
			MyApp.putPref("savepass", "no");
			MyApp.putPref("autologin", "no");
			MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
			MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
			Intent intent=new Intent();
			intent.setClass(activity,LoginActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
		try {
			JSONObject obj = new JSONObject(json);
			// On status 0 the name field's current text is written to the name preference,
			// MainActivity.debugFlag is raised and the screen finishes. The form is read at reply
			// time, not at the moment the request was sent.
			if(obj.getInt("status")==0) {
				MyApp.putPref("name", ((TextView)activity.findViewById(R.id.name_qiye)).getText().toString());
				MainActivity.debugFlag = true;
				activity.finish();
			}else {
				// A missing msg key here, or a missing status above, throws JSONException and ends
				// in the generic parse-error toast.
				ToastUtil.showToast(obj.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast("json解析异常");
		}


	}

}
