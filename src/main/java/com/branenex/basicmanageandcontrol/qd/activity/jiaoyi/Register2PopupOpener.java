/*
 * Shows the activity's verifyCodePopup centred over contentScroll, with no x or y offset, when the
 * bound view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

/**
 * 显示对话框
 * 
 */
class Register2PopupOpener implements View.OnClickListener {

	final Register2shoujyActivity register2Activity;

	Register2PopupOpener(Register2shoujyActivity registerActivity) {
		this.register2Activity = registerActivity;
	}

	@Override
	public void onClick(View view) {
		register2Activity.verifyCodePopup.showAtLocation(
				register2Activity.contentScroll, Gravity.CENTER, 0, 0);
	}
}
