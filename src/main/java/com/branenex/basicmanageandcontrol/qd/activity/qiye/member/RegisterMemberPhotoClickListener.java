/*
 * Offers deletion of the member's first attached file on click. An empty fileIds array makes the
 * click do nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;

class RegisterMemberPhotoClickListener implements View.OnClickListener {

	final RegisterMemberActivity activity;

	RegisterMemberPhotoClickListener(
			RegisterMemberActivity registerMemberActivity) {
		activity = registerMemberActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fileIds.length > 0) {
			activity.showPicDeleteDialog(activity.fileIds[0]);
		}
	}
}
