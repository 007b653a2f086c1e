/*
 * Opens the image detail screen on the third picture. It passes all of attachmentUrls with start
 * position 2, so the viewer opens at index 2 of the same list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class GcjzThirdImageDetailClickListener implements View.OnClickListener {
	final GcjzActivity activity;

	GcjzThirdImageDetailClickListener(GcjzActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 2);
		intent.putExtra("image", activity.attachmentUrls);
		activity.startActivity(intent);
		
	}

}
