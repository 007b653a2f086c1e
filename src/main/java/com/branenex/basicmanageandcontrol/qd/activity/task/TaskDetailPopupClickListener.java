package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.Gravity;
import android.view.View;

class TaskDetailPopupClickListener implements View.OnClickListener {
	final TaskDetailActivity activity;

	TaskDetailPopupClickListener(TaskDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The anchor view only supplies a window; CENTER with zero offsets puts the popup in the
		// middle.
		activity.commentPopup.showAtLocation(activity.contentScroll,
				Gravity.CENTER, 0, 0);
	}
}
