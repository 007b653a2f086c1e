/*
 * Parses the task-list response into a TaskBean with Gson. When status is "0" and the list is
 * non-empty, it shows taskLayout, refills the activity's tasks and taskNames, and notifies
 * taskListView. An empty list shows msg. Any other status shows the parse-error toast.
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

/** 获取任务列表 */
class RegisterguanzhidaojuTaskHandler extends AsyncHttpResponseHandler {
	/** 界面 */
	final RegisterguanzhidaojuActivity activity;
	
	RegisterguanzhidaojuTaskHandler(RegisterguanzhidaojuActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			
			// json解析请求返回结果
			Gson gson = new Gson();
			TaskBean taskBean;
			try {
				// A malformed body returns right after the toast, leaving the previous list as it
				// was.
				taskBean = gson.fromJson(response, TaskBean.class);
			} catch (JsonSyntaxException e) {
				ToastUtil.showToast("json解析异常");
				return;
			}
			// 获取信息成功
			if (taskBean.status.equals("0")) {// 查询到信息
				if (taskBean.list.size() != 0) {
					activity.taskLayout.setVisibility(View.VISIBLE);
					// Both lists are cleared and refilled in place. taskNames is rebuilt from each
					// task's xxbt in the same order, so position i in the list view matches
					// tasks.get(i). For example, three tasks give three names at indexes 0 to 2.
					activity.tasks.clear();
					activity.taskNames.clear();
					activity.tasks.addAll(taskBean.list);
					for (int i = 0; i < activity.tasks.size(); i++) {
						activity.taskNames.add(activity.tasks.get(i).xxbt.toString());
					}
					activity.taskListView.notifyDataSetChanged();
				} else { // 没有信息
					ToastUtil.showToast(taskBean.msg);
				}
			} else { 
				// A non-zero status is reported with the same text as a parse failure.
				ToastUtil.showToast("json解析异常");
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissProgress();
	}
}
