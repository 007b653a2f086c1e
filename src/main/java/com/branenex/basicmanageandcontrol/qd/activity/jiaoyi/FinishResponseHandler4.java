/*
 * Handles a reply for RegisteresclActivity that closes the host silently when the JSON status is 0
 * and otherwise toasts msg. Empty and malformed bodies each get their own toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** 处理请求结果，成功后关闭当前界面 */
class FinishResponseHandler4 extends AsyncHttpResponseHandler {
	/** 关联的交易类的宿主 */
	final RegisteresclActivity activity ;

	FinishResponseHandler4(RegisteresclActivity activity) {
		this.activity = activity;
	}

	/**
	 *  响应结果回调
	 *  成功后关闭当前窗口
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		// 远程服务返回执行结果
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
			return;
		} else {
			try {
				// 按照JSON格式解析字符串
				JSONObject jsonObject = new JSONObject(result);
				// Status 0 shows no message. A body like {"status":0} is enough to finish the
				// screen, since msg is read only on the other branch.
				if (jsonObject.getInt("status") == 0) {
					// 执行成功，关闭当前页面
					activity.finish();
				} else {
					ToastUtil.showToast(jsonObject.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Failures go to MyApp.onRequestFailed rather than hideLoading.
		MyApp.onRequestFailed();

	}
}
