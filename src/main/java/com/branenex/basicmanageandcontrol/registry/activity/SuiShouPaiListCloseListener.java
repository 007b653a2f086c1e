/*
 * Click handler that finishes its SuiShouPaiListActivity, which closes the list screen; it holds
 * no other state.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

/**
 * 随手拍--关闭按钮监听器
 * 
 *
 */
class SuiShouPaiListCloseListener implements View.OnClickListener {
	final SuiShouPaiListActivity activity;
	
	SuiShouPaiListCloseListener(SuiShouPaiListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
