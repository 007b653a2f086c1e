/*
 * Cancel handler for picDeletePopup. It only dismisses the popup, while the matching confirm
 * listener goes on to call logoff.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/** 弹窗取消监听 */
class RegisterguanzhidaojuDismissListener implements View.OnClickListener {
	/** 界面 */
	final RegisterguanzhidaojuActivity activity;
	
	RegisterguanzhidaojuDismissListener(RegisterguanzhidaojuActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.picDeletePopup.dismiss();
	}
}
