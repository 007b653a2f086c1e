/*
 * Closes the registration activity when the view it is attached to is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FinishActivityListener implements android.view.View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	FinishActivityListener(final RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
