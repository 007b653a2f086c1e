package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class ItemSelectClickListener2 implements View.OnClickListener {
	/**
	 * pkid is the attachment id that is passed to logoffFloatingPic on confirm.
	 */
	ItemSelectClickListener2(RegisterYinshuajyActivity activity,String pkid) {
		this.activity = activity;
		this.pkid = pkid;
	}
	final RegisterYinshuajyActivity activity;
	private final String pkid;

	@Override
	public void onClick(View v) {
		// The dialog closes before the removal call.
		activity.picDeletePopup.dismiss();
		activity.logoffFloatingPic(pkid);
	}
}
