package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class TuchanImageThirdClickListener implements View.OnClickListener {
	
	final RegisterTuchanActivity activity;

	TuchanImageThirdClickListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Open the image viewer starting at slot 2.
		Intent ii = new Intent(activity.context, MImageDetailsActivity.class);
		ii.putExtra("image_position", 2);
		// The whole fileUrls set is passed; image_position alone picks the starting image.
		ii.putExtra("image", activity.fileUrls);
		activity.startActivity(ii);
	}
}
