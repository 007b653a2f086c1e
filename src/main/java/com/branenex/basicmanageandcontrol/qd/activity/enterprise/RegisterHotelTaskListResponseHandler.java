/*
 * Loads the task list for the hotel screen and copies it into the activity's shared lists. Gson
 * parses the body into a TaskBean. On status "0" with entries, it shows taskLayout, refills tasks
 * and taskNames, and notifies taskAdapter. An empty list only shows msg and leaves the layout and
 * lists as they were.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.widget.LinearLayout;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class RegisterHotelTaskListResponseHandler extends AsyncHttpResponseHandler {

	final RegisterHotelActivity activity;
	RegisterHotelTaskListResponseHandler(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		// Unlike the other handlers, this one does not dismiss the loader on success.
		String responseString = new String(responseBody);
		if (responseString.equals("")) {
			ToastUtil.show("连接服务器失败");
			return;
		}
		Gson gson = new Gson();
		TaskBean tb;
		try {
			// Gson leaves fields that are absent from the body as null, so status and list must be
			// present for the checks below.
			tb = gson.fromJson(responseString, TaskBean.class);
		} catch (JsonSyntaxException e) {
			ToastUtil.show("json解析异常");
			return;
		}
		if (tb.status.equals("0")) {

			// With zero entries, the previous tasks stay in the adapter unchanged.
			if (tb.list.size() == 0) {
				ToastUtil.show(tb.msg);
			} else {
				activity.taskLayout.setVisibility(LinearLayout.VISIBLE);
				// tasks and taskNames are both cleared before refilling, one xxbt per
				// task.
				activity.tasks.clear();
				activity.taskNames.clear();
				activity.tasks.addAll(tb.list);
				for (int i = 0; i < activity.tasks.size(); i++) {
					// Each xxbt must be non-null, because toString is called on it.
					activity.taskNames.add(activity.tasks.get(i).xxbt.toString());
				}
				// The adapter is notified only after both lists are fully rebuilt.
				activity.taskAdapter.notifyDataSetChanged();
			}

		} else {
			ToastUtil.show("json解析异常");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// A failure only dismisses the loader.
		MyApp.dismissLoading();
	}

}
