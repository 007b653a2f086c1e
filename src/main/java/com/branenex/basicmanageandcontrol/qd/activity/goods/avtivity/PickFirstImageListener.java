/*
 * Deletes the first attachment through deleteAttachment; the length check skips the call when
 * fileList is empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

//处理第一个附件
class PickFirstImageListener implements View.OnClickListener {
	final RegisterSzqyActivity activity;
	PickFirstImageListener(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fileList.length > 0)
			activity.deleteAttachment(activity.fileList[0]);
	}
}
