/*
 * Asks the activity to show its delete dialog for the id at index 2 of oldFileIds. If the array
 * has fewer than three entries, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ImageSlot2ClickListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	ImageSlot2ClickListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		if (this.activity.oldFileIds.length > 2) {
			this.activity.showDeleteDialog(this.activity.oldFileIds[2]);
		}
	}
}
