/*
 * Deletes the third attachment only when fileList holds three or more entries; shorter lists make
 * the click do nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

//处理第三个附件
class PickThirdImageListener implements View.OnClickListener {
	final RegisterSzqyActivity activity;
	PickThirdImageListener(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fileList.length > 2)
			activity.deleteAttachment(activity.fileList[2]);
	}
}
