/*
 * Opens MImageDetailsActivity with the whole detailUrls value and image_position 2. It matches the
 * zero and one listeners except for that index, which assumes detailUrls holds at least three
 * entries.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class RegisterHwbImageTwoClickListener implements View.OnClickListener {

	final RegisterHwbActivity hwbActivity;
	RegisterHwbImageTwoClickListener(RegisterHwbActivity registerHwbActivity){
		this.hwbActivity = registerHwbActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(hwbActivity.context,
				MImageDetailsActivity.class);
		intent.putExtra("image_position", 2);
		intent.putExtra("image", hwbActivity.detailUrls);
		hwbActivity.startActivity(intent);
	}
}
