/*
 * Handles the reply to a refresh request for RegisterTezhongActivity. Status 0 shows the server
 * msg and reloads the company detail through loadCompanyDetail; other statuses only show msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterTezhongRefreshHandler extends AsyncHttpResponseHandler {
	
	final RegisterTezhongActivity activity;

	RegisterTezhongRefreshHandler(RegisterTezhongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissLoading();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			JSONObject jb;
			try {
				jb = new JSONObject(result);
				if (jb.getInt("status") == 0) {
					// Both status branches show msg, but only status 0 goes on to call
					// loadCompanyDetail.
					ToastUtil.showToast(jb.getString("msg"));
					activity.loadCompanyDetail();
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
		// A transport failure only closes the loading indicator: no toast is shown and nothing is
		// reloaded.
		MyApp.dismissLoading();
	}
}
