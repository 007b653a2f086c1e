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

		// Guards an empty fileList, so a click with no picture does nothing.
		if (activity.fileList.length > 0) {
			activity.showDeleteImageDialog(activity.fileList[0]);
		}
	}
}
