package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class OpenBackImageListener implements android.view.View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	OpenBackImageListener(RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
		// Sends the same imageUrls as the front listener. Only this start index, 2 instead of
		// 1, picks a different image.
		intent.putExtra("image_position", 2);
		intent.putExtra("image", this.activity.imageUrls);
		this.activity.startActivity(intent);
	}
}
