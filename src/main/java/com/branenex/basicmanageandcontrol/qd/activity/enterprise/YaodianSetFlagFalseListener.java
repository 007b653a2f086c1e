/*
 * Saves the form with openEmployeeList false, which YaodianSubmitFinishHandler reads to finish
 * without opening YuangongListActivity. The flag is set before collectFormAndSave runs.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YaodianSetFlagFalseListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianSetFlagFalseListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openEmployeeList = false;// 设置标志
		activity.collectFormAndSave();
	}
}
