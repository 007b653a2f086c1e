/*
 * Opens AddressFinderbz for a result when clicked, passing "result" as "66" and "category" as 1 in
 * a Bundle.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class SzqyAddressPickerClickListener implements View.OnClickListener {
	final RegisterSzqyActivity szqyActivity;

	SzqyAddressPickerClickListener(RegisterSzqyActivity activity) {
		this.szqyActivity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(szqyActivity, AddressFinderbz.class);
		Bundle bundle = new Bundle();
		bundle.putString("result", "66");
		bundle.putInt("category", 1);
		intent.putExtras(bundle);
		// Request code 0 tags the returned choice in the activity's onActivityResult.
		szqyActivity.startActivityForResult(intent, 0);
	}
}
