/*
 * Deletes the third photo's attachment through the host activity when its delete button is tapped,
 * and does nothing unless at least three ids are stored.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/**
 * 设施照片3的删除按钮触发的监听
 */
class ApparatusImageThreeClickListener implements View.OnClickListener {

		final RegisterApparatusActivity activity;

		ApparatusImageThreeClickListener(RegisterApparatusActivity activity) {
			this.activity = activity;
		}


	@Override
	public void onClick(View v) {
		if(activity.attachmentIds.length>2)
			activity.deleteAttachment(activity.attachmentIds[2]);
	}
}
