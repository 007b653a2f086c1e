/*
 * Forwards the click to image1 through performClick, so this view runs the same click handling
 * that image1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class TriggerClickListener2 implements View.OnClickListener {
    final RegisterYinzhangjyActivity activity;

	TriggerClickListener2(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	public void onClick(View view) {
		activity.image1.performClick();
	}
}
