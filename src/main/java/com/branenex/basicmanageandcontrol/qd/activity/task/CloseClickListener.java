/*
 * Click handler that finishes the AddAndDetailsOfTasks activity it holds, closing that screen on
 * tap.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

class CloseClickListener implements View.OnClickListener{

	final AddAndDetailsOfTasks activity;

	CloseClickListener(AddAndDetailsOfTasks activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
