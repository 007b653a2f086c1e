/*
 * Opens MImageDetailsActivity at image_position 2, the third entry, handing over the activity's
 * full fjIds as the image extra and the activity's context as the launch source.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class OpenThirdImageDetailClickListener implements View.OnClickListener {
	OpenThirdImageDetailClickListener(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}
	final RegisterYinshuajyActivity activity;
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				MImageDetailsActivity.class);
		intent.putExtra("image_position", 2);
		intent.putExtra("image", activity.fjIds);
		activity.startActivity(intent);
	}
}
