/*
 * Opens GcjzListActivity from the GcjzActivity screen with a plain intent that carries no extras,
 * so the list screen starts without any selection passed in.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.GcjzListActivity;

class GcjzListClickListener implements View.OnClickListener {
	final GcjzActivity activity;

	GcjzListClickListener(GcjzActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,GcjzListActivity.class);
		activity.startActivity(intent);
	}

}
