/*
 * Deletes the first attachment by name; the length check makes the click do nothing when there are
 * no attachment names.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class GcjzFirstPhotoClickListener implements View.OnClickListener {
	final GcjzActivity activity;

	GcjzFirstPhotoClickListener(GcjzActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.attachmentNames.length>0){
			activity.deleteAttachment(activity.attachmentNames[0]);
		}
	}

}
