/*
 * Completes a save for RegisterYaodianActivity. Status 0 closes the screen, first opening
 * YuangongListActivity with relationId when openEmployeeList is set, while other statuses show the
 * server's msg. An empty body or a JSON error gives a toast, and transport failures go to
 * MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class YaodianSubmitFinishHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterYaodianActivity activity;

	YaodianSubmitFinishHandler(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String content = new String(responseBody);
		if (content.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject data = new JSONObject(content);
				if (data.getInt("status") == 0) {
					if (activity.openEmployeeList) {
						// The static flag is set before the list screen is started.
						YuangongListActivity.needReload = 1;// 如果需要返回员工列表，那么设置一下
						Intent intent = new Intent();
						intent.setClass(activity.context, YuangongListActivity.class);
						intent.putExtra("dwbm", activity.relationId);
						activity.startActivity(intent);
					}
					// finish runs after startActivity, so the list screen takes this one's place.
					// Without openEmployeeList, the screen simply closes.
					activity.finish();
				} else {
					ToastUtil.show(data.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}

		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
		MyApp.onRequestFailed();
	}
}
