/*
 * Builds the multi-select result. For each position ticked in WgyBxCheckAdapter's static map, it
 * adds that wgyList row's login code to selectedNames. It then returns the joined codes under
 * "wgyids" with result code 55.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** 网格员-确定按钮事件监听器 */
class WgyManagebxConfirmClickListener implements View.OnClickListener {

	final WgyManagebxActivity activity;

	WgyManagebxConfirmClickListener(WgyManagebxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedNames.clear();// 清空已选中的数据
		for (int i = 0; i < WgyBxCheckAdapter.getCheckStates().size(); i++) {
			if (WgyBxCheckAdapter.getCheckStates().get(i) == true) {
				activity.selectedNames.add(activity.wgyList.get(i).getLoginCode());
			}
		}
		String temp = activity.selectedNames.toString();
		// Turns the list's toString into the joined text, for example [a, b] into "a, b". An empty
		// list gives "".
		temp = temp.substring(1, temp.length() - 1);// 去掉两边的 [ ]
		Intent intent = activity.getIntent();
		Bundle bundle = intent.getExtras();
		bundle.putString("wgyids", temp);
		intent.putExtras(bundle);
		activity.setResult(55, intent);
		activity.finish();
	}
}
