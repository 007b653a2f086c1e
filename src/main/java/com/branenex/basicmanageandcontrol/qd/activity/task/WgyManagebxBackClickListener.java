/*
 * Back button handler that finishes WgyManagebxActivity without setting a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/** 网格员-返回按钮事件监听器 */
class WgyManagebxBackClickListener implements View.OnClickListener {

	final WgyManagebxActivity activity;

	WgyManagebxBackClickListener(WgyManagebxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
