/*
 * Opens RegisterClxxActivity with the type "dj", passing the activity's dzbm and dzmc. It first
 * sets the static ClxxListActivity.reloadFlag to 1, so the flag is already set when the new screen
 * starts.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterClxxActivity;

class ClxxRegisterClickListener implements View.OnClickListener{
	final ClxxListActivity activity;
	ClxxRegisterClickListener(ClxxListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		ClxxListActivity.reloadFlag = 1;
		Intent intent = new Intent();
		intent.setClass(activity.context, RegisterClxxActivity.class);
		intent.putExtra("type", "dj");
		intent.putExtra("dzbm", activity.dzbm);
		intent.putExtra("dzmc", activity.dzmc);
		activity.startActivity(intent);
	}
}
