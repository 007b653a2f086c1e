/*
 * Click handler that opens MImageDetailsActivity for image position 1, passing the owning
 * FacealignmentActivity's keys as the "image" extra and starting it from that activity.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class FaceImageOneClickListener implements View.OnClickListener {
	final FacealignmentActivity activity;

	FaceImageOneClickListener(FacealignmentActivity facealignment) {
		this.activity = facealignment;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 1);
		intent.putExtra("image", activity.keys);
		activity.startActivity(intent);
	}
}
