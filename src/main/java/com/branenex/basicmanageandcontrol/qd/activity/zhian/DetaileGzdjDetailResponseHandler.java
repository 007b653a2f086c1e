/*
 * Handles the reply to the company-detail request of DetaileGzdjActivity. A failed request only
 * hides the loading indicator. A successful reply hides it, reads the body as JSON and, when
 * status is 0, passes the inner "obj" object to the activity's fillCompanyFields. Otherwise it
 * shows the server's msg. An empty body or unparsable JSON ends in a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DetaileGzdjActivity 详情请求的响应处理。
 */
class DetaileGzdjDetailResponseHandler extends AsyncHttpResponseHandler {
	final DetaileGzdjActivity activity;
	DetaileGzdjDetailResponseHandler(DetaileGzdjActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		MyApp.hideLoading();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		// The body is decoded with the platform default charset, and an empty string is treated as
		// a connection failure before any parsing.
		String json = new String(responseBody);
		if(json.equals("")){
			ToastUtil.showToast("连接服务器失败");
			return;
		}
		try {
			JSONObject obj = new JSONObject(json);
			if(obj.getInt("status")==0) {
				obj = obj.getJSONObject("obj");

				activity.fillCompanyFields(obj);

			}else {
				ToastUtil.showToast(obj.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast("json解析异常");
		}


	}

}
