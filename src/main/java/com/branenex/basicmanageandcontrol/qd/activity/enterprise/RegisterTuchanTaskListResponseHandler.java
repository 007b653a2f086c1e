/*
 * Parses the task list reply with Gson into a TaskBean, copies its tasks into the activity's list,
 * adds each task's xxbt title to taskNames and refreshes the adapter, revealing taskLayout only
 * when the list is non-empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class RegisterTuchanTaskListResponseHandler extends AsyncHttpResponseHandler {

	final RegisterTuchanActivity activity;

	RegisterTuchanTaskListResponseHandler(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		String jsonStr = new String(responseBody);

		if (jsonStr.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {

			Gson gson = new Gson();
			TaskBean taskBean;
			try {
				taskBean = gson.fromJson(jsonStr, TaskBean.class);
			} catch (JsonParseException e) {
				ToastUtil.showToast("json解析异常");
				return;
			}

			if (taskBean.status.equals("0")) {

				// An empty list leaves taskLayout and tasks as they were and shows the server's
				// msg instead.
				if (taskBean.list.size() != 0) {
					activity.taskLayout.setVisibility(View.VISIBLE);
					// tasks is cleared before addAll, so a repeat reply replaces the earlier tasks
					// instead of adding to them.
					activity.tasks.clear();
					activity.tasks.addAll(taskBean.list);

					for (int i = 0; i < activity.tasks.size(); i++) {
						activity.taskNames.add(activity.tasks.get(i).xxbt.toString());
					}
					activity.taskAdapter.notifyDataSetChanged();
				} else {
					ToastUtil.showToast(taskBean.msg);
				}

			} else {
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissProgress();
	}
}
