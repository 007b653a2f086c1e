/*
 * Opens the delete popup for the third attachment. Clicks do nothing unless attachmentIds holds at
 * least three entries.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class ThirdImageClickListener4 implements View.OnClickListener {
	ThirdImageClickListener4(final RegisterGuanzhidaojujyActivity activity) {
		this.activity = activity;
	}

	final RegisterGuanzhidaojujyActivity activity;

	@Override
	public void onClick(View v) {
		if (2 < activity.attachmentIds.length) {
			activity.showPicDeleteDialog(activity.attachmentIds[2]);
		}
	}
}
