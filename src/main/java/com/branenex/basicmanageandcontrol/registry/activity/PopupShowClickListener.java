/*
 * Opens the picture selection popup, centered over the registration scroll view with zero offsets.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.Gravity;
import android.view.View;

class PopupShowClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	PopupShowClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// Resetting the index first means later code that reads currentPicIndex sees slot 0 for
		// this popup.
		activity.currentPicIndex = 0;
		/** 显示选择图片的菜单 */
		activity.picPopup.showAtLocation(activity.scrollView, Gravity.CENTER, 0, 0);
	}
}
