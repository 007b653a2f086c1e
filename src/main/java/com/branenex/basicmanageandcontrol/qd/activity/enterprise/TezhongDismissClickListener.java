/*
 * Cancel action for the delete-confirmation popup: it only dismisses confirmDeletePopup and leaves
 * attachments unchanged.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TezhongDismissClickListener implements View.OnClickListener {
	
	final RegisterTezhongActivity activity;

	TezhongDismissClickListener(RegisterTezhongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDeletePopup.dismiss();
	}
}
