/*
 * Closes RegisterWbwpActivity on click by calling finish, with no save or confirmation step.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

//关闭按钮事件处理绑定
class WbwpCloseListener implements View.OnClickListener {
	final RegisterWbwpActivity activity;
	WbwpCloseListener(RegisterWbwpActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
