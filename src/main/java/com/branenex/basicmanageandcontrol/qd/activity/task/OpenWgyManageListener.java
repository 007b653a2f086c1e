/*
 * Opens WgyManagebdxActivity with extra type 2 and request code 55, so any result it sets comes
 * back to AddAndDetailsOfTasks through onActivityResult under code 55.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;

class OpenWgyManageListener implements View.OnClickListener{

	final AddAndDetailsOfTasks activity;

	OpenWgyManageListener(AddAndDetailsOfTasks activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, WgyManagebdxActivity.class);
		intent.putExtra("type", 2);
		activity.startActivityForResult(intent,55);
	}
}
