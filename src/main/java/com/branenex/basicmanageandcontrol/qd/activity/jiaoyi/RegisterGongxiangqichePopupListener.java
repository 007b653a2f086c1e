/*
 * Shows the activity's popupWindow centred over contentScroll; the NFC and video listeners dismiss
 * that same popup before they start their screens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class RegisterGongxiangqichePopupListener implements OnClickListener {

	final RegisterGongxiangqicheActivity activity;

	RegisterGongxiangqichePopupListener(RegisterGongxiangqicheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
	}
}
