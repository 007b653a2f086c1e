/*
 * Opens the image detail screen over the activity's fileOldUrls. ImageDetailSecondListener and
 * ImageDetailThirdListener build the same intent and differ only in the starting position they
 * pass, 1 and 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailFirstListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	ImageDetailFirstListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		// The activity's context, not the listener, is the source of the intent.
		Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
		// The whole fileOldUrls list is sent, with 0 as the starting index into it.
		intent.putExtra("image_position", 0);
		intent.putExtra("image", this.activity.fileOldUrls);
		this.activity.startActivity(intent);
	}
}
