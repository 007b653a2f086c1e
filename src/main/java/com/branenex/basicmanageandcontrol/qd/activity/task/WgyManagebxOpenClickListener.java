/*
 * Opens WgyActivity from WgyManagebxActivity with the extra "flag" set to "xz". It uses
 * startActivity, so no result returns through this call.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;

/** 网格员-跳转按钮事件监听器 */
class WgyManagebxOpenClickListener implements View.OnClickListener {

	final WgyManagebxActivity activity;

	WgyManagebxOpenClickListener(WgyManagebxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, WgyActivity.class);
		intent.putExtra("flag", "xz");
		activity.startActivity(intent);
	}
}
