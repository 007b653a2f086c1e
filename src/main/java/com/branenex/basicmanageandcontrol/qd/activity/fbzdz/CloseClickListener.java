/*
 * Click handler that closes the detail FbzdzxqActivity by calling finish, with no confirmation
 * step.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.view.View;

/**
 * 关闭按钮点击监听
 *
 */
class CloseClickListener implements View.OnClickListener {
	final FbzdzxqActivity activity;
	CloseClickListener(FbzdzxqActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
