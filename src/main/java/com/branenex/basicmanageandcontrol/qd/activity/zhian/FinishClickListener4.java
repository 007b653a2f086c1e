/*
 * Closes DetaileWbActivity when the view is clicked, and does nothing else.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class FinishClickListener4 implements View.OnClickListener {
	final DetaileWbActivity wbActivity;

	FinishClickListener4(DetaileWbActivity wbActivity) {
		this.wbActivity = wbActivity;
	}

	@Override
	public void onClick(View v) {
		wbActivity.finish();
	}
}
