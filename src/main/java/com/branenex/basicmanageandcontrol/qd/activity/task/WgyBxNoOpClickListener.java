/*
 * Row click listener for WgyBxCheckAdapter whose onClick does nothing, so a row tap leaves the
 * selection as it was.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

//单击列表项
class WgyBxNoOpClickListener implements View.OnClickListener {
	final WgyBxCheckAdapter outerAdapter;

	WgyBxNoOpClickListener(WgyBxCheckAdapter outerAdapter) {
		this.outerAdapter = outerAdapter;
	}

	@Override
	public void onClick(View v) {
		// 单击列表项时不做处理
	}
}
