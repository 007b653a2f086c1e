/*
 * Handles a request's reply on RegisteresclActivity. After hiding the loading indicator, it toasts
 * the server's msg and, when status is 0, refreshes the screen by calling loadDetail.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** 接收请求的响应结果，成功后重新加载详情 */
class ReloadSessionResponseHandler extends AsyncHttpResponseHandler {
	/** 关联交易类的宿主Activity */
	final RegisteresclActivity activity ;

	/**
	 * 构造函数
	 * @param activity 关联交易类的宿主Activity
	 */
	ReloadSessionResponseHandler(RegisteresclActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		//返回的字节转化成字符串
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
			return;
		} else {
			try {
				// 解析返回的JSON对象
				JSONObject object = new JSONObject(result);
				// On status 0 the screen stays open and loadDetail refreshes it. Both branches
				// show msg.
				if (object.getInt("status") == 0) {
					// 请求成功，提示消息并重新加载详情
					ToastUtil.showToast(object.getString("msg"));
					activity.loadDetail();
				} else {
					// 请求失败，提示返回信息
					ToastUtil.showToast(object.getString("msg"));
				}
			} catch (JSONException e) {
				//返回的数据异常
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	/**
	 * A transport failure just hides the loading indicator, with no toast.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.hideLoading();
	}

}
