/*
 * Starts MImageDetailsActivity for the second image by sending image_position 1 together with the
 * full fjIds under the image key; the same fjIds value is sent whichever thumbnail is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class OpenSecondImageDetailClickListener implements View.OnClickListener {
	
	OpenSecondImageDetailClickListener(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}
	final RegisterYinshuajyActivity activity;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				MImageDetailsActivity.class);
		intent.putExtra("image_position", 1);
		intent.putExtra("image", activity.fjIds);
		activity.startActivity(intent);
	}
}
