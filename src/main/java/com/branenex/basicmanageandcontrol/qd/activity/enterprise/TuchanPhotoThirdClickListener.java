package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Asks to delete the third attachment; ignored unless fileList holds at least three.
 */
class TuchanPhotoThirdClickListener implements View.OnClickListener {
	
	final RegisterTuchanActivity activity;

	TuchanPhotoThirdClickListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fileList.length>2) {
			activity.showDeleteImageDialog(activity.fileList[2]);
		}
	}
}
