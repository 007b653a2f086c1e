/*
 * Click handler that closes the apparatus list screen by finishing the activity it was built with.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class ApparatusBackClickListener implements View.OnClickListener {
	final ApparatusListActivity activity;

	ApparatusBackClickListener(ApparatusListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
