/*
 * Handles the reply to a task request. It hides the loading indicator and parses the body with the
 * activity's Gson into a TaskBean. When the status is "0" and tasks came back, it makes taskLayout
 * visible, refills the tasks and taskNames lists, and refreshes taskListAdapter; every other
 * outcome shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class PigeonTaskResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterPigeonActivity pigeonActivity;

	PigeonTaskResponseHandler(RegisterPigeonActivity activity) {
		this.pigeonActivity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissLoading();
		String body = new String(responseBody);
		// An empty body shows the connection-failure toast, and nothing is parsed.
		if (body.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			TaskBean bean;
			try {
				bean = pigeonActivity.gson.fromJson(body, TaskBean.class);
			} catch (JsonSyntaxException e) {
				ToastUtil.show("json解析异常");
				return;
			}
			if (bean.status.equals("0")) {
				// Status "0" with an empty list shows the server's msg instead, and any other
				// status falls through to the parse-error toast.
				if (bean.list.size() != 0) {
					pigeonActivity.taskLayout.setVisibility(View.VISIBLE);
					// Both lists are cleared before refilling, so taskNames stays index-aligned
					// with tasks, and each name is taken from the task's xxbt.
					pigeonActivity.tasks.clear();
					pigeonActivity.taskNames.clear();
					pigeonActivity.tasks.addAll(bean.list);
					for (int i = 0; i < pigeonActivity.tasks.size(); i++) {
						pigeonActivity.taskNames.add(pigeonActivity.tasks.get(i).xxbt.toString());
					}
					pigeonActivity.taskListAdapter.notifyDataSetChanged();
					return;
				}
				ToastUtil.show(bean.msg);
				return;
			}
			ToastUtil.show("json解析异常");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// A failed request only hides the loading indicator and shows no message.
		MyApp.dismissLoading();
	}
}
