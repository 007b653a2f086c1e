/*
 * Calls the activity's deleteDetail when the view is clicked, leaving all the work to that method.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class SzqyFirstActionClickListener implements View.OnClickListener {
	final RegisterSzqyActivity szqyActivity;

	SzqyFirstActionClickListener(RegisterSzqyActivity activity) {
		this.szqyActivity = activity;
	}

	@Override
	public void onClick(View v) {
		szqyActivity.deleteDetail();
	}
}
