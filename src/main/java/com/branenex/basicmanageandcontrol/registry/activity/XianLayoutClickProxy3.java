/*
 * Relays a click to R.id.xian_layout through performClick, so that layout's listener handles it.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

/** 将点击转给 xian_layout */
class XianLayoutClickProxy3 implements View.OnClickListener {
	final RegisterActivity activity;

	XianLayoutClickProxy3(RegisterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The view is found on each click and has to exist in RegisterActivity's layout.
		this.activity.findViewById(R.id.xian_layout).performClick();
	}
}
