/*
 * Click handler that closes the AccoutAssociationActivity it was built with, whatever view was
 * clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

class AccountAssociationFinishListener implements View.OnClickListener {

	final AccoutAssociationActivity activity;

	AccountAssociationFinishListener(AccoutAssociationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
