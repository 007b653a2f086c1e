package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/** 弹窗确认监听 */
class RegisterguanzhidaojuChoiceListener implements View.OnClickListener {
	/** 界面 */
	final RegisterguanzhidaojuActivity activity;
	private final String pkid;
	
	RegisterguanzhidaojuChoiceListener(RegisterguanzhidaojuActivity activity, String pkid) {
		this.activity = activity;
		this.pkid = pkid;
	}
	
	/**
	 * Closes the confirm popup, then passes the pkid given at construction to logoff.
	 */
	@Override
	public void onClick(View v) {
		activity.picDeletePopup.dismiss();
		activity.logoff(pkid);
	}
}
