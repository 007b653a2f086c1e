/*
 * Opens the image viewer at index 1 of detailUrls and passes the whole list along with that start
 * index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class RegisterTzsViewSecondImageListener implements View.OnClickListener {

	final RegisterTzsActivity activity;

	RegisterTzsViewSecondImageListener(RegisterTzsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 查看图片2
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		// Index 1 needs detailUrls to hold at least two entries; the sibling listeners use 0 and 2
		// with the same list.
		intent.putExtra("image_position", 1);
		intent.putExtra("image", activity.detailUrls);
		activity.startActivity(intent);
	}
}
