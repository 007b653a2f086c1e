/*
 * On click, opens MImageDetailsActivity at image_position 0 with RegisterDogActivity's whole
 * attachmentUrls. The second and third listeners send the same extras and differ only in that
 * index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ShowImageFirstListener implements OnClickListener {
	final RegisterDogActivity activity;
	ShowImageFirstListener(RegisterDogActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 0);
		intent.putExtra("image", activity.attachmentUrls);
		activity.startActivity(intent);
	}

}
