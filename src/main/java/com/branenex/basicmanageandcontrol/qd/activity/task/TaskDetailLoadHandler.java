/*
 * Fills TaskDetailActivity's header views from the task detail reply, then starts the loads that
 * depend on it. Gson maps the whole body onto TaskDetailsBean. On status "0" the title, content,
 * publisher, time, claimer and score are shown. loadStatistics and loadComments are called only
 * after that, so those requests start only once the details have arrived.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskDetailsBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskDetailLoadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final TaskDetailActivity activity;

	TaskDetailLoadHandler(TaskDetailActivity activity) {
		super();
		this.activity = activity;
	}

	// 请求成功回调
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		MyApp.hideLoading();
		String responseText = new String(response);
		if (responseText.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			// 解析任务详情
			TaskDetailsBean detailsBean;
			try {
				detailsBean = new Gson().fromJson(responseText,
						TaskDetailsBean.class);
			} catch (JsonParseException e) {
				// A body that Gson cannot parse stops here, before any view is touched.
				ToastUtil.showToast("json解析异常");
				return;
			}
			if (detailsBean.status.equals("0")) {
				// 工作标题
				activity.taskTitle.setText(detailsBean.obj.xxbt);
				// 工作内容
				activity.taskContent.setText(detailsBean.obj.xxnr);
				// 发布人
				activity.taskPublisher.setText(detailsBean.obj.fsr);
				// 发布时间
				activity.taskPublishTime.setText(detailsBean.obj.fssj);
				// 申领人
				if (detailsBean.obj.slrlb.size() == 0) {
					// With no claimers, both labels keep their prefixes: the claimer shows as 无
					// and the time is left empty.
					activity.relayPeople.setText("任务人:无");
					activity.relayTime.setText("申领时间:");
				} else {
					// Only the first entry of slrlb is shown, for both the claimer's name and the
					// claim time.
					activity.relayPeople.setText("任务人:" + detailsBean.obj.slrlb.get(0).slr);
					activity.relayTime.setText("申领时间:" + detailsBean.obj.slrlb.get(0).slsj);
				}
				// 评分
				if ((detailsBean.obj.rwfz == null)
						|| (detailsBean.obj.rwfz.equals(""))
						|| (detailsBean.obj.rwfz.equals("null"))) {
					// A null, empty or literal "null" rwfz is shown as 0分; any other value gets 分
					// appended, so "85" becomes 85分.
					activity.scoreText.setText("0分");
				} else {
					activity.scoreText.setText(detailsBean.obj.rwfz + "分");
				}
				activity.loadStatistics();
				// 加载评论
				activity.loadComments();
			} else {
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	// 请求失败回调
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] response,
						  Throwable throwable) {
		MyApp.hideLoading();
	}

}
