/*
 * Deletes the second attachment by name; the length check makes the click do nothing when fewer
 * than two names exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class GcjzSecondPhotoClickListener implements View.OnClickListener {
	final GcjzActivity activity;

	GcjzSecondPhotoClickListener(GcjzActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.attachmentNames.length>1){
			activity.deleteAttachment(activity.attachmentNames[1]);
		}
	}

}
