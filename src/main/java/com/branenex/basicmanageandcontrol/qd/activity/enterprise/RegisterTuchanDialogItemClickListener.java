/*
 * Confirms deleting one attachment: it closes deleteImagePopup, then passes the pkid fixed at
 * construction to the activity's deleteAttachment, so each listener instance deletes only its own
 * attachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterTuchanDialogItemClickListener implements View.OnClickListener {

	final RegisterTuchanActivity activity;
	private final String pkid;

	RegisterTuchanDialogItemClickListener(RegisterTuchanActivity activity, String pkid) {
		this.activity = activity;
		this.pkid = pkid;
	}

	/**
	 * 删除图片
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		activity.deleteImagePopup.dismiss();
		activity.deleteAttachment(pkid);
	}
}
