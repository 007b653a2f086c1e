/*
 * Closes the cancel screen when its back button is tapped, by finishing the CancelMemberActivity
 * passed in at construction.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;

class CancelBackListener implements View.OnClickListener {

	final CancelMemberActivity activity;

	CancelBackListener(CancelMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
