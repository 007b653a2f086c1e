package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * Opens the image viewer on urls at position 2. The whole array is passed, not one URL.
 */
class RegisterBaoanImageListener implements View.OnClickListener
{
	final RegisterBaoanActivity activity;
	
	RegisterBaoanImageListener(RegisterBaoanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		intent.putExtra("image_position", 2);
		intent.putExtra("image", activity.urls);
		activity.startActivity(intent);
	}
}
