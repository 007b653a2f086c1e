/*
 * Shows the activity's verifyCodePopup centred over contentScroll with no offset; contentScroll
 * serves only as the anchor view that supplies the window token.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener4 implements View.OnClickListener {
	ShowPopupClickListener4(RegisterYinzhangjyActivity activity) {
		this.activity = activity;
	}

	final RegisterYinzhangjyActivity activity;
	@Override
	public void onClick(View v) {
		 activity.verifyCodePopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0); 
	}

}
