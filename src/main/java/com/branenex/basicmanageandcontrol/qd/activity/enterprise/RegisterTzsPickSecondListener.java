/*
 * Asks to delete the second attachment; the length check stops a click with fewer than two ids
 * from indexing past the array.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterTzsPickSecondListener implements View.OnClickListener {

	final RegisterTzsActivity activity;

	RegisterTzsPickSecondListener(RegisterTzsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 删除图片2
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		if (activity.attachmentIds.length > 1) {
			activity.showPicDeleteDialog(activity.attachmentIds[1]);
		}
	}
}
