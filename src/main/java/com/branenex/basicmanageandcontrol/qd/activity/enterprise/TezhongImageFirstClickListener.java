/*
 * Opens MImageDetailsActivity for RegisterTezhongActivity with image_position 0 and the whole
 * pkIds value as the image extra. The sibling listeners differ only in the position they pass, 1
 * or 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class TezhongImageFirstClickListener implements View.OnClickListener {
	
	final RegisterTezhongActivity activity;

	TezhongImageFirstClickListener(RegisterTezhongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity.context, MImageDetailsActivity.class);
		i.putExtra("image_position", 0);
		i.putExtra("image", activity.pkIds);
		activity.startActivity(i);
	}
}
