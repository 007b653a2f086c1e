/*
 * Same as the first-image listener but with "image_position" 2. The whole fileUrls goes along
 * under "image", so the viewer gets every URL and only the starting index differs.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class YaodianImageThirdListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianImageThirdListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 2);
		intent.putExtra("image", activity.fileUrls);
		activity.startActivity(intent);
	}
}
