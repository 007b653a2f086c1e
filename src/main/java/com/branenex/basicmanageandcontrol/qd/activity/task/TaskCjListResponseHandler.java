/*
 * Loads TaskCjBean records into AddAndDetailsOfTasks. On a JSON reply with status 0 it decodes the
 * "list" field with Gson through TaskCjBeanListTypeToken, replaces the contents of cjList and
 * notifies cjAdapter. Other statuses show the server's "msg". Every callback closes the progress
 * dialog first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.TaskCjBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** 网格员报到记录-数据绑定器 */
class TaskCjListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final AddAndDetailsOfTasks activity;

	TaskCjListResponseHandler(AddAndDetailsOfTasks activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgressDialog();
		String response = new String(responseBody);
		if (response.equals(""))
			ToastUtil.showToast("连接服务器失败");
		else {
			try {
				JSONObject object = new JSONObject(response);
				if (object.getInt("status") == 0) {
					// The array is taken back as text because Gson parses strings together with
					// the generic list type.
					String listStr = object.getString("list").toString();
					List<TaskCjBean> addlist = new Gson().fromJson(listStr,
							new TaskCjBeanListTypeToken(this).getType());
					// cjList is emptied and then refilled in place, so each reply replaces the
					// earlier rows instead of appending to them.
					if (activity.cjList.size() > 0)
						activity.cjList.clear();
					activity.cjList.addAll(addlist);
					activity.cjAdapter.notifyDataSetChanged();
				} else {
					ToastUtil.showToast(object.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		// onFailure only closes the dialog.
		MyApp.dismissProgressDialog();
	}
}
