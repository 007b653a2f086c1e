/*
 * Handles a server reply on the registration page that should refresh the page on success. The
 * progress dialog is closed first, then the JSON body is read. Status 0 shows the server's msg and
 * asks the activity to reload its detail; any other status only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求返回数据处理，成功后重新加载信息
 */
class ApparatusCallbackResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final RegisterApparatusActivity activity;

	ApparatusCallbackResponseHandler(RegisterApparatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgressDialog();
		String result = new String(responseBody);
		// An empty body counts as a connection failure and is not parsed.
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject res = new JSONObject(result);
				if (res.getInt("status") == 0) {
					ToastUtil.showToast(res.getString("msg") );
					activity.loadDetail();
				} else {
					ToastUtil.showToast(res.getString("msg"));
				}

			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissProgressDialog();
	}
}
