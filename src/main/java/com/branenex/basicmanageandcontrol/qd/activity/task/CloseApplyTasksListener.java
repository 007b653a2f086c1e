/*
 * Click handler that finishes the ApplyTasksListActivity it was built with, closing that screen
 * when the bound view is tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

class CloseApplyTasksListener implements View.OnClickListener{

	final ApplyTasksListActivity listActivity;

	CloseApplyTasksListener(ApplyTasksListActivity listActivity){
		this.listActivity = listActivity;
	}

	@Override
	public void onClick(View v) {
		listActivity.finish();
	}
}
