/*
 * Handles the reply to HelperActivity.saveHelp: after hiding the loading dialog, status 0 returns
 * the screen to read-only mode, while any other status, an empty body or bad JSON shows a toast
 * and leaves edit mode on so the user can save again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.helper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveHelpCallback extends AsyncHttpResponseHandler {
	final HelperActivity activity;
	
	SaveHelpCallback (HelperActivity a) {
		super();
		activity = a;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		MyApp.dismissLoading();
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject result = new JSONObject(response);
				if (result.getInt("status")==0) {
					// With editMode back at 0, the next click on the right button unlocks editing
					// again instead of saving.
					activity.editMode = 0;
					activity.rightButton.setText("编辑");
					activity.contentEdit.setEnabled(false);
					activity.contentEdit.setHint("暂无内容，请点击编辑按钮编辑内容!");
				} else {
					ToastUtil.showToast(result.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// editMode stays 1 and the typed text is kept.
		MyApp.onRequestFailed();
	}
}
