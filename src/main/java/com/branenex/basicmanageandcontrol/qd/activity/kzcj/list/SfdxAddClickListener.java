/*
 * Add button handler for the Sfdx list. It sets the static SfdxListActivit.refreshFlag to 1, then
 * opens SfdxActivity in "dj" mode with no id, leaving the list on the back stack.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.SfdxActivity;

class SfdxAddClickListener implements View.OnClickListener {
	final SfdxListActivit activity;

	SfdxAddClickListener(SfdxListActivit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SfdxListActivit.refreshFlag = 1;
		Intent intent = new Intent();
		intent.setClass(activity.context, SfdxActivity.class);
		intent.putExtra("type", "dj");
		activity.startActivity(intent);
	}
}
