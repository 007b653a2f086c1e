/*
 * Fills the registration page's task choices from a server reply. Gson parses the body straight
 * into a TaskBean. On status "0" with a non-empty list, the task layout is shown, the activity's
 * tasks and taskNames are rebuilt from the reply, and the adapter is notified. An empty list only
 * shows the server's msg, and a Gson parse error shows a toast and stops.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

/**
 * 请求所属任务列表的处理
 */
class TaskListResponseHandler7 extends com.loopj.android.http.AsyncHttpResponseHandler {


	final RegisterApparatusActivity activity;

	TaskListResponseHandler7(RegisterApparatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {



		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {


			TaskBean taskBean;
			try {
				taskBean = activity.gson.fromJson(result, TaskBean.class);
			} catch (JsonSyntaxException e) {
				ToastUtil.showToast("json解析异常");
				return;
			}
			if (taskBean.status.equals("0")) {

				if (taskBean.list.size() == 0) {
					ToastUtil.showToast(taskBean.msg);
				} else {
					activity.taskLayout.setVisibility(View.VISIBLE);
					// Both lists are cleared before refilling, so repeated requests don't
					// duplicate entries, and taskNames stays index-aligned with tasks for the
					// adapter.
					activity.tasks.clear();
					activity.taskNames.clear();
					activity.tasks.addAll(taskBean.list);
					for (int i = 0; i < activity.tasks.size(); i++) {
						activity.taskNames.add(activity.tasks.get(i).xxbt.toString());
					}
					activity.taskAdapter.notifyDataSetChanged();
				}

			} else {
				ToastUtil.showToast("json解析异常");
			}


		}


	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissProgressDialog();
	}
}
