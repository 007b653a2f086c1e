/*
 * Tapping the add control starts the Sqxfz form for a new record and leaves the list screen on the
 * back stack, so this handler does not change the list's data, paging state or adapter.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.SqxfzActivity;

/**
 * Opens SqxfzActivity in "dj" mode with no id. It first sets SqxfzListActivity.refreshFlag to 1.
 */
class SqxfzAddClickListener implements View.OnClickListener {
	final SqxfzListActivity activity;

	SqxfzAddClickListener(SqxfzListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SqxfzListActivity.refreshFlag = 1;
		Intent intent = new Intent();
		intent.setClass(activity.context, SqxfzActivity.class);
		intent.putExtra("type", "dj");
		activity.startActivity(intent);
	}
}
