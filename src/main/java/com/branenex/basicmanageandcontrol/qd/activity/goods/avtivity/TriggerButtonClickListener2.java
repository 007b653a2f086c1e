/*
 * Forwards a click to the activity's image1 view, so that view's own click handler runs as if
 * image1 itself were tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

//触发image1的点击事件
class TriggerButtonClickListener2 implements View.OnClickListener {
	final RegisterSzqyActivity activity;
	TriggerButtonClickListener2(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.image1.performClick();
	}
}
