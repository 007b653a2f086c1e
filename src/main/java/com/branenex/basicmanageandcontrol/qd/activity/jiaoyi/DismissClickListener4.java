/*
 * Click handler that hides the picDeletePopup of its RegisterYinshuajyActivity; the popup must
 * already exist when a click arrives.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DismissClickListener4 implements View.OnClickListener {
	DismissClickListener4(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}
	final RegisterYinshuajyActivity activity;

	@Override
	public void onClick(View v) {
		activity.picDeletePopup.dismiss();
	}
}
