/*
 * Parses the server's JSON reply for RegisterTezhongActivity. Depending on status and the
 * activity's openEmployeeList flag, it either navigates away or reports the server msg. Transport
 * failures are passed to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the final response: status 0 closes this screen, first opening the staff list when
 * openEmployeeList is set.
 */
class RegisterTezhongSuccessHandler extends AsyncHttpResponseHandler {
	
	final RegisterTezhongActivity activity;

	RegisterTezhongSuccessHandler(RegisterTezhongActivity activity) {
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
					if (activity.openEmployeeList) {
						// The static needReload is set to 1 before the list screen is started, so
						// the value is already in place when that screen runs.
						YuangongListActivity.needReload = 1;
						Intent ii = new Intent();
						ii.setClass(activity.context, YuangongListActivity.class);
						// relationId, assigned by RegisterTezhongSaveHandler from the save reply,
						// is passed as the dwbm extra.
						ii.putExtra("dwbm", activity.relationId);
						activity.startActivity(ii);
					}
					// finish runs whether or not the list was opened, so with openEmployeeList set
					// the list screen takes this screen's place.
					activity.finish();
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
		MyApp.onRequestFailed();
	}
}
