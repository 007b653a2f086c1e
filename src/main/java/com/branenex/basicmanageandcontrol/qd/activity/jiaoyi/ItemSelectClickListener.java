package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/**
 * Keeps the pkid given at creation, so the popup button acts on the picture it was built for.
 */
class ItemSelectClickListener implements View.OnClickListener {
	ItemSelectClickListener(final RegisterGuanzhidaojujyActivity activity,
			final String pkid) {
		this.activity = activity;
		this.pkid = pkid;
	}

	final RegisterGuanzhidaojujyActivity activity;
	private final String pkid;

	@Override
	public void onClick(View v) {
		activity.picDeletePopup.dismiss();
		activity.logoffPicture(pkid);
	}
}
