/*
 * Opens the AddressFinderbz screen when the view is clicked. It passes the string "66" under the
 * "result" key and starts the screen with request code 0, so its answer comes back to
 * RegisterXzcfActivity's onActivityResult under that code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressFinderListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	AddressFinderListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, AddressFinderbz.class);
		Bundle bundle = new Bundle();
		bundle.putString("result", "66");
		intent.putExtras(bundle);
		this.activity.startActivityForResult(intent, 0);
	}
}
