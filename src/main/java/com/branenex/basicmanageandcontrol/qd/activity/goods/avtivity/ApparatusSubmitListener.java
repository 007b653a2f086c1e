/*
 * Each click calls showTaskDropdown on the held RegisterApparatusActivity; the listener keeps no
 * state beyond that reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

//打开任务下拉列表
class ApparatusSubmitListener implements View.OnClickListener {
	final RegisterApparatusActivity activity;
	ApparatusSubmitListener(RegisterApparatusActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showTaskDropdown();
	}
}
