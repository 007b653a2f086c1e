package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ImageSlot0ClickListener implements View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	ImageSlot0ClickListener(RegisterXiuxianfuwuActivity registerXiuxianfuwuActivity) {
		this.activity = registerXiuxianfuwuActivity;
	}

	public void onClick(View v) {
		// The length check keeps an empty attachmentIds from throwing. With no ids the click
		// does nothing.
		if (this.activity.attachmentIds.length > 0) {
			this.activity.showDeleteConfirm(this.activity.attachmentIds[0]);
		}
	}
}
