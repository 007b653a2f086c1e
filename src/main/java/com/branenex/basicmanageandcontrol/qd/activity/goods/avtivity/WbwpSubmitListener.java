/*
 * Each click is passed straight to deleteWbwp on RegisterWbwpActivity, with no confirmation step
 * in this listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class WbwpSubmitListener implements View.OnClickListener {
	final RegisterWbwpActivity activity;
	WbwpSubmitListener(RegisterWbwpActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deleteWbwp();
	}
}
