/*
 * Handles the server reply to a confirm request. After hiding progress it reads status and msg
 * from the JSON body and toasts msg. On status 0 it calls loadDetail, so the screen is reloaded
 * from the server.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

//成功后重新加载详情的回调
class ConfirmResponseHandler extends AsyncHttpResponseHandler {
	final RegisterSzqyActivity activity;
	ConfirmResponseHandler(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		MyApp.dismissProgress();
		String html = new String(binaryData);
		// An empty body counts as a connection failure.
		if (html.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject json = new JSONObject(html);
				int status = json.getInt("status");
				if (status == 0) {
					String msg = json.getString("msg");
					ToastUtil.showToast(msg);
					activity.loadDetail();					
				} else {
					String msg = json.getString("msg");
					ToastUtil.showToast(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
			Throwable error) {
		// Failure only hides progress.
		MyApp.dismissProgress();
	}
}
