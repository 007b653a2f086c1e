/*
 * Click handler that forwards each tap to the host activity's finishTask method and holds no other
 * state.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

class FinishTaskClickListener implements View.OnClickListener{

	final AddAndDetailsOfTasks activity;

	FinishTaskClickListener(AddAndDetailsOfTasks activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishTask();
	}
}
