/*
 * Cancel action for the comment popup. It clears the title and content fields, discarding the
 * entered text, and dismisses TaskDetailActivity's commentPopup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;
import android.widget.EditText;

class TaskPlCancelClickListener implements View.OnClickListener {
	final TaskDetailActivity activity;

	private final EditText titleEdit;

	private final EditText contentEdit;

	TaskPlCancelClickListener(TaskDetailActivity activity,
                              EditText titleEdit, EditText contentEdit) {
		this.activity = activity;
		this.titleEdit = titleEdit;
		this.contentEdit = contentEdit;
	}

	@Override
	public void onClick(View v) {
		// 清空文本框数据
		titleEdit.setText("");
		contentEdit.setText("");
		// 隐藏弹出框
		activity.commentPopup.dismiss();
	}
}
