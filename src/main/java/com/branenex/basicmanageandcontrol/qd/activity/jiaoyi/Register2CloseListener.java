/*
 * Closes the screen: a click on the bound view finishes the Register2shoujyActivity this listener
 * was constructed with.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/**
 * 关闭页面
 * 
 */
class Register2CloseListener implements View.OnClickListener {

	final Register2shoujyActivity register2Activity;

	Register2CloseListener(Register2shoujyActivity register2Activity) {
		this.register2Activity = register2Activity;
	}

	@Override
	public void onClick(View v) {
		register2Activity.finish();
	}
}
