/*
 * Parses the task-list response with Gson into a TaskBean and loads it into
 * RegisterXfzddwActivity's spinner data. On status "0" with a non-empty list, it shows taskLayout,
 * refills taskList, adds each xxbt to taskNames and notifies spinnerAdapter. An empty list shows
 * the bean's msg. A parse failure or any other status shows the JSON error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class XfzddwTaskListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
		final RegisterXfzddwActivity  activity;
		XfzddwTaskListResponseHandler(RegisterXfzddwActivity   mainactivity) {
			activity = mainactivity;
		}
		@Override
		public void onSuccess(int statusCode,
								  Header[] headers, byte[] responseBody) {
			String ret = new String(responseBody);
			MyApp.dismissProgress();
			if (ret.equals("")) {
				ToastUtil.show("连接服务器失败");
			} else {
				TaskBean taskBean;
				try {
					taskBean = new Gson().fromJson(ret, TaskBean
							.class);
				} catch (JsonParseException e) {
					// A malformed body becomes a null bean, so it falls into the same toast as a
					// non-zero status.
					taskBean = null;
				}
				if (taskBean != null && "0".equals(taskBean.status)) {
					// taskBean.list must not be null at this point. An empty list leaves
					// taskLayout's visibility unchanged.
					if (taskBean.list.size() != 0) {
						activity.taskLayout.setVisibility(View.VISIBLE);
						// taskList is replaced as a whole, and each task's xxbt is then appended to
						// taskNames.
						activity.taskList.clear();
						activity.taskList.addAll(taskBean.list);
						for (int i = 0; i < activity.taskList.size(); i++) {
							activity.taskNames.add(activity.taskList.get(i).xxbt.toString());
						}
						activity.spinnerAdapter.notifyDataSetChanged();
					} else {
						ToastUtil.show(taskBean.msg);
					}
				} else {
					ToastUtil.show("json解析异常");
				}
			}
		}
		@Override
		public void onFailure(int statusCode,
								  Header[] headers, byte[] responseBody, Throwable error) {
			MyApp.dismissProgress();
		}
	}
