package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class RegisterBaoanViewSecondImageListener implements View.OnClickListener {

	final RegisterBaoanActivity activity;

	RegisterBaoanViewSecondImageListener(RegisterBaoanActivity activity) {
		this.activity = activity;
	}

	/**
	 * 查看图片
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		// Opens the viewer at index 1 of urls. The full list is passed with it.
		intent.putExtra("image_position", 1);
		intent.putExtra("image", activity.urls);
		activity.startActivity(intent);
	}
}
