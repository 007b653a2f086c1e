package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * Opens the image viewer at position 0 with urls, where the Tezhong listeners pass pkIds.
 */
class BaoanImageFirstClickListener implements View.OnClickListener {
	
	final RegisterBaoanActivity activity;

	BaoanImageFirstClickListener(RegisterBaoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity.context, MImageDetailsActivity.class);
		i.putExtra("image_position", 0);
		i.putExtra("image", activity.urls);
		activity.startActivity(i);
	}
}
