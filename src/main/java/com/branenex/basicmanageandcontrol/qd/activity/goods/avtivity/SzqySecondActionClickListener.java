/*
 * Calls the activity's showTaskPopup when the view is clicked, leaving all the behavior to that
 * method.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class SzqySecondActionClickListener implements View.OnClickListener {
	final RegisterSzqyActivity szqyActivity;

	SzqySecondActionClickListener(RegisterSzqyActivity activity) {
		this.szqyActivity = activity;
	}

	@Override
	public void onClick(View v) {
		szqyActivity.showTaskPopup();
	}
}
