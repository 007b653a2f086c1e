/*
 * Forwards a tap to the host's image1 view by calling performClick, which runs whatever click
 * listener image1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/** 模拟点击第一个图片控件 */
class PerformClickListener implements View.OnClickListener {
	/** 交易类关联的Activity的宿主类 */
	final RegisteresclActivity activity ; 
	
	PerformClickListener(RegisteresclActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.image1.performClick();
	}

}
