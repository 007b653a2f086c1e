/*
 * Closes RegisterYaodianActivity on click by calling finish, without saving anything in the form.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YaodianFinishListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianFinishListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
