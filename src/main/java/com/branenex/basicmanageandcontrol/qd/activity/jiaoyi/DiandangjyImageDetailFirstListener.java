/*
 * Opens MImageDetailsActivity with the whole picUrls list and image_position 0, so the viewer gets
 * every picture but starts at the first one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class DiandangjyImageDetailFirstListener implements android.view.View.OnClickListener {
	final RegisterDiandangjyActivity activity;
	
	DiandangjyImageDetailFirstListener(RegisterDiandangjyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 0);
		intent.putExtra("image", activity.picUrls);
		activity.startActivity(intent);
	}
	
}
