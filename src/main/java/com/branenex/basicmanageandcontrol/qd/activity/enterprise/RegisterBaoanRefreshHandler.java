/*
 * Handles the response to an operation on the enterprise screen. It closes the progress dialog and
 * shows the server's msg. On status 0 it also asks the activity to reload the enterprise details,
 * so the form shows the updated record.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** 操作成功后重新获取企业信息 */
class RegisterBaoanRefreshHandler extends AsyncHttpResponseHandler {
	/** 界面 */
	final RegisterguanzhidaojuActivity activity;
	
	RegisterBaoanRefreshHandler(RegisterguanzhidaojuActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String response = new String(responseBody);
		// An empty body is treated as a connection failure. A body that is not JSON, or that lacks
		// status or msg, ends in the JSONException branch with a parse-error toast.
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			// json解析请求返回结果
			try {
				JSONObject jsonObject = new JSONObject(response);
				if (jsonObject.getInt("status") == 0) {// 操作成功
					ToastUtil.showToast(jsonObject.getString("msg"));
					
					activity.loadEnterpriseDetail();
				} else { // 操作失败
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
		// On a transport failure only the progress dialog is closed, and nothing is shown to the
		// user.
		MyApp.dismissProgress();
	}
}
