/*
 * Delegates the click to the activity's showTaskPopup, which holds all the behaviour.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ShowTaskPopupListener implements android.view.View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	ShowTaskPopupListener(final RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.showTaskPopup();
	}
}
