/*
 * Deletes the first photo's attachment through the host activity when its delete button is tapped,
 * and does nothing if no attachment id is stored.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/**
 * 设施照片1的删除按钮触发的监听
 */
class ApparatusImageOneClickListener implements View.OnClickListener {


		final RegisterApparatusActivity activity;

		ApparatusImageOneClickListener(RegisterApparatusActivity activity) {
			this.activity = activity;
		}


	@Override
	public void onClick(View v) {
		if(activity.attachmentIds.length>0)
			activity.deleteAttachment(activity.attachmentIds[0]);

	}
}
