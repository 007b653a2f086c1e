/*
 * Shows captchaPopup centred with no offset. contentScroll only supplies the window token, because
 * showAtLocation positions the popup relative to the window.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

class FeijiujinshujyPopupShowListener implements android.view.View.OnClickListener {
	final RegisterFeijiujinshujyActivity activity;
	
	FeijiujinshujyPopupShowListener(RegisterFeijiujinshujyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.captchaPopup.showAtLocation(this.activity.contentScroll, Gravity.CENTER, 0, 0);
	}
	
}
