/*
 * Forwards each tap to AddAndDetailsOfTasks.submitTask, the same call that
 * SubmitTaskActionListener makes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

class SubmitTaskClickListener implements View.OnClickListener{

	final AddAndDetailsOfTasks activity;

	SubmitTaskClickListener(AddAndDetailsOfTasks activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitTask();

	}
}
