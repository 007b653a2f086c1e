/*
 * Asks RegisterTezhongActivity to confirm deleting the attachment whose id is fileIds[0]. With an
 * empty fileIds, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TezhongPhotoFirstClickListener implements View.OnClickListener {
	
	final RegisterTezhongActivity activity;

	TezhongPhotoFirstClickListener(RegisterTezhongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fileIds.length>0) {
			activity.showDeleteDialog(activity.fileIds[0]);
		}
	}
}
