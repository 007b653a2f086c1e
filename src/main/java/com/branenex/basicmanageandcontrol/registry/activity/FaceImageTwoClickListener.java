/*
 * Click handler that opens MImageDetailsActivity for image position 2, passing the owning
 * FacealignmentActivity's keys as the "image" extra and starting it from that activity.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class FaceImageTwoClickListener implements View.OnClickListener {
	final FacealignmentActivity activity;

	FaceImageTwoClickListener(FacealignmentActivity facealignment) {
		this.activity = facealignment;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 2);
		intent.putExtra("image", activity.keys);
		activity.startActivity(intent);
	}
}
