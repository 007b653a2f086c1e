/*
 * Opens MImageDetailsActivity over the same oldImageUrls extra with image_position 1, so the
 * viewer starts on the second image. If the array holds fewer entries, handling that is left to
 * the viewer.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

//显示第二个图片详细内容事件
class OpenSecondImageDetailListener implements View.OnClickListener {
	final RegisterSzqyActivity activity;
	OpenSecondImageDetailListener(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 1);
		intent.putExtra("image",
				activity.oldImageUrls);
		activity.startActivity(intent);
	}
}
