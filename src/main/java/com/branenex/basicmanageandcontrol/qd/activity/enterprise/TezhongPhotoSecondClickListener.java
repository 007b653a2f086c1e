/*
 * Offers deletion of fileIds[1] through showDeleteDialog. The length check makes the click a no-op
 * when fewer than two ids exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TezhongPhotoSecondClickListener implements View.OnClickListener {
	
	final RegisterTezhongActivity activity;

	TezhongPhotoSecondClickListener(RegisterTezhongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fileIds.length>1) {
			activity.showDeleteDialog(activity.fileIds[1]);
		}
	}
}
