/*
 * Saves the form with openEmployeeList true, so YaodianSubmitFinishHandler opens
 * YuangongListActivity before finishing. The flag is set before collectFormAndSave runs.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YaodianSetFlagTrueListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianSetFlagTrueListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openEmployeeList = true;// 设置标志
		activity.collectFormAndSave();
	}
}
