/*
 * Validates the comment popup's fields and hands them to TaskDetailActivity.submitComment as a
 * JSON object with the keys plbt, xxnr and ztid; ztid is taken from the activity's xxid. Each
 * field is checked before it is added, and submission stops at the first missing one with a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;
import android.widget.EditText;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class TaskPlSubmitClickListener implements View.OnClickListener {
	final TaskDetailActivity activity;

	private final EditText titleEdit;

	private final EditText contentEdit;

	TaskPlSubmitClickListener(TaskDetailActivity activity,
							  EditText titleEdit, EditText contentEdit) {
		this.activity = activity;
		this.titleEdit = titleEdit;
		this.contentEdit = contentEdit;
	}

	@Override
	public void onClick(View v) {
		// 标题
		JSONObject params = new JSONObject();
		try {
			// Empty text and the literal string "null" both count as missing, so a title typed as
			// null is rejected.
			if ((titleEdit.getText() == null)
					|| (titleEdit.getText().toString().equals(""))
					|| (titleEdit.getText().toString().equals("null"))) {
				ToastUtil.showToast("标题不能为空");
				return;
			}
			params.put("plbt", titleEdit.getText().toString());
			// 内容
			if ((contentEdit.getText() == null)
					|| (contentEdit.getText().toString().equals(""))
					|| (contentEdit.getText().toString().equals("null"))) {
				ToastUtil.showToast("内容不能为空");
				return;
			}
			params.put("xxnr", contentEdit.getText().toString());
			params.put("ztid", activity.xxid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		// 提交评论
		activity.submitComment(params);
	}
}
