/*
 * Handles the reply to a save request on RegisteresclActivity. After hiding the loading indicator,
 * it rejects an empty body and sends the user to LoginActivity if the exact session-expired msg
 * text appears. On a JSON status of 0 it stores obj as relationId and then calls uploadImages. Any
 * other status shows msg.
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

/** 处理请求的返回结果，成功后保存关联ID并上传照片 */
class RegisterSessionResponseHandler extends AsyncHttpResponseHandler {
	/** 关联交易类的宿主 */
	final RegisteresclActivity activity;
	/**
	 * 构造函数
	 * @param activity 要关联的交易类的宿主
	 */
	RegisterSessionResponseHandler(RegisteresclActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
			return;
		} else {
			// The match is on the literal quoted msg field, so the same words elsewhere in the
			// body, or with different spacing, do not trigger logout.
			if (result.indexOf("\"msg\":\"会话失效请重新登陆！\"") >= 0) {
				// 会话失效，清除登录信息并返回登录页面
				ToastUtil.showToast("长时间未操作，请重新登陆！");
				MyApp.put("password", "");
				MyApp.put("savepass", "no");
				MyApp.put("autologin", "no");
				// The shared httpClient and syncHttpClient are replaced with new instances so the
				// next login starts from fresh objects.
				MyApp.httpClient = new AsyncHttpClient();
				MyApp.syncHttpClient = new SyncHttpClient();
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			try {
				// 解析返回的JSON对象
				JSONObject object = new JSONObject(result);
				// relationId is set before uploadImages is called. obj is read with getString, so
				// a numeric obj is stored as its text form.
				if (object.getInt("status") == 0) {
					// 请求成功，保存返回的关联ID
					activity.relationId = object.getString("obj");
					// 上传关联的照片
					activity.uploadImages();
				} else {
					ToastUtil.showToast(object.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	/**
	 * Transport failures go to MyApp.onRequestFailed, not hideLoading.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
	}

}
