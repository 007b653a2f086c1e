/*
 * Passes the key in slot 2 of attachmentKeys to the activity's deleteAttachment when clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class PigeonPhotoSlot2ClickListener implements View.OnClickListener {
	final RegisterPigeonActivity pigeonActivity;

	PigeonPhotoSlot2ClickListener(RegisterPigeonActivity activity) {
		this.pigeonActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// With fewer than three keys the click does nothing, which avoids an
		// ArrayIndexOutOfBoundsException.
		if (pigeonActivity.attachmentKeys.length > 2) {
			pigeonActivity.deleteAttachment(pigeonActivity.attachmentKeys[2]);
		}
	}
}
