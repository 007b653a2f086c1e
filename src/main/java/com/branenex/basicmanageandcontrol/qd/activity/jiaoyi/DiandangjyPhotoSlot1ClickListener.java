/*
 * Shows the activity's delete popup for picIds[1]. The length check makes the click do nothing
 * when fewer than two IDs exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DiandangjyPhotoSlot1ClickListener implements android.view.View.OnClickListener {
	final RegisterDiandangjyActivity activity;
	
	DiandangjyPhotoSlot1ClickListener(RegisterDiandangjyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.picIds.length > 1) {
			activity.showDeletePopup(activity.picIds[1]);
		}
	}
	
}
