/*
 * Opens the Xfs registration screen in mode "dj" with the activity's dzbm and dzmc, after setting
 * the class-wide XfsListActivity.refreshFlag to 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterXfsActivity;

class XfsAddClickListener implements View.OnClickListener {
	
	final XfsListActivity activity;

	XfsAddClickListener(XfsListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		XfsListActivity.refreshFlag = 1;
		Intent i = new Intent();
		i.setClass(activity.context, RegisterXfsActivity.class);
		// The "dj" launch sends no record id, unlike the "bg" launch from a row tap.
		i.putExtra("type", "dj");
		i.putExtra("dzbm", activity.dzbm);
		i.putExtra("dzmc", activity.dzmc);
		activity.startActivity(i);
	}

}
