/*
 * Opens the image detail screen from the apparatus registration page with the activity's
 * attachment URLs, starting at image position 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * Listener类 第几张图片
 */
class ApparatusImageOneListener implements android.view.View.OnClickListener {

	final RegisterApparatusActivity activity;

	/**
	 * 构造方法
	 *
	 */
	ApparatusImageOneListener(RegisterApparatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				MImageDetailsActivity.class);
		// The companion second-image listener differs only in sending 2 here.
		intent.putExtra("image_position", 1);
		intent.putExtra("image", activity.attachmentUrls);
		activity.startActivity(intent);
	}
}
