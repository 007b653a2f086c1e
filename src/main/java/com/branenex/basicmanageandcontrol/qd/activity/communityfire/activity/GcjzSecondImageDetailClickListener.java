/*
 * Opens the image detail screen on the second picture. It passes the full attachmentUrls value
 * with start position 1, so the viewer begins at index 1 instead of at the first entry.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class GcjzSecondImageDetailClickListener implements View.OnClickListener {
	final GcjzActivity activity;

	GcjzSecondImageDetailClickListener(GcjzActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 1);
		intent.putExtra("image", activity.attachmentUrls);
		activity.startActivity(intent);
		
	}

}
