package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Confirm button of the delete popup: closes it, then deletes the attachment whose pkid is given.
 */
class TezhongOptionClickListener implements View.OnClickListener {
	
	private final String pkid;
	final RegisterTezhongActivity activity;

	TezhongOptionClickListener(RegisterTezhongActivity activity, String pkid) {
		this.activity = activity;
		this.pkid = pkid;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDeletePopup.dismiss();
		activity.deleteAttachment(pkid);
	}
}
