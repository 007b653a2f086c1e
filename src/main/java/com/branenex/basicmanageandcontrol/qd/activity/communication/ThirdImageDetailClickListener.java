/*
 * Opens the image detail screen with image_position 2 and the whole photoUrls array of the
 * activity, rather than only the third URL.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ThirdImageDetailClickListener implements View.OnClickListener {
    final MakeSuggestionActivity activity;
	ThirdImageDetailClickListener(MakeSuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				MImageDetailsActivity.class);
		intent.putExtra("image_position", 2);
		intent.putExtra("image", activity.photoUrls);
		activity.startActivity(intent);// 启动图片详情页
	}
}
