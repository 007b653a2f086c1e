/*
 * Click handler that asks its SuiShouPaiActivity to show the task dropdown; it holds no state
 * besides that activity reference.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

/**
 * 随手拍-下拉任务监听器
 * 
 *
 */
class SuiShouPaiActionListener implements View.OnClickListener {
	final SuiShouPaiActivity activity;

	SuiShouPaiActionListener(SuiShouPaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showTaskDropdown();
	}
}
