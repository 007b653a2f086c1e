/*
 * Redirects a click to image1 through performClick, so this view acts as if image1 were tapped and
 * runs image1's own listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterTzsTriggerClickListener implements View.OnClickListener {

	final RegisterTzsActivity activity;

	RegisterTzsTriggerClickListener(RegisterTzsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 触发图片1的点击
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		activity.image1.performClick();
	}
}
