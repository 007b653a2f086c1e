/*
 * Opens MImageDetailsActivity for the third image slot: it passes the whole pkids value as "image"
 * with "image_position" 2, the index this listener stands for among the three slots, while the
 * other two slots send 0 and 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailThirdClickListener implements View.OnClickListener {
    final RegisterYinzhangjyActivity activity;

	ImageDetailThirdClickListener(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	public void onClick(View view) {
        Intent intent = new Intent(activity.context,
                MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.pkids);
        activity.startActivity(intent);
	}
}
