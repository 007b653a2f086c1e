/*
 * Closes ZgdAddressListActivity when its back view is clicked, by calling finish on the given
 * activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class ZgdAddressBackListener implements View.OnClickListener {
	final ZgdAddressListActivity activity;


	ZgdAddressBackListener(ZgdAddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
