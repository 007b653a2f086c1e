/*
 * Passes the key in slot 0 of attachmentKeys to the activity's deleteAttachment when clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class PigeonPhotoSlot0ClickListener implements View.OnClickListener {
	final RegisterPigeonActivity pigeonActivity;

	PigeonPhotoSlot0ClickListener(RegisterPigeonActivity activity) {
		this.pigeonActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// The length check ignores the click when no key exists at index 0, which avoids an
		// ArrayIndexOutOfBoundsException.
		if (pigeonActivity.attachmentKeys.length > 0) {
			pigeonActivity.deleteAttachment(pigeonActivity.attachmentKeys[0]);
		}
	}
}
