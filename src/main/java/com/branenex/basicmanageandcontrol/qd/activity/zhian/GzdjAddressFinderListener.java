/*
 * Opens AddressFinderbz from DetaileGzdjActivity with the extra "result" set to "66". It works the
 * same way as BafwAddressFinderListener but is tied to the other activity type.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/**
 * 跳转到AddressFinderbz的OnClickListener
 */
class GzdjAddressFinderListener implements View.OnClickListener {

	final DetaileGzdjActivity activity;
	GzdjAddressFinderListener(DetaileGzdjActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, AddressFinderbz.class);
		Bundle bundle = new Bundle();
		bundle.putString("result", "66");
		intent.putExtras(bundle);
		// Request code 0 sends the picked address to DetaileGzdjActivity's onActivityResult.
		activity.startActivityForResult(intent, 0);
	}
}
