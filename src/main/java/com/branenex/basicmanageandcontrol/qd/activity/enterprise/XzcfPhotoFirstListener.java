/*
 * Offers to delete the first entry of oldFileIds through showDeleteDialog. With an empty array,
 * the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XzcfPhotoFirstListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	XzcfPhotoFirstListener(RegisterXzcfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.oldFileIds.length > 0) {
			activity.showDeleteDialog(activity.oldFileIds[0]);
		}
	}
}
