/*
 * Handles the reply to the task list request. A reply body is treated as an empty string, a
 * TaskBean that fails to parse, a bean whose status is not "0", or a valid task list. An empty
 * body and a bad bean each give their own toast. A valid list with entries makes the task layout
 * visible, replaces taskList, adds each entry's xxbt title to taskNames and refreshes the adapter.
 * A failed request only hides the progress indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

//获取任务列表回调
class GcjzTaskHandler extends AsyncHttpResponseHandler {
	final GcjzActivity activity;

	GcjzTaskHandler(GcjzActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String returnString = new String(responseBody);
		if (returnString.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			TaskBean task;
			try {
				task = activity.gson.fromJson(returnString,
						TaskBean.class);
			} catch (RuntimeException e) {
				// A Gson parse error becomes null, so malformed JSON reaches the "json解析异常" toast
				// instead of crashing the callback.
				task = null;
			}
			if (task != null && "0".equals(task.status)) {
				// Status "0" with a null or empty list changes nothing on screen and shows no
				// toast.
				if(task.list != null && task.list.size()!=0){
					activity.taskLayout.setVisibility(View.VISIBLE);
					activity.taskList.clear();
					activity.taskList.addAll(task.list);
					for (int i = 0; i < activity.taskList.size(); i++) {
						activity.taskNames.add(activity.taskList.get(i).xxbt.toString());
					}
					activity.taskAdapter.notifyDataSetChanged();
				}
			} else {
				ToastUtil.show("json解析异常");
			}
		}

	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		MyApp.hideProgress();
	}

}
