/*
 * Click handler that shows the activity's verifyPopup in the middle of the window. contentScroll
 * serves only as the anchor view, because Gravity.CENTER with zero offsets decides the position.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.Gravity;
import android.view.View;

/**
 * 在页面中央弹出窗口
 * 
 *
 */
class WsxxPopupListener implements View.OnClickListener {
	final WsxxActivity activity;
	
	WsxxPopupListener(WsxxActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.verifyPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
	}
}
