/*
 * Handles the reply to the read-mark request. Status 0 sets XtxxlistActivity.isregetlist, so the
 * list reloads on its next resume. Other statuses toast msg, and a failed request toasts a general
 * error.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class XtxxDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	
	final XtxxDetail activity;

	XtxxDetailResponseHandler(XtxxDetail activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode,
			Header[] headers, byte[] responseBody) {

		String jsonStr = new String(responseBody);
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			// 获取返回状态值
			if (jsonObj.getInt("status") == 0) {
				XtxxlistActivity.isregetlist = true;
			} else {
				String msgtext = jsonObj.getString("msg");
				ToastUtil.show(msgtext);
			}
		} catch (JSONException e) {
			// Parse errors are only printed; no toast is shown.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode,
			Header[] headers, byte[] responseBody, Throwable error) {
		ToastUtil.show("服务器异常或网络请求失败");
	}
	
}
