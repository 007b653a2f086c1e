/*
 * Shows the code popup centred on screen with zero offsets. contentScrollView only serves as the
 * parent view that showAtLocation needs for its window.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
	ShowPopupClickListener(final RegisterGuanzhidaojujyActivity activity) {
		this.activity = activity;
	}

	final RegisterGuanzhidaojujyActivity activity;

	@Override
	public void onClick(View v) {
		activity.codePopup.showAtLocation(activity.contentScrollView,
				Gravity.CENTER, 0, 0);
	}
}
