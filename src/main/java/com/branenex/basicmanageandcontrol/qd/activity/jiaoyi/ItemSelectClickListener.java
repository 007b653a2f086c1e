package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/**
 * Keeps the item given at creation, so the popup button acts on the picture it was built for.
 */
class ItemSelectClickListener implements View.OnClickListener {
	ItemSelectClickListener(final RegisterGuanzhidaojujyActivity activity,
			final String item) {
		this.activity = activity;
		selectedItem = item;
	}

	final RegisterGuanzhidaojujyActivity activity;
	private final String selectedItem;

	@Override
	public void onClick(View v) {
		activity.picDeletePopup.dismiss();
		activity.logoffPicture(selectedItem);
	}
}
