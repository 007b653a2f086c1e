/*
 * Opens the apparatus list screen from the registration page and forwards the host activity's dzbm
 * and dzmc values as extras of the same names. The registration page stays open underneath.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.ApparatusListActivity;

/**
 * 点击【列表】按钮触发的监听
 */
class ApparatusListClickListener implements View.OnClickListener {

	final RegisterApparatusActivity activity;

	ApparatusListClickListener(RegisterApparatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity.context, ApparatusListActivity.class);
		intent.putExtra("dzbm", activity.dzbm);
		intent.putExtra("dzmc", activity.dzmc);

		activity.startActivity(intent);
	}
}
