/*
 * Handles the reply to saving the registration form. On status 0 it stores the returned obj string
 * as the activity's relationId and then starts uploadImages, so the upload runs only after
 * relationId has been set from this reply.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterTezhongSaveHandler extends AsyncHttpResponseHandler {
	
	final RegisterTezhongActivity activity;

	RegisterTezhongSaveHandler(RegisterTezhongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissLoading();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			JSONObject jb;
			try {
				jb = new JSONObject(result);
				if (jb.getInt("status") == 0) {
					if (!activity.type.equals("bg")) {
						activity.relationId = jb.getString("obj");
					}else {
						activity.relationId = jb.getString("obj");
					}
                	// This is reached only after relationId has been assigned, whichever type
                	// branch was taken.
                	activity.uploadImages();
				}else if (jb.getInt("status") == 1) {
					ToastUtil.showToast(jb.getString("msg"));
				}else {
					ToastUtil.showToast(jb.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Transport failures go to MyApp.onRequestFailed, while onSuccess only dismisses the
		// loading indicator.
		MyApp.onRequestFailed();
	}
}
