/*
 * Opens the image viewer at index 0 of detailUrls and passes the whole list along with that start
 * index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class RegisterTzsViewFirstImageListener implements View.OnClickListener {

	final RegisterTzsActivity activity;

	RegisterTzsViewFirstImageListener(RegisterTzsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 查看图片1
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		// The sibling listeners send 1 and 2 with the same list, so all three views share one
		// detailUrls array.
		intent.putExtra("image_position", 0);
		intent.putExtra("image", activity.detailUrls);
		activity.startActivity(intent);
	}
}
