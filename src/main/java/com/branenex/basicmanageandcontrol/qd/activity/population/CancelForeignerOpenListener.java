package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

/**
 * 注销监听器
 */
class CancelForeignerOpenListener implements View.OnClickListener {

	final RegisterForeignerActivity activity;

	CancelForeignerOpenListener(RegisterForeignerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the cancel screen for this rkbm. Its result comes back under request code 1000.
	 */
	@Override
	public void onClick(View v) {
		//这个Intent用来跳到注销界面
		Intent intent = new Intent();
		intent.setClass(activity.context, CancelForeignerActivity.class);
		intent.putExtra("rkbm", activity.registryCode);
		//通过请求代码来判断是哪个页面返回
		activity.startActivityForResult(intent, 1000);
	}
}
