/*
 * Cancel action for the delete-image popup: it only dismisses deleteImagePopup and deletes
 * nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterTuchanDismissDialogListener implements View.OnClickListener {

	final RegisterTuchanActivity activity;

	RegisterTuchanDismissDialogListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	/**
	 * 取消
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		activity.deleteImagePopup.dismiss();
	}
}
