/*
 * Opens the image detail screen over the full fileOldUrls list, starting at index 1, the second
 * image. The first and third detail listeners differ only in this position value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailSecondListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	ImageDetailSecondListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 1);
		intent.putExtra("image", this.activity.fileOldUrls);
		this.activity.startActivity(intent);
	}
}
