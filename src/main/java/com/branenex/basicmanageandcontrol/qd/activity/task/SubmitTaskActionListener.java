/*
 * Click handler that calls submitTask on the AddAndDetailsOfTasks activity it holds, with no
 * checks of its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

class SubmitTaskActionListener implements View.OnClickListener{

	final AddAndDetailsOfTasks activity;

	SubmitTaskActionListener(AddAndDetailsOfTasks activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitTask();
	}
}
