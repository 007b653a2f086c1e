/*
 * Offers to delete the second entry of fileNames through showDeletePicDialog. The length check
 * skips the click when fewer than two names exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YaodianPhotoSecondListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianPhotoSecondListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fileNames.length > 1) {
			activity.showDeletePicDialog(activity.fileNames[1]);
		}
	}
}
