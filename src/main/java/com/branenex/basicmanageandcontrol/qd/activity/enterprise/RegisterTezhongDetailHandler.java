/*
 * Handles the company-detail reply for RegisterTezhongActivity. Status 0 hands the JSON "obj"
 * object to fillCompanyInfo, and any other status shows the server's msg as a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterTezhongDetailHandler extends AsyncHttpResponseHandler {

	final RegisterTezhongActivity activity;

	RegisterTezhongDetailHandler(RegisterTezhongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The loading indicator is dismissed first, so every outcome below, including the
		// parse-error toast, leaves it closed.
		MyApp.dismissLoading();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			JSONObject jb;
			try {
				jb = new JSONObject(result);
				if (jb.getInt("status") == 0) {
					JSONObject job = jb.getJSONObject("obj");
					activity.fillCompanyInfo(job);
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
		MyApp.dismissLoading();
	}
}
