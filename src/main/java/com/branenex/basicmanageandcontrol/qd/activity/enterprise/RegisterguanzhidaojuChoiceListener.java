package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/** 弹窗确认监听 */
class RegisterguanzhidaojuChoiceListener implements View.OnClickListener {
	/** 界面 */
	final RegisterguanzhidaojuActivity activity;
	private final String text;
	
	RegisterguanzhidaojuChoiceListener(RegisterguanzhidaojuActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}
	
	/**
	 * Closes the confirm popup, then passes the text given at construction to logoff.
	 */
	@Override
	public void onClick(View v) {
		activity.picDeletePopup.dismiss();
		activity.logoff(text);
	}
}
