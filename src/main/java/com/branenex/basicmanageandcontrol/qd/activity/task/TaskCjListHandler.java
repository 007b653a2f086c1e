/*
 * Parses the reply to the cj list request for TaskDetailActivity. On status 0, Gson turns the JSON
 * array under "list" into TaskCjBean objects, which replace the contents of activity.cjList, and
 * cjAdapter is told to redraw. A nonzero status shows the server's msg and a JSONException shows a
 * parse-error toast. A failed request only hides the loading indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.TaskCjBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TaskCjListHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final TaskDetailActivity activity;

	TaskCjListHandler(TaskDetailActivity activity) {
		this.activity = activity;
	}

	// 请求成功回调
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		MyApp.hideLoading();
		String responseText = new String(response);
		if (responseText.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject jsonObject = new JSONObject(responseText);
				if (jsonObject.getInt("status") == 0) {
					// getString returns the array as JSON text, which Gson reads using the
					// List<TaskCjBean> type captured by TaskCjListTypeToken.
					final ArrayList<TaskCjBean> l = new Gson().fromJson(
							jsonObject.getString("list").toString(),
							new TaskCjListTypeToken(this).getType());
					// Clearing before addAll makes each reply replace the list rather than append
					// to it, so repeated loads do not duplicate rows.
					if (activity.cjList.size() > 0) {
						activity.cjList.clear();
					}
					activity.cjList.addAll(l);
					activity.cjAdapter.notifyDataSetChanged();
				} else {
					ToastUtil.showToast(jsonObject.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	// 请求失败回调
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] response,
						  Throwable throwable) {
		MyApp.hideLoading();
	}

}
