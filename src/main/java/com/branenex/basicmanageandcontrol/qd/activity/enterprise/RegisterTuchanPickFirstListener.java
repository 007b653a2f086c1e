package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterTuchanPickFirstListener implements View.OnClickListener {

	final RegisterTuchanActivity activity;

	RegisterTuchanPickFirstListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	/**
	 * 删除图片1
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {

		// Guards an empty picPaths, so a click with no picture does nothing.
		if (activity.picPaths.length > 0) {
			activity.showPicDeleteDialog(activity.picPaths[0]);
		}
	}
}
