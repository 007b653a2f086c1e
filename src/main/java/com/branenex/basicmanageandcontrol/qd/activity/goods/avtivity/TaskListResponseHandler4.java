/*
 * Parses the task-list reply into a TaskBean using the activity's Gson. On status "0" with
 * entries, it shows the task layout, refills tasks and taskNames, and notifies the adapter. An
 * empty list toasts the server msg. A nonzero status or an unparseable body toasts a parse error.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

//加载任务回调
class TaskListResponseHandler4 extends AsyncHttpResponseHandler {
	final RegisterSzqyActivity activity;
	TaskListResponseHandler4(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		String html = new String(binaryData);
		
		if (html.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			TaskBean bean;
			try {
				bean = activity.gson.fromJson(html, TaskBean.class);
			} catch (JsonSyntaxException e) {
				ToastUtil.showToast("json解析异常");
				// Returning here means bean is never read when parsing failed.
				return;
			}
			if (bean.status.equals("0")){
				// A successful reply with no tasks leaves the previous lists and the layout
				// visibility as they were.
				if(bean.list.size() == 0)
				{
					ToastUtil.showToast(bean.msg);
				} else {
					activity.taskLayout.setVisibility(View.VISIBLE);
					// tasks and taskNames are replaced wholesale; names are added in the same
					// order.
					activity.tasks.clear();
					activity.taskNames.clear();
					activity.tasks.addAll(bean.list);					
					for (int i = 0;i<activity.tasks.size();i++) {
						// Each name is the xxbt of the task at the same index, so index i in
						// taskNames matches index i in tasks.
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
	public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
			Throwable error) {
		// Failure only hides progress.
		MyApp.dismissProgress();
	}
}
