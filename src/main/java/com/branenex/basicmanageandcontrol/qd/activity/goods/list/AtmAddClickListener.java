/*
 * Opens the ATM registration screen in mode "dj" with the activity's dzbm and dzmc, after setting
 * the class-wide AtmListActivity.reloadFlag to 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterAtmActivity;

class AtmAddClickListener implements View.OnClickListener {

	final AtmListActivity activity;

	AtmAddClickListener(AtmListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AtmListActivity.reloadFlag = 1;
		Intent i = new Intent();
		i.setClass(activity.context, RegisterAtmActivity.class);
		// The "dj" launch sends no record id, unlike the "bg" launch from a row tap.
		i.putExtra("type", "dj");
		i.putExtra("dzbm", activity.dzbm);
		i.putExtra("dzmc", activity.dzmc);
		activity.startActivity(i);
	}

}
