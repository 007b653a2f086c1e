package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ImageSlot0ClickListener implements View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	ImageSlot0ClickListener(RegisterXiuxianfuwuActivity registerXiuxianfuwuActivity) {
		this.activity = registerXiuxianfuwuActivity;
	}

	public void onClick(View v) {
		// The length check keeps an empty attachmentParts from throwing. With no parts the click
		// does nothing.
		if (this.activity.attachmentParts.length > 0) {
			this.activity.showDeletePhotoDialog(this.activity.attachmentParts[0]);
		}
	}
}
