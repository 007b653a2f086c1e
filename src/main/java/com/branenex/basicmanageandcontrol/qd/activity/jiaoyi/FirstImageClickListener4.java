/*
 * Opens the delete popup for the first attachment. The length check makes a click with no
 * attachments do nothing rather than index past the array.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class FirstImageClickListener4 implements View.OnClickListener {
	FirstImageClickListener4(final RegisterGuanzhidaojujyActivity activity) {
		this.activity = activity;
	}

	final RegisterGuanzhidaojujyActivity activity;

	@Override
	public void onClick(View v) {
		if (0 < activity.attachmentIds.length) {
			activity.showPicDeleteDialog(activity.attachmentIds[0]);
		}
	}
}
