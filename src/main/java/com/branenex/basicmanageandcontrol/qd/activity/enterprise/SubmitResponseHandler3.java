/*
 * Handles the submit response for RegisterXzcfActivity. On status 0 it may open the employee list,
 * then finishes the activity; any other status shows the server's msg. The openEmployeeList flag,
 * set by the two submit listeners just before submit(), decides whether the list opens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseHandler3 extends AsyncHttpResponseHandler {
	final RegisterXzcfActivity activity;

	SubmitResponseHandler3(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		String jsonString = new String(responseBody);
		if (jsonString.equals("")) {
			ToastUtil.show("连接服务器失败");
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.getInt("status") == 0) {
				// If the flag is false, the activity closes without opening anything.
				if (this.activity.openEmployeeList) {
					Intent intent = new Intent();
					// needReload is a static field written here, before the screen starts, instead
					// of being passed as an intent extra.
					YuangongListActivity.needReload = 1;
					intent.setClass(this.activity.context, YuangongListActivity.class);
					// The list is keyed by relationId here, while EmployeeListListener passes id
					// under the same "dwbm" key.
					intent.putExtra("dwbm", this.activity.relationId);
					this.activity.startActivity(intent);
				}
				// finish runs whether or not the list was opened, and the return skips the msg
				// toast on success.
				this.activity.finish();
				return;
			}
			ToastUtil.show(jsonObject.getString("msg"));
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show("json解析异常");
		}
	}

	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// A network failure goes to MyApp.onRequestFailed, and the activity stays open.
		MyApp.onRequestFailed();
	}
}
