/*
 * Parses the task list with Gson. When status is "0" and the list has tasks, it shows task_layout,
 * refills mTasksInfos and mTasks, then notifies mTasksAdapter. With status "0" and an empty list
 * it only shows msg, and any other status shows the parse-error toast.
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

class RegisterBaoanTaskResponseHandler extends AsyncHttpResponseHandler  {
	final RegisterBaoanActivity activity;
	
	RegisterBaoanTaskResponseHandler(RegisterBaoanActivity activity){
	this.activity=activity;
}
	
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String result = new String(responseBody);
			if(result.equals("")) {
				ToastUtil.show("连接服务器失败");
				return;
			}
			Gson gson = new Gson();
			TaskBean taskBean;
			try {
				// Malformed JSON is caught here, and the method ends after a toast.
				taskBean = gson.fromJson(result, TaskBean.class);
			} catch (JsonSyntaxException e) {
				ToastUtil.show("json解析异常");
				return;
			}
			if(taskBean.status.equals("0")){
				// An empty list leaves the previous tasks and the visibility of task_layout as
				// they were.
				if(taskBean.list.size() != 0){
					activity.task_layout.setVisibility(View.VISIBLE);
					// Both lists are cleared before filling, so a repeated load replaces the old
					// tasks and index i in mTasks matches index i in mTasksInfos.
					activity.mTasksInfos.clear();
					activity.mTasks.clear();
					activity.mTasksInfos.addAll(taskBean.list);
					// Each task's xxbt is added to mTasks, the text the task adapter shows.
					for (int i = 0;i<activity.mTasksInfos.size();i++)
					{
						activity.mTasks.add(activity.mTasksInfos.get(i).xxbt.toString());
					}
					// The adapter redraws from mTasks only after both lists hold the new data.
					activity.mTasksAdapter.notifyDataSetChanged();
				}
				else{
					ToastUtil.show(taskBean.msg);
				}
			} else{
				ToastUtil.show("json解析异常");
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			MyApp.dismissProgress();
		}
	}
