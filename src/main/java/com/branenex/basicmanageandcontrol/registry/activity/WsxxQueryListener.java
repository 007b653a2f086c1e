/*
 * Query click handler. It requires a non-empty entry in jinghaoEdit and shows a prompt toast
 * otherwise. A non-empty entry is passed to the activity's checkUserExists under the field key
 * "mjjh".
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * 查询按钮监听器---校验警号是否存在
 * 
 *
 */
class WsxxQueryListener implements View.OnClickListener {
	final WsxxActivity activity;
	
	WsxxQueryListener(WsxxActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (activity.jinghaoEdit.getText() == null || 
				activity.jinghaoEdit.getText().toString().equals("")) {
			ToastUtil.showToast("请输入警号");
		} else {
			activity.checkUserExists("mjjh", activity.jinghaoEdit.getText().toString());
		}
	}
}
