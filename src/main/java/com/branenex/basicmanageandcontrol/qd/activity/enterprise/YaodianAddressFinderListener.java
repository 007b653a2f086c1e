/*
 * Opens AddressFinderbz for a result, passing the string "66" under the extra key "result".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class YaodianAddressFinderListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianAddressFinderListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, AddressFinderbz.class);
		Bundle bundle = new Bundle();
		bundle.putString("result", "66");
		intent.putExtras(bundle);
		// Request code 0 is the code RegisterYaodianActivity's onActivityResult receives when this
		// screen returns.
		activity.startActivityForResult(intent, 0);
	}
}
