/*
 * Finishes the host RegisteresclActivity when the bound view is tapped, with no other checks or
 * state changes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/** 关闭当前界面 */
class CloseActivityClickListener implements View.OnClickListener {
	/** 要关闭的当前Activity */
	final RegisteresclActivity activity;


	CloseActivityClickListener(RegisteresclActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 关闭当前界面
		activity.finish();
	}

}
