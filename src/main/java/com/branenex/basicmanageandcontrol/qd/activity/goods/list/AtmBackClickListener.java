/*
 * Click handler that closes the ATM list screen by finishing its activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class AtmBackClickListener implements View.OnClickListener {

	final AtmListActivity activity;

	AtmBackClickListener(AtmListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
