/*
 * Click handler that opens MImageDetailsActivity for image position 0, passing the owning
 * FacealignmentActivity's keys as the "image" extra; siblings send positions 1 and 2.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class FaceImageZeroClickListener implements View.OnClickListener {
	final FacealignmentActivity activity;

	FaceImageZeroClickListener(FacealignmentActivity facealignment) {
		this.activity = facealignment;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 0);
		intent.putExtra("image", activity.keys);
		activity.startActivity(intent);
	}
}
