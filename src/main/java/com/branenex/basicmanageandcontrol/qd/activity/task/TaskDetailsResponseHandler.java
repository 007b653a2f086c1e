/*
 * Fills the task detail screen of AddAndDetailsOfTasks from one JSON reply decoded into
 * TaskDetailsBean. With status "0" it sets the title, content, publisher and time views, plus the
 * score when present. It shows the first slrlb entry as task person and claim time. It shows
 * acceptButton when sfycl is "3" and mjqysfwc is blank. It then calls loadTaskStats and
 * loadEvaluations, so those loads start only after the details have arrived.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.TaskDetailsBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

/** 事件详情-数据绑定器 */
class TaskDetailsResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final AddAndDetailsOfTasks activity;

	TaskDetailsResponseHandler(AddAndDetailsOfTasks activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgressDialog();
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			// Parsed straight into TaskDetailsBean with Gson; a malformed reply shows a toast.
			TaskDetailsBean bean;
			try {
				// Malformed JSON raises JsonParseException. The early return means the code below
				// runs only with a decoded bean.
				bean = new Gson().fromJson(response,
						TaskDetailsBean.class);
			} catch (JsonParseException e) {
				ToastUtil.showToast("json解析异常");
				return;
			}
			if (bean.status.equals("0")) {
				activity.taskTitleView.setText(bean.obj.xxbt);// 标题
				activity.taskContentView.setText(bean.obj.xxnr);// 信息内容
				activity.taskPublisherView.setText(bean.obj.fsr);// 发送人
				activity.taskPublishTimeView.setText(bean.obj.fssj);// 发送时间

				// The score is skipped when it is null, empty or the literal text "null". In those
				// cases the score view keeps whatever tag and text it had before.
				if (bean.obj.rwfz != null && !bean.obj.rwfz.equals("")
						&& !bean.obj.rwfz.equals("null")) {
					activity.scoreView.setTag(bean.obj.rwfz);// 任务分值
					activity.scoreView.setText(bean.obj.rwfz + "分");
				}

				int tagsize = bean.obj.slrlb.size();// 判断任务人是否存在
				TextView renwuren = (TextView) activity
						.findViewById(R.id.renwuren);
				// An empty slrlb list still resets the claim-time label, with no time after it.
				// With one or more entries, only index 0 is shown.
				if (tagsize == 0) {
					renwuren.setText("任务人:" + "无");
					((TextView) activity
							.findViewById(R.id.relaytime)).setText("申领时间:");// 申领时间
				} else {
					renwuren.setText("任务人:"
							+ bean.obj.slrlb.get(0).slr);// 任务人
					((TextView) activity
							.findViewById(R.id.relaytime)).setText("申领时间:"
							+ bean.obj.slrlb.get(0).slsj);// 申领时间
				}
				String sfycl = bean.obj.sfycl;// 是否已处理
				// acceptButton is only ever made visible here and is never hidden by this handler.
				if (sfycl != null && sfycl.equals("3")) {
					if (bean.obj.mjqysfwc != null && !bean.obj.mjqysfwc.equals("") && !bean.obj.mjqysfwc.equals("null")){}
					else {
						// 显示按钮
						activity.acceptButton.setVisibility(View.VISIBLE);
					}
				}
				activity.loadTaskStats();// 加载此后的“任务进度”信息
				activity.loadEvaluations();// 加载此后的“居民评论”信息
			} else {
				// A status other than "0" shows the same toast as a parse failure.
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {
		MyApp.dismissProgressDialog();
	}
}
