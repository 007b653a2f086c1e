package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * Opens the shared imageUrls in the image viewer at position 1. OpenBackImageListener differs
 * only in using position 2.
 */
class OpenFrontImageListener implements android.view.View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	OpenFrontImageListener(RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 1);
		intent.putExtra("image", this.activity.imageUrls);
		this.activity.startActivity(intent);
	}
}
