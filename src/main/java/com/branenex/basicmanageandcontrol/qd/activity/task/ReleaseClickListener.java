/*
 * Click handler that forwards each tap to the host activity's release method and keeps no state of
 * its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

class ReleaseClickListener implements View.OnClickListener{

	final AddAndDetailsOfTasks activity;

	ReleaseClickListener(AddAndDetailsOfTasks activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.release();
	}
}
