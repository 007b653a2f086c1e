/*
 * Shows the activity's delete popup for picIds[2]. The length check makes the click do nothing
 * when fewer than three IDs exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DiandangjyPhotoSlot2ClickListener implements android.view.View.OnClickListener {
	final RegisterDiandangjyActivity activity;
	
	DiandangjyPhotoSlot2ClickListener(RegisterDiandangjyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.picIds.length > 2) {
			activity.showDeletePopup(activity.picIds[2]);
		}
		
	}
	
}
