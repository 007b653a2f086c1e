/*
 * Offers to delete the third entry of fileNames through showDeletePicDialog. With fewer than three
 * names, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YaodianPhotoThirdListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianPhotoThirdListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fileNames.length > 2) {
			activity.showDeletePicDialog(activity.fileNames[2]);
		}
	}
}
