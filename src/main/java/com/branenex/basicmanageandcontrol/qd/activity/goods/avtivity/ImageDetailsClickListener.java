/*
 * Opens the image viewer with the activity's whole attachmentUrls list as the image extra. The
 * viewer starts at position 0, so tapping the first photo shows that photo first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * 点击第一张照片查看详情触发的监听
 */
class ImageDetailsClickListener implements View.OnClickListener {
	final RegisterApparatusActivity activity;

	ImageDetailsClickListener(RegisterApparatusActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		Intent intent = new Intent(
				activity.context,
				MImageDetailsActivity.class);
		intent.putExtra("image_position", 0);
		intent.putExtra("image", activity.attachmentUrls);
		activity.startActivity(intent);

	}
}
