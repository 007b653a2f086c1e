/*
 * Forwards every click, whatever view was tapped, to the owning CbxxActivity's deleteShip method.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class CbxxClickListener implements View.OnClickListener {
	final CbxxActivity activity;

	CbxxClickListener(CbxxActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.deleteShip();
	}

}
