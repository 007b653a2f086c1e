/*
 * Handles a reply for RegisteresclActivity by hiding the loading indicator and then toasting the
 * server's msg. Only when the JSON status is 0 does it also finish the host screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** 处理请求结果，成功后提示消息并关闭界面 */
class FinishOnSuccessResponseHandler3 extends AsyncHttpResponseHandler {
	/** 关联的要处理请求的交易类的宿主 */
	final RegisteresclActivity activity ;

	FinishOnSuccessResponseHandler3(RegisteresclActivity activity) {
		this.activity = activity;
	}

	/**
	 * 回调方法，请求成功后提示消息并关闭当前界面
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		//返回的字节转化成字符串
		String result = new String(responseBody);
		// An empty body is reported as a connection failure, and nothing is parsed.
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
			return;
		} else {
			try {
				// 解析返回的JSON对象
				JSONObject object = new JSONObject(result);
				// Both branches show msg. A missing status or msg key throws JSONException and
				// falls through to the parse-error toast.
				if (object.getInt("status") == 0) {
					// 提示返回的消息
					ToastUtil.showToast(object.getString("msg"));
					//关闭当前界面
					activity.finish();
				} else {
					// 请求失败，提示返回信息
					ToastUtil.showToast(object.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// 响应json格式异常
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	/**
	 * A transport failure only hides the loading indicator, so the screen stays open with no
	 * message.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.hideLoading();
	}

}
