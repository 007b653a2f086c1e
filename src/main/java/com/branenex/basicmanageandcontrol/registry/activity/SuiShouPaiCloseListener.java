/*
 * Click handler that finishes its SuiShouPaiActivity, which closes the screen and returns to the
 * activity below it.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

/**
 * 随手拍-关闭按钮监听器
 * 
 *
 */
class SuiShouPaiCloseListener implements View.OnClickListener {
	final SuiShouPaiActivity activity;

	SuiShouPaiCloseListener(SuiShouPaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
