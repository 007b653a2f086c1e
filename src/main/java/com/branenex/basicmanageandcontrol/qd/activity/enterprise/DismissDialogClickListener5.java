/*
 * Dismisses picDelDialog without deleting anything; ConfirmOptionListener is the path that
 * dismisses it and then deletes the attachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DismissDialogClickListener5 implements View.OnClickListener {
	final RegisterShipinActivity activity;

	DismissDialogClickListener5(RegisterShipinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.picDelDialog.dismiss();
	}
}
