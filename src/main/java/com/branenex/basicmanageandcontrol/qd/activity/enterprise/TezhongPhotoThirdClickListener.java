/*
 * Offers deletion of fileIds[2]. With fewer than three ids (for example length 2), the guard skips
 * showDeleteDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TezhongPhotoThirdClickListener implements View.OnClickListener {
	
	final RegisterTezhongActivity activity;

	TezhongPhotoThirdClickListener(RegisterTezhongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fileIds.length>2) {
			activity.showDeleteDialog(activity.fileIds[2]);
		}
	}
}
