/*
 * Handles the server reply to a close request for RegisterSzqyActivity. Both callbacks hide the
 * progress indicator first. A JSON body carries status and msg; msg is toasted, and the activity
 * finishes only when status is 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

//关闭界面的回调
class CloseResponseHandler2 extends AsyncHttpResponseHandler {
	final RegisterSzqyActivity activity;
	CloseResponseHandler2(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		MyApp.dismissProgress();
		String html = new String(binaryData);
		// An empty body is treated as a connection failure rather than parsed.
		if (html.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject json = new JSONObject(html);
				int status = json.getInt("status");
				if (status == 0) {
					String msg = json.getString("msg");
					ToastUtil.showToast(msg);
					activity.finish();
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
		// On HTTP failure nothing is shown beyond removing the progress indicator.
		MyApp.dismissProgress();
	}
}
