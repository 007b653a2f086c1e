/*
 * Handles the response to the enterprise-detail request. It closes the progress dialog and, on
 * status 0, passes the obj member to fillEnterpriseInfo to populate the form. Any other status
 * shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** 企业信息请求的回调 */
class RegisterguanzhidaojuFillHandler extends AsyncHttpResponseHandler {
	/** 界面 */
	final RegisterguanzhidaojuActivity activity;
	
	RegisterguanzhidaojuFillHandler(RegisterguanzhidaojuActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String response = new String(responseBody);
		// An empty body means the server could not be reached. If obj is missing on status 0, a
		// JSONException is thrown and the parse-error toast appears instead of the form being
		// filled.
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			// json解析请求返回结果
			try {
				JSONObject jsonObject = new JSONObject(response);
				if (jsonObject.getInt("status") == 0) {// 获取信息成功
					
					JSONObject object = jsonObject.getJSONObject("obj");
					activity.fillEnterpriseInfo(object);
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
		// A transport failure only closes the dialog and leaves the form unchanged.
		MyApp.dismissProgress();
	}
}
