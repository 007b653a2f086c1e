package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class RegisterHwbImageTwoClickListener implements View.OnClickListener {

	final RegisterHwbActivity registerhwbfragment;
	RegisterHwbImageTwoClickListener(RegisterHwbActivity yuanGongFragment){
		this.registerhwbfragment = yuanGongFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent0 = new Intent(registerhwbfragment.context,
				MImageDetailsActivity.class);
		// The viewer gets all of detailUrls under "image" and starts from index 2 under
		// "image_position".
		intent0.putExtra("image_position", 2);
		intent0.putExtra("image", registerhwbfragment.detailUrls);
		registerhwbfragment.startActivity(intent0);
	}
}
