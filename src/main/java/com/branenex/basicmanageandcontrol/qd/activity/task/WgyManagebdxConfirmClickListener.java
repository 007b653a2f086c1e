/*
 * Returns the chosen member to the caller. It reads the login code of the wgyList entry at
 * WgyBdxAdapter.selectedPosition, puts it under "wgyids" in the activity's own intent, sets result
 * code 55 and finishes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.bean.WgyBean;

/** 选中网格员-确定按钮事件监听器 */
class WgyManagebdxConfirmClickListener implements View.OnClickListener {

	final WgyManagebdxActivity activity;

	WgyManagebdxConfirmClickListener(WgyManagebdxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String wgyloingname = activity.wgyList.get(
				WgyBdxAdapter.selectedPosition).getLoginCode();
		Intent intent = activity.getIntent();
		Bundle bundle = new Bundle();
		bundle.putString("wgyids", wgyloingname);
		intent.putExtras(bundle);
		activity.setResult(55, intent);
		activity.finish();
	}
}
