/*
 * Add button handler for the Tcc list. It sets the static TccListActivity.refreshFlag to 1, then
 * opens TccActivity in "dj" mode without an id and leaves the list on the back stack.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.TccActivity;

class TccAddClickListener implements View.OnClickListener {
	final TccListActivity activity;

	TccAddClickListener(TccListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TccListActivity.refreshFlag = 1;
		Intent intent = new Intent();
		intent.setClass(activity.context, TccActivity.class);
		intent.putExtra("type", "dj");
		activity.startActivity(intent);
	}
}
