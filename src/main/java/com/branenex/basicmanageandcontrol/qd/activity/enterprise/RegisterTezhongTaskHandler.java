/*
 * Turns the task-list response into entries for the activity's task dropdown. The body is parsed
 * with Gson into a TaskBean; on status "0" with a non-empty list, the task layout is shown, tasks
 * is replaced, and taskNames and taskAdapter are updated.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class RegisterTezhongTaskHandler extends AsyncHttpResponseHandler {
	
	final RegisterTezhongActivity activity;

	RegisterTezhongTaskHandler(RegisterTezhongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			Gson g = new Gson();
			TaskBean task;
			try {
				task = g.fromJson(result, TaskBean.class);
			} catch (JsonSyntaxException e) {
				task = null;
			}
			if (task != null && "0".equals(task.status)) {
				// An empty list leaves the task layout as it was and shows the server msg instead.
				if (task.list.size()!=0) {
					activity.taskLayout.setVisibility(View.VISIBLE);
					activity.tasks.clear();
					activity.tasks.addAll(task.list);
					for (int i = 0; i < activity.tasks.size(); i++) {
						activity.taskNames.add(activity.tasks.get(i).xxbt.toString());
					}
					activity.taskAdapter.notifyDataSetChanged();
				}else {
					ToastUtil.showToast(task.msg);
				}
			}else {
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissLoading();
	}
}
