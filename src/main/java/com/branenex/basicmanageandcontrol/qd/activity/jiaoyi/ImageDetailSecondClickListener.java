/*
 * Opens MImageDetailsActivity for the second image slot: it passes the whole pkids value as
 * "image" with "image_position" 1, the index this listener stands for among the three slots, while
 * the other two slots send 0 and 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailSecondClickListener implements View.OnClickListener {
    final RegisterYinzhangjyActivity activity;

	ImageDetailSecondClickListener(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	public void onClick(View view) {
        Intent intent = new Intent(activity.context,
                MImageDetailsActivity.class);
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.pkids);
        activity.startActivity(intent);
	}
}
