/*
 * Opens the delete popup for the second attachment. Clicks do nothing unless attachmentIds holds
 * at least two entries.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SecondImageClickListener4 implements View.OnClickListener {
	SecondImageClickListener4(final RegisterGuanzhidaojujyActivity activity) {
		this.activity = activity;
	}

	final RegisterGuanzhidaojujyActivity activity;

	@Override
	public void onClick(View v) {
		if (1 < activity.attachmentIds.length) {
			activity.showPicDeleteDialog(activity.attachmentIds[1]);
		}
	}
}
