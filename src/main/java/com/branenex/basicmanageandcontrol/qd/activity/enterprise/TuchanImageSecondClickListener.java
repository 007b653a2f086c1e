package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class TuchanImageSecondClickListener implements View.OnClickListener {
	
	final RegisterTuchanActivity activity;

	TuchanImageSecondClickListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Open the image viewer starting at slot 1.
		Intent ii = new Intent(activity.context, MImageDetailsActivity.class);
		ii.putExtra("image_position", 1);
		// The whole fileUrls set is passed; image_position alone picks the starting image.
		ii.putExtra("image", activity.fileUrls);
		activity.startActivity(ii);
	}
}
