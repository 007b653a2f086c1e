/*
 * Starts MImageDetailsActivity when clicked, sending image_position 0 and the activity's whole
 * fjIds as the image extra; the sibling listeners differ only in the position they send, 1 and 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class OpenFirstImageDetailClickListener implements View.OnClickListener {
	OpenFirstImageDetailClickListener(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}
	final RegisterYinshuajyActivity activity;
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				MImageDetailsActivity.class);
		intent.putExtra("image_position", 0);
		intent.putExtra("image", activity.fjIds);
		activity.startActivity(intent);
	}

}
