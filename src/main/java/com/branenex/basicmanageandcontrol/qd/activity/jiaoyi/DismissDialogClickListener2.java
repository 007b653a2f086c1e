/*
 * Closes the picture-delete popup without acting on any picture, so the chosen picture is kept.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
	DismissDialogClickListener2(final RegisterGuanzhidaojujyActivity activity) {
		this.activity = activity;
	}

	final RegisterGuanzhidaojujyActivity activity;

	@Override
	public void onClick(View v) {
		activity.picDeletePopup.dismiss();
	}
}
