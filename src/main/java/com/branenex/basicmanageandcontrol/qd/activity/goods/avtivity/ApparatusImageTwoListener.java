/*
 * Opens the image detail screen from the apparatus registration page with the activity's
 * attachment URLs, starting at image position 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * Listener类 第几张图片
 */
class ApparatusImageTwoListener implements android.view.View.OnClickListener {

	final RegisterApparatusActivity activity;

    /**
     * 构造方法
     * 
     */
    ApparatusImageTwoListener(RegisterApparatusActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				MImageDetailsActivity.class);
		// The extras match the first-image listener except for this position, so both share one
		// attachment list.
		intent.putExtra("image_position", 2);
		intent.putExtra("image", activity.attachmentUrls);
    	activity.startActivity(intent);
    }
}
