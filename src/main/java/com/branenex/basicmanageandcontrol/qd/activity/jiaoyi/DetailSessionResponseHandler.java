/*
 * Handles the reply to a detail request for RegisteresclActivity. Each callback first hides the
 * loading indicator. An empty body shows a connection-failure toast. A body containing the
 * session-expired text clears the saved login fields, replaces the shared HTTP clients and goes to
 * LoginActivity. A JSON body with status 0 passes its obj object to fillDetail, while any other
 * status shows msg.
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

/** 接收详情请求的响应结果 */
class DetailSessionResponseHandler extends AsyncHttpResponseHandler {
	/** 关联交易类的宿主Activity */
	final RegisteresclActivity activity ;

	/**
	 * 构造函数
	 * @param activity 关联交易类的宿主Activity
	 */
	DetailSessionResponseHandler(RegisteresclActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		//返回的字节转化成字符串
		String result = new String(responseBody);
		// The bytes are decoded with the platform default charset, and an empty string means the
		// server sent no body.
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
			return;
		} else {
			// This branch does not return, so the JSON parse below still runs on the same body
			// after the redirect.
			if (result.indexOf("会话失效") >= 0) {
				// 会话失效，清除登录信息并返回登录页面
				ToastUtil.showToast("长时间未操作，请重新登陆！");
				MyApp.put("password", "");
				MyApp.put("savepass", "no");
				MyApp.put("autologin", "no");
				//重置全局共享的网络请求对象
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
				if (object.getInt("status") == 0) {
					//请求成功，填充详情相关的控件信息
					JSONObject obj = object.getJSONObject("obj");
					activity.fillDetail(obj);
				} else {
					ToastUtil.showToast(object.getString("msg"));
				}
			} catch (JSONException e) {
				// 响应的json数据格式异常
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.hideLoading();
	}

}
