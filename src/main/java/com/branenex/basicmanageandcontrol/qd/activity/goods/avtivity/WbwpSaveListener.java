/*
 * A click only calls showTaskPopup on RegisterWbwpActivity; no request is sent from this listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class WbwpSaveListener implements View.OnClickListener {
	final RegisterWbwpActivity activity;
	WbwpSaveListener(RegisterWbwpActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTaskPopup();
	}
}
