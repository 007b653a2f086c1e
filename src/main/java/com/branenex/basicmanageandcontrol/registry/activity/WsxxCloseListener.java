/*
 * Click handler that finishes its WsxxActivity, which closes the screen and returns to the
 * activity beneath it.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

/**
 * 网上信息采集-关闭按钮监听器
 * 
 *
 */
class WsxxCloseListener implements View.OnClickListener {
	final WsxxActivity activity;

	WsxxCloseListener(WsxxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
