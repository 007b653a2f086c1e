/*
 * Completes registration on RegisterActivity. Status 0 stores the new record id, shows the server
 * message with a review notice, and uploads front and back pictures for type "03". It then closes
 * every activity in AppConfig.activityList and opens the login page.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SignupSuccessResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterActivity activity;

	SignupSuccessResponseHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgressDialog();
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject jo = new JSONObject(response);
				if (jo.getInt("status") == 0) {
					JSONObject obj = jo.getJSONObject("obj");
					// The id is set before the picture uploads, which start next in this method.
					activity.id = obj.getString("id");
					ToastUtil.showToast(jo.getString("msg") + ",请等待审核");
					// registerType must be non-null here, since equals is called on it.
					if (activity.registerType.equals("03")) {
						activity.uploadFrontPic();
						activity.uploadBackPic();
					}
					Intent intent = new Intent();
					intent.setClass(activity.context, LoginActivity.class);
					// 关闭已打开的页面后回到登录页
					for (int i = 0; i < AppConfig.activityList.size(); i++) {
						AppConfig.activityList.get(i).finish();
					}
					// Login is launched from this activity after the loop, and then this activity
					// is finished as well.
					activity.startActivity(intent);
					activity.finish();
				} else {
					// Any non-zero status shows the server message and leaves the form open for
					// another try.
					ToastUtil.showToast(jo.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
	}

}
