/*
 * Shows the host activity's plPopup centred over its contentScroll view, with no offset, each time
 * the bound view is tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener implements View.OnClickListener{

	final AddAndDetailsOfTasks activity;

	ShowPopupClickListener(AddAndDetailsOfTasks activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.plPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
	}
}
