/*
 * Asks the activity to show its delete dialog for the id at index 1 of oldFileIds. If the array
 * has fewer than two entries, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ImageSlot1ClickListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	ImageSlot1ClickListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		if (this.activity.oldFileIds.length > 1) {
			this.activity.showDeleteDialog(this.activity.oldFileIds[1]);
		}
	}
}
