package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Asks to delete the second attachment; ignored unless fileList holds at least two.
 */
class TuchanPhotoSecondClickListener implements View.OnClickListener {
	
	final RegisterTuchanActivity activity;

	TuchanPhotoSecondClickListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fileList.length>1) {
			activity.showDeleteImageDialog(activity.fileList[1]);
		}
	}
}
