/*
 * Opens the AddressFinderbz screen with a "result" extra of "66" and starts it for a result. The
 * pick comes back to the activity under request code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class OpenAddressFinderListener2 implements android.view.View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	OpenAddressFinderListener2(RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, AddressFinderbz.class);
		Bundle bundle = new Bundle();
		bundle.putString("result", "66");
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 0);
	}
}
