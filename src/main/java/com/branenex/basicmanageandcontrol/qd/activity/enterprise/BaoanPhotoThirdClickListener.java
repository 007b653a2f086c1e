package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Offers deletion of the third old picture; ignored with fewer than three urlsId.
 */
class BaoanPhotoThirdClickListener implements View.OnClickListener {
	
	final RegisterBaoanActivity activity;

	BaoanPhotoThirdClickListener(RegisterBaoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.urlsId.length>2) {
			activity.showDeletePicDialog(activity.urlsId[2]);
		}
	}
}
