/*
 * Deletes the second attachment. The length check requires at least two entries, so a list of one
 * does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

//处理第二个附件
class PickSecondImageListener implements View.OnClickListener {
	final RegisterSzqyActivity activity;
	PickSecondImageListener(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fileList.length > 1)
			activity.deleteAttachment(activity.fileList[1]);
	}
}
