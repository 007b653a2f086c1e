package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Confirm button of the delete popup: closes it, then deletes the attachment named by optionText.
 */
class TezhongOptionClickListener implements View.OnClickListener {
	
	private final String optionText;
	final RegisterTezhongActivity activity;

	TezhongOptionClickListener(RegisterTezhongActivity activity, String optionText) {
		this.activity = activity;
		this.optionText = optionText;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDeletePopup.dismiss();
		activity.deleteAttachment(optionText);
	}
}
