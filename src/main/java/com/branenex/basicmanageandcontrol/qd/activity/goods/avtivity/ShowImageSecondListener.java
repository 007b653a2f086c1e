/*
 * On click, opens MImageDetailsActivity at image_position 1 with RegisterDogActivity's whole
 * attachmentUrls. Only the index differs from the first and third listeners, so it picks the
 * second entry of the same list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ShowImageSecondListener implements OnClickListener {
	final RegisterDogActivity activity;
	ShowImageSecondListener(RegisterDogActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 1);
		intent.putExtra("image", activity.attachmentUrls);
		activity.startActivity(intent);
	}

}
