/*
 * Opens the image viewer at index 2 of detailUrls and passes the whole list along with that start
 * index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class RegisterTzsViewThirdImageListener implements View.OnClickListener {

	final RegisterTzsActivity activity;

	RegisterTzsViewThirdImageListener(RegisterTzsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 查看图片3
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		// Index 2 needs detailUrls to hold at least three entries; the sibling listeners use 0 and
		// 1 with the same list.
		intent.putExtra("image_position", 2);
		intent.putExtra("image", activity.detailUrls);
		activity.startActivity(intent);
	}
}
