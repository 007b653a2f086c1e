/*
 * Handles the reply to a finish request. On status 0 the activity closes without a message. Any
 * other status toasts the server's msg, and an empty body is reported as a connection failure.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

//完成信息的回调通知
class FinishResponseHandler extends AsyncHttpResponseHandler {
	final RegisterSzqyActivity activity;
	FinishResponseHandler(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		// Progress is hidden before any branch, so it is down whichever way the reply goes.
		MyApp.dismissProgress();
		String html = new String(binaryData);
		if (html.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject json = new JSONObject(html);
				int status = json.getInt("status");
				if (status == 0) {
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
		// HTTP failure goes to the app-wide failure routine instead of only hiding progress.
		MyApp.onRequestFailed();
	}
}
