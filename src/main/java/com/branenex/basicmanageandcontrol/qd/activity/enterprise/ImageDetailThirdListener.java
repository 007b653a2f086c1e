/*
 * Opens the image detail screen over the full fileOldUrls list, starting at index 2, the third
 * image. The first and second detail listeners differ only in this position value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailThirdListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	ImageDetailThirdListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 2);
		intent.putExtra("image", this.activity.fileOldUrls);
		this.activity.startActivity(intent);
	}
}
