/*
 * Same as the first-image listener but with image_position 1. MImageDetailsActivity receives the
 * whole pkIds value rather than one element, so the position alone marks the second image.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class TezhongImageSecondClickListener implements View.OnClickListener {
	
	final RegisterTezhongActivity activity;

	TezhongImageSecondClickListener(RegisterTezhongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity.context, MImageDetailsActivity.class);
		i.putExtra("image_position", 1);
		i.putExtra("image", activity.pkIds);
		activity.startActivity(i);
	}
}
