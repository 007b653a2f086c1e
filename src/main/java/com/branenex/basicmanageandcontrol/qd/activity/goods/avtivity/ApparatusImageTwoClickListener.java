/*
 * Deletes the second photo's attachment through the host activity when its delete button is
 * tapped, and does nothing unless at least two ids are stored.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/**
 * 设施照片2的删除按钮触发的监听
 */
class ApparatusImageTwoClickListener implements View.OnClickListener {


		final RegisterApparatusActivity activity;

		ApparatusImageTwoClickListener(RegisterApparatusActivity activity) {
			this.activity = activity;
		}


	@Override
	public void onClick(View v) {
		if(activity.attachmentIds.length>1)
			activity.deleteAttachment(activity.attachmentIds[1]);

	}
}
