/*
 * Passes the key in slot 1 of attachmentKeys to the activity's deleteAttachment when clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class PigeonPhotoSlot1ClickListener implements View.OnClickListener {
	final RegisterPigeonActivity pigeonActivity;

	PigeonPhotoSlot1ClickListener(RegisterPigeonActivity activity) {
		this.pigeonActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// With fewer than two keys the click does nothing, which avoids an
		// ArrayIndexOutOfBoundsException.
		if (pigeonActivity.attachmentKeys.length > 1) {
			pigeonActivity.deleteAttachment(pigeonActivity.attachmentKeys[1]);
		}
	}
}
