/*
 * Opens MImageDetailsActivity with the full oldImageUrls passed as "image" and image_position 2,
 * so the viewer opens on the third image. The whole array is sent, so the other images stay
 * reachable there.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

//显示第三个图片详细内容事件
class OpenThirdImageDetailListener implements View.OnClickListener {
	final RegisterSzqyActivity activity;
	OpenThirdImageDetailListener(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 2);
		intent.putExtra("image",
				activity.oldImageUrls);
		activity.startActivity(intent);
	}
}
