/*
 * Closes the deletePopup of RegisterXzcfActivity on click and does nothing else, so no attachment
 * is deleted.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XzcfDismissListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	XzcfDismissListener(RegisterXzcfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deletePopup.dismiss();
	}
}
