/*
 * Opens the address finder for a result under request code 0, passing the string "66" under the
 * "result" key in a Bundle.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class RegisterTzsAddressFinderListener implements View.OnClickListener {

	final RegisterTzsActivity activity;

	RegisterTzsAddressFinderListener(RegisterTzsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 位置查找
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, AddressFinderbz.class);
		Bundle bd = new Bundle();
		bd.putString("result", "66");
		intent.putExtras(bd);
		// The picked address returns through the activity's result callback under code 0.
		activity.startActivityForResult(intent, 0);
	}
}
