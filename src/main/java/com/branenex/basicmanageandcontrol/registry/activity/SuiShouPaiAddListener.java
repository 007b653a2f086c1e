/*
 * Click handler on the list screen that opens SuiShouPaiActivity in add mode (flag "tj"). Before
 * starting it, the handler sets the static needRefresh flag to 1.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

/**
 * 随手拍-新增按钮监听器
 * 
 *
 */
class SuiShouPaiAddListener implements View.OnClickListener {
	final SuiShouPaiListActivity activity;

	SuiShouPaiAddListener(SuiShouPaiListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SuiShouPaiListActivity.needRefresh = 1;
		Intent intent = new Intent();
		intent.setClass(activity.context, SuiShouPaiActivity.class);
		intent.putExtra("flag", "tj");
		activity.startActivity(intent);
	}
}
