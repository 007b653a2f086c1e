/*
 * Handles the task-list response for RegisterXzcfActivity, closing the progress dialog first on
 * both success and failure. An empty body, malformed JSON or a status other than "0" each end in a
 * toast. A status of "0" with a non-empty list refills the activity's tasks and list and refreshes
 * adapter1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class XzcfTaskResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterXzcfActivity activity;

	XzcfTaskResponseHandler(RegisterXzcfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		// The body is decoded with the platform default charset.
		String content = new String(responseBody);
		if (content.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			TaskBean bean;
			try {
				bean = new Gson().fromJson(content, TaskBean.class);
			} catch (JsonSyntaxException e) {
				ToastUtil.show("json解析异常");
				return;
			}
			if (bean.status.equals("0")) {
				// An empty list keeps the old rows and shows the server's msg instead.
				if (bean.list.size() != 0) {
					activity.taskLayout.setVisibility(View.VISIBLE);
					// tasks and list are both replaced wholesale here.
					activity.tasks.clear();
					activity.list.clear();
					activity.tasks.addAll(bean.list);
					// Rebuilding list from tasks keeps the two index-aligned, so row i shows the
					// xxbt of task i.
					for (int i = 0; i < activity.tasks.size(); i++) {
						activity.list.add(activity.tasks.get(i).xxbt.toString());
					}
					activity.adapter1.notifyDataSetChanged();
				} else {
					ToastUtil.show(bean.msg);
				}
			} else {
				ToastUtil.show("json解析异常");
			}

		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissProgress();
	}
}
