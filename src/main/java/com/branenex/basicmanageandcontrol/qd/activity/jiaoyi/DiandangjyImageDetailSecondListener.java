/*
 * Opens MImageDetailsActivity with the whole picUrls list and image_position 1, so the viewer gets
 * every picture but starts at the second one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class DiandangjyImageDetailSecondListener implements android.view.View.OnClickListener {
	final RegisterDiandangjyActivity activity;
	
	DiandangjyImageDetailSecondListener(RegisterDiandangjyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 1);
		intent.putExtra("image", activity.picUrls);
		activity.startActivity(intent);
	}
	
}
