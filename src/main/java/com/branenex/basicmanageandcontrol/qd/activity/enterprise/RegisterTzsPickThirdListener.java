/*
 * Asks to delete the third attachment; with fewer than three ids in attachmentIds the click does
 * nothing instead of throwing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterTzsPickThirdListener implements View.OnClickListener {

	final RegisterTzsActivity activity;

	RegisterTzsPickThirdListener(RegisterTzsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 删除图片3
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		if (activity.attachmentIds.length > 2) {
			activity.showPicDeleteDialog(activity.attachmentIds[2]);
		}
	}
}
