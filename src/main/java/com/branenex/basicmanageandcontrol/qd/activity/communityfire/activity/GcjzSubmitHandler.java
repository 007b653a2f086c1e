/*
 * Handles the reply to saving a building record. A reply containing the session-expired text
 * clears the saved login settings, replaces both HTTP clients, opens LoginActivity and finishes
 * this screen. On status 0 it records the returned id unless the type is bg, then calls
 * uploadImages, so images go out only after the record is accepted.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**建筑物提交响应
* @ClassName: GcjzSubmitHandler 
*/
class GcjzSubmitHandler extends AsyncHttpResponseHandler{

	final GcjzActivity activity;
	GcjzSubmitHandler(GcjzActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			// This text is searched in the raw body before any JSON parsing, and the JSON handling
			// below still runs afterwards.
			if ((response.indexOf("会话失效") )>= 0) {
				MyApp.putSetting("password", "");
				MyApp.putSetting("savepass", "no");
				MyApp.putSetting("autologin", "no");
				MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
				MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			try {
				JSONObject json = new JSONObject(response);
				if (json.getInt("status") == 0){
					if(!activity.type.equals("bg")){
						// For type bg the activity keeps its existing id. Otherwise the server's
						// obj value becomes the id from here on.
						activity.id=json.getString("obj");//返回唯一id
					}
					activity.uploadImages();						
				}
				else{
					ToastUtil.show(json.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		MyApp.onRequestFailed();
	}

}
