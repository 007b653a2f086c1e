/*
 * Finishes the RegisterSzqyActivity it holds when the view is clicked, which returns the user to
 * the previous screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class SzqyCloseClickListener implements View.OnClickListener {
	final RegisterSzqyActivity szqyActivity;

	SzqyCloseClickListener(RegisterSzqyActivity activity) {
		this.szqyActivity = activity;
	}

	@Override
	public void onClick(View v) {
		szqyActivity.finish();
	}
}
