/*
 * Click handler that passes every click to the AccoutAssociationActivity's toggleEditMode,
 * whichever view fired it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

class AccountAssociationSubmitListener implements View.OnClickListener {

	final AccoutAssociationActivity activity;

	AccountAssociationSubmitListener(AccoutAssociationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleEditMode();
	}

}
