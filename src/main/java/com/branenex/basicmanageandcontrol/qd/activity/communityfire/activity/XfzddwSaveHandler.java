/*
 * Handles the save reply. It hides the loading indicator and sends the user to login when the body
 * reports an expired session, then parses the JSON: on status 0 it stores the returned id unless
 * type is "bg" and calls uploadImages, and any other status shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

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

class XfzddwSaveHandler extends AsyncHttpResponseHandler {
	final XfzddwActivity xfzddwActivity;
	XfzddwSaveHandler(XfzddwActivity activity)
	{
		xfzddwActivity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte responseBody[])
	{
		MyApp.hideLoading();
		String response = new String(responseBody);
		if (response.equals(""))
		{
			ToastUtil.showToast("连接服务器失败");
			return;
		}
		// Session expired: clear saved credentials, reset the HTTP state and go back to login
		if (response.indexOf("会话失效") >= 0)
		{
			MyApp.savePreference("password", "");
			MyApp.savePreference("savepass", "no");
			MyApp.savePreference("autologin", "no");
			// Replacing both shared clients means later requests made through MyApp do not use the
			// old client instances.
			MyApp.httpClient = new AsyncHttpClient();
			MyApp.syncHttpClient = new SyncHttpClient();
			Intent intent = new Intent();
			intent.setClass(xfzddwActivity, LoginActivity.class);
			xfzddwActivity.startActivity(intent);
			xfzddwActivity.finish();
		}
		try
		{
			JSONObject result = new JSONObject(response);
			if (result.getInt("status") == 0)
			{
				if (!xfzddwActivity.type.equals("bg")){
					// In "bg" mode the activity already holds the id it sent with the save, so
					// only other modes take the id from obj.
					xfzddwActivity.id = result.getString("obj");
				}
				// Images are uploaded only after the save succeeds, so uploadImages can use the id
				// set just above.
				xfzddwActivity.uploadImages();
			}else{
				ToastUtil.showToast(result.getString("msg"));
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			ToastUtil.showToast("json解析异常");
		}
	}


	@Override
	public void onFailure(int statusCode, Header[] headers, byte responseBody[], Throwable throwable) {
		MyApp.hideLoading();
	}
}
