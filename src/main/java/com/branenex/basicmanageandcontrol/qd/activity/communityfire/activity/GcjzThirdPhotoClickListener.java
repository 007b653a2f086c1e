/*
 * Deletes the third attachment by name; the length check makes the click do nothing when fewer
 * than three names exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class GcjzThirdPhotoClickListener implements View.OnClickListener {
	final GcjzActivity activity;

	GcjzThirdPhotoClickListener(GcjzActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.attachmentNames.length>2){
			activity.deleteAttachment(activity.attachmentNames[2]);
		}
	}

}
