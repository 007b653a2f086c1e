/*
 * Click listener that closes the NetAnomaly activity it was built with by calling finish on it.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.view.View;

/**
 * 关闭界面的监听器
 */
class FinishOnClickListener implements View.OnClickListener {

	final NetAnomaly activity;
	
	FinishOnClickListener(NetAnomaly activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
