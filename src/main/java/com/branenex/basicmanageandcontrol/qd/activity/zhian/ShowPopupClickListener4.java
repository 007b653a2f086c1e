/*
 * Shows DetaileWbActivity's yzm popup centred over its content scroll view with no offset; the NFC
 * and video listeners dismiss it again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener4 implements View.OnClickListener {
	final DetaileWbActivity wbActivity;

	ShowPopupClickListener4(DetaileWbActivity wbActivity) {
		this.wbActivity = wbActivity;
	}

	@Override
	public void onClick(View v) {
		wbActivity.yzmPopup.showAtLocation(wbActivity.contentScroll,
				Gravity.CENTER, 0, 0);
	}

}
